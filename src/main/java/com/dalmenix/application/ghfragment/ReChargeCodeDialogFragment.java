/*
 * Runs a full-screen dialog that cannot be cancelled, in which the user enters an SMS code to pay
 * a recharge order. initData reads a HengFengReChargeBean from the arguments, shows the amount and
 * the masked phone, starts a resend countdown, and gives the order code to the presenter. Confirm
 * sends the entered code to payOrder, and resend calls confirmOrder with the charge amount. The
 * presenter drives the view back through loading, clearPassword, setVerificationClickable and
 * myFragmentDismiss. All of these share the TimeCount field, which must be created before any of
 * them runs.
 */
package com.dalmenix.application.ghfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.HengFengReChargeBean;
import com.dalmenix.application.ghfragmentipresenter.ReChargeCodeDialogFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.ReChargeCodeIView;
import com.dalmenix.application.ghfragmentpresenter.ReChargeCodeDialogFragmentPresenter;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

@Presenter(ReChargeCodeDialogFragmentPresenter.class)
public class ReChargeCodeDialogFragment extends GHDialogFragment<ReChargeCodeDialogFragmentIPresenter> implements ReChargeCodeIView {

    @InjectView(R.id.scev_security_code)
    GridPasswordView scev_security_code;

    private HengFengReChargeBean hengFengReChargeBean;
    @InjectView(R.id.tv_resend)
    TextView tv_resend;
    @InjectView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @InjectView(R.id.tv_bank_phone_number)
    TextView tvBankPhoneNumber;
    @InjectView(R.id.rl_loading)
    View loadingView;
    @InjectView(R.id.rl_content)
    View contentView;
    @InjectView(R.id.iv_loading)
    ImageView loadingIv;
    private TimeCount timeCount;

    public static ReChargeCodeDialogFragment newInstance() {
        ReChargeCodeDialogFragment fragment = new ReChargeCodeDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the dialog to have no title and to use the translucent theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog's window is stretched to the full default display size, read through the
        // older Display getWidth and getHeight calls.
        super.onActivityCreated(savedInstanceState);
        int width = getDialog().getWindow()
                .getWindowManager().getDefaultDisplay().getWidth();
        int height = getDialog().getWindow().getWindowManager()
                .getDefaultDisplay().getHeight();
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recharge_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back and outside touches no longer close the dialog. Only cancle() or
        // myFragmentDismiss() do.
        setCancelable(false);
        showContent();
        // Entered digits are shown instead of being masked.
        scev_security_code.setPasswordVisibility(true);
        // The arguments must hold the bean under "rechargecodedialogbean". Without it the bean is
        // null, and setData fails on it.
        hengFengReChargeBean = (HengFengReChargeBean) getArguments().getSerializable(
                "rechargecodedialogbean");
        // initVerficode must run before setVerificationClickable(true), because starting the timer
        // needs timeCount to exist.
        initVerficode();
        setData(hengFengReChargeBean);
        setVerificationClickable(true);
        getPresenter().initOrderCode(hengFengReChargeBean.order_code);
    }

    private void setData(HengFengReChargeBean hengFengReChargeBean) {
        // The amount text is the unit string followed by charge_money run through
        // DecimalNumberParse with 2 and 4.
        tvRechargeMoney.setText(GHHelper.getInstance().getResources().getString(R.string.hengfeng_account_recharge_unit)
                + GHStringUtils.DecimalNumberParse(hengFengReChargeBean.charge_money, 2, 4));
        tvBankPhoneNumber.setText(phoneSmsDes(hengFengReChargeBean.phone));
    }

    private void initVerficode() {
        // The total of 60050 ms makes the first tick, which arrives right after start, show 60050
        // / 1000 = 60. With exactly 60000 ms, the few elapsed milliseconds would make it show 59.
        timeCount = new TimeCount(60050, 1000L);
    }

    /**
     * Keeps characters 0 to 2 and 7 to 10 and replaces 3 to 6 with four asterisks, so
     * "abcdefghijk" becomes "abc****hijk". A phone shorter than 11 characters makes substring
     * throw.
     */
    private String phoneSmsDes(String phone) {
        String forwardPhone = phone.substring(0, 3);
        String backgroundPhone = phone.substring(7, 11);
        String newPhone = forwardPhone + "****" + backgroundPhone;
        return String.format(GHHelper.getInstance().getResources().getString(R.string.hengfeng_recharge_phone_des), newPhone);
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public String getSecurityCode() {
        return scev_security_code.getPassWord();
    }

    @Override
    public void myFragmentDismiss(boolean isSuccess) {
        dismiss();
        timeCount.cancel();
    }

    @OnClick(R.id.tv_comfirm)
    public void complete(View view) {
        getPresenter().payOrder(scev_security_code.getPassWord());
    }

    @OnClick(R.id.tv_resend)
    public void resend(View view) {
        // A resend can only happen after the countdown finishes, because each tick sets tv_resend
        // unclickable.
        getPresenter().confirmOrder(hengFengReChargeBean.charge_money);
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        dismiss();
        timeCount.cancel();
    }

    @Override
    public boolean isFragmentBackground() {
        return true;
    }

    /**
     * false does nothing and does not stop a running countdown. true calls start() again, which
     * restarts the full 60-second count.
     */
    @Override
    public void setVerificationClickable(boolean clickable) {
        if (clickable) {
            timeCount.start();
        }
    }

    @Override
    public void loading() {
        // The content is swapped for a spinning loading image, and the soft keyboard is hidden
        // using the code field's window token when the input method is active.
        loadingView.setVisibility(android.view.View.VISIBLE);
        Animation circleAnim = AnimationUtils.loadAnimation(GHHelper.getInstance(), R.anim.fragment_dialog_loading_drawable);
        loadingIv.setAnimation(circleAnim);
        contentView.setVisibility(android.view.View.GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(scev_security_code.getWindowToken(), 0);
        }
    }

    /**
     * Undoes loading(): the animation stops, the content comes back, and the entered code is
     * emptied for a new attempt.
     */
    @Override
    public void clearPassword() {
        loadingIv.clearAnimation();
        loadingView.setVisibility(android.view.View.GONE);
        contentView.setVisibility(android.view.View.VISIBLE);
        scev_security_code.clearPassword();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        @SuppressLint("ResourceAsColor")
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // tv_resend becomes null after the injector's reset, so ticks can outlive the views
            // safely.
            if (tv_resend != null) {
                tv_resend.setClickable(false);
                // Seconds come from integer division, so 59999 ms shows as 59.
                String showText = String.format(GHHelper.getInstance().getString(R.string.hengfeng_recharge_get_again), (millisUntilFinished / 1000));
                tv_resend.setText(showText);
            }
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables resend and shows the send-again text once the count reaches zero.
            if (tv_resend != null) {
                tv_resend.setClickable(true);
                tv_resend.setText(GHHelper.getInstance().getString(R.string.hengfeng_open_account_sms_again));
            }
        }
    }
}
