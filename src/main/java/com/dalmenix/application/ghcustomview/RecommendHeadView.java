/*
 * Home-page header that shows total assets and yesterday's earnings. It switches between logged-in
 * and logged-out groups from the flag in LocalContantsConfig. An eye checkbox persists its state
 * in LocalEyeShowBean, and updateMineAssetViewVisibility masks the two amounts with asterisks
 * while it is checked. ButterKnife binds the groups and click handlers in init and on every
 * attach, and clears them on detach. Callers feed values through setData and refresh the login
 * view through isLogin.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalEyeShowBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.other.AsteriskPasswordTransformationMethod;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RecommendHeadView extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * Found by id in init rather than injected, so ButterKnife.reset does not clear it.
     */
    private TextView assetsContentTxt;
    TextView yesterdayEarningTxt;
    /**
     * Looked up with the same id as the injected yesterdayEarningValueTxt, so both fields point at
     * one TextView: one receives the text and the other the color.
     */
    private TextView yesterdayEarningsValueTxt;
    TextView yesterdayEarningValueTxt;
    Group hadLogin;
    Group notLogin;
    View yesterdayEarningsView;
    /**
     * Found by id, not injected, so it survives detach.
     */
    private CheckBox cbShowassets;


    public RecommendHeadView(Context context) {
        super(context);
        init();
    }

    public RecommendHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecommendHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        // Inflates straight into this ConstraintLayout, so the layout's views become children of
        // this view.
        View view = inflate(getContext(), R.layout.recommend_head_view, this);
        // Must run before the login check below, which uses the injected hadLogin and notLogin
        // groups.
        ButterKnife.inject(this, this);
        cbShowassets = view.findViewById(R.id.cb_showassets);
        // Restores the saved eye state before the listener is attached, so this initial set does
        // not write back to storage or fire tracking. Masking is not applied here; it is applied
        // only when updateMineAssetViewVisibility runs.
        cbShowassets.setChecked(LocalEyeShowBean.getIntance().isShowAssetsCheck);
        assetsContentTxt = view.findViewById(R.id.tv_total_assets_content);
        yesterdayEarningsValueTxt = view.findViewById(R.id.tv_yesterday_earnings_value);
        cbShowassets.setOnCheckedChangeListener(this);

        // Exactly one of the two groups is visible, chosen by the login flag at inflation time;
        // isLogin repeats this check later.
        if (LocalContantsConfig.getIntance().isLogn) {
            notLogin.setVisibility(GONE);
            hadLogin.setVisibility(VISIBLE);
        } else {
            hadLogin.setVisibility(GONE);
            notLogin.setVisibility(VISIBLE);
        }
    }

    public void setData(double totalAssets, double yesterdayProfit) {
        // The double is turned into a String and formatted by GHStringUtils.DecimalNumberParse
        // before it is displayed.
        assetsContentTxt.setText(GHStringUtils.DecimalNumberParse(String.valueOf(totalAssets), 2, 4));
        setYesterdayEarningTxt(yesterdayProfit);
    }

    private void setYesterdayEarningTxt(double date) {
        String parse = GHStringUtils.DecimalNumberParse(String.valueOf(date), 2, 4);
        // The sign picks the prefix and color. For example, 1.5 shows "+" before the formatted
        // value and gets the GHEF5350 color, -1.5 shows no prefix and gets text_689F38, and 0 gets
        // GHFF9B9B9B. NaN fails both comparisons and falls to the zero branch.
        if (date > 0) {
            String format = "+" + parse;
            yesterdayEarningValueTxt.setText(format);
            yesterdayEarningsValueTxt.setTextColor(GHHelper.getColor(R.color.GHEF5350));
        } else if (date < 0) {
            yesterdayEarningValueTxt.setText(parse);
            yesterdayEarningsValueTxt.setTextColor(GHHelper.getColor(R.color.text_689F38));
        } else {
            yesterdayEarningValueTxt.setText(parse);
            yesterdayEarningsValueTxt.setTextColor(GHHelper.getColor(R.color.GHFF9B9B9B));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-binds the injected fields each time the view is attached, because
        // onDetachedFromWindow nulls them. Methods that use those fields need the view attached,
        // or not yet detached after init.
        ButterKnife.inject(this, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves the new choice in LocalEyeShowBean and commits it, then reapplies masking from the
        // saved value.
        LocalEyeShowBean.getIntance().isShowAssetsCheck = isChecked;
        LocalEyeShowBean.getIntance().commit();
        updateMineAssetViewVisibility();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public void go2(View view) {
        // Ignores the clicked view and always passes null to the asset-detail navigation.
        GHGoActivityUtils.goAssetDetailActivity(null);
    }

    public void login() {
        Bundle bundle = new Bundle();
        // The "from" extra tells the login screen which page opened it.
        bundle.putString("from", "首页");
        GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
    }

    /**
     * Refreshes which group is visible from the current login flag, then returns that same flag,
     * so callers can resync the view and branch in one call.
     */
    public boolean isLogin() {
        if (LocalContantsConfig.getIntance().isLogn) {
            notLogin.setVisibility(GONE);
            hadLogin.setVisibility(VISIBLE);
        } else {
            hadLogin.setVisibility(GONE);
            notLogin.setVisibility(VISIBLE);
        }
        return LocalContantsConfig.getIntance().isLogn;
    }

    public void updateMineAssetViewVisibility() {
        boolean isAssetChecked = LocalEyeShowBean.getIntance().isShowAssetsCheck;
        // Setting the box to its current value does not fire onCheckedChanged, so calling this
        // from that listener does not loop.
        cbShowassets.setChecked(isAssetChecked);
        if (isAssetChecked) {
            // Logs the hide event on every call while the box is checked, including calls made
            // only to resync the view.
            GHAppUtils.UmengoOnClickEvent("click_hide_asset");
            // Checked means hidden: the asterisk transformation masks the displayed text without
            // changing the stored text.
            assetsContentTxt.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            yesterdayEarningsValueTxt.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        } else {
            // Unchecked shows the plain text again through HideReturnsTransformationMethod.
            assetsContentTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            yesterdayEarningsValueTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
}
