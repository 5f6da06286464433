/*
 * Collects a phone number, verification code and password for sign-up and passes them to a
 * RegisterIPresent presenter, which the Presenter annotation ties to RegisterPresent. Through
 * RegisterIView it exposes getters for the three inputs and setters for the verification button's
 * text and clickability. The activity also listens for focus on the inputs to colour each one's
 * underline, and opens the login screen or the user agreement page on request. The injected views
 * must be bound before initData or any handler runs.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.RegisterIPresent;
import com.dalmenix.application.ghactivityiview.RegisterIView;
import dalmenix.com.application.ghactivitypresenter.RegisterPresent;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;

@Presenter(value = RegisterPresent.class)
public class RegisterActivity extends GHABActivity<RegisterIPresent> implements RegisterIView, View.OnFocusChangeListener {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_verification_code)
    EditText et_verification_code;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.tv_get_verification)
    TextView tv_get_verification;

    @InjectView(R.id.v_line_phone)
    View vLinePhone;
    @InjectView(R.id.v_line_verification_code)
    View vLineVerificationCode;
    @InjectView(R.id.v_line_password)
    View vLinePassword;

    @Override
    public int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * Casts value to String after the base handling, so callers must pass text and tv_title must
     * already be bound.
     */
    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
    }

    /**
     * Registers this activity as the focus listener for all three inputs; without it onFocusChange
     * never runs and the underlines keep their layout colour.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.register), 0);
        et_phone.setOnFocusChangeListener(this);
        et_verification_code.setOnFocusChangeListener(this);
        et_password.setOnFocusChangeListener(this);
    }

    /**
     * Returns the text exactly as typed, with no trimming, so surrounding spaces reach the
     * presenter unchanged.
     */
    @Override
    public String getPhone() {
        return et_phone.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        return et_verification_code.getText().toString();
    }

    @Override
    public String getPassword() {
        return et_password.getText().toString();
    }

    @Override
    public void setVerificationText(String text) {
        tv_get_verification.setText(text);
    }

    /**
     * Clickability and background change together: false switches to the gray selector and true to
     * the green one, so the button's look always matches whether it accepts taps.
     */
    @Override
    public void setVerificationClilable(boolean isClickable) {
        tv_get_verification.setClickable(isClickable);
        if (isClickable) {
            tv_get_verification.setBackgroundResource(R.drawable.selector_btn_green);
        } else {
            tv_get_verification.setBackgroundResource(R.drawable.selector_btn_gray);
        }
    }

    /**
     * The phone text goes to the presenter as typed; no check is made here.
     */
    @OnClick(R.id.tv_get_verification)
    public void getVerification(View v) {
        String phone = getPhone();
        getPresenter().getVerificationCode(phone);
    }

    /**
     * Logs a register click event through GHAppUtils before reading the fields. The presenter's
     * resgister takes the password before the verification code, which differs from the order of
     * the inputs on screen.
     */
    @OnClick(R.id.tv_register)
    public void register(View v) {
        GHAppUtils.UmengoOnClickEvent("register");
        String phone = getPhone();
        String verificationCode = getVerificationCode();
        String password = getPassword();
        getPresenter().resgister(phone, password, verificationCode);
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    /**
     * Launches LoginActivity and then closes this screen through activityFinish.
     */
    @OnClick(R.id.tv_login)
    public void goLogin() {
        intent2Activity(LoginActivity.class);
        activityFinish();
    }

    /**
     * The input that gains focus gets a blue underline and the one losing focus a gray one; for
     * example, moving from et_phone to et_password fires a loss on et_phone (gray) and a gain on
     * et_password (blue). Views with other ids are ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_phone:
                    vLinePhone.setBackgroundResource(R.color.line_blue_6192b3);
                    break;
                case R.id.et_verification_code:
                    vLineVerificationCode.setBackgroundResource(R.color.line_blue_6192b3);
                    break;
                case R.id.et_password:
                    vLinePassword.setBackgroundResource(R.color.line_blue_6192b3);
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.et_phone:
                    vLinePhone.setBackgroundResource(R.color.line_gray_ebebeb);
                    break;
                case R.id.et_verification_code:
                    vLineVerificationCode.setBackgroundResource(R.color.line_gray_ebebeb);
                    break;
                case R.id.et_password:
                    vLinePassword.setBackgroundResource(R.color.line_gray_ebebeb);
                    break;
            }
        }
    }

    /**
     * Passes the agreement page address and a localized title to WebActivity under the
     * WebActivity.URL and WebActivity.TITLE keys; the title is resolved through the GHHelper
     * instance rather than this activity.
     */
    @OnClick(R.id.tv_user_agreement_content)
    public void goAgreement(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(WebActivity.URL,"https://www.finance-app.example/legal/useragreement?dcm=android&dcs=about");
        bundle.putString(WebActivity.TITLE, GHHelper.getInstance().getString(R.string.useragreement));
        intent2Activity(WebActivity.class,bundle);
    }
}
