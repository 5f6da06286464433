/*
 * Registration screen that collects a phone number, an SMS code and a password, and hands each
 * action to the presenter. The view interface methods return the raw input as strings, let the
 * caller update the code button text and the agreement box, and end the flow through
 * registAndLoginSuc. Click handlers bound by the view injector start each action: requesting a
 * code, registering, switching to the login page, or opening one of the two agreement pages in
 * WebForParameterActivity. initData also passes an optional entry channel from the activity intent
 * to the presenter.
 */
package com.dalmenix.application.ghfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.RegisterIPresent;
import com.dalmenix.application.ghfragmentiview.RegisterFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.RegisterPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHNoticeUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 注册页(LoginOrRegisteredActivity 的第二页)：手机号、短信验证码、登录密码
 */
@Presenter(RegisterPresenter.class)
public class RegisterFragment extends GHFragment<RegisterIPresent> implements RegisterFragmentIView {

    EditText etPhone;
    EditText etVerificationCode;
    EditText etPassword;
    TextView tvGetVerification;
    TextView tvRegister;
    CheckBox cbAgreement;

    @Override
    public int layoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Setting the input type here masks the password whatever the layout declares; the
        // password variation only takes effect when combined with TYPE_CLASS_TEXT.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // 协议每次进入都需要重新勾选
        cbAgreement.setChecked(false);
        if (getActivity() != null && getActivity().getIntent() != null) {
            // 从网页等渠道进入注册时带上来源
            String channel = getActivity().getIntent().getStringExtra(LoginOrRegisteredActivity.FROM);
            // The presenter is only told about a channel when the intent carries a non-empty FROM
            // extra; plain entries skip the call.
            if (!TextUtils.isEmpty(channel)) {
                getPresenter().initWebChannel(channel);
            }
        }
    }

    @Override
    public String getPhone() {
        // Returns the raw text, untrimmed and possibly empty; nothing is validated here.
        return etPhone.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        return etVerificationCode.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void setVerificationText(String verificationText) {
        tvGetVerification.setText(verificationText);
    }

    @Override
    public boolean getCbState() {
        return cbAgreement.isChecked();
    }

    @Override
    public void setCbState(boolean isSelect) {
        cbAgreement.setChecked(isSelect);
    }

    /**
     * 注册并登录成功：与登录成功相同，"next" 优先，其次打开要求登录的页面，然后关闭登录注册页
     */
    @Override
    public void registAndLoginSuc() {
        if (getActivity() == null) {
            return;
        }
        // Both extras come from the intent that opened the login/register activity. next is a
        // route string for urlGoActivity, and url is a page address for GHNoticeUtils.
        String next = getActivity().getIntent().getStringExtra(LoginOrRegisteredActivity.NEXT);
        String url = getActivity().getIntent().getStringExtra(WebForParameterActivity.URL);
        // Precedence, traced: next set opens next. With no next, url set and loginsuccess_staus
        // false, url is opened. With url set and loginsuccess_staus true, nothing is opened. In
        // every case the activity is finished afterwards.
        if (!TextUtils.isEmpty(next)) {
            GHAppUtils.urlGoActivity(next, false);
        } else if (!TextUtils.isEmpty(url) && !getActivity().getIntent().getBooleanExtra("loginsuccess_staus", false)) {
            Intent intent = new Intent();
            // The current user's lock entry, looked up by uid, is passed along with url so
            // GHNoticeUtils can fill intent; the filled intent is then started here.
            LocalLockBean.LockBean lock = LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid);
            GHNoticeUtils.urlGoActivity(url, intent, getActivity(), lock);
            startActivity(intent);
        }
        // Runs whether or not a page was opened, so the register screen closes on every success
        // that reaches this point.
        activityFinish();
    }

    public void getVerification(View v) {
        // Sends whatever is in the phone field, an empty string included; any checking happens
        // beyond this call.
        getPresenter().getVerificationCode(getPhone());
    }

    public void register(View v) {
        // Hides the keyboard first, records the click through UmengoOnClickEvent, then passes
        // phone, password and code in that order, followed by the clicked view.
        GHAppUtils.hideSoftInputFromWindow(v);
        GHAppUtils.UmengoOnClickEvent("register");
        getPresenter().resgister(getPhone(), getPassword(), getVerificationCode(), v);
    }

    public void toLogin(View view) {
        ((LoginOrRegisteredActivity) getActivity()).sxbGo(view);
    }

    public void agreement(View view) {
        Bundle bundle = new Bundle();
        // The channel parameter from GHStringUtils.getChannelParam is appended to the agreement
        // page address, and the title comes from string resources.
        bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + "/h5/agreement/protocol.html" + GHStringUtils.getChannelParam(getContext()));
        bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.useragreement));
        intent2Activity(WebForParameterActivity.class, bundle);
    }

    public void agreement1(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + "/h5/agreement/index.html" + GHStringUtils.getChannelParam(getContext()));
        bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.privacyagreement));
        intent2Activity(WebForParameterActivity.class, bundle);
    }

    /**
     * 切换到注册页时调用：收起键盘
     */
    public void showLogo() {
        // Needs the injected etPhone, so it must only be called while the view exists.
        GHAppUtils.hideSoftInputFromWindow(etPhone);
    }
}
