/*
 * Shows one list of plans in a ListView, parsed from the "plansResponse" JSON string in the
 * hosting activity's intent. The "btnClick" extra picks the parsing: "Mobile" into a PlanCatalog,
 * "DTH" into a PlansResponse. The fragment's "plans" argument then picks which list of that object
 * is shown, with an adapter suited to its element type.
 */
package com.lanbefen.browsPlan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.adapter.AddOnPlanAdapter;
import com.lanbefen.adapter.DthPlanAdapter;
import com.lanbefen.adapter.PlanListAdapter;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.AddOnPackResult;
import com.lanbefen.model.PlanCatalog;
import com.lanbefen.model.PlanPricing;
import com.lanbefen.model.PlansResponse;
import com.lanbefen.model.RechargePlan;

import in.co.veldezo.R;

import java.util.List;

public class PlansFragment extends Fragment {
    ListView listView;
    Bundle b ;
    String planType;
    String btnClick;
    String plansResponse = "";
    DebugLogger logger = new DebugLogger();
    Bundle intentExtras;
    /**
     * A null or empty list leaves the ListView without an adapter, so it stays blank.
     */
    private void showMobilePlans(List<RechargePlan> plans){
        try {
            if(plans!=null) {
                if (plans.size() != 0) {
                    PlanListAdapter adapter = new PlanListAdapter(getActivity(), plans);
                    listView.setAdapter(adapter);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showDthAddOnPacks(List<AddOnPackResult> plans){

        try {
            // An empty list sets no adapter, and a null list throws here and is only printed by
            // the catch.
            if (plans.size() != 0) {
                AddOnPlanAdapter adapter = new AddOnPlanAdapter(getActivity(), plans);
                listView.setAdapter(adapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showDthPlans(List<PlanPricing> plans){
        try {
            // Same handling as the add-on packs: an empty list sets nothing, and a null list's
            // exception is printed.
            if (plans.size() != 0) {
                DthPlanAdapter adapter = new DthPlanAdapter(getActivity(), plans);
                listView.setAdapter(adapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.browse_listview,container,false);
        listView = v.findViewById(R.id.listView);
        b = getArguments();
        planType = b.getString("plans");
        new LoadingDialog(getContext());
        // The hosting activity's intent must carry both the "plansResponse" and "btnClick" extras.
        intentExtras = getActivity().getIntent().getExtras();
        plansResponse = intentExtras.getString("plansResponse");
        btnClick = intentExtras.getString("btnClick");
        logger.log("plansResponse", plansResponse);
        // An empty response string skips all parsing and leaves the list blank.
        if(!plansResponse.equals("")) {

            if (btnClick.equals("Mobile")) {
                Gson g2 = new Gson();
                PlanCatalog plans = g2.fromJson(plansResponse, new TypeToken<PlanCatalog>() {
                }.getType());
                List<RechargePlan> mobilePlans = null;
                // The plan type is matched exactly and case-sensitively against "full", "top",
                // "2g", "3g", "SMS", "RATECUTTER", "Romaing", "COMBO" and "FRC". Any other value
                // leaves mobilePlans null, so nothing is shown.
                if (planType.equals("full")) {
                    mobilePlans = plans.getFullTt();
                } else if (planType.equals("top")) {
                    mobilePlans = plans.getTopUp();
                } else if (planType.equals("2g")) {
                    mobilePlans = plans.getTwoG();
                } else if (planType.equals("3g")) {
                    mobilePlans = plans.getThreeFourG();
                }else if (planType.equals("SMS")) {
                mobilePlans = plans.getSms();
                }else if (planType.equals("RATECUTTER")) {
                    mobilePlans = plans.getRateCutter();
                }else if (planType.equals("Romaing")) {
                    mobilePlans = plans.getRoaming();
                }else if (planType.equals("COMBO")) {
                    mobilePlans = plans.getCombo();
                }else if (planType.equals("FRC")) {
                    mobilePlans = plans.getFrc();
                }

                showMobilePlans(mobilePlans);
            } else if (btnClick.equals("DTH")) {
                Gson g2 = new Gson();
                PlansResponse plans = g2.fromJson(plansResponse, new TypeToken<PlansResponse>() {
                }.getType());
                // These two values are the ones DthPagerAdapter puts in the "plans" argument.
                if (planType.equals("Add-On Pack")) {
                    showDthAddOnPacks(plans.getAddOnPacks());
                } else if (planType.equals("Plans")) {
                    showDthPlans(plans.getPlans());
                }
            }
        }
    return v;
    }
}
