/*
 * Drives the cash collection report screen and also acts as the callback target for
 * CashCollectionPresenter. Each outgoing request builds a JSON body and encrypts it with
 * AesCipher. It then hands that body, with a separately built payload, to a new
 * CashCollectionPresenter that has this object registered on it. Replies arrive encrypted; they
 * are decrypted, parsed with Gson into lists of members or report rows, and pushed to the view.
 * validateAndLoad only checks the form and then asks the view to send the request.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.UserInfo;
import com.lanbefen.cashCollection.presenter.CashCollectionPresenter;
import com.lanbefen.cashCollection.presenter.CashCollectionView;
import com.lanbefen.userContent.InputValidator;
import com.lanbefen.userContent.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CashCollectionReportPresenterImpl implements CashCollectionReportPresenter, CashCollectionView {
    /**
     * The screen that supplies form values and receives results; set once in the constructor.
     */
    CashCollectionReportView view;

    public CashCollectionReportPresenterImpl(CashCollectionReportView cashCollectionReportView) {
        this.view = cashCollectionReportView;
    }

    @Override
    public void loadReport() {
        String buildEncryptedPayload = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject jSONObject = new JSONObject();
        try {
            // The dates are trimmed but the receiver id is not, and the report type comes from the
            // shared UserSession rather than the view. A null date throws and is only logged, so
            // no request goes out.
            jSONObject.put("FromDate", this.view.getFromDate().trim());
            jSONObject.put("ToDate", this.view.getToDate().trim());
            jSONObject.put("ReceiverID", this.view.getReceiverId());
            jSONObject.put("ShowReportFor", UserSession.transferType);
            String encrypt = aesCipher.encrypt(jSONObject.toString());
            // An empty cipher result is treated as an encryption failure and stops before any
            // request is made.
            if (encrypt.equals("")) {
                this.view.showErrorMessage("Unable to fetch/receive data");
                return;
            }
            CashCollectionPresenter cashCollectionPresenter = new CashCollectionPresenter();
            // Registered through reportView here, whereas loadMembers registers through view.
            cashCollectionPresenter.reportView = this;
            cashCollectionPresenter.requestCollection(encrypt, buildEncryptedPayload);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void showMessage(String str) {
        this.view.showMessage(str);
    }

    @Override
    public void validateAndLoad() {
        InputValidator inputValidator = new InputValidator();
        // Checks run in a fixed order and stop at the first failure, so only one error shows at a
        // time. The session type is checked before the member name.
        if (!inputValidator.isValid(UserSession.transferType)) {
            this.view.showMessage("Please select cash collection type");
        } else if (!inputValidator.isValid(this.view.getMemberName())) {
            this.view.showMemberError();
        } else if (!inputValidator.isValid(this.view.getFromDate())) {
            this.view.showFromDateError();
        } else if (!inputValidator.isValid(this.view.getToDate())) {
            this.view.showToDateError();
        } else {
            this.view.sendReportRequest();
        }
    }

    @Override
    public void loadMembers() {
        String buildEncryptedPayload = new EncryptedPayloadBuilder().buildEncryptedPayload();
        CashCollectionPresenter cashCollectionPresenter = new CashCollectionPresenter();
        cashCollectionPresenter.view = this;
        // The empty string sends no request body; only the built payload goes out. Responses
        // arrive via the onMembersLoaded and onMembersFailed callbacks on this object.
        cashCollectionPresenter.requestMembers("", buildEncryptedPayload);
    }

    @Override
    public void onApproved(String str) {
    }

    @Override
    public void onMembersFailed(String str) {
        // The failure text is encrypted too; if decryption throws, nothing is shown and the error
        // is only logged.
        AesCipher aesCipher = new AesCipher();
        try {
            this.view.showErrorMessage(aesCipher.decrypt(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApprovalFailed(String str) {
    }

    /**
     * Decrypts a server message and shows it as a normal message rather than an error.
     */
    public void showDecodedMessage(String str) {
        AesCipher aesCipher = new AesCipher();
        try {
            this.view.showMessage(aesCipher.decrypt(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMembersLoaded(String str) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String decrypt = aesCipher.decrypt(str);
            // The TypeToken keeps the ArrayList<UserInfo> generic type, so Gson builds UserInfo
            // objects instead of maps.
            Type type = new TypeToken<ArrayList<UserInfo>>() {
            }.getType();
            ArrayList<UserInfo> arrayList = gson.fromJson(decrypt, type);
            // Gson returns null for empty or literal null text, and in that case the decrypted
            // text itself is shown as the error. Text that is not a JSON array throws and is only
            // logged.
            if (arrayList != null) {
                this.view.showMemberSuggestions(arrayList);
            } else {
                this.view.showErrorMessage(decrypt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypts a report reply and shows its rows. A null parse result shows nothing, and any
     * decryption or parse failure is only logged.
     */
    public void handleItemList(String str) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        try {
            Type type = new TypeToken<ArrayList<CashCollectionReportItem>>() {
            }.getType();
            ArrayList<CashCollectionReportItem> arrayList = gson.fromJson(aesCipher.decrypt(str), type);
            if (arrayList != null) {
                this.view.showItems(arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
