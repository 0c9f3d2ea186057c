/*
 * Runs a recharge screen with three modes (prepaid mobile, DTH and postpaid), chosen first by the
 * launch extra and later by three tabs. Each mode's setup method clears the form, sets
 * selectedType, caps the number length and restyles the tabs. The operator field opens a picker
 * dialog for the current mode, and each icon in it stores a code in the static operatorCode. The
 * recharge button checks network, number, operator and amount in turn and then calls
 * validateAndRecharge; the confirmation dialog's OK button calls requestRecharge and shows a
 * progress dialog, which the result or error callbacks close. The balance and last-transaction
 * presenters fill the toolbar balance and the list, and refreshes are scheduled on resume, on tab
 * change, on swipe and after a successful recharge.
 */
package com.lanbefen.recharge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbefen.LoadingDialog;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.TransactionListAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.model.TransactionDetail;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.NewRechargeScreenBinding;

import java.util.ArrayList;

/**
 * Serves as the view for three presenters at once, since onCreate passes this activity to
 * RechargePresenter, BalancePresenter and LastTransactionPresenterImpl. Several RechargeView
 * callbacks have empty bodies here, so presenter calls to them change nothing on this screen.
 */
public class NewRechargeActivity extends AppCompatActivity implements RechargeView, BalanceCallback, LastTransactionView {
    /**
     * Holds the operator picker built most recently. Each of the three dialog builders overwrites
     * it, and their close and icon listeners dismiss the dialog through this field.
     */
    Dialog operatorDialog;
    NewRechargeScreenBinding binding;
    /**
     * A field initializer runs before onCreate, so this is the activity itself from construction
     * onward. It is the Context for dialogs, toasts, drawables and the list adapter.
     */
    Context context = this;
    RechargePresenter rechargePresenter;
    /**
     * Only the three setup methods write it, with "Prepaid", "DTH" or "Postpaid". The picker
     * choice, getServiceId and both validation passes branch on it, and it stays null until a
     * setup method has run.
     */
    String selectedType;
    AlertHelper messageHelper;
    /**
     * Static: 1 for mobile, 2 for postpaid, 3 for DTH. It is set in onCreate from the title and
     * again by the recharge button just before showInvalidNumber, while tab clicks leave it
     * unchanged. Being static, it keeps its value across activity instances.
     */
    public static int rechargeType;
    TransactionListAdapter rechargeAdapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Both are static and shared beyond this instance. operatorCode is written by the picker icons
     * and emptied by clearForm; operatorName is written by the icons and never reset here.
     */
    public static String operatorCode, operatorName;
    String rechargeTitle;
    NetworkChecker networkChecker;

    private Handler handler;
    /**
     * hideProgress removes this task from handler before it dismisses the dialog. The task itself
     * dismisses only when the dialog is showing, so running it late does nothing.
     */
    private Runnable hideProgressTask;
    private LoadingDialog progressDialog;


    /**
     * A one-slot array that every setup method reuses. The slot gets a new LengthFilter (10 for
     * prepaid and postpaid, 14 for DTH), and the array is set again on the number field;
     * setFilters replaces any filters the field had before.
     */
    InputFilter[] inputFilters;
    /**
     * Loaded in onCreate from the blinkbutton animation resource; scheduleAutoRefresh starts it on
     * the clear button.
     */
    Animation blinkAnimation;
    BalanceView balancePresenter;
    LastTransactionPresenterImpl lastTransactionPresenter;
    /**
     * Holds the balance that showBalances read last.
     */
    Double balance;
    TextView headerText, balanceText;

    /**
     * Runs before onCreate, so it creates only objects that need neither a Context nor views.
     */
    public NewRechargeActivity() {
        networkChecker = new NetworkChecker();
        inputFilters = new InputFilter[1];
    }

