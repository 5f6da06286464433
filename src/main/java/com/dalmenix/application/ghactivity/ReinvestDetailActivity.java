/*
 * Shows one reinvestment deal and, when one is offered, a recommended reinvestment, and opens the
 * reinvest manager from either. invoke puts a deal id into a bundle and starts this screen;
 * initData reads the id back and asks the presenter for both data sets, which arrive through
 * setInvestData and setRecomData. setRecomData stores the recommended config and an editable flag
 * that the two click handlers check. A reinvest_finish event on the event bus closes the screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.ReinvestDetailIPresenter;
import com.dalmenix.application.ghactivityiview.ReinvestDetailIView;
import com.dalmenix.application.ghactivitypresenter.ReinvestDetailPresenter;
import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.dalmenix.application.ghapibean.ReinvestDetailBean;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(ReinvestDetailPresenter.class)
public class ReinvestDetailActivity extends GHABActivity<ReinvestDetailIPresenter> implements ReinvestDetailIView {
    @Override
    public int layoutId() {
        return R.layout.activity_reinvest_detail;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public boolean activityState() {
        return true;
    }

    /**
     * Bundle key shared by invoke, which writes the deal id, and initData, which reads it.
     */
    public static final String DEALID = "dealId";
    /**
     * The %d is filled with reinvest_info.period in setRecomData; %d needs an integer value, so
     * period must be an integer type.
     */
    public static final String FORMAT_STR = "升级至%d天服务，享更多回报";
    /**
     * These views are set by the injector and nulled by its reset; they are read by the methods
     * below.
     */
    TextView tv_title;
    TextView tv_right;
    TextView tvAmount;
    TextView tvRate;
    TextView tvExpect;
    TextView tvTime;
    TextView tvRecomAmount;
    TextView tvRecomRate;
    TextView tvRecomExpect;
    TextView tvRecomTime;
    TextView tvRecomDesc;
    TextView tvNext;
    TextView tvProductName;
    LinearLayout llRecommend;
    TextView tvRecomPeriod;
    TextView tvPeriod;
    /**
     * Stays null if the screen was started without the extra; both click handlers then do nothing.
     */
    private String deal_id;
    /**
     * Null until setRecomData receives a bean with reinvest_info; onNext does nothing while it is
     * null.
     */
    private ReinvestConfigBean mRecomConfig;
    /**
     * Starts true so tapping "管理" works before the recommendation arrives; setRecomData overwrites
     * it with the server's flag.
     */
    private boolean isEditable = true;

    private void initView() {
        tv_right.setText("管理");
    }


    public static void invoke(String dealId) {
        Bundle bundle = new Bundle();
        bundle.putString(DEALID, dealId);
        GHHelper.intentTo(ReinvestDetailActivity.class, bundle);
    }

    /**
     * setActionbarTitle writes into tv_title, so views must already be bound here. Both requests
     * use the same deal id, which may be null if no extra was passed.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle("续投详情", 0);
        initView();
        deal_id = getIntent().getStringExtra(DEALID);
        getPresenter().getReinvestData(deal_id);
        getPresenter().getReinvestRecomData(deal_id);

    }

    /**
     * The title is cast to String, so passing any other type throws ClassCastException.
     */
    @Override
    public void setActionbarTitle(Object title, int position) {
        super.setActionbarTitle(title, position);
        tv_title.setText((String) title);
    }

    public void finish(View view) {
        activityFinish();
    }

    /**
     * Needs a deal id and editability; once setRecomData reports is_editable false the button text
     * is cleared and taps here are ignored.
     */
    public void onViewClicked(View view) {
        if (!TextUtils.isEmpty(deal_id) && isEditable) {
            ReinvestManagerActivity.invoke(deal_id);
        }

    }

    /**
     * Opens the manager with the recommended product_config_id, so nothing happens until the
     * recommendation has loaded.
     */
    public void onNext(View view) {
        if (!TextUtils.isEmpty(deal_id) && mRecomConfig != null) {
            ReinvestManagerActivity.invoke(deal_id, mRecomConfig.product_config_id);
        }

    }

    /**
     * Every event type other than reinvest_finish is ignored.
     */
    public void onEvent(EventType event){
        if (event == EventType.reinvest_finish) {
            activityFinish();
        }
    }

    /**
     * A null bean, or one without reinvest_info, leaves llRecommend as it was and mRecomConfig
     * null.
     */
    @Override
    public void setRecomData(ReinvestConfigBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.reinvest_info != null) {
            mRecomConfig = bean;
            if (!bean.reinvest_info.is_editable)
                tv_right.setText("");
            isEditable = bean.reinvest_info.is_editable;
            llRecommend.setVisibility(View.VISIBLE);
            String rate="";
            // A zero or negative add_rate leaves the suffix empty; a base_rate printing as 8 with
            // add_rate 0.5 gives "↑ 8%+0.5%".
            if (bean.reinvest_info.add_rate > 0)
                rate = "+" + bean.reinvest_info.add_rate + "%";

            tvRecomAmount.setText(bean.reinvest_info.amount + "元");
            tvRecomRate.setText("↑ " + bean.reinvest_info.base_rate + "%" + rate);
            tvRecomExpect.setText("↑ " + bean.reinvest_info.expect_interest + "元");
            String date = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(bean.reinvest_info.start_time));
            tvRecomTime.setText(date);
            tvRecomPeriod.setText(bean.reinvest_info.period + "天");
            tvRecomDesc.setText(String.format(FORMAT_STR, bean.reinvest_info.period));
        }


    }

    @Override
    public void setInvestData(ReinvestDetailBean bean) {
        if (bean == null)
            return;
        tvProductName.setText(bean.product_title);
        String rate = "";
        // As in setRecomData, only a positive add_rate adds a "+x%" suffix to the base rate.
        if (bean.add_rate > 0)
            rate = "+" + bean.add_rate + "%";

        tvAmount.setText(bean.amount + "元");
        tvRate.setText(bean.base_rate + "%" + rate);
        tvExpect.setText(bean.expect_interest + "元");
        tvPeriod.setText(bean.period + "天");
        String date = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(bean.start_time));
        tvTime.setText(date);
    }
}
