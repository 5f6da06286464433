/*
 * Shows the help and feedback menu under the shared action bar. initData sets the title and
 * decides whether the FAQ row is visible. Each tap handler passes the work to a helper: a web page
 * for the FAQ, URL routing for online support, a phone call, or a reusable dialog.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.WeiXinDialogFragment;
import com.dalmenix.application.ghutils.CustomerServiceHelper;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class HelpAndFeedbackActivity extends GHABActivity {

    TextView tv_title;
    RelativeLayout rlFaq;

    private WeiXinDialogFragment weiXinDialogFragment;
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    @Override
    public int layoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void finish(View v) {
        activityFinish();
    }

    @Override
    public void setActionbarTitle(Object o, int id) {
        super.setActionbarTitle(o, id);
        // The cast assumes a String. initData passes a resolved string resource, and tv_title is
        // already bound by then.
        tv_title.setText((String) o);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.help_and_feedback), 0);
        // The FAQ row is hidden whenever isReviewing is set. Otherwise it follows the user's
        // product_vip_is_open flag.
        if (LocalContantsConfig.getIntance().isReviewing) {
            rlFaq.setVisibility(View.GONE);
        } else {
            rlFaq.setVisibility(LocalUserBean.getIntance().product_vip_is_open ? View.VISIBLE : View.GONE);
        }
    }

    public void faq(View v) {
        GHAppUtils.UmengoOnClickEvent("click_faq");
        // The FAQ address is the HTTPURL base plus a fixed path, opened through goWebActivity.
        GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/shunyi/wallet/help/index.html", true);
    }

    public void onlineCustom(View v) {
        CustomerServiceHelper.customSensors(getResources().getString(R.string.help_and_feedback));
        String url = "gh://feedback";
        GHAppUtils.urlGoActivity(url, false, "帮助与反馈");
    }

    public void callToCustomerService(View v) {
        GHAppUtils.telephone(HelpAndFeedbackActivity.this);
    }

    public void guhuaWeiXin(View v) {
        GHAppUtils.UmengoOnClickEvent("click_wechat");
        // The dialog is built on the first tap and reused after that, so later taps show the same
        // instance with its first arguments.
        if (weiXinDialogFragment == null) {
            weiXinDialogFragment = WeiXinDialogFragment.newInstance("plan141");
        }
        weiXinDialogFragment.show(getFManager(), "");
    }
}
