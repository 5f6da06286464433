/*
 * Full-screen, non-cancelable dialog that finishes binding a bank card with a typed security code.
 * initData reads a BankCardBeanApp from the arguments under PURSEBANKTAG, hands it to the
 * presenter and starts a first bindingBank call at once. From then on the presenter drives the
 * screen through the SecurityCodeIView methods. Two panels swap with animations:
 * closeCodeAnimation moves from the code panel to a spinning loading panel, and showCodeAnimation
 * does the reverse and clears the typed code. myFragmentDismiss ends the flow either by handing
 * off to the screen helper or by firing the optional failure callback.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.PayPurseActivity;
import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghfragmentipresenter.PurseBankSCIPresenter;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghfragmentpresenter.PurseBankSCPresenter;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * 钱包绑定 绑定银行卡
 */
@Presenter(PurseBankSCPresenter.class)
public class PurseBankSCDialogFragment extends GHDialogFragment<PurseBankSCIPresenter> implements SecurityCodeIView {
    /**
     * Argument key under which the caller must store the serializable card. getArguments returns
     * null when no arguments were set, so initData would then fail.
     */
    public static final String PURSEBANKTAG = "PurseBankSCDialogFragment";
    /**
     * Filled by the generated injector and nulled by its reset. The animation-end handlers check
     * iv_loding for null to detect that the views are gone.
     */
    GridPasswordView scev_security_code;
    RelativeLayout rl_security;
    RelativeLayout rl_loding;
    RelativeLayout rl_security_content;
    ImageView iv_loding;
    RelativeLayout rl_loading_content;
    RelativeLayout rl_security_content_white;
    TextView tv_resend;
    TextView tvSecurityCode;
    ImageView ivSuccess;
    TextView tvLodingContent;


    /**
     * Duration in milliseconds for every fade and scale here. Each swap's closing fade-in also
     * waits one duration as its start offset. A full swap therefore spans about 900 ms: a 300 ms
     * fade-out, then 300 ms of delay and 300 ms of fade-in.
     */
    private final int ANIMATIOMTIME = 300;

    private PurseBankSCDialogCallBack purseBankSCDialogCallBack;

    /**
     * Returns an instance without arguments. Before showing it, the caller still has to set
     * arguments that hold the card under PURSEBANKTAG.
     */
    public static PurseBankSCDialogFragment newInstance() {
        return new PurseBankSCDialogFragment();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_bind_security_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 宽度和高度都全屏
        Window window = getDialog().getWindow();
        // Sizes the window to the whole display so the translucent backdrop covers the screen. It
        // is done here because the dialog exists by this point.
        int windowWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        int widonwHeight = window.getWindowManager().getDefaultDisplay().getHeight();

        getDialog().getWindow().setLayout(windowWidth, widonwHeight);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back presses and outside touches cannot close the dialog. Only cancle, myFragmentDismiss
        // or other code calling dismiss end it.
        setCancelable(false);
        showContent();
        scev_security_code.setPasswordVisibility(true);
        tvSecurityCode.setText(R.string.code_binding_bank);
        // The loading icon spins from the start because the first bind runs before any code is
        // typed.
        iv_loding.setAnimation(GHViewUtils.getRotateAnimation());
        BankCardBeanApp bankCardBeanApp = (BankCardBeanApp) getArguments().getSerializable(PURSEBANKTAG);
        getPresenter().initBankCardBeanApp(bankCardBeanApp);
        // The no-argument call starts the bind before any code exists. complete later sends the
        // typed code through the one-argument overload.
        getPresenter().bindingBank();
    }

    @Override
    public String getSecurityCode() {
        return scev_security_code.getPassWord();
    }

