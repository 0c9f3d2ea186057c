/*
 * Maps Android layout resource ids to generated binding classes for the data binding runtime. A
 * static table turns each known R.layout id into a local index from 1 to 47. getDataBinder(View)
 * reads that index, checks the root view's tag against the one expected string for that layout,
 * and constructs the matching binding with the supplied component. Unknown layouts yield null, a
 * missing tag raises RuntimeException and a wrong tag raises IllegalArgumentException. The array
 * overload only checks the first view's tag and returns null, and collectDependencies hands back
 * one extra mapper from the androidx base adapters package.
 */
package in.co.veldezo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.veldezo.databinding.BalanceListBindingImpl;
import in.co.veldezo.databinding.BankAccountBinding;
import in.co.veldezo.databinding.BeneficiaryFormBinding;
import in.co.veldezo.databinding.BeneficiaryFormVariantBinding;
import in.co.veldezo.databinding.BeneficiaryListBindingImpl;
import in.co.veldezo.databinding.BillPaymentBinding;
import in.co.veldezo.databinding.CashCollectBinding;
import in.co.veldezo.databinding.CashCollectionReportBinding;
import in.co.veldezo.databinding.ChangeMobileBinding;
import in.co.veldezo.databinding.ChangePasswordBindingImpl;
import in.co.veldezo.databinding.DateFilterSpinnerBindingImpl;
import in.co.veldezo.databinding.DateRangeListBindingImpl;
import in.co.veldezo.databinding.ActivityBalanceReportBindingImpl;
import in.co.veldezo.databinding.WalletTransferReportBinding;
import in.co.veldezo.databinding.ChangePinBindingImpl;
import in.co.veldezo.databinding.HistoryListBinding;
import in.co.veldezo.databinding.HomeMenuBinding;
import in.co.veldezo.databinding.LoginBindingImpl;
import in.co.veldezo.databinding.MainMenuBinding;
import in.co.veldezo.databinding.MerchantFormBindingImpl;
import in.co.veldezo.databinding.BalanceTransferBinding;
import in.co.veldezo.databinding.NotificationBinding;
import in.co.veldezo.databinding.NumberSearchBinding;
import in.co.veldezo.databinding.RechargeBinding;
import in.co.veldezo.databinding.FragmentDthBindingImpl;
import in.co.veldezo.databinding.NewRechargeScreenBindingImpl;
import in.co.veldezo.databinding.RechargeFormBinding;
import in.co.veldezo.databinding.RechargeReceiptBinding;
import in.co.veldezo.databinding.RegistrationBinding;
import in.co.veldezo.databinding.ReportFilterBinding;
import in.co.veldezo.databinding.ReportsMenuBindingImpl;
import in.co.veldezo.databinding.RequestBalanceBindingImpl;
import in.co.veldezo.databinding.RequestMoneyBindingImpl;
import in.co.veldezo.databinding.SuperDistributorMenuBindingImpl;
import in.co.veldezo.databinding.ReverseFormBinding;
import in.co.veldezo.databinding.SearchReportBinding;
import in.co.veldezo.databinding.SenderDetailsBindingImpl;
import in.co.veldezo.databinding.SenderListBinding;
import in.co.veldezo.databinding.SenderSearchBinding;
import in.co.veldezo.databinding.StatementFilterBinding;
import in.co.veldezo.databinding.StatementListBindingImpl;
import in.co.veldezo.databinding.MemberSpinnerFormBinding;
import in.co.veldezo.databinding.TransactionReceiptBinding;
import in.co.veldezo.databinding.TransferBindingImpl;
import in.co.veldezo.databinding.WalletTransferBindingImpl;
import in.co.veldezo.databinding.TransferFormBindingImpl;
import in.co.veldezo.databinding.DistributorAdminDashboardBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the DataBinderMapper callbacks and keeps no instance fields, so every lookup goes
 * through the static layoutIdMap shared by all instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Local indexes start at 1, and that matters: SparseIntArray.get returns 0 for a key it does
    * not hold, so 0 can only mean an unmapped layout, and getDataBinder treats any value not above
    * 0 as unknown.
    */
   private static final int LAYOUT_ACTIVITYACTIVATION = 1;
   /**
    * LAYOUT_ACTIVITYADDBENEFIARY and LAYOUT_ACTIVITYADDBENEFICIARY both exist because two distinct
    * resources are mapped, activity_add_benefiary and activity_add_beneficiary. Each leads to a
    * different binding class, so merging them would change which binding a screen gets.
    */
   private static final int LAYOUT_ACTIVITYADDBENEFIARY = 2;
   private static final int LAYOUT_ACTIVITYADDBENEFICIARY = 3;
   private static final int LAYOUT_ACTIVITYADMRADDBENEFICIARY = 4;
   private static final int LAYOUT_ACTIVITYBALREVREQREPORT = 5;
   private static final int LAYOUT_ACTIVITYBALANCEREPORT = 6;
   private static final int LAYOUT_ACTIVITYBALANCEREQUEST = 7;
   private static final int LAYOUT_ACTIVITYBALANCEREQUESTREPORT = 8;
   private static final int LAYOUT_ACTIVITYBALANCETRANSFER = 9;
   private static final int LAYOUT_ACTIVITYBANKDETAILS = 10;
   private static final int LAYOUT_ACTIVITYCASHCOLLECTION = 11;
   private static final int LAYOUT_ACTIVITYCASHCOLLECTIONREPORT = 12;
   private static final int LAYOUT_ACTIVITYCHANGEMOBILENUMBER = 13;
   private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 14;
   private static final int LAYOUT_ACTIVITYCHANGEPIN = 15;
   private static final int LAYOUT_ACTIVITYDAYREPORT = 16;
   private static final int LAYOUT_ACTIVITYELECTRICITY = 17;
   private static final int LAYOUT_ACTIVITYFREEUSERRAGISTRATION = 18;
   private static final int LAYOUT_ACTIVITYLOGIN = 19;
   private static final int LAYOUT_ACTIVITYMONEYTXREPORT = 20;
   private static final int LAYOUT_ACTIVITYNOTIFICATIONHISTORY = 21;
   private static final int LAYOUT_ACTIVITYPURCHASEREPORT = 22;
   private static final int LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT = 23;
   private static final int LAYOUT_ACTIVITYREPORTRECEIPT = 24;
   private static final int LAYOUT_ACTIVITYREVERSE = 25;
   private static final int LAYOUT_ACTIVITYREVERSEREQUEST = 26;
   private static final int LAYOUT_ACTIVITYSALESSUMMARYREPORT = 27;
   private static final int LAYOUT_ACTIVITYSEARCHNUMBER = 28;
   private static final int LAYOUT_ACTIVITYSEARCHNUMBER2 = 29;
   private static final int LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER = 30;
   private static final int LAYOUT_ACTIVITYSTOCKREQUEST = 31;
   private static final int LAYOUT_ACTIVITYTRANSFER = 32;
   private static final int LAYOUT_ACTIVITYTRANSFERADMR = 33;
   private static final int LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER = 34;
   private static final int LAYOUT_ACTIVITYWALLETTRANSFERREPORT = 35;
   private static final int LAYOUT_ADAPTERNOTIFICATIONHISTORY = 36;
   private static final int LAYOUT_FRAGMENTDASHBOARD = 37;
   private static final int LAYOUT_FRAGMENTDISTRIBUTOR = 38;
   private static final int LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD = 39;
   private static final int LAYOUT_FRAGMENTDTH = 40;
   private static final int LAYOUT_FRAGMENTHOME = 41;
   private static final int LAYOUT_FRAGMENTMORE = 42;
   private static final int LAYOUT_FRAGMENTPREPAID = 43;
   private static final int LAYOUT_FRAGMENTRETAILER = 44;
   private static final int LAYOUT_FRAGMENTSUPERDISTRIBUTOR = 45;
   private static final int LAYOUT_NEWRECHARGESCREEN = 46;
   /**
    * The highest index is 47, equal to the number of puts into layoutIdMap and to its initial
    * capacity. A new layout needs a new unique index here, a put in the static block and a case in
    * getDataBinder; without the put or the case it resolves to null.
    */
   private static final int LAYOUT_RECHARGEDIALOGCUSTOM = 47;

   /**
    * Keyed by R.layout resource id and valued by the local index, sized 47 so the 47 puts in the
    * static block fit without growing. Being static, it is filled once when the class is
    * initialised and only read afterwards.
    */
   private static final SparseIntArray layoutIdMap = new SparseIntArray(47);

   static {
      // Each put pairs one layout resource with its index. A duplicate key would overwrite the
      // earlier value, so every R.layout id here must be distinct for all 47 indexes to stay
      // reachable.
      layoutIdMap.put(R.layout.activity_activation, LAYOUT_ACTIVITYACTIVATION);
      layoutIdMap.put(R.layout.activity_add_benefiary, LAYOUT_ACTIVITYADDBENEFIARY);
      layoutIdMap.put(R.layout.activity_add_beneficiary, LAYOUT_ACTIVITYADDBENEFICIARY);
      layoutIdMap.put(R.layout.activity_admr_add_beneficiary, LAYOUT_ACTIVITYADMRADDBENEFICIARY);
      layoutIdMap.put(R.layout.activity_bal_rev_req_report, LAYOUT_ACTIVITYBALREVREQREPORT);
      layoutIdMap.put(R.layout.activity_balance_report, LAYOUT_ACTIVITYBALANCEREPORT);
      layoutIdMap.put(R.layout.activity_balance_request, LAYOUT_ACTIVITYBALANCEREQUEST);
      layoutIdMap.put(R.layout.activity_balance_request_report, LAYOUT_ACTIVITYBALANCEREQUESTREPORT);
      layoutIdMap.put(R.layout.activity_balance_transfer, LAYOUT_ACTIVITYBALANCETRANSFER);
      layoutIdMap.put(R.layout.activity_bank_details, LAYOUT_ACTIVITYBANKDETAILS);
      layoutIdMap.put(R.layout.activity_cash_collection, LAYOUT_ACTIVITYCASHCOLLECTION);
      layoutIdMap.put(R.layout.activity_cash_collection_report, LAYOUT_ACTIVITYCASHCOLLECTIONREPORT);
      layoutIdMap.put(R.layout.activity_change_mobile_number, LAYOUT_ACTIVITYCHANGEMOBILENUMBER);
      layoutIdMap.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
      layoutIdMap.put(R.layout.activity_change_pin, LAYOUT_ACTIVITYCHANGEPIN);
      layoutIdMap.put(R.layout.activity_day_report, LAYOUT_ACTIVITYDAYREPORT);
      layoutIdMap.put(R.layout.activity_electricity, LAYOUT_ACTIVITYELECTRICITY);
      // The spelling ragistration is part of both the resource name and the expected tag string in
      // getDataBinder; both must change together or the tag comparison throws.
      layoutIdMap.put(R.layout.activity_free_user_ragistration, LAYOUT_ACTIVITYFREEUSERRAGISTRATION);
      layoutIdMap.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
      layoutIdMap.put(R.layout.activity_money_tx_report, LAYOUT_ACTIVITYMONEYTXREPORT);
      layoutIdMap.put(R.layout.activity_notification_history, LAYOUT_ACTIVITYNOTIFICATIONHISTORY);
      layoutIdMap.put(R.layout.activity_purchase_report, LAYOUT_ACTIVITYPURCHASEREPORT);
      layoutIdMap.put(R.layout.activity_recharge_report_receipt, LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT);
      layoutIdMap.put(R.layout.activity_report_receipt, LAYOUT_ACTIVITYREPORTRECEIPT);
      layoutIdMap.put(R.layout.activity_reverse, LAYOUT_ACTIVITYREVERSE);
      layoutIdMap.put(R.layout.activity_reverse_request, LAYOUT_ACTIVITYREVERSEREQUEST);
      layoutIdMap.put(R.layout.activity_sales_summary_report, LAYOUT_ACTIVITYSALESSUMMARYREPORT);
      layoutIdMap.put(R.layout.activity_search_number, LAYOUT_ACTIVITYSEARCHNUMBER);
      // activity_search_number and activity_search_number2 are separate resources with indexes 28
      // and 29, and they lead to different bindings.
      layoutIdMap.put(R.layout.activity_search_number2, LAYOUT_ACTIVITYSEARCHNUMBER2);
      layoutIdMap.put(R.layout.activity_search_number_amoney_transfer, LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER);
      layoutIdMap.put(R.layout.activity_stock_request, LAYOUT_ACTIVITYSTOCKREQUEST);
      layoutIdMap.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
      layoutIdMap.put(R.layout.activity_transfer_admr, LAYOUT_ACTIVITYTRANSFERADMR);
      layoutIdMap.put(R.layout.activity_wallet_to_wallet_transfer, LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER);
      layoutIdMap.put(R.layout.activity_wallet_transfer_report, LAYOUT_ACTIVITYWALLETTRANSFERREPORT);
      layoutIdMap.put(R.layout.adapter_notification_history, LAYOUT_ADAPTERNOTIFICATIONHISTORY);
      layoutIdMap.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
      layoutIdMap.put(R.layout.fragment_distributor, LAYOUT_FRAGMENTDISTRIBUTOR);
      layoutIdMap.put(R.layout.fragment_distributor_admin_dashboard, LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD);
      layoutIdMap.put(R.layout.fragment_dth, LAYOUT_FRAGMENTDTH);
      layoutIdMap.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
      layoutIdMap.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
      layoutIdMap.put(R.layout.fragment_prepaid, LAYOUT_FRAGMENTPREPAID);
      layoutIdMap.put(R.layout.fragment_retailer, LAYOUT_FRAGMENTRETAILER);
      layoutIdMap.put(R.layout.fragment_super_distributor, LAYOUT_FRAGMENTSUPERDISTRIBUTOR);
      layoutIdMap.put(R.layout.new_recharge_screen, LAYOUT_NEWRECHARGESCREEN);
      layoutIdMap.put(R.layout.recharge_dialog_custom, LAYOUT_RECHARGEDIALOGCUSTOM);
   }

   /**
    * Returns a new one-element list on each call, holding only the mapper from
    * androidx.databinding.library.baseAdapters; nothing from this class's own table is passed to
    * it.
    */
   @Override
   public List<DataBinderMapper> collectDependencies() {
      // Capacity 1 matches the single add below.
      List<DataBinderMapper> result = new ArrayList<>(1);
      // A fresh mapper instance is created on each call. The fully qualified name is needed
      // because that class shares the simple name DataBinderMapperImpl with this one.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   /**
    * Resolves a binding for a single root view. It translates the global layout id to a local
    * index and returns null if the layout is unmapped. Otherwise it requires a tag equal to the
    * expected string, then builds the binding. Example: R.layout.fragment_dth gives index 40; with
    * tag "layout/fragment_dth_0" the call returns a new FragmentDthBindingImpl, and with tag
    * "layout/fragment_home_0" it throws IllegalArgumentException naming fragment_dth.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
      // The result is 0 for any id not in the table; otherwise it is one of 1 to 47.
      int localizedLayoutId = layoutIdMap.get(layoutId);
      // This check runs before the tag is read, so an unmapped layout returns null even when the
      // view has no tag at all.
      if(localizedLayoutId > 0) {
         // Only the root view's tag is read; tags on child views are not examined here.
         Object tag = view.getTag();
         // A null tag is rejected with a plain RuntimeException. A tag that is present but does
         // not match gets an IllegalArgumentException instead.
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Every index from 1 to 47 has a case, and each case either returns or throws. Control
            // therefore reaches the final return null only when the index was 0.
            switch(localizedLayoutId) {
            case LAYOUT_ACTIVITYACTIVATION:
               // equals is called on the literal, so a tag object that is not a String never
               // matches and falls through to the throw. The expected form is layout/ plus the
               // resource name plus _0.
               if("layout/activity_activation_0".equals(tag)) {
                  // mBindingComponent and view go straight to the binding's constructor. This
                  // method keeps no reference to either, and a new binding is created on every
                  // call.
                  return new MerchantFormBindingImpl(mBindingComponent, view);
               }

               // The message embeds the received tag through string concatenation, which uses its
               // toString, so the unexpected value shows up in the exception text.
               throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYADDBENEFIARY:
               if("layout/activity_add_benefiary_0".equals(tag)) {
                  return new SenderDetailsBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_add_benefiary is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYADDBENEFICIARY:
               if("layout/activity_add_beneficiary_0".equals(tag)) {
                  return new BeneficiaryFormBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_add_beneficiary is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYADMRADDBENEFICIARY:
               if("layout/activity_admr_add_beneficiary_0".equals(tag)) {
                  // activity_add_beneficiary and activity_admr_add_beneficiary resolve to two
                  // different classes, BeneficiaryFormBinding and BeneficiaryFormVariantBinding,
                  // so code holding one cannot rely on the other's members.
                  return new BeneficiaryFormVariantBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_admr_add_beneficiary is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYBALREVREQREPORT:
               if("layout/activity_bal_rev_req_report_0".equals(tag)) {
                  return new StatementFilterBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_bal_rev_req_report is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYBALANCEREPORT:
               if("layout/activity_balance_report_0".equals(tag)) {
                  return new ActivityBalanceReportBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_balance_report is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYBALANCEREQUEST:
               if("layout/activity_balance_request_0".equals(tag)) {
                  return new RequestBalanceBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_balance_request is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYBALANCEREQUESTREPORT:
               if("layout/activity_balance_request_report_0".equals(tag)) {
                  // The class built for a layout is fixed by this case and is not derived from the
                  // layout's name; here activity_balance_request_report yields
                  // SearchReportBinding. Changing which binding a layout gets means editing the
                  // case.
                  return new SearchReportBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_balance_request_report is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYBALANCETRANSFER:
               if("layout/activity_balance_transfer_0".equals(tag)) {
                  return new BalanceTransferBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_balance_transfer is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYBANKDETAILS:
               if("layout/activity_bank_details_0".equals(tag)) {
                  return new BankAccountBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_bank_details is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCASHCOLLECTION:
               if("layout/activity_cash_collection_0".equals(tag)) {
                  return new CashCollectBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_cash_collection is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCASHCOLLECTIONREPORT:
               if("layout/activity_cash_collection_report_0".equals(tag)) {
                  return new CashCollectionReportBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_cash_collection_report is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCHANGEMOBILENUMBER:
               if("layout/activity_change_mobile_number_0".equals(tag)) {
                  return new ChangeMobileBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_change_mobile_number is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCHANGEPASSWORD:
               if("layout/activity_change_password_0".equals(tag)) {
                  return new ChangePasswordBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCHANGEPIN:
               if("layout/activity_change_pin_0".equals(tag)) {
                  return new ChangePinBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_change_pin is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYDAYREPORT:
               if("layout/activity_day_report_0".equals(tag)) {
                  return new DateRangeListBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_day_report is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYELECTRICITY:
               if("layout/activity_electricity_0".equals(tag)) {
                  return new BillPaymentBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_electricity is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYFREEUSERRAGISTRATION:
               if("layout/activity_free_user_ragistration_0".equals(tag)) {
                  return new RegistrationBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_free_user_ragistration is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYLOGIN:
               if("layout/activity_login_0".equals(tag)) {
                  // Every case calls a constructor taking (DataBindingComponent, View), so any
                  // binding class swapped into a case must offer that constructor.
                  return new LoginBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMONEYTXREPORT:
               if("layout/activity_money_tx_report_0".equals(tag)) {
                  return new StatementListBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_money_tx_report is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYNOTIFICATIONHISTORY:
               if("layout/activity_notification_history_0".equals(tag)) {
                  return new HistoryListBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_notification_history is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPURCHASEREPORT:
               if("layout/activity_purchase_report_0".equals(tag)) {
                  return new ReportFilterBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_purchase_report is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT:
               if("layout/activity_recharge_report_receipt_0".equals(tag)) {
                  return new RechargeReceiptBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_recharge_report_receipt is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYREPORTRECEIPT:
               if("layout/activity_report_receipt_0".equals(tag)) {
                  return new TransactionReceiptBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_report_receipt is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYREVERSE:
               if("layout/activity_reverse_0".equals(tag)) {
                  return new ReverseFormBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_reverse is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYREVERSEREQUEST:
               if("layout/activity_reverse_request_0".equals(tag)) {
                  return new MemberSpinnerFormBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_reverse_request is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSALESSUMMARYREPORT:
               if("layout/activity_sales_summary_report_0".equals(tag)) {
                  return new DateFilterSpinnerBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_sales_summary_report is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSEARCHNUMBER:
               if("layout/activity_search_number_0".equals(tag)) {
                  return new NumberSearchBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_search_number is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSEARCHNUMBER2:
               // For index 29 the expected string has number2 before the _0 suffix. A view tagged
               // layout/activity_search_number_0 is therefore rejected here, even though that tag
               // is valid for index 28.
               if("layout/activity_search_number2_0".equals(tag)) {
                  return new BeneficiaryListBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_search_number2 is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER:
               if("layout/activity_search_number_amoney_transfer_0".equals(tag)) {
                  return new SenderSearchBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_search_number_amoney_transfer is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSTOCKREQUEST:
               if("layout/activity_stock_request_0".equals(tag)) {
                  return new RequestMoneyBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_stock_request is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTRANSFER:
               if("layout/activity_transfer_0".equals(tag)) {
                  return new TransferFormBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTRANSFERADMR:
               if("layout/activity_transfer_admr_0".equals(tag)) {
                  return new TransferBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_transfer_admr is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER:
               if("layout/activity_wallet_to_wallet_transfer_0".equals(tag)) {
                  return new WalletTransferBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_wallet_to_wallet_transfer is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYWALLETTRANSFERREPORT:
               if("layout/activity_wallet_transfer_report_0".equals(tag)) {
                  return new WalletTransferReportBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for activity_wallet_transfer_report is invalid. Received: " + tag);
            case LAYOUT_ADAPTERNOTIFICATIONHISTORY:
               // Like every other case, this one depends on the root tag still holding the layout
               // string. If the tag has been set to any other value, a fresh call here throws
               // IllegalArgumentException.
               if("layout/adapter_notification_history_0".equals(tag)) {
                  return new NotificationBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for adapter_notification_history is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDASHBOARD:
               if("layout/fragment_dashboard_0".equals(tag)) {
                  return new HomeMenuBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDISTRIBUTOR:
               if("layout/fragment_distributor_0".equals(tag)) {
                  return new MainMenuBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for fragment_distributor is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD:
               if("layout/fragment_distributor_admin_dashboard_0".equals(tag)) {
                  return new DistributorAdminDashboardBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for fragment_distributor_admin_dashboard is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDTH:
               if("layout/fragment_dth_0".equals(tag)) {
                  return new FragmentDthBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for fragment_dth is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHOME:
               if("layout/fragment_home_0".equals(tag)) {
                  return new BalanceListBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMORE:
               if("layout/fragment_more_0".equals(tag)) {
                  return new SenderListBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPREPAID:
               if("layout/fragment_prepaid_0".equals(tag)) {
                  // fragment_prepaid resolves to RechargeBinding. The separate layouts
                  // new_recharge_screen and recharge_dialog_custom below resolve to
                  // NewRechargeScreenBindingImpl and RechargeFormBinding.
                  return new RechargeBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for fragment_prepaid is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTRETAILER:
               if("layout/fragment_retailer_0".equals(tag)) {
                  return new ReportsMenuBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for fragment_retailer is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSUPERDISTRIBUTOR:
               if("layout/fragment_super_distributor_0".equals(tag)) {
                  return new SuperDistributorMenuBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for fragment_super_distributor is invalid. Received: " + tag);
            case LAYOUT_NEWRECHARGESCREEN:
               if("layout/new_recharge_screen_0".equals(tag)) {
                  return new NewRechargeScreenBindingImpl(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for new_recharge_screen is invalid. Received: " + tag);
            // This is the last index, 47; a layout added after it needs its own constant, a put
            // and a case in this switch.
            case LAYOUT_RECHARGEDIALOGCUSTOM:
               if("layout/recharge_dialog_custom_0".equals(tag)) {
                  return new RechargeFormBinding(mBindingComponent, view);
               }

               throw new IllegalArgumentException("The tag for recharge_dialog_custom is invalid. Received: " + tag);
            }
         }
      }
      // Reached only for layout ids absent from layoutIdMap; in that case the caller receives null
      // instead of an exception.
      return null;
   }

   /**
    * Multi-root overload that never constructs a binding. It throws RuntimeException when the
    * array is non-empty, the layout is known and the first view has no tag. In every other case,
    * including a null or empty array, it returns null.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
      // The null and length checks come first so that views[0] is read only when it exists; an
      // empty array skips validation entirely.
      if(views != null && views.length != 0) {
         // Only views[0] is inspected and tags on later views are not checked. A known layout
         // whose first view is tagged still ends in null.
         if(layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         }
      }

      return null;
   }
}
