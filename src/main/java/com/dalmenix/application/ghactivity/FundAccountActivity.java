/*
 * Shows the user's fund account name and risk tolerance level. Each time the screen resumes it
 * asks the presenter for account info. setAccountInfo, the view method that receives the result,
 * fills in the name, maps the risk code to a label and stores the raw code in the shared
 * LocalUserBean. The user info row starts disabled and is toggled by jjdUserInfoOpen, and taps on
 * the two rows go to presenter navigation methods.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.FundAccountIPresenter;
import com.dalmenix.application.ghactivityiview.FundAcountIView;
import com.dalmenix.application.ghactivitypresenter.FundAccountPresenter;
import com.dalmenix.application.ghbean.FundAccoutBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(FundAccountPresenter.class)
public class FundAccountActivity extends GHABActivity<FundAccountIPresenter> implements FundAcountIView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_risk_level)
    TextView tvRiskLevel;
    @InjectView(R.id.rl_account_user_info)
    RelativeLayout rlAccountUserInfo;
    @InjectView(R.id.iv_user_info_arrow)
    ImageView ivUserInfoArrow;


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_fund_account;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tvTitle.setText((String)value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.fund_account_title),0);
        // The row starts unclickable, with its arrow hidden, until jjdUserInfoOpen(true) is
        // called.
        jjdUserInfoOpen(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initData fetches the info again every time the screen
        // returns to the foreground.
        getPresenter().getFundAccountInfo();
    }

    @OnClick(R.id.tv_left)
    public void left(View view) {
        activityFinish();
    }

    @OnClick(R.id.rl_fund_account)
    public void fundRisk(View view) {
        getPresenter().goLevel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GHToast.hide();
    }

    @Override
    public void setAccountInfo(FundAccoutBean data) {
        //基金账户的名称
        tvUserName.setText(data.user_name);

        //基金账户的风险承受能力
        switch (data.risk_ability) {
            case "R1":
                tvRiskLevel.setText(GHHelper.getInstance().getString(R.string.fund_r1));
                break;
            case "R2":
                tvRiskLevel.setText(GHHelper.getInstance().getString(R.string.fund_r2));

                break;
            case "R3":
                tvRiskLevel.setText(GHHelper.getInstance().getString(R.string.fund_r3));

                break;
            case "R4":
                tvRiskLevel.setText(GHHelper.getInstance().getString(R.string.fund_r4));

                break;
            case "R5":
                tvRiskLevel.setText(GHHelper.getInstance().getString(R.string.fund_r5));

                break;
            // Any other code, such as an empty string or R6, gets the not_go_risk label.
            default:
                tvRiskLevel.setText(GHHelper.getInstance().getString(R.string.not_go_risk));

                break;
        }

        //基金账户的风险承受能力等级
        LocalUserBean.getIntance().jjd_account_risk_ability = data.risk_ability;
    }

    @Override
    public void jjdUserInfoOpen(boolean isOpen) {
        // With clickable off, the row's click listener no longer fires.
        rlAccountUserInfo.setClickable(isOpen);
        // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift when
        // the row is enabled.
        ivUserInfoArrow.setVisibility(isOpen?View.VISIBLE:View.INVISIBLE);
    }

    @OnClick(R.id.rl_account_user_info)
    public void accountUserinfo(View view) {
        getPresenter().goUserInfo();
    }
}
