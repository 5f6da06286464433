/*
 * Shows the outcome of saving reinvest settings from the data that invoke puts in the intent: a
 * success card with amount, product and dates, or a failure card. Both exit buttons post
 * reinvest_finish on the event bus before closing, and ReinvestManagerActivity closes when it
 * receives that event.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.ReinvestSaveApiBean;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import de.greenrobot.event.EventBus;

public class ReinvestSetResultActivity extends GHABActivity {

    public static final String PAGE_DATA = "page_data";
    public static final String IS_CANCEL = "is_cancel";
    TextView tv_title;
    CardView cardSuccessful;
    TextView tv_name;
    TextView tv_amount;
    TextView tv_end_day;
    TextView tv_today;
    CardView cardFailure;
    private boolean isSuccess;
    ReinvestSaveApiBean mPageData;


    public static void invoke(ReinvestSaveApiBean bean, boolean isCancel) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_CANCEL, isCancel);
        // The bean is passed as a Serializable, so ReinvestSaveApiBean must be serializable for
        // this to work.
        bundle.putSerializable(PAGE_DATA, bean);
        GHHelper.intentTo(ReinvestSetResultActivity.class, bundle);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_reinvest_set_result;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void finish(View v) {
        gotoMineAsset();
    }

    @Override
    public void setActionbarTitle(Object title, int id) {
        super.setActionbarTitle(title, id);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle("设置续投成功", 0);
        // The flag passed to invoke as isCancel is read into isSuccess. True leads to the success
        // card, and a missing extra counts as false.
        isSuccess = getIntent().getBooleanExtra(IS_CANCEL, false);
        mPageData = (ReinvestSaveApiBean) getIntent().getSerializableExtra(PAGE_DATA);
        // A false flag or a missing bean switches the title and shows the failure card. The
        // success views are then left unfilled.
        if (!isSuccess || mPageData == null) {
            //取消续投
            setActionbarTitle("取消续投成功", 0);
            cardFailure.setVisibility(View.VISIBLE);
            return;
        }
        cardSuccessful.setVisibility(View.VISIBLE);
        tv_amount.setText(mPageData.amount + "元");
        tv_name.setText(mPageData.product_title);
        // today and start_time are parsed as ISO 8601 and reformatted in the medium style, like
        // the lock-period date on the manager screen.
        String regularTime = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(mPageData.today));
        String ruleTime = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(mPageData.start_time));

        tv_today.setText("今天，" + regularTime);
        tv_end_day.setText("预计，" + ruleTime);
    }

    public void onViewClicked(View view) {
        gotoMineAsset();
    }

    private void gotoMineAsset() {
        // The event is posted before this screen closes, so the manager screen below it is closed
        // too.
        EventBus.getDefault().post(EventType.reinvest_finish);
        activityFinish();
    }
}