    /**
     * Builds a fresh prepaid picker on each call. Window features are requested before
     * setContentView, as Android requires, and the transparent window background leaves only the
     * layout's own drawing visible. Outside touches do not close the dialog, but the back key
     * still can, because it stays cancelable. Each icon listener writes operatorCode, the shared
     * UserSession.selectedIcon and operatorName, then puts the label and icon into the operator
     * field and dismisses the dialog.
     */
    private void showMobileOperatorDialog() {
        operatorDialog = new Dialog(context, R.style.ThemeWithCorners);
        operatorDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        operatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        operatorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        operatorDialog.setContentView(R.layout.fragment_operator);
        operatorDialog.setCanceledOnTouchOutside(false);
        // Close only dismisses the dialog; the operator code and text chosen earlier stay as they
        // were.
        ImageView btnClose = (ImageView) operatorDialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorDialog.dismiss();
            }
        });
        // Example: tapping this icon stores "2". getOperatorId then returns "2" and
        // getOperatorIndex returns 2 until another icon or clearForm replaces the code.
        ImageView operatorAirtel = (ImageView) operatorDialog.findViewById(R.id.imgAirtel);
        operatorAirtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "2";
                UserSession.selectedIcon = R.drawable.ic_airtel;
                operatorName = OperatorNames.airtel;
                binding.operatorInput.setText("Airtel");
                // setCompoundDrawablesWithIntrinsicBounds puts the icon on the left of the field;
                // the three zeros leave top, right and bottom empty.
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView operatorIdea = (ImageView) operatorDialog.findViewById(R.id.imgIdea);
        operatorIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "6";
                UserSession.selectedIcon = R.drawable.ic_idea;
                operatorName = OperatorNames.idea;
                binding.operatorInput.setText("Idea");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorVodafone = (ImageView) operatorDialog.findViewById(R.id.imgVodafone);
        operatorVodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "21";
                UserSession.selectedIcon = R.drawable.ic_vodafone;
                operatorName = OperatorNames.vodafone;
                binding.operatorInput.setText("Vodafone");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorBsnlTopup = (ImageView) operatorDialog.findViewById(R.id.imgBSNLToppup);
        operatorBsnlTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "7";
                UserSession.selectedIcon = R.drawable.ic_bsnl;
                operatorName = OperatorNames.bsnl;
                binding.operatorInput.setText("BSNL");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorDocomo = (ImageView) operatorDialog.findViewById(R.id.imgDocomo);
        operatorDocomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "1";
                UserSession.selectedIcon = R.drawable.ic_docomo_svg;
                operatorName = OperatorNames.docomo;
                binding.operatorInput.setText("DOCOMO");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView bsnlSTV = (ImageView) operatorDialog.findViewById(R.id.imgBSNL);
        bsnlSTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "37";
                UserSession.selectedIcon = R.drawable.ic_bsnl;
                operatorName = OperatorNames.bsnlStv;
                binding.operatorInput.setText("BSNL Special");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();

            }
        });
        ImageView operatorDocomoStv = (ImageView) operatorDialog.findViewById(R.id.imgDocomoSpecial);
        operatorDocomoStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "39";
                UserSession.selectedIcon = R.drawable.ic_docomo_svg;
                operatorName = OperatorNames.docomoStv;
                binding.operatorInput.setText("Docomo Special");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView telenorTopup = (ImageView) operatorDialog.findViewById(R.id.imgTelenorTopup);
        telenorTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "3";
                UserSession.selectedIcon = R.drawable.ic_bsnl;
                operatorName = OperatorNames.telenorTopup;
                binding.operatorInput.setText("TelenorTopup");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView telenorSpecial = (ImageView) operatorDialog.findViewById(R.id.imgTelenorSpecial);
        telenorSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "20";
                UserSession.selectedIcon = R.drawable.ic_bsnl;
                operatorName = OperatorNames.telenorSpecial;
                binding.operatorInput.setText("TelenorSpecial");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView jioTopup = (ImageView) operatorDialog.findViewById(R.id.imgJio);
        jioTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 15 is also stored by an icon in the postpaid picker, so the code alone does
                // not tell which dialog set it.
                operatorCode = "15";
                UserSession.selectedIcon = R.drawable.ic_jio;
                operatorName = OperatorNames.jio;
                binding.operatorInput.setText("JIO");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView mtnlTopup = (ImageView) operatorDialog.findViewById(R.id.imgMtnl);
        mtnlTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "26";
                UserSession.selectedIcon = R.drawable.ic_bsnl;
                operatorName = OperatorNames.tataIndicom;
                binding.operatorInput.setText("MTNL Topup");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        // Shown only after every listener is attached, so no tap can reach an icon that has no
        // handler.
        operatorDialog.show();
    }

    /**
     * Picks the picker for selectedType; a value matching none of the three opens nothing.
     * selectedType must already be set by a setup method, because equalsIgnoreCase is called on
     * it.
     */
    private void showOperatorDialog() {
        if (selectedType.equalsIgnoreCase("Prepaid")) {
            showMobileOperatorDialog();
        } else if (selectedType.equalsIgnoreCase("DTH")) {
            showDthOperatorDialog();

        } else if (selectedType.equalsIgnoreCase("Postpaid")) {
            showPostpaidOperatorDialog();
        }

    }

    /**
     * The DTH picker follows the same window setup and listener pattern as the prepaid one. Its
     * codes go into the same static operatorCode, so a DTH choice replaces any earlier code.
     */
    private void showDthOperatorDialog() {
        operatorDialog = new Dialog(context, R.style.ThemeWithCorners);
        operatorDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        operatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        operatorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        operatorDialog.setContentView(R.layout.dth_operator_dialog);
        operatorDialog.setCanceledOnTouchOutside(false);
        ImageView btnClose = (ImageView) operatorDialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorDialog.dismiss();
            }
        });
        ImageView operatorAirtelDTH = (ImageView) operatorDialog.findViewById(R.id.imgAirtelDTH);
        operatorAirtelDTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "4";
                UserSession.selectedIcon = R.drawable.airteltv;
                operatorName = OperatorNames.airtelDth;
                binding.operatorInput.setText("AirtelDTH");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorTATASky = (ImageView) operatorDialog.findViewById(R.id.imgTATASky);
        operatorTATASky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "5";
                UserSession.selectedIcon = R.drawable.tatasky;
                operatorName = OperatorNames.tataSky;
                binding.operatorInput.setText("TATA Sky");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorDishTV = (ImageView) operatorDialog.findViewById(R.id.imgDishTV);
        operatorDishTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "28";
                UserSession.selectedIcon = R.drawable.dishtv;
                operatorName = OperatorNames.dishTv;
                binding.operatorInput.setText("Dish TV");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorVideocon = (ImageView) operatorDialog.findViewById(R.id.imgVideocon);
        operatorVideocon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "8";
                UserSession.selectedIcon = R.drawable.videocondth;
                operatorName = OperatorNames.videocon;
                binding.operatorInput.setText("Videocon D2H");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorSunDirect = (ImageView) operatorDialog.findViewById(R.id.imgSunDirect);
        operatorSunDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "30";
                UserSession.selectedIcon = R.drawable.sundirect;
                operatorName = OperatorNames.sunDirect;
                binding.operatorInput.setText("SunDirect");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorBigTv = (ImageView) operatorDialog.findViewById(R.id.imgBigTv);
        operatorBigTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "29";
                UserSession.selectedIcon = R.drawable.bigtv;
                operatorName = OperatorNames.bigTv;
                binding.operatorInput.setText("Big TV");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        operatorDialog.show();
    }

    /**
     * The postpaid picker reuses image ids from the prepaid layout but stores different codes: the
     * icon with the prepaid code "2" stores "34" here. The stored code therefore depends on which
     * dialog was open, not on the view id.
     */
    private void showPostpaidOperatorDialog() {
        operatorDialog = new Dialog(context, R.style.ThemeWithCorners);
        operatorDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        operatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        operatorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        operatorDialog.setContentView(R.layout.fragment_postpaid_operator);
        operatorDialog.setCanceledOnTouchOutside(false);
        ImageView btnClose = (ImageView) operatorDialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorDialog.dismiss();
            }
        });
        ImageView operatorAirtel = (ImageView) operatorDialog.findViewById(R.id.imgAirtel);
        operatorAirtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "34";
                UserSession.selectedIcon = R.drawable.ic_airtel;
                operatorName = OperatorNames.airtel;
                binding.operatorInput.setText("Airtel");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorIdea = (ImageView) operatorDialog.findViewById(R.id.imgIdea);
        operatorIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "32";
                UserSession.selectedIcon = R.drawable.ic_idea;
                operatorName = OperatorNames.idea;
                binding.operatorInput.setText("Idea");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorVodafone = (ImageView) operatorDialog.findViewById(R.id.imgVodafone);
        operatorVodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "27";
                UserSession.selectedIcon = R.drawable.ic_vodafone;
                operatorName = OperatorNames.vodafone;
                binding.operatorInput.setText("Vodafone");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorBsnlTopup = (ImageView) operatorDialog.findViewById(R.id.imgBSNL);
        operatorBsnlTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "19";
                UserSession.selectedIcon = R.drawable.ic_bsnl;
                operatorName = OperatorNames.bsnl;
                binding.operatorInput.setText("BSNL");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorDocomo = (ImageView) operatorDialog.findViewById(R.id.imgDocomo);
        operatorDocomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "31";
                UserSession.selectedIcon = R.drawable.ic_docomo_svg;
                operatorName = OperatorNames.docomo;
                binding.operatorInput.setText("DOCOMO");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorAircel = (ImageView) operatorDialog.findViewById(R.id.imgAircel);
        operatorAircel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "33";
                UserSession.selectedIcon = R.drawable.ic_airtel;
                operatorName = OperatorNames.aircel;
                binding.operatorInput.setText("Aircel");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        ImageView operatorJio = (ImageView) operatorDialog.findViewById(R.id.imgJio);
        operatorJio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "15";
                UserSession.selectedIcon = R.drawable.ic_jio;
                operatorName = OperatorNames.jio;
                binding.operatorInput.setText("Jio");
                binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        operatorDialog.show();
    }

    /**
     * Switches to prepaid. clearForm runs first, so an operator, number or amount from the
     * previous mode never carries over. The mobile tab is then highlighted and the other two get
     * the plain background. getDrawable with a theme exists only from API 21, hence the version
     * branch.
     */
    public void setupMobileMode() {
        clearForm();
        selectedType = "Prepaid";
        binding.numberInput.setHint(R.string.MobileNumber);
        binding.operatorInput.setText("");
        binding.rechargeButton.setText("Proceed To Recharge");
        binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The filter stops typing past 10 characters, so the recharge button's exact-10 test can
        // fail only on shorter input, for example 9 digits.
        inputFilters[0] = new InputFilter.LengthFilter(10);
        binding.numberInput.setFilters(inputFilters);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon, getApplicationContext().getTheme()));
        } else {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon));
        }
        binding.mobileTab.setBackground(ContextCompat.getDrawable(context, ImageIds.selectedTabBackground));
        binding.dishTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        binding.datacardTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));

        // This block repeats the tab styling above and leaves the same final state: the mobile tab
        // is highlighted and the other two tabs use the plain background.
        selectedType = "Prepaid";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon, getApplicationContext().getTheme()));
        } else {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon));
        }
        binding.mobileTab.setBackground(ContextCompat.getDrawable(context, ImageIds.selectedTabBackground));
        binding.dishTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.dishTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon, getApplicationContext().getTheme()));
        } else {
            binding.dishTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon));
        }
        binding.datacardTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.datacardTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon, getApplicationContext().getTheme()));
        } else {
            binding.datacardTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon));
        }
    }

    @Override
    public void showSelectOperator() {

    }

    /**
     * The code of the operator icon last tapped, 0 while none is chosen (clearForm empties
     * operatorCode). getSelectedPosition and getOperatorName stay null: this screen has no plan
     * lookup.
     */
    @Override
    public Integer getOperatorIndex() {
        return operatorCode == null || operatorCode.isEmpty() ? 0 : Integer.valueOf(operatorCode);
    }

    /**
     * Resets the operator code and all three fields, but not selectedType, rechargeType or the tab
     * styling, so the current mode stays. UserSession.selectedIcon and operatorName keep their
     * last values.
     */
    public void clearForm() {
        operatorCode = "";
        binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.amountInput.setText("");
        binding.operatorInput.setText("");
        binding.numberInput.setText("");
    }

    @Override
    public String getMobileNumber() {
        // The text is trimmed; the confirmation dialog shows this value next to "Number".
        return binding.numberInput.getText().toString().trim();
    }

    // Service type code of the selected recharge type
    @Override
    public String getServiceId() {
        // This mapping is separate from rechargeType. Postpaid is rechargeType 2 but service id
        // "4", and DTH is rechargeType 3 but service id "2". An unknown selectedType yields an
        // empty string, and a null one throws on equalsIgnoreCase.
        if (selectedType.equalsIgnoreCase("Prepaid")) {
            return "1";
        } else if (selectedType.equalsIgnoreCase("DTH")) {
            return "2";
        } else if (selectedType.equalsIgnoreCase("Postpaid")) {
            return "4";
        }
        return "";
    }

    /**
     * Requests the balance and then the last transactions, but only when the network check passes.
     * Offline, it shows a toast and leaves the screen as it was. Results come back later through
     * the presenters' callbacks on this activity.
     */
    public void loadData() {
        if (networkChecker.isNetworkAvailable(context)) {
            balancePresenter.checkAvailableBalance();
            lastTransactionPresenter.fetchTransactions();
        } else {
            Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Blinks the clear button and schedules one transaction fetch 5000 ms later, on a new Handler
     * bound to the calling thread's looper. Every call adds its own delayed fetch, and calls
     * within those 5 s are not merged: two tab taps give two fetches. Unlike loadData, it makes no
     * network check and does not reload the balance.
     */
    public void scheduleAutoRefresh() {
        binding.clearButton.startAnimation(blinkAnimation);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastTransactionPresenter.fetchTransactions();
            }
        }, 5000);
    }

    /**
     * Customer info, plans, offers and operator lists have empty callbacks on this screen, so
     * presenter calls to them change nothing.
     */
    @Override
    public void showCustomerInfo(String response) {

    }

    @Override
    public void showPlans(ArrayList<TransactionDetail> result) {
        // A new adapter is built for every result, so the list always shows just the latest
        // result.
        rechargeAdapter = new TransactionListAdapter(context, result);
        recyclerView.setAdapter(rechargeAdapter);
    }

    /**
     * Returns the trimmed amount field. The confirmation dialog shows this
     * value as "Amount".
     */
    @Override
    public String getAmount() {
        return binding.amountInput.getText().toString().trim();
    }

    @Override
    public Integer getSelectedPosition() {
        return null;
    }

    @Override
    public void loadPlans() {

    }

    /**
     * The presenter reads the selected operator's code through this getter, so it returns the code
     * set by the last tapped operator icon, or an empty string after clearForm.
     */
    @Override
    public String getOperatorId() {
        return operatorCode;
    }

    /**
     * Flags the number field with an error chosen by rechargeType. Type 1
     * (Mobile) and type 2 (Postpaid) share the mobile message, and type 3 gets the DTH message.
     * Any other value only moves focus to the field.
     */
    @Override
    public void showInvalidNumber() {
        binding.numberInput.requestFocus();
        switch (rechargeType) {
            case 1:
            case 2:
                binding.numberInput.setError("Please enter valid mobile number");
                binding.numberInput.requestFocus();
                break;
            case 3:
                binding.numberInput.setError("Please enter valid DTH number");
                binding.numberInput.requestFocus();
                break;
        }

    }

    /**
     * Alerts that no operator was chosen and focuses the operator field.
     */
    @Override
    public void showOperatorRequired() {
        messageHelper.showAlert(Messages.selectOperatorMessage);
        binding.operatorInput.requestFocus();
    }

    @Override
    public void showError(String message) {
        // The progress dialog is dismissed before the alert, so a failed request does not leave
        // the loading dialog open over the message.
        hideProgress();
        messageHelper.showAlert(message);
    }

    @Override
    public void hideProgress() {
        // Removing any pending hideProgressTask first means a queued copy cannot run afterwards.
        // Because of the isShowing check, repeated calls do nothing.
        handler.removeCallbacks(hideProgressTask);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the confirmation dialog with the entered number and amount. It
     * is not cancelable, so it closes only through its two buttons.
     */
    @Override
    public void showConfirmDialog() {
        // A new dialog is built on each call, so its text reflects the fields at that moment.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView details = (TextView) dialog.findViewById(R.id.text_dialog);
        // Example: number 9876543210 and amount 100 give "Number: 9876543210" on the first line
        // and "Amount: 100" on the next.
        details.setText(String.format("Number: %s\nAmount: %s", getMobileNumber(), getAmount()));
        Button okText = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancelText = (Button) dialog.findViewById(R.id.btnNo);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks count the untrimmed text: prepaid and postpaid need exactly 10
                // characters, DTH at least 4. On a failure a toast appears and the handler returns
                // with the dialog still open, so no request is sent until the user cancels, edits
                // and confirms again.
                if (selectedType.equalsIgnoreCase("Prepaid")) {
                    int lengthMobile = binding.numberInput.getText().length();
                    if (lengthMobile != 10) {
                        Toast.makeText(context, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (selectedType.equalsIgnoreCase("DTH")) {
                    int lengthMobile = binding.numberInput.getText().length();
                    if (lengthMobile < 4) {
                        Toast.makeText(context, "Please enter valid DTH number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (selectedType.equalsIgnoreCase("Postpaid")) {
                    int lengthMobile = binding.numberInput.getText().length();
                    if (lengthMobile != 10) {
                        Toast.makeText(context, "Please enter 10 digit postpaid bill number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The request is sent before the dialog closes. showProgress then shows the progress
                // dialog, which hideProgress or showError later dismisses.
                rechargePresenter.requestRecharge();
                dialog.dismiss();
                showProgress();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no request is sent and the form keeps its values.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only shows the progress dialog. It must run after onCreate, because
     * progressDialog is created there.
     */
    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showRechargeResult(String message) {
        // Shows the success alert, clears the form and reloads at once, then reloads again 30000
        // ms later. When online, balance and transactions are therefore requested twice after each
        // success. The mode stays, because clearForm keeps selectedType.
        messageHelper.showSuccess(message);
        clearForm();
        loadData();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 30000);

    }

    @Override
    public void showPlanList(String plansResponse) {

    }

    @Override
    public String getOperatorName() {
        return null;
    }

    /**
     * Flags the amount field as invalid and focuses it.
     */
    @Override
    public void showInvalidAmount() {
        binding.amountInput.setError(Messages.invalidAmountMessage);
        binding.amountInput.requestFocus();
    }

    @Override
    public void showROffers(String response) {

    }

    /**
     * Empty, so a presenter call to close the screen leaves it open.
     */
    @Override
    public void closeScreen() {

    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> result) {
        // Each item overwrites the text, so with several items the last one stays visible, and an
        // empty list leaves the earlier text. An exception in one item is printed and the loop
        // moves on to the next item.
        for (BalanceSummary item : result) {
            try {
                balance = item.getCurrentBalance();
                // String concatenation uses Double's string form, so a balance of 1500 shows as "₹
                // 1500.0".
                balanceText.setText("₹ " + balance);
                balance.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void loadCustomerInfo() {

    }

    @Override
    public void showOperatorList(ArrayList<Object> result) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set right after super closes the screen, so it replaces the default
        // exit animation.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout and sets it as content view; the findViewById calls
        // below search that same view tree.
        binding = DataBindingUtil.setContentView(this, R.layout.new_recharge_screen);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blinkbutton);
        // The launching intent must carry a "btnPress" string extra. It becomes the header text
        // and the action bar title, and it selects the starting mode below.
        rechargeTitle = getIntent().getExtras().getString("btnPress");

        headerText = (TextView) findViewById(R.id.txtHeader);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        headerText.setText(rechargeTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(rechargeTitle);
        SpannableString s = new SpannableString(rechargeTitle);
        // The span colours the whole title white, from index 0 to its length, and setTitle below
        // replaces the plain title set above with this one.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, rechargeTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(s);

        Drawable backArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        // handler, progressDialog and hideProgressTask must exist before loadData or any presenter
        // callback runs, because hideProgress and showProgress use them without null checks.
        handler = new Handler();
        progressDialog = new LoadingDialog(context, R.drawable.progress);

        hideProgressTask = new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

        };


        // All three presenters get this activity as their view, so their results arrive through
        // the override methods above.
        balancePresenter = new BalancePresenter(NewRechargeActivity.this);
        lastTransactionPresenter = new LastTransactionPresenterImpl(NewRechargeActivity.this);
        rechargePresenter = new RechargePresenter(this);
        messageHelper = new AlertHelper(this);
        recyclerView = (RecyclerView) findViewById(R.id.listViewInPrepaid);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        headerText = (TextView) findViewById(R.id.txtHeader);
        balanceText=(TextView) findViewById(R.id.txtToolbarBalance);
        // Matching ignores case, so "mobile" selects prepaid. A title matching none of the three
        // leaves selectedType null and no tab highlighted, so a tab must be chosen before the
        // operator field or the recharge button is used.
        if (rechargeTitle.equalsIgnoreCase("Mobile")) {
            rechargeType = 1;
            setupMobileMode();
        } else if (rechargeTitle.equalsIgnoreCase("Postpaid")) {
            rechargeType = 2;
            setupPostpaidMode();

        } else if (rechargeTitle.equalsIgnoreCase("DTH")) {
            rechargeType = 3;
            setupDthMode();
        }
        // A tab change resets the form through its setup method and schedules a transaction
        // refresh. It updates the header text, but neither the action bar title nor rechargeType.
        binding.mobileTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupMobileMode();
                scheduleAutoRefresh();
                headerText.setText("Mobile");
            }
        });
        binding.dishTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupDthMode();
                scheduleAutoRefresh();
                headerText.setText("DTH");
            }
        });
        binding.datacardTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPostpaidMode();
                scheduleAutoRefresh();
                headerText.setText("Postpaid");
            }
        });
        // Tapping the operator field opens the picker for the current selectedType.
        binding.operatorInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOperatorDialog();
            }
        });
        // First balance and transaction load. onPostResume runs after this and adds one more
        // delayed transaction fetch.
        loadData();
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {// Code to be executed when a refresh is triggered
                // The spinner runs for a fixed 3000 ms and stops just before the fetch starts, so
                // it does not reflect how long the fetch takes. Only transactions are reloaded
                // here, not the balance.
                swipeRefresh.setRefreshing(true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        lastTransactionPresenter.fetchTransactions();
                    }
                }, 3000);
            }
        });

        // Checks run in a fixed order: network, then number length for the current type, then
        // operator, then amount. Only the first failure is reported. rechargeType is set just
        // before showInvalidNumber so the error message matches the current tab, whatever type the screen
        // was opened with.
        binding.rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The leading + is a unary plus on the int length and changes nothing. Example:
                // prepaid with "98765" fails the length-10 test, sets rechargeType 1 and shows the
                // mobile error; operator and amount are checked only once the number passes.
                if (selectedType.equalsIgnoreCase("Prepaid") &&
                        (binding.numberInput.getText().toString().trim().isEmpty() ||
                                +binding.numberInput.getText().toString().trim().length() != 10)) {
                    rechargeType = 1;
                    showInvalidNumber();
                    return;

                } else if ((selectedType.toLowerCase().equalsIgnoreCase("DTH".toLowerCase()) &&
                        (binding.numberInput.getText().toString().trim().isEmpty() ||
                                +binding.numberInput.getText().toString().trim().length() < 10))) {
                    // DTH needs at least 10 trimmed characters, and setupDthMode caps input at 14,
                    // so a DTH number of 10 to 14 characters passes this step.
                    rechargeType = 3;
                    showInvalidNumber();
                    return;
                } else if (selectedType.equalsIgnoreCase("Postpaid") &&
                        (binding.numberInput.getText().toString().trim().isEmpty() ||
                                +binding.numberInput.getText().toString().trim().length() != 10)) {
                    rechargeType = 2;
                    showInvalidNumber();
                    return;

                } else if (binding.operatorInput.getText().toString().trim().isEmpty() ||
                        binding.operatorInput.getText().toString().trim().length() <= 0) {
                    // Only the operator field's text is checked here, not operatorCode. Picking an
                    // icon fills that text, and clearForm empties both.
                    showOperatorRequired();
                    return;
                } else if (binding.amountInput.getText().toString().trim().isEmpty() ||
                        binding.amountInput.getText().toString().trim().length() <= 0) {
                    // The amount is only checked for being non-empty; no numeric or range check
                    // happens in this handler.
                    showInvalidAmount();
                    return;
                }

                // This goes through the presenter's validation. The confirmation dialog in
                // showConfirmDialog is what finally calls requestRecharge.
                rechargePresenter.validateAndRecharge();
            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear resets the fields and operator code but keeps the current mode and tab.
                clearForm();

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break, but no case follows it, so control goes straight to the
        // return. A home tap goes back as the back key does, then returns super's result.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, including the first one after onCreate. Each return to the screen
        // restarts the blink and fetches transactions 5 s later.
        scheduleAutoRefresh();
    }

    /**
     * DTH mode caps the number at 14 characters, highlights the dish tab and gives the other two
     * tabs the plain background, after clearing the form as the other modes do.
     */
    public void setupDthMode() {
        clearForm();
        selectedType = "DTH";
        binding.numberInput.setHint(R.string.DTHNumber);
        binding.operatorInput.setText("");
        binding.rechargeButton.setText("Proceed To Recharge");
        binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        inputFilters[0] = new InputFilter.LengthFilter(14);
        binding.numberInput.setFilters(inputFilters);
        binding.mobileTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.dishTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon, getApplicationContext().getTheme()));
        } else {
            binding.dishTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon));
        }
        binding.dishTab.setBackground(ContextCompat.getDrawable(context, ImageIds.selectedTabBackground));
        binding.datacardTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));


        // This second pass sets all three tab icons, so the mobile and datacard tabs get their
        // icons back whichever mode was active before.
        selectedType = "DTH";
        binding.mobileTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon, getApplicationContext().getTheme()));
        } else {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon));
        }
        binding.dishTab.setBackground(ContextCompat.getDrawable(context, ImageIds.selectedTabBackground));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.dishTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon, getApplicationContext().getTheme()));
        } else {
            binding.dishTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon));
        }
        binding.datacardTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.datacardTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon, getApplicationContext().getTheme()));
        } else {
            binding.datacardTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon));
        }

    }

    /**
     * Postpaid mode uses the button text "Proceed To Payment", the same 10-character cap as
     * prepaid and the highlighted datacard tab.
     */
    public void setupPostpaidMode() {
        clearForm();
        selectedType = "Postpaid";
        binding.numberInput.setHint(R.string.PostpaidNumber);
        binding.operatorInput.setText("");
        binding.rechargeButton.setText("Proceed To Payment");
        binding.operatorInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        inputFilters[0] = new InputFilter.LengthFilter(10);
        binding.numberInput.setFilters(inputFilters);
        binding.mobileTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        binding.dishTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.datacardTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon, getApplicationContext().getTheme()));
        } else {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon));
        }
        binding.datacardTab.setBackground(ContextCompat.getDrawable(context, ImageIds.selectedTabBackground));


        binding.mobileTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon, getApplicationContext().getTheme()));
        } else {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon));
        }
        binding.dishTab.setBackground(ContextCompat.getDrawable(context, ImageIds.tabBackground));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.dishTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon, getApplicationContext().getTheme()));
        } else {
            binding.dishTab.setImageDrawable(getResources().getDrawable(R.mipmap.dth_icon));
        }
        binding.datacardTab.setBackground(ContextCompat.getDrawable(context, ImageIds.selectedTabBackground));
        // On API 21 and up, the datacard tab ends with mobile_icon, because this call overwrites
        // the dth_icon set earlier in the method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.datacardTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon, getApplicationContext().getTheme()));
        } else {
            binding.mobileTab.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon));
        }
    }
}
