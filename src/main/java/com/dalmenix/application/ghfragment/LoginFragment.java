/*
 * Runs the account-and-password login screen as the view side of LoginPresenter. login collects
 * the raw field text and hands it to the presenter, which calls back through setLoginclickable,
 * getCbState/setCbState, onLoginSuccess and showGestureLockActivity. Intent extras from the host
 * activity decide what happens after success: next is preferred over the URL extra. source, read
 * from the from extra, is sent with each entrance-tracking call. Focus changes on the two fields
 * collapse the logo and pad the form when the presenter allows it, and showLogo restores that
 * layout.
 */
package com.dalmenix.application.ghfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.FindPasswordActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.LoginIPresenter;
import com.dalmenix.application.ghfragmentiview.LoginFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.LoginPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHNoticeUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(LoginPresenter.class)
public class LoginFragment extends GHFragment<LoginIPresenter> implements LoginFragmentIView, View.OnFocusChangeListener {

    EditText etAccount;
    EditText etPassword;
    CheckBox cbShowpassword;
    TextView tvLogin;
    View vLineAccount;
    View vLinePassword;
    LinearLayout rlLogo;
    LinearLayout llPlace;
    LinearLayout llInContent;
    CheckBox cbAgreement;
    /**
     * Bottom padding applied to the form while a field has focus; it is computed once in initData.
     */
    private int padingHeight;
    private String source;

