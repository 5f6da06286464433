/*
 * Collects a phone number and an SMS code in two steps driven by BindPhonePresenter.
 * getVerification asks for a code for the typed number, then bindPhone submits the number and code
 * together. initData sets the title and gives the presenter the "userState" extra. The presenter
 * controls the verification button through setVerificationText and setVerificationClickable.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.BindPhoneIPresenter;
import com.dalmenix.application.ghactivityiview.BindPhoneIView;
import com.dalmenix.application.ghactivitypresenter.BindPhonePresenter;
import com.dalmenix.application.ghbeanConstraint.UserStateBean;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.json.JSONException;
import org.json.JSONObject;

@Presenter(BindPhonePresenter.class)
public class BindPhoneActivity extends GHABActivity<BindPhoneIPresenter> implements BindPhoneIView {
    TextView tv_title;

    @Override
    public void setActionbarTitle(Object title, int resId) {
        super.setActionbarTitle(title, resId);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.bind_phone), 0);
        UserStateBean userStateBean = (UserStateBean) getIntent().getSerializableExtra("userState");
        getPresenter().initProduct(userStateBean);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void finish(View view) {
        activityFinish();
    }

    /**
     * Bound by the injector like tv_title, even though they are declared after the methods; all
     * three are null after reset.
     */
    EditText et_phone;
    EditText et_sms_verification_code;
    TextView tv_get_verification;

    @Override
    public String getPhone() {
        return et_phone.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        return et_sms_verification_code.getText().toString();
    }

    @Override
    public void setVerificationText(String text) {
        tv_get_verification.setText(text);
    }

    /**
     * Clickability and background change together, so the button is grey exactly while taps are
     * ignored and green while it accepts them.
     */
    @Override
    public void setVerificationClickable(boolean clickable) {
        tv_get_verification.setClickable(clickable);
        if(clickable){
            tv_get_verification.setBackgroundResource(R.drawable.selector_btn_green);
        }else{
            tv_get_verification.setBackgroundResource(R.drawable.selector_btn_gray);
        }
    }

    /**
     * No check is made here; the raw field text goes straight to the presenter.
     */
    public void getVerification(View view) {
        String phone = getPhone();
        getPresenter().getVerificationCode(phone);
    }

    /**
     * Both inputs are read at tap time, so the presenter receives the current text, even if the
     * number was edited after the code was requested.
     */
    public void bindPhone(View view) {
        String phone = getPhone();
        String verificationCode = getVerificationCode();
        getPresenter().bind(phone, verificationCode);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return super.getTrackProperties();
    }

    @Override
    public String getScreenUrl() {
        return "gh://binding/mobile";
    }
}
