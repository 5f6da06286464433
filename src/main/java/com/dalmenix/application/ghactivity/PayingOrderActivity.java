/*
 * Shows a three-step progress view for an order being paid and links to that order's details.
 * invoke stores a PayingOrderBean in a Bundle under PAYINGORDERACTIVITYBEAN and opens this
 * activity through GHHelper. initData reads the bean back, sets the title and passes the bean to
 * setData, which fills an SMFundBean for spPayingOrderProgress. Tapping tvPayingOrderProgress
 * opens OrderDetailsActivity for the same order. initData dereferences the injected views, so they
 * must already be bound when it runs.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghbean.PayingOrderBean;
import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class PayingOrderActivity extends GHABActivity {
    //跳转到该页面的BEAN
    public static final String PAYINGORDERACTIVITYBEAN = "payingorderactivitybean";
    //传递过来的bean
    PayingOrderBean payingOrderBean;
    //标题
    TextView tv_title;
    SMFundProgress spPayingOrderProgress;
    TextView tvPayingOrderProgress;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.paying_order_title), 0);
        // Precondition: the activity was started with a bean under this key, as invoke does; if it
        // is absent the bean is null and setData fails when it reads order_time.
        payingOrderBean = (PayingOrderBean) getIntent().getSerializableExtra(PAYINGORDERACTIVITYBEAN);
        setData(payingOrderBean);

    }


    @Override
    public void setActionbarTitle(Object title, int back) {
        super.setActionbarTitle(title, back);
        // The cast requires title to be a String; any other type throws ClassCastException.
        tv_title.setText((String)title);

    }

    public void finish(View v) {
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_paying_order;
    }

    /**
     * Passes order_id and vendor from the bean with transaction set to true; the keys must match
     * what the receiving activity reads.
     */
    public void setTvPayingOrderProgress() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id",payingOrderBean.order_id);
        bundle.putString("vendor",payingOrderBean.vendor);
        bundle.putBoolean("transaction",true);
        GHHelper.intentTo(OrderDetailsActivity.class,bundle);
    }
    public static void invoke(PayingOrderBean payingOrderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PAYINGORDERACTIVITYBEAN, payingOrderBean);
        GHHelper.intentTo(PayingOrderActivity.class, bundle);
    }

    public  void setData(PayingOrderBean bean){
        SMFundBean smFundBean = new SMFundBean();
        smFundBean.title_one = GHHelper.getInstance().getString(R.string.paying_order_progress_title_one);
        // order_time is parsed as an ISO 8601 date and reformatted for display; only step one
        // carries a real time, while steps two and three use fixed text.
        smFundBean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(bean.order_time));
        smFundBean.default_image_one = R.drawable.sm_income_two;
        smFundBean.time_two = GHHelper.getInstance().getString(R.string.paying_order_progress_des_two);
        smFundBean.default_image_two = R.drawable.sm_income_default_three;
        smFundBean.title_two = GHHelper.getInstance().getString(R.string.paying_order_progress_title_two);
        smFundBean.title_three = GHHelper.getInstance().getString(R.string.pay_successful);
        smFundBean.time_three = GHHelper.getInstance().getString(R.string.paying_order_progress_des_three);
        smFundBean.default_image_three = R.drawable.sm_default_gray;
        smFundBean.paying_order = true;
        spPayingOrderProgress.setData(smFundBean);


    }
}