    @Override
    public int layoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        etAccount.setOnFocusChangeListener(this);
        etPassword.setOnFocusChangeListener(this);
        // The password starts hidden, matching the unchecked show-password box.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The agreement box starts unchecked on every initData; the presenter reads it through
        // getCbState and can change it through setCbState.
        cbAgreement.setChecked(false);
        if (getActivity() != null && getActivity().getIntent() != null) {
            source = getActivity().getIntent().getStringExtra("from");
        }
        // Half the window height minus 100; for example, a window height of 1920 gives 860.
        padingHeight = GHStringUtils.getWindowHeight(getContext()) / 2 - 100;
    }


    @Override
    public void setLoginclickable(boolean loginclickable) {
        tvLogin.setClickable(loginclickable);
    }


    @Override
    public void onLoginSuccess() {
        String next = null;
        String url = null;
        // Without a host activity there is no intent to read, so nothing happens after login.
        if (getActivity() == null) {
            return;
        }
        next = getActivity().getIntent().getStringExtra("next");
        url = getActivity().getIntent().getStringExtra(WebForParameterActivity.URL);
        // A non-empty next extra wins and is opened through GHAppUtils.urlGoActivity. The URL
        // extra is only used when next is empty and the intent does not carry loginsuccess_staus
        // set to true. If neither applies, the screen stays where it is.
        if (!TextUtils.isEmpty(next)) {
            GHAppUtils.urlGoActivity(next, false);
        } else if (!TextUtils.isEmpty(url) && !getActivity().getIntent().getBooleanExtra("loginsuccess_staus", false)){
            Intent intent = new Intent();
            // Looks up the stored lock entry for the current user's uid and passes it, along with
            // the URL and the new intent, to GHNoticeUtils before the intent is started.
            LocalLockBean.LockBean lock = LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid);
            GHNoticeUtils.urlGoActivity(url, intent, getActivity(), lock);
            startActivity(intent);
        }
    }

    @Override
    public void showOpenDoor(boolean isOpenDoor) {
    }

    @Override
    public void showGestureLockActivity() {
        String tUrl = null;
        String next = null;
        if (getActivity() != null) {
            tUrl = getActivity().getIntent().getStringExtra(WebForParameterActivity.URL);
            next = getActivity().getIntent().getStringExtra("next");
            // As in onLoginSuccess, a non-empty next replaces the URL extra as the target that is
            // passed on.
            if (!TextUtils.isEmpty(next)) {
                tUrl = next;
            }
        }
        // The gesture-lock setup is shown only while isNotFrist is false; the flag is then set and
        // committed so later calls skip it.
        if (!LocalContantsConfig.getIntance().isNotFrist)
            GHAppUtils.showGestureLockActivityForUserSetting(tUrl);
        LocalContantsConfig.getIntance().isNotFrist = true;
        LocalContantsConfig.getIntance().commit();
    }

    @Override
    public boolean getCbState() {
        return cbAgreement.isChecked();
    }

    @Override
    public void setCbState(boolean cbState) {
        cbAgreement.setChecked(cbState);
    }

    public void login(View v) {
        // Clearing focus from both fields first triggers onFocusChange for whichever field had
        // focus, which resets its underline colour before the presenter is called.
        etAccount.clearFocus();
        etPassword.clearFocus();
        tvLogin.requestFocusFromTouch();
        GHAppUtils.UmengoOnClickEvent("click_login");
        String account = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        // The text is passed exactly as typed, with no trimming or empty check in this method; the
        // clicked view is passed along as well.
        getPresenter().login(account, password, v);
    }

    public void tvForgetPassword(View v) {
        GHAppUtils.UmengoOnClickEvent("click_forget_password");
        intent2Activity(FindPasswordActivity.class, LoginOrRegisteredActivity.FIND_PASSWORD);
    }

    /**
     * Assumes the host is a LoginOrRegisteredActivity; under any other host the cast throws
     * ClassCastException.
     */
    public void toRegister(View view) {
        ((LoginOrRegisteredActivity) getActivity()).sxbGo(view);
    }

    public void showPasswordChanged(CompoundButton cb, boolean checked) {
        if (checked) {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPassword.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Editable editable = etPassword.getText();
        // Changing the input type can move the cursor, so it is put back at the end of the current
        // text.
        Selection.setSelection(editable, editable.length());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // All layout changes depend on the presenter's isCallBack; when it returns false, focus
        // changes leave the logo and underlines unchanged.
        if (getPresenter().isCallBack()) {
            rlLogo.setVisibility(View.GONE);
            llPlace.setVisibility(View.VISIBLE);
            // Adds padingHeight of bottom padding to the form while editing; showLogo sets the
            // padding back to zero.
            llInContent.setPadding(0, 0, 0, padingHeight);
            if (hasFocus) {
                switch (v.getId()) {
                    case R.id.et_account:
                        vLineAccount.setBackgroundResource(R.color.line_4a90e2);
                        break;
                    case R.id.et_password:
                        vLinePassword.setBackgroundResource(R.color.line_4a90e2);
                        break;
                }
            } else {
                switch (v.getId()) {
                    case R.id.et_account:
                        vLineAccount.setBackgroundResource(R.color.line_eeeeef);
                        break;
                    case R.id.et_password:
                        vLinePassword.setBackgroundResource(R.color.line_eeeeef);
                        break;
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tracks only when the fragment is both visible and resumed, so becoming unhidden while
        // paused does not report an entry.
        if (isVisible() && isResumed()) {
            SensorsUtils.trackLoginEntrance(source, "app");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips tracking when resumed while hidden; onHiddenChanged reports the entry once the
        // fragment is shown.
        if (!isHidden()) {
            SensorsUtils.trackLoginEntrance(source, "app");
        }
    }

    public void setAccountName(String accountName) {
        etAccount.setText(accountName);
    }

    public void agreement(View view) {
        Bundle bundle = new Bundle();
        // The URL is the base HTTPURL plus the page path plus the channel parameter from
        // GHStringUtils; agreement1 builds its URL the same way for a different page.
        bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + "/h5/agreement/protocol.html"+GHStringUtils.getChannelParam(getContext()));
        bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.useragreement));
        intent2Activity(WebForParameterActivity.class, bundle);
    }

    public void agreement1(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + "/h5/agreement/index.html"+GHStringUtils.getChannelParam(getContext()));
        bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.privacyagreement));
        intent2Activity(WebForParameterActivity.class, bundle);
    }

    public void showLogo() {
        // Hides the soft keyboard before bringing the logo back, undoing the layout changes that
        // onFocusChange applied.
        GHAppUtils.hideSoftInputFromWindow(rlLogo);
        rlLogo.setVisibility(View.VISIBLE);
        llPlace.setVisibility(View.GONE);
        llInContent.setPadding(0, 0, 0, 0);
    }
}
