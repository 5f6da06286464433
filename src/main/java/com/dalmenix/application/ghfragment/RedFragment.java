/*
 * Shows the red-packet page: the balance, the rules, the amount about to expire, and the ways to
 * obtain packets. initData and refreshData ask RedPresenter for the data through getRed. The
 * presenter then pushes the results back through the RedIView setters. The record button opens
 * RedRecordActivity. onPause makes the presenter close any dialog before the fragment pauses.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivity.RedRecordActivity;
import com.dalmenix.application.ghfragmentipresenter.RedIPresenter;
import com.dalmenix.application.ghfragmentiview.RedIView;
import com.dalmenix.application.ghfragmentpresenter.RedPresenter;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(RedPresenter.class)
public class RedFragment extends GHFragment<RedIPresenter> implements RedIView {

    @InjectView(R.id.tv_red_content)
    TextView tvRedContent;
    @InjectView(R.id.tv_red_rules_content)
    TextView tvRedRulesContent;
    @InjectView(R.id.tv_red_time)
    TextView tvRedTime;
    @InjectView(R.id.tv_obtain_ways)
    TextView tvObtainWays;
    @InjectView(R.id.tv_obtain_ways_content)
    TextView tvObtainWaysContent;

    @Override
    public int layoutId() {
        return R.layout.activity_red;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
        getPresenter().getRed();
    }

    /**
     * Repeats the same request as initData, so callers can reload the page without recreating the
     * fragment.
     */
    public void refreshData() {
        getPresenter().getRed();
    }

    @Override
    public void setRedContent(String redContent) {
        tvRedContent.setText(redContent);
    }

    @Override
    public void setRulesContent(String rulesContent) {
        tvRedRulesContent.setText(rulesContent);
    }

    /**
     * Only a positive amount shows the expiry row. For example, 12.5 becomes the string "12.5",
     * which is then formatted with 2 through DecimalNumberParse into the red_packet_dispear text.
     * Zero or a negative amount hides the row.
     */
    @Override
    public void setExpiresMoney(double money) {
        if (money > 0) {
            tvRedTime.setVisibility(View.VISIBLE);
            String format = String.format(GHHelper.getInstance().getString(R.string
                    .red_packet_dispear), GHStringUtils.DecimalNumberParse("" + money, 2));
            tvRedTime.setText(format);
        } else {
            tvRedTime.setVisibility(View.GONE);
        }
    }

    /**
     * The text goes into tvObtainWaysContent, not tvObtainWays.
     */
    @Override
    public void setObtainWays(String obtainWays) {
        tvObtainWaysContent.setText(obtainWays);
    }

    @OnClick(R.id.tv_red_record)
    public void useRecord(View view) {
        intent2Activity(RedRecordActivity.class);
    }

    /**
     * The dialog is closed before super.onPause so that it does not stay open while the fragment
     * is paused.
     */
    @Override
    public void onPause() {
        getPresenter().forciblyCloseDialog();
        super.onPause();
    }
}
