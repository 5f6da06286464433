/*
 * Starts the purchase flow and hosts its fragment. Callers use one of the two static invoke
 * overloads. Each puts either a full purchase bean or a partial purchase bean into the extras
 * under its own key and starts this activity through GHHelper. On a fresh start, initData reads
 * both keys back, passes whichever bean is non-null to a new SMFundPurchaseFragment under a
 * fragment-side key, and adds that fragment to fl_content. The left action-bar view closes the
 * screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.application.ghbean.SMFundPurchasePartParmBean;
import com.dalmenix.application.ghfragment.SMFundPurchaseFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class SMFundPurchaseActivtiy extends GHABActivity {

    /**
     * Extras key for the full bean, written by invoke(SMFundPurchaseParmBean) and read in
     * initData, so the two sides must agree.
     */
    private static final String PURCHASEINFO = "purchase_info";

    /**
     * Extras key for the partial bean, paired the same way with
     * invoke(SMFundPurchasePartParmBean).
     */
    private static final String PARTPURCHASEINFO = "part_purchase_info";

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int lOrR) {
        super.setActionbarTitle(title, lOrR);
        tv_title.setText((String) title);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_integral;
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle(getResources().getString(R.string.sm_purchase), 0);

        // After recreation the restored fragment keeps its own arguments, so the extras are not
        // read again.
        if (savedInstanceState != null) return;
        // Expects extras set by an invoke overload; with none, getExtras returns null and the next
        // line throws.
        Bundle myBundelForGetName = getIntent().getExtras();
        SMFundPurchaseParmBean smfundParmBean = (SMFundPurchaseParmBean) myBundelForGetName.getSerializable(PURCHASEINFO);
        SMFundPurchasePartParmBean sMFundPurchasePartParmBean = (SMFundPurchasePartParmBean) myBundelForGetName.getSerializable(PARTPURCHASEINFO);
        SMFundPurchaseFragment sMFundPurchaseFragment = new SMFundPurchaseFragment();

        Bundle bundle = new Bundle();
        // The full bean takes priority when both are present, and if neither is, the fragment gets
        // an empty bundle. The argument keys differ from the extras keys, so the fragment must
        // read purchase_info_fragment or purchase_part_info_fragment.
        if (smfundParmBean != null) {
            bundle.putSerializable("purchase_info_fragment", smfundParmBean);
        } else if (sMFundPurchasePartParmBean != null) {
            bundle.putSerializable("purchase_part_info_fragment", sMFundPurchasePartParmBean);
        }
        sMFundPurchaseFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, sMFundPurchaseFragment, SMFundPurchaseFragment.class.getSimpleName()).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(sMFundPurchaseFragment).commitAllowingStateLoss();
    }


    /**
     * Opens the screen for a full purchase; initData then takes the first branch.
     */
    public static void invoke(SMFundPurchaseParmBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PURCHASEINFO, bean);
        GHHelper.intentTo(SMFundPurchaseActivtiy.class, bundle);
    }

    /**
     * Opens the screen for a partial purchase under a different key; initData reaches the else-if
     * branch only when no full bean is present.
     */
    public static void invoke(SMFundPurchasePartParmBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARTPURCHASEINFO, bean);
        GHHelper.intentTo(SMFundPurchaseActivtiy.class, bundle);
    }

}
