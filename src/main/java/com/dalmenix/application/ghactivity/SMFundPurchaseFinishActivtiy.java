/*
 * Shows the result after a fund purchase. On a fresh start, initData reads either a purchase bean
 * or a single-purchase bean from the extras and passes the one it finds to a new
 * SMFundPurchaseFinishFragment in fl_content. The right action-bar view shows the complete string.
 * Both it and the left view call GHGoActivityUtils.goSMFundMyFund, and neither one finishes this
 * activity itself.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.application.ghbean.SMFundSinglePurchaseParmBean;
import com.dalmenix.application.ghfragment.SMFundPurchaseFinishFragment;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class SMFundPurchaseFinishActivtiy extends GHABActivity {

    /**
     * Public extras keys for callers that start this screen. The single-purchase key is the same
     * string the fragment argument uses below.
     */
    public static String PURCHASEINFO = "purchase_info";
    public static String PURCHASESINGLEINFO = "purchase_single_info_finish";

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int lOrR) {
        super.setActionbarTitle(title, lOrR);
        tv_title.setText((String) title);
        // The right label is set again on every title change, so it always shows the complete
        // string.
        tvRight.setText(GHHelper.getInstance().getString(R.string.complete));
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_integral;
    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    public void fromWhichBackAndForth(View view) {
        GHGoActivityUtils.goSMFundMyFund();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle(getResources().getString(R.string.sm_purchase), 0);

        // A restored activity keeps its restored fragment and does not read the extras again.
        if (savedInstanceState != null) return;
        // Expects extras from the caller; with none, getExtras returns null and the reads below
        // throw.
        Bundle myBundelForGetName = getIntent().getExtras();
        Bundle bundle = new Bundle();

        SMFundPurchaseParmBean sMFundPurchaseParmBean = (SMFundPurchaseParmBean) myBundelForGetName.getSerializable(PURCHASEINFO);
        SMFundSinglePurchaseParmBean sMFundSinglePurchaseParmBean = (SMFundSinglePurchaseParmBean) myBundelForGetName.getSerializable(PURCHASESINGLEINFO);

        // The full bean takes priority, and its key changes from purchase_info to
        // purchase_info_finish. The single bean keeps its key unchanged. With neither bean, the
        // fragment gets empty arguments.
        if (sMFundPurchaseParmBean != null) {
            bundle.putSerializable("purchase_info_finish", sMFundPurchaseParmBean);
        } else if (sMFundSinglePurchaseParmBean != null) {
            bundle.putSerializable("purchase_single_info_finish", sMFundSinglePurchaseParmBean);
        }

        SMFundPurchaseFinishFragment sMFundPurchaseFinishFragment = new SMFundPurchaseFinishFragment();
        sMFundPurchaseFinishFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, sMFundPurchaseFinishFragment, SMFundPurchaseFinishFragment.class.getSimpleName()).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(sMFundPurchaseFinishFragment).commitAllowingStateLoss();
    }


}
