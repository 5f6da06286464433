/*
 * Purchase success screen: it reads a SMFundSinglePurchaseParmBean from the extras under
 * PURCHASEINFO and fills in the fund name and amount. It then gives the bean to its presenter and
 * calls getDate. The presenter answers through setData with the API content, which builds a
 * three-step progress display. Both title bar buttons lead to the my-fund screen.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.FundPurchaseFinishIPresenter;
import com.dalmenix.application.ghactivityiview.FundPurchaseFinishiview;
import com.dalmenix.application.ghactivitypresenter.FundPurchaseFinishPresenter;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.application.ghbean.SMFundSinglePurchaseParmBean;
import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 类描述：购买基金成功界面
 */
@Presenter(value = FundPurchaseFinishPresenter.class)
public class FundPurchaseFinishActivity extends GHABActivity<FundPurchaseFinishIPresenter> implements FundPurchaseFinishiview {
    /**
     * Extras key read in initData; whoever starts this screen must store the bean under this same
     * key.
     */
    public static String PURCHASEINFO = "purchase_info";
    @InjectView(R.id.sm_fund_purchase_product_add_finish)
    LinearLayout smFundPurchaseProductAddFinish;
    @InjectView(R.id.sm_fund_purchase_finish_status)
    TextView smFundPurchaseFinishStatus;//状态
    @InjectView(R.id.sm_fund_purchase_finish_name)
    TextView smFundPurchaseFinishName;//基金名称
    @InjectView(R.id.sm_fund_purchase_finish_money)
    TextView smFundPurchaseFinishMoney;//购买金额
    @InjectView(R.id.sm_fund_purchase_finish_progress)
    SMFundProgress smFundPurchaseFinishProgress;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int layoutId() {
        return R.layout.fragment_sm_fund_purchase_finish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setActionbarTitle here also sets the right button's text.
        setActionbarTitle(getResources().getString(R.string.sm_purchase), 0);
        SMFundSinglePurchaseParmBean smFundSinglePurchaseParmBean = (SMFundSinglePurchaseParmBean) getIntent().getExtras().getSerializable(PURCHASEINFO);
        // A missing bean skips the local fill, but it is still passed to the presenter and getDate
        // still runs.
        if (smFundSinglePurchaseParmBean != null) {
            setData(smFundSinglePurchaseParmBean);
        }
        getPresenter().initData(smFundSinglePurchaseParmBean);
        getPresenter().getDate();
    }

    private void setData(SMFundSinglePurchaseParmBean purchaseParmBean) {
        smFundPurchaseProductAddFinish.setVisibility(View.GONE);
        // The status view's background must be a GradientDrawable for this cast to succeed;
        // setColor then recolours it.
        GradientDrawable myGrad = (GradientDrawable) smFundPurchaseFinishStatus.getBackground();
        myGrad.setColor(GHHelper.getInstance().getResources().getColor(R.color.FFB574));
        smFundPurchaseFinishName.setText(purchaseParmBean.name);
        // The amount is formatted by getDoubleToString1, and the yuan suffix is appended.
        smFundPurchaseFinishMoney.setText(GHStringUtils.getDoubleToString1(purchaseParmBean.single_money) + "元");
    }

    /**
     * Builds the three progress steps. Step one shows current_time as a time, step two shows
     * confirm_date as a date, and step three uses fixed strings only. The assembled bean goes to
     * the progress view.
     */
    @Override
    public void setData(SMFundPurchaseFinishApiBean.SMFundPurchaseFinishApiBeanContent sMFundPurchaseFinishApiBean) {
        SMFundBean sMFundBean = new SMFundBean();
        sMFundBean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        // Both API times are parsed as ISO 8601 before formatting; step one uses the time format
        // and step two the date format.
        sMFundBean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundPurchaseFinishApiBean.current_time));
        sMFundBean.default_image_one = R.drawable.sm_default_one;
        sMFundBean.time_two = GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(sMFundPurchaseFinishApiBean.confirm_date));
        sMFundBean.default_image_two = R.drawable.sm_income_default_two;
        sMFundBean.title_two = GHHelper.getInstance().getString(R.string.sm_progress_begin_profit);
        sMFundBean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit);
        sMFundBean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit_des);
        sMFundBean.default_image_three = R.drawable.sm_income_default_three;
        smFundPurchaseFinishProgress.setData(sMFundBean);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
        tvRight.setText(GHHelper.getInstance().getString(R.string.complete));
    }

    /**
     * The clicked view is ignored; both buttons go to the my-fund screen.
     */
    @OnClick({R.id.tv_right, R.id.tv_left})
    public void fromWhichBackAndForth(View view) {
        GHGoActivityUtils.goFundMyFund();
    }
}
