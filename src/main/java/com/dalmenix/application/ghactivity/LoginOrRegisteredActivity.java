/*
 * Hosts a login fragment and a registration fragment in one container and switches which one is
 * visible. initData adds or recovers both fragments, then picks the visible one from the intent's
 * fragmentTag extra; sxbGo switches between them when the user taps. onResume closes the screen
 * once the shared login flag is set. onDestroy clears the login-related static fields in
 * ContantsConfig, and onActivityResult passes the account name from password recovery to the login
 * fragment.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.LoginFragment;
import com.dalmenix.application.ghfragment.RegisterFragment;
import com.dalmenix.application.ghutils.Eyes;
import com.dalmenix.framework.mvp.GHActivity;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import org.apache.commons.lang.StringUtils;

/**
 * 登录或者注册的activity
 */
@SensorsDataIgnoreTrackAppViewScreen
public class LoginOrRegisteredActivity extends GHActivity {
    /**
     * Fresh instances are used only on a first start; on recreation initData replaces both with
     * the copies the fragment manager restored.
     */
    LoginFragment loginFragment = new LoginFragment();
    RegisterFragment registerFragment = new RegisterFragment();
    
    /**
     * Callers put FRAGMENTTAGLOGIN or FRAGMENTTAGREGISTER under FRAGMENTTAG to choose the first
     * screen; the same two strings tag the fragments in the manager.
     */
    public static final String FRAGMENTTAG = "fragmentTag";
    public static final String FRAGMENTTAGLOGIN = "login";
    public static final String FRAGMENTTAGREGISTER = "register";
    public static final String FROM = "from";
    public static final String NEXT = "next";
    /**
     * Request code that onActivityResult checks to recognise a return from password recovery.
     */
    public static final int FIND_PASSWORD = 100;
    public static final String ACCOUNT_NAME = "name";
    private String tag;

    @Override
    public int layoutId() {
        return R.layout.activity_login_resgistered;
    }
    
    @Override
    public void initData(Bundle savedInstanceState){
        super.initData(savedInstanceState);
        
        Eyes.setStatusBarColor(this, R.color.status_bar_blue);


        // Both fragments are added to the same container once, and switching only shows or hides
        // them, so each keeps its state. Login starts visible, so a tag matching neither case
        // leaves the login screen shown.
        // A recreated screen gets both back from the fragment manager, found by their tags.
        if (savedInstanceState == null) {
            getFManager().beginTransaction().add(R.id.fl_content,loginFragment, FRAGMENTTAGLOGIN).commitAllowingStateLoss();
            getFManager().beginTransaction().add(R.id.fl_content, registerFragment, FRAGMENTTAGREGISTER).commitAllowingStateLoss();
        } else {
            loginFragment = (LoginFragment) getFManager().findFragmentByTag(FRAGMENTTAGLOGIN);
            registerFragment = (RegisterFragment) getFManager().findFragmentByTag(FRAGMENTTAGREGISTER);
        }
        getFManager().beginTransaction().show(loginFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().hide(registerFragment).commitAllowingStateLoss();

        tag = getIntent().getStringExtra(FRAGMENTTAG);
        // A missing or empty extra falls back to login; this also keeps the switch from receiving
        // null, which would throw a NullPointerException.
        if (StringUtils.isEmpty(tag)) {
            tag = FRAGMENTTAGLOGIN;
        }
        switch (tag) {
            case FRAGMENTTAGLOGIN:
                getFManager().beginTransaction().show(loginFragment).commitAllowingStateLoss();
                getFManager().beginTransaction().hide(registerFragment).commitAllowingStateLoss();

                break;
            // Only this case changes what the earlier show and hide calls set up, bringing
            // registration to the front.
            case FRAGMENTTAGREGISTER:
                getFManager().beginTransaction().hide(loginFragment).commitAllowingStateLoss();
                getFManager().beginTransaction().show(registerFragment).commitAllowingStateLoss();
                break;
        }
    }

    public void showLogo(boolean isShow) {
       
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 已登录时关闭此登录页面
        if (LocalContantsConfig.getIntance().isLogn) {
            finish();
        }
    }

    /**
     * The ids tv_to_login and tv_to_register swap the visible fragment and call showLogo on the
     * fragment now shown; other ids do nothing.
     */
    public void sxbGo(View v) {
        switch (v.getId()) {
            case R.id.tv_to_login:
                getFManager().beginTransaction().show(loginFragment).commitAllowingStateLoss();
                getFManager().beginTransaction().hide(registerFragment).commitAllowingStateLoss();
                loginFragment.showLogo();
                break;
            case R.id.tv_to_register:
                getFManager().beginTransaction().hide(loginFragment).commitAllowingStateLoss();
                getFManager().beginTransaction().show(registerFragment).commitAllowingStateLoss();
                registerFragment.showLogo();
                break;
            default:
                break;
        }
    }


    /**
     * Called from the tv_left click binding and hands off to the base class's activityFinish.
     */
    public void finish(View v) {
        activityFinish();
    }

    @Override
    protected void onDestroy() {
        // Clears these static references so they do not outlive the screen.
        ContantsConfig.loginShowActivity = null;
        ContantsConfig.loginShowActivityBundle = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //找回密码之后的返回
        if (loginFragment.isVisible() && requestCode == FIND_PASSWORD && resultCode == RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra(ACCOUNT_NAME))) {
            loginFragment.setAccountName(data.getStringExtra(ACCOUNT_NAME));
        }
    }

}
