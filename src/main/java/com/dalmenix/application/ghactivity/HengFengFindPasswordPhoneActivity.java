/*
 * Runs the phone step of password recovery. It reads a voucher code from the launching intent and
 * asks the presenter for an SMS code at once. Later it sends that voucher code with the typed code
 * to the presenter's goNext. The presenter drives the screen through the view interface by setting
 * texts and by starting or cancelling the resend countdown. TimeCount, an inner CountDownTimer,
 * disables the send-code button while it ticks and re-enables it with retry text when it runs out.
 */
package com.dalmenix.application.ghactivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.HengFengFindPasswordPhoneIPresenter;
import com.dalmenix.application.ghactivityiview.HengFengFindPasswordPhoneIView;
import com.dalmenix.application.ghactivitypresenter.HengFengFindPasswordPhonePresenter;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = HengFengFindPasswordPhonePresenter.class)
public class HengFengFindPasswordPhoneActivity extends GHABActivity<HengFengFindPasswordPhoneIPresenter>
        implements HengFengFindPasswordPhoneIView {

    /**
     * Intent extra key under which the caller puts the voucher code that initData reads.
     */
    public static final String VOUCHER_CODE = "voucher_code";
    private String voucherCode;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_hengfeng_find_phone_sms_des)
    TextView tvHengfengFindPhoneSmsDes;
    @InjectView(R.id.tv_hengfeng_find_phone_sms)
    TextView tvHengfengFindPhoneSms;
    @InjectView(R.id.et_hengfeng_find_phone_verification)
    EditText etHengfengFindPhoneVerification;
    @InjectView(R.id.tv_hengfeng_find_phone_success)
    TextView tvHengfengFindPhoneSuccess;
    private TimeCount timeCount;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_hengfeng_find_password_phone;
    }

    @Override
    public void setActionbarTitle(Object text, int view) {
        super.setActionbarTitle(text, view);
        tvTitle.setText((String) text);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.hengfeng_find_password), 0);
        // getStringExtra returns null when the extra is missing, and that null is later passed
        // unchanged to the presenter's goNext.
        voucherCode = getIntent().getStringExtra(VOUCHER_CODE);
        // setVerificationClickable and codeSmsSuccess dereference timeCount, so it must exist
        // before the presenter request below can lead to either call.
        initVerficode();
        getPresenter().getVerificationCode();
    }

    private void initVerficode() {
        // Runs 60050 ms in 1000 ms steps. The extra 50 ms means a first tick arriving a few
        // milliseconds late still shows 60040 / 1000 = 60 seconds rather than 59.
        timeCount = new TimeCount(60050, 1000);
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    @Override
    public void setVerificationText(String showText) {
        tvHengfengFindPhoneSms.setText(showText);
    }

    /**
     * Only true has an effect, and it starts the countdown. Calling start again restarts it from
     * the full duration, while false does nothing because onTick and onFinish manage clickability.
     */
    @Override
    public void setVerificationClickable(boolean isClickable) {
        if (isClickable) {
            timeCount.start();
        }
    }

    @Override
    public void sendCodeDes(String des) {
        tvHengfengFindPhoneSmsDes.setText(des);
    }

    @Override
    public void codeSmsSuccess() {
        // cancel stops further ticks without calling onFinish, so the button keeps the disabled
        // state and text of the last tick.
        timeCount.cancel();
    }

    @OnClick(R.id.tv_hengfeng_find_phone_sms)
    public void getSmsCode() {
        getPresenter().getVerificationCode();
    }

    @OnClick(R.id.tv_hengfeng_find_phone_success)
    public void goNext() {
        getPresenter().goNext(voucherCode, etHengfengFindPhoneVerification.getText().toString().trim());
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onTick(long millisUntilFinished) {
            tvHengfengFindPhoneSms.setClickable(false);
            tvHengfengFindPhoneSms.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH999999));
            tvHengfengFindPhoneSms.setText((millisUntilFinished / 1000) +
                    GHHelper.getInstance().getString(R.string.miao));
        }

        @Override
        public void onFinish() {
            tvHengfengFindPhoneSms.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHF5A623));
            tvHengfengFindPhoneSms.setClickable(true);//重新获得点击
            tvHengfengFindPhoneSms.setText(GHHelper.getInstance().
                    getString(R.string.hengfeng_open_account_sms_again));
        }
    }
}
