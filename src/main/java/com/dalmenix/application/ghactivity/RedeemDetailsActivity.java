/*
 * Shows the details of a redeemed item from a RedeemDetailsActivityBeanApp sent in the launching
 * Intent. initData fills a heading and its text from the bean and builds one key/value row per
 * mapInfo entry in llIntegralContent. When mapInfo is null, that container is hidden instead. With
 * no bean at all, every view keeps its layout default. The action bar's tvTitle changes only
 * through setActionbarTitle, which initData does not call.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.RedeemDetailsActivityBeanApp;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

import java.util.Map;

public class RedeemDetailsActivity extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_integral_title)
    TextView tvIntegralTitle;
    @InjectView(R.id.ll_integral_content)
    LinearLayout llIntegralContent;
    @InjectView(R.id.tv_integral_title_content)
    TextView tvIntegralTitleContent;
    private RedeemDetailsActivityBeanApp redeemDetailsActivityBeanApp;

    @Override
    public int layoutId() {
        return R.layout.activity_redeem_details;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int viewid) {
        super.setActionbarTitle(title, viewid);
        tvTitle.setText((String) title);
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    /**
     * Intent extra key the launching screen must use for the bean.
     */
    public static final String REDEEMDETAILSTAG = "redeemdetailstag";

    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        redeemDetailsActivityBeanApp = (RedeemDetailsActivityBeanApp) getIntent().getSerializableExtra(REDEEMDETAILSTAG);
        if (null != redeemDetailsActivityBeanApp) {
            // The container is made visible first, so one hidden by an earlier pass shows again
            // when mapInfo is present.
            llIntegralContent.setVisibility(View.VISIBLE);
            tvIntegralTitle.setText(redeemDetailsActivityBeanApp.integralTitle);
            tvIntegralTitleContent.setText(redeemDetailsActivityBeanApp.integralTitleContent);
            tvIntegralTitle.setText(redeemDetailsActivityBeanApp.integralTitle);
            if (null != redeemDetailsActivityBeanApp.mapInfo) {
                // Cleared before filling, so no earlier rows or layout children remain. Rows then
                // follow mapInfo's own iteration order.
                llIntegralContent.removeAllViews();
                for (Map.Entry<String, String> mapInfo : redeemDetailsActivityBeanApp.mapInfo.entrySet()) {
                    View v = getRedeemInfo(mapInfo.getKey(), mapInfo.getValue());
                    llIntegralContent.addView(v);
                }
            } else {
                llIntegralContent.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 加载信息
     */
    private View getRedeemInfo(String least, String right) {
        // Inflates item_redeem_details_info with no parent so the caller can add it. The lookups
        // search only this row, so tv_left and tv_right here are the row's own views, not the
        // action bar's. least goes into tv_left and right into tv_right.
        View v = View.inflate(this, R.layout.item_redeem_details_info, null);
        TextView viewLeft = (TextView) v.findViewById(R.id.tv_left);
        TextView viewRight = (TextView) v.findViewById(R.id.tv_right);
        viewLeft.setText(least);
        viewRight.setText(right);
        return v;
    }


}
