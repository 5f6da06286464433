/*
 * Shows the user's profile and fund-account state, and opens the related screens. On every resume
 * it asks the presenter for user data and fund account info. setUseData, the PersonInfomationIView
 * callback, fills the name and phone lines and shows the group for one of three states: not
 * verified, verified without a fund account, or verified with one. It then reapplies the
 * product_vip_is_open flag through setWealthStatus. initData applies the locally cached flag
 * first, so the wealth rows have a state before profile data arrives.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.PersonInfomationIPresenter;
import com.dalmenix.application.ghactivityiview.PersonInfomationIView;
import com.dalmenix.application.ghactivitypresenter.PersonInfomationPresenter;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(PersonInfomationPresenter.class)
public class PersonInfomationActivity extends GHABActivity<PersonInfomationIPresenter> implements PersonInfomationIView {

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * Bound to tv_left; v is unused.
     */
    public void left(View v) {
        activityFinish();
    }

    TextView tvTitle;

    /**
     * data must be a String or the cast throws ClassCastException. tvTitle must already be
     * injected when initData calls this, or it throws NullPointerException.
     */
    @Override
    public void setActionbarTitle(Object data, int backLevel) {
        super.setActionbarTitle(data, backLevel);
               tvTitle.setText((String) data);


    }

    TextView tvPersonName;
    TextView tvPersonIdVerfiy;
    TextView tvPersonPhone;

    LinearLayout llIdentityNoVerfiy;
    LinearLayout llIdentityVerfiyNoFund;
    LinearLayout llIdentityVerfiyHasFund;
    TextView tvPersonIdVerfiyName;
    TextView tvPersonIdVerfiyCard;
    TextView tvPersonHasIdFundName;
    TextView tvPersonHasIdFundCard;
    TextView tvPersonHasIdFundRisk;

    @Override
    public int layoutId() {
        return R.layout.activity_person_infomation;
    }

    /**
     * Rows shown only while the wealth flag is open. Each id is looked up again on every
     * setWealthStatus call and must resolve in the current layout, or the loop throws
     * NullPointerException.
     */
    int visibleId[] = {R.id.rl_identity_no_verfiy,
            R.id.rl_three1,R.id.rl_card_number,R.id.rl_three2,
            R.id.rl_identity_verfiy_no_fund,R.id.rl_card_number2,R.id.rl_three3};


    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setActionbarTitle(getString(R.string.fund_account_user_info), 0);

        // Uses the locally cached flag; setUseData later applies the value from the profile data.
        setWealthStatus(LocalUserBean.getIntance().product_vip_is_open);

    }

    /**
     * For example, open=true makes rl_three1, rl_card_number and the other listed rows VISIBLE,
     * and open=false makes them GONE. The two open-account rows are then set GONE whatever open or
     * isReviewing is, overriding their entries in visibleId.
     */
    private void setWealthStatus(boolean open) {
        for (int i : visibleId) {
            findViewById(i).setVisibility(open ? View.VISIBLE : View.GONE);
        }
        if (LocalContantsConfig.getIntance().isReviewing) {
            rlIdentityNoVerfiy.setVisibility(View.GONE);
            rlIdentityVerfiyNoFund.setVisibility(View.GONE);
        } else {
            rlIdentityNoVerfiy.setVisibility(View.GONE);
            rlIdentityVerfiyNoFund.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not only the first, so the screen refreshes each time
        // it returns to the foreground.
        getPresenter().getUserData();
        getPresenter().getFundAccountInfo();
    }

    /**
     * data and data.data must be non-null. Example: has_identity true with has_jijindou_account
     * false shows the no-fund group with the masked name and masked ricn and hides the has-fund
     * group. has_identity false shows the not-verified group and puts screen_name in the name line
     * and a verification prompt in the phone line.
     */
    @Override
    public void setUseData(ProfileBeanApiBean data) {
        if (data.data.has_identity) {
            tvPersonIdVerfiy.setVisibility(View.VISIBLE);
            tvPersonName.setText(data.data.masked_person_name);
            tvPersonPhone.setText(data.data.user.screen_name);
            llIdentityNoVerfiy.setVisibility(View.GONE);
            if (data.data.has_jijindou_account) {
                llIdentityVerfiyHasFund.setVisibility(View.VISIBLE);
                llIdentityVerfiyNoFund.setVisibility(View.GONE);
                tvPersonHasIdFundName.setText(data.data.masked_person_name);
                tvPersonHasIdFundCard.setText(data.data.masked_person_ricn);
                // jjd_account is read only on this branch, where has_jijindou_account is true.
                setAccountInfo(data.data.jjd_account.jjd_account_risk_ability);
            } else {
                llIdentityVerfiyNoFund.setVisibility(View.VISIBLE);
                llIdentityVerfiyHasFund.setVisibility(View.GONE);
                tvPersonIdVerfiyName.setText(data.data.masked_person_name);
                tvPersonIdVerfiyCard.setText(data.data.masked_person_ricn);

            }
        } else {
            llIdentityNoVerfiy.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the hidden view keeps its space in the layout.
            tvPersonIdVerfiy.setVisibility(View.INVISIBLE);
            tvPersonName.setText(data.data.user.screen_name);
            tvPersonPhone.setText(getString(R.string.id_safe_verfiy));

        }
        // Runs last, so the profile's flag decides the wealth rows and replaces the cached value
        // initData used.
        setWealthStatus(data.data.product_vip_is_open);
    }

    /**
     * Injected with click bindings to goOpenAccount; setWealthStatus hides both.
     */
    RelativeLayout rlIdentityNoVerfiy, rlIdentityVerfiyNoFund;

    public void goAuthenicationActivity() {
        // Records a real-name tracking event labelled with this screen before
        // AuthenicationActivity opens.
        SensorsUtils.trackRealName("个人信息");
        intent2Activity(AuthenicationActivity.class);
    }


    /**
     * Builds the URL from ContantsConfig.HTTPURL plus a redirect path that names the address page,
     * and hands it to WebForParameterActivity under its URL key.
     */
    public void goAdress() {
        Bundle b = new Bundle();
        b.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + "/j/utils/redirect?activity_name=address&page_name=index");
        GHHelper.intentTo(WebForParameterActivity.class, b);
    }

    public void goOpenAccount() {
        GHGoActivityUtils.goOpenFundAccount(0);
    }


    /**
     * Maps the risk code in two steps: code to index j, then j to a string resource. For example,
     * "R3" gives j=2 and fund_r3, while an unmatched code such as "R6" leaves j at -1 and shows
     * not_go_risk. A null info throws NullPointerException, because a switch on a String calls
     * hashCode.
     */
    public void setAccountInfo(String info) {
        int j = -1;
        switch (info) {
            case "R1":
                j = 0;
                break;
            case "R2":
                j = 1;
                break;
            case "R3":
                j = 2;
                break;
            case "R4":
                j = 3;
                break;
            case "R5":
                j = 4;
                break;
        }
        switch (j) {
            case 0:
                tvPersonHasIdFundRisk.setText(GHHelper.getInstance().getString(R.string.fund_r1));
                break;
            case 1:
                tvPersonHasIdFundRisk.setText(GHHelper.getInstance().getString(R.string.fund_r2));
                break;
            case 2:
                tvPersonHasIdFundRisk.setText(GHHelper.getInstance().getString(R.string.fund_r3));
                break;
            case 3:
                tvPersonHasIdFundRisk.setText(GHHelper.getInstance().getString(R.string.fund_r4));
                break;
            case 4:
                tvPersonHasIdFundRisk.setText(GHHelper.getInstance().getString(R.string.fund_r5));
                break;
            default:
                tvPersonHasIdFundRisk.setText(GHHelper.getInstance().getString(R.string.not_go_risk));
                break;
        }
    }

    public void accountUserinfo(View v) {
        // Navigation to the user-info screen is left to the presenter.
        getPresenter().goUserInfo();
    }

    public void closeAccount(View v) {
        // Opens an account-closing web page under ContantsConfig.HTTPURL.
        GHAppUtils.urlGoActivity(ContantsConfig.HTTPURL+"/h5/event/2022/log_off/index.html", false);
    }

    public void fundRisk(View v) {
        getPresenter().goLevel();

    }

    public void goMaxInfoWeb(View v) {
                // crs_info comes from the local user cache; when it is null or empty,
                // TextUtils.isEmpty is true and the tap does nothing.
                String url = LocalUserBean.getIntance().crs_info;
                if (!TextUtils.isEmpty(url)) {
                    GHAppUtils.urlGoActivity(url, false);
                }
    }

    public void threeBind(View v) {
        // Every rl_three row opens the same ThirdPartyActivity with no extras.
        GHHelper.intentTo(ThirdPartyActivity.class);
    }
}