    @Override
    public void myFragmentDismiss(boolean doResultAction) {
        // The dialog closes before either branch, so it is gone whether the result action runs or
        // the failure callback does.
        dismiss();
        // When doResultAction is true, activities are popped through
        // popAllActiviryExceptMain(PayPurseActivity.class). Otherwise the failure callback runs,
        // but only if one was set.
        if (doResultAction) {
            GHHelper.getScreenHelper().popAllActiviryExceptMain(PayPurseActivity.class);
        } else {
            if (purseBankSCDialogCallBack != null) purseBankSCDialogCallBack.failureCallback();
        }
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public boolean isFragmentBackground() {
        return true;
    }

    public void complete(View v) {
        // Sends whatever the grid holds. No length check is made here.
        getPresenter().bindingBank(scev_security_code.getPassWord());
    }

    public void resend(View v) {
        // Switches back to the loading panel first, then restarts the bind with the same
        // no-argument call that initData uses.
        closeCodeAnimation();
        getPresenter().bindingBank();
    }

    public void cancle(View v) {
        // A plain dismiss, so unlike myFragmentDismiss(false) it never reaches the failure
        // callback.
        dismiss();
    }

    @Override
    public void showCodeAnimation() {
        // Fades the loading content down to 10% opacity. When that ends, the code panel replaces
        // it by growing from the loading panel's size to its own.
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.1f);
        alpha.setDuration(ANIMATIOMTIME);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // bindingBank's finally shows the code box again after the dialog has been dismissed.
                if (iv_loding == null) {
                    return;
                }
                iv_loding.clearAnimation();
                rl_security.startAnimation(getShowScaleAnimation());
                rl_loding.setVisibility(View.INVISIBLE);
                scev_security_code.clearPassword();
                rl_security.setVisibility(View.VISIBLE);

                AlphaAnimation alphaWhite_content = new AlphaAnimation(0.0f, 1.0f);
                alphaWhite_content.setDuration(ANIMATIOMTIME);
                alphaWhite_content.setStartOffset(ANIMATIOMTIME);
                rl_security_content_white.startAnimation(alphaWhite_content);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_loading_content.startAnimation(alpha);
    }

    public Animation getShowScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float rl_security_width = rl_security_content.getWidth();
        float loding_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();

        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + rl_security_width + "-loding_height:" + loding_height + "-loading_width:" + loading_width);

        // Example: with the code content at 600x400 and the loading panel at 300x200, scaleX =
        // 1/(600/300) = 0.5 and scaleY = 0.5. The code panel therefore starts at the loading
        // panel's size and grows to full size about its centre. Both panels must already be laid
        // out, because a zero size turns these ratios into 0 or infinity.
        float scaleX = 1 / (rl_security_width / loading_width);
        float scaleY = 1 / (security_height / loding_height);

        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleX, 1, scaleY, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }

    @Override
    public void closeCodeAnimation() {
        // Reverses showCodeAnimation. It fades the code content out, hides the code panel, then
        // shrinks the loading panel from the code panel's size to its own while its content fades
        // back in.
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.1f);
        alpha.setDuration(ANIMATIOMTIME);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (iv_loding == null) {
                    return;
                }
                rl_security.setVisibility(View.INVISIBLE);
                rl_loding.startAnimation(getCloseScaleAnimation());
                // A fresh rotation is started because showCodeAnimation cleared the earlier one.
                iv_loding.startAnimation(GHViewUtils.getRotateAnimation());
                rl_loding.setVisibility(View.VISIBLE);

                AlphaAnimation alphaWhite_content = new AlphaAnimation(0.0f, 1.0f);
                alphaWhite_content.setDuration(ANIMATIOMTIME);
                alphaWhite_content.setStartOffset(ANIMATIOMTIME);
                rl_loading_content.startAnimation(alphaWhite_content);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_security_content_white.startAnimation(alpha);

    }

    @Override
    public void setVerificationClickable(boolean isCLickable) {
        // Clickability and colour change together, so the resend text looks disabled exactly when
        // taps are ignored.
        tv_resend.setClickable(isCLickable);
        if (isCLickable) {
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6192b3));
        } else {
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_d0d0d0));
        }
    }

    @Override
    public void setVerificationText(String string) {
        tv_resend.setText(string);
    }

    @Override
    public void success() {
        // Only changes the loading panel's icon and text. Closing the dialog is left to a later
        // myFragmentDismiss.
        ivSuccess.setVisibility(View.VISIBLE);
        tvLodingContent.setText(getString(R.string.bind_bank_success));
    }

    private Animation getCloseScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float rl_security_width = rl_security_content.getWidth();
        float loding_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();

        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + rl_security_width + "-loding_height:" + loding_height + "-loading_width:" + loading_width);

        // The inverse of getShowScaleAnimation. With the same 600x400 and 300x200 sizes, both
        // factors are 2.0, so the loading panel starts at the code panel's size and shrinks to its
        // own. Dividing by 1 leaves each value unchanged.
        float scaleX = (rl_security_width / loading_width) / 1;
        float scaleY = (security_height / loding_height) / 1;

        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleX, 1, scaleY, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }

    /**
     * Optional, and nothing sets it by default. When it is unset, myFragmentDismiss(false) only
     * dismisses.
     */
    public void setPurseBankSCDialogCallBack(PurseBankSCDialogCallBack purseBankSCDialogCallBack) {
        this.purseBankSCDialogCallBack = purseBankSCDialogCallBack;
    }

    public interface PurseBankSCDialogCallBack {
        public void failureCallback();
    }
}
