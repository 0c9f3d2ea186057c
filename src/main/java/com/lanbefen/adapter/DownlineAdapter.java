/*
 * Lists downline user accounts, one UserAccount per row with name, mobile, id and three balances
 * formatted to two decimals. Tapping a row sends an encrypted sales-summary request for that user:
 * fetchReport builds a JSON body and encrypts it with AesCipher. It then passes the result,
 * together with a separately built encrypted payload, to SalesSummaryClient and registers the
 * adapter as its StatusListener. Replies arrive through onSuccess, onFailure and onNotFound, each
 * of which first calls hideLoading.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.UserAccount;
import com.lanbefen.net.callback.SalesSummaryClient;

import in.co.veldezo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownlineAdapter extends RecyclerView.Adapter<DownlineAdapter.DownlineHolder> implements com.lanbefen.net.callback.StatusListener {

    private List<UserAccount> items;
    Context context;
    /**
     * Shared by all rows and reset by initDates on every bind; both hold today's date as
     * dd/MM/yyyy, so a request covers a single day with the same value as start and end.
     */
    String fromDate,todayDate;
    /**
     * hideLoading checks this for null before hiding it, so the callbacks work whether or not a
     * dialog was set.
     */
    LoadingDialog loadingIndicator;

    public DownlineAdapter(Context context, RecyclerView view, List<UserAccount> items) {
        this.context = context;
        this.items = items;
    }

    public void clearState() {

    }
    private void initDates() {

        // SimpleDateFormat uses the device's default locale and time zone, so "today" is the
        // device's local day.
        todayDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        fromDate=todayDate;
    }


    /**
     * Replaces the list reference and redraws every row with notifyDataSetChanged, since no
     * per-item change is computed.
     */
    public void setItems(List<UserAccount> itemList) {
        this.items = itemList;
        notifyDataSetChanged();
    }


    /**
     * If building or encrypting the body throws, the exception is printed and swallowed, no client
     * is created and no callback fires.
     */
    private void fetchReport(String UserId,String fDate,String tDate) {

        com.lanbefen.crypto.EncryptedPayloadBuilder encryptedPayloadBuilder=new com.lanbefen.crypto.EncryptedPayloadBuilder();
        String encryptedData=encryptedPayloadBuilder.buildEncryptedPayload();

        AesCipher aesCipher=new AesCipher();
        JSONObject bodyRequest = new JSONObject();
        try {
            bodyRequest.put("UserID", UserId);
            bodyRequest.put("FromDate",fDate);
            bodyRequest.put("ToDate",tDate);

            String base64EncodedString =aesCipher.encrypt(bodyRequest.toString());

            SalesSummaryClient salesSummaryClient = new SalesSummaryClient();
            // The listener is set before fetchSalesSummary so the client can report back to this
            // adapter.
            salesSummaryClient.listener = this;
            salesSummaryClient.fetchSalesSummary(base64EncodedString, encryptedData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




    public void hideLoading() {

        if (loadingIndicator != null) {
            this.loadingIndicator.hide();
        }
    }

    @Override
    public void onFailure(String message) {
        hideLoading();
        AesCipher cipher = new AesCipher();

        try {
            cipher.decrypt(message).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(String message) {
        hideLoading();

        AesCipher cipher = new AesCipher();
        try {
            cipher.decrypt(message).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNotFound() {
        hideLoading();
        Toast.makeText(context,"Page not found..!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBindViewHolder(DownlineHolder holder, int position) {

        final UserAccount item = items.get(position);
        holder.nameText.setText(item.getUserName());
        holder.mobileText.setText(item.getMobileNumber());
        holder.idText.setText(String.valueOf(item.getUserId()));
        clearState();
        initDates();

        try {
            // All three values are parsed before any text is set, so a single unparsable value
            // leaves all three showing the recycled row's text; 250 shows as "₹ 250.00".
            Float balance= Float.parseFloat(String.valueOf(item.getCurrentBalance()));
            Float dmrBalance= Float.parseFloat(String.valueOf(item.getDmrBalance()));
            Float osAmount=  Float.parseFloat(String.valueOf(item.getOutstanding()));
            holder.balanceText.setText("₹ " + String.format("%.02f",balance));
            holder.dmrBalanceText.setText("₹ " + String.format("%.02f",dmrBalance));
            holder.osAmountText.setText("₹ " + String.format("%.02f",osAmount));

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // The handler captures this row's item, so the request uses its user id and whatever dates
        // the most recent bind of any row set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchReport(String.valueOf(item.getUserId()),fromDate,todayDate);//get downline report
            }
        });

    }

    @Override
    public DownlineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_downline_list, parent, false);
        return new DownlineHolder(v);
    }

    public class DownlineHolder extends RecyclerView.ViewHolder {

        public TextView nameText,mobileText,balanceText,idText,osAmountText,dmrBalanceText;
        public DownlineHolder(View view) {
            super(view);
         LinearLayout layout=view.findViewById(R.id.backDownline);
            nameText = view.findViewById(R.id.txtName);
            mobileText = view.findViewById(R.id.txtMobile);
            idText = view.findViewById(R.id.txtId);
            balanceText = view.findViewById(R.id.txtBalance);
            osAmountText = view.findViewById(R.id.txtOSAmount);
            dmrBalanceText=view.findViewById(R.id.txtDMRBalance);

        }
    }
}
