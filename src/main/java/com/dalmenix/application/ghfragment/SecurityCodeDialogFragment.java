/*
 * A full-screen translucent dialog that collects an SMS verification code for a payment, switching
 * between a loading panel and a code-entry panel with fade-and-scale animations. initData reads
 * the HoardPaySuccessBean argument, hands it to the presenter, plays the reveal animation and
 * starts a 60-second countdown on the resend label. The presenter drives the view through the
 * HoardCodeIView callbacks, while complete and resend forward user input to it. The view fields
 * are filled by the injector and may be nulled by its reset, which the animation and timer
 * callbacks check for.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghbean.HoardPaySuccessBean;
import com.dalmenix.application.ghfragmentipresenter.SecurityCodeDialogFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.HoardCodeIView;
import com.dalmenix.application.ghfragmentpresenter.SecurityCodeDialogFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.HashMap;

/**
 * 短信验证码
 */

@Presenter(SecurityCodeDialogFragmentPresenter.class)
public class SecurityCodeDialogFragment extends GHDialogFragment<SecurityCodeDialogFragmentIPresenter>
        implements HoardCodeIView {

    /**
     * Filled by the injector and nulled by its reset, so callbacks that can fire after dismissal
     * must check them for null.
     */
    GridPasswordView scev_security_code;
    RelativeLayout rl_security;
    RelativeLayout rl_loding;
    RelativeLayout rl_security_content;
    ImageView iv_loding;
    RelativeLayout rl_loading_content;
    RelativeLayout rl_security_content_white;
    TextView tv_resend;
    ImageView ivSuccess;
    TextView tvLodingContent;
    /**
     * Length in milliseconds of every fade and scale step, and also the start offset of the second
     * fade, so each panel switch takes about 600 ms.
     */
    private final int ANIMATIOMTIME = 300;
    private TimeCount timeCount;
    /**
     * Time of the last accepted confirm click. It starts at 0, so the first click always passes
     * the one-second check.
     */
    private long clickTime = 0;


    public static SecurityCodeDialogFragment newInstance() {
        return new SecurityCodeDialogFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title and a translucent theme, so only the layout's own backgrounds are drawn over
        // the screen below.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizes the dialog window to the whole display. This runs after super.onActivityCreated,
        // so the dialog and its window already exist.
        final int width = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        final int height =
                getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        getDialog().getWindow().setLayout(width, height);
    }

    @Override public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back presses and outside touches cannot close the dialog; only cancle or the presenter's
        // myFragmentDismiss do.
        setCancelable(false);
        showContent();
        scev_security_code.setPasswordVisibility(true);
        iv_loding.setAnimation(GHViewUtils.getRotateAnimation());
        // The caller must have set arguments holding a HoardPaySuccessBean under this exact key.
        // newInstance sets none, so getArguments is otherwise null.
        final HoardPaySuccessBean hoardbean =
                (HoardPaySuccessBean) getArguments().getSerializable("hoaedbean");
        getPresenter().initProduct(hoardbean);
        showCodeAnimation();
        GHAppUtils.UmengoOnClickEvent("pay_savings", new HashMap<String, String>());
        // timeCount must exist before setVerificationClickable(true) calls start on it; swapping
        // these two calls would hit a null timer.
        initVerficode();
        setVerificationClickable(true);//刚进入页面就开始倒计时
    }

    private void initVerficode() {
        // The extra 50 ms makes the first tick show 60 rather than 59: about 60049 / 1000 = 60,
        // while 59999 / 1000 = 59.
        timeCount = new TimeCount(60000 + 50, 1000);
    }

    @Override public String getSecurityCode() {
        return scev_security_code.getPassWord();
    }

    @Override public void myFragmentDismiss(boolean isPaySuccess) {
        dismiss();
    }

    // 一秒内的重复点击被忽略
    public void complete(View view) {
        // clickTime moves only on an accepted click. With a click at t, another at t+800 (gap 800)
        // is dropped, and one at t+1001 is sent.
        long currentTime = System.currentTimeMillis();
        if (currentTime - clickTime > 1000) {
            clickTime = currentTime;
            getPresenter().payOrder(scev_security_code.getPassWord());
        }
    }

    public void resend(View view) {
        closeCodeAnimation();// 刷新验证码，关闭动画
        getPresenter().resetCode();
    }

    public void cancle(View view) {
        // Stopping the countdown keeps onTick from writing to the resend label after the dialog is
        // gone. onDestroy cancels it again, which is harmless.
        dismiss();
        timeCount.cancel();
    }

    /**
     * Fades the loading content from 1.0 to 0.1. When that ends, it stops the spinner, hides the
     * loading panel, clears any typed code, grows the code panel out of the loading panel's size,
     * and fades its white content in after a 300 ms offset.
     */
    @Override public void showCodeAnimation() {
        final AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.1f);
        alphaAnim.setDuration(ANIMATIOMTIME);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                if (iv_loding == null) return; // 对话框已关闭（支付成功后 payOrder 的 finally 仍会调用）
                iv_loding.clearAnimation();
                rl_security.startAnimation(getShowScaleAnimation());
                rl_loding.setVisibility(View.INVISIBLE);
                scev_security_code.clearPassword();
                rl_security.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnim1 = new AlphaAnimation(0.0f, 1.0f);
                alphaAnim1.setDuration(ANIMATIOMTIME);
                alphaAnim1.setStartOffset(ANIMATIOMTIME);
                rl_security_content_white.startAnimation(alphaAnim1);
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_loading_content.startAnimation(alphaAnim);
    }

    /**
     * Starts the code panel at the loading panel's size relative to its own. For a 600x400 code
     * panel and a 200x200 loading panel, it scales from 1/(600/200)=0.33 and 1/(400/200)=0.5 up to
     * 1 about the center. It reads measured sizes, so a view not yet laid out gives 0 and float
     * division yields Infinity or NaN, with no exception.
     */
    public Animation getShowScaleAnimation() {
        final float security_height = rl_security_content.getHeight();
        final float rl_security_width = rl_security_content.getWidth();
        final float loding_height = rl_loding.getHeight();
        final float loading_width = rl_loding.getWidth();
        L.i("dev" + "-security_height:" + security_height + "-rl_security_width:"
                +
                rl_security_width +
                "-loding_height:" + loding_height + "-loading_width:" + loading_width);
        final Animation scaleAnim =
                new ScaleAnimation(1 / (rl_security_width / loading_width), 1f,
                        1 / (security_height / loding_height), 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(ANIMATIOMTIME);
        scaleAnim.setInterpolator(new DecelerateInterpolator());
        return scaleAnim;
    }

    /**
     * The reverse of showCodeAnimation: fade the white code content out, then hide the code panel,
     * shrink the loading panel from the code panel's size, restart the spinner, and fade the
     * loading content back in.
     */
    @Override public void closeCodeAnimation() {
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.1f);
        alphaAnim.setDuration(ANIMATIOMTIME);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                if (rl_security == null) return; // 对话框已关闭
                rl_security.setVisibility(View.INVISIBLE);
                rl_loding.startAnimation(getCloseScaleAnimation());
                iv_loding.startAnimation(GHViewUtils.getRotateAnimation());
                rl_loding.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnim1 = new AlphaAnimation(0.0f, 1.0f);
                alphaAnim1.setDuration(ANIMATIOMTIME);
                alphaAnim1.setStartOffset(ANIMATIOMTIME);
                rl_loading_content.startAnimation(alphaAnim1);
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_security_content_white.startAnimation(alphaAnim);
    }

    /**
     * Only true starts the countdown; false leaves the timer and the resend label as they are.
     */
    @Override public void setVerificationClickable(boolean isVerification) {
        if (isVerification) {
            timeCount.start();
        }
    }

    @Override public void setVerificationText(String verificationText) {
        tv_resend.setText(verificationText);
    }

    /**
     * Stops the countdown and turns the loading panel into a success state with the check icon and
     * the paid text. It does not switch panels itself.
     */
    @Override public void success() {
        timeCount.cancel();
        ivSuccess.setVisibility(View.VISIBLE);
        tvLodingContent.setText(getString(R.string.pay_successful));
    }

    /**
     * Returns to code entry at once, with no animation. The loading panel is set GONE here, while
     * the animated path uses INVISIBLE.
     */
    @Override public void closeLoading() {
        scev_security_code.clearPassword();
        rl_loding.setVisibility(View.GONE);
        rl_security.setVisibility(View.VISIBLE);
    }

    /**
     * The inverse of getShowScaleAnimation. With the same 600x400 and 200x200 sizes, the loading
     * panel scales from 3.0 and 2.0 down to 1, so it appears to shrink out of the code panel.
     */
    private Animation getCloseScaleAnimation() {
        final float security_height = rl_security_content.getHeight();
        final float rl_security_width = rl_security_content.getWidth();
        final float loding_height = rl_loding.getHeight();
        final float loading_width = rl_loding.getWidth();
        L.i("dev" + "-security_height:" + security_height + "-rl_security_width:"
                +
                rl_security_width +
                "-loding_height:" + loding_height + "-loading_width:" + loading_width);
        final Animation scaleAnim =
                new ScaleAnimation(rl_security_width / loading_width, 1f, security_height /
                        loding_height, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(ANIMATIOMTIME);
        scaleAnim.setInterpolator(new DecelerateInterpolator());
        return scaleAnim;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // This depends on initData having created timeCount before the fragment is destroyed.
        timeCount.cancel();
    }

    @Override public boolean fragmentState() {
        return true;
    }

    @Override public int layoutId() {
        return R.layout.fragment_security_code;
    }

    @Override public boolean isFragmentBackground() {
        return true;
    }

    /**
     * Drives the resend label, ticking every 1000 ms while the code cannot be resent and restoring
     * the label when time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onTick(long millisUntilFinished) {
            // Ticks can still arrive after reset has nulled the view fields, and this return skips
            // them.
            if (tv_resend == null) {
                return;
            }
            tv_resend.setClickable(false);
            // Whole seconds left go into the string resource with truncation, so 45300 ms shows as
            // 45.
            String valuse =
                    String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds),
                            millisUntilFinished / 1000);
            tv_resend.setText(valuse);
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_d0d0d0));
        }

        /**
         * Makes the label clickable again, so resend can request a new code.
         */
        @Override public void onFinish() {
            tv_resend.setClickable(true);
            tv_resend.setText(GHHelper.getInstance().getString(R.string.get_verification_code));
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6192b3));
        }
    }
}
