/*
 * Screen where the user enters a phone number and an SMS code to bind them, with the work handed
 * to the presenter named in the @Presenter annotation. initData sets the title and passes the user
 * state from the launching intent to the presenter. The get-code and next buttons read the text
 * fields at tap time and forward them. The BindPhoneIView methods let the presenter side read both
 * inputs and change the get-code button's text and its enabled look.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.BindPhoneIPresenter;
import dalmenix.com.application.ghactivityiview.BindPhoneIView;
import dalmenix.com.application.ghactivitypresenter.BindPhonePresenter;
import dalmenix.com.application.ghbeanConstraint.UserStateBean;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.Presenter;

@Presenter(BindPhonePresenter.class)
public class BindPhoneActivity extends GHABActivity<BindPhoneIPresenter> implements BindPhoneIView {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_sms_verification_code)
    EditText et_sms_verification_code;
    @InjectView(R.id.tv_get_verification)
    TextView tv_get_verification;


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    @Override
    public int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        // The value is cast to String, so passing any other type throws ClassCastException.
        super.setActionbarTitle(value, code);
        tv_title.setText((String)value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.bind_phone), 0);
        // getSerializableExtra returns null when the launching intent has no userState entry, and
        // that null goes straight to initProduct.
        UserStateBean userStateBean = (UserStateBean) getIntent().getSerializableExtra("userState");
        getPresenter().initProduct(userStateBean);
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @Override
    public String getPhone() {
        return et_phone.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        return et_sms_verification_code.getText().toString();
    }

    @Override
    public void setVerificationText(String showText) {
        tv_get_verification.setText(showText);
    }

    @Override
    public void setVerificationClickable(boolean isClickable) {
        tv_get_verification.setClickable(isClickable);

        // The green background marks the button as tappable and gray marks it as disabled, so its
        // look follows its clickable state.
        if(isClickable){
            tv_get_verification.setBackgroundResource(R.drawable.selector_btn_green);
        }else{
            tv_get_verification.setBackgroundResource(R.drawable.selector_btn_gray);
        }
    }

    @OnClick(R.id.tv_get_verification)
    public void getVerification(View view){
        String phone = getPhone();
        getPresenter().getVerificationCode(phone);
    }


    @OnClick(R.id.tv_go_next)
    public void bindPhone(View view){
        // Both values are read when next is tapped; empty inputs arrive as empty strings, not
        // null.
        String phone = getPhone();
        String verification = getVerificationCode();
        getPresenter().bind(phone, verification);
    }
}
