/*
 * Shows a full-screen, non-cancelable dialog where the user enters an SMS code to confirm a purse
 * save or move, switching between a loading panel and a code-entry panel. initData reads the
 * PurseStateBean, hands it to the presenter and asks for a code; the presenter then drives the
 * view through the SecurityCodeIView callbacks. complete sends the entered code, and resend
 * switches back to loading and asks again. Each panel switch is a fade-out, then a scale between
 * the two panels' sizes with a delayed fade-in, all timed by ANIMATIOMTIME.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.PayPurseSuccessfulActivity;
import com.dalmenix.application.ghbean.PurseStateBean;
import com.dalmenix.application.ghfragmentipresenter.PurseRecordIPresenter;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghfragmentpresenter.PurseRecordPresenter;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

@Presenter(value = PurseRecordPresenter.class)
public class PurseRecordDialogfragment extends GHDialogFragment<PurseRecordIPresenter> implements SecurityCodeIView {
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
     * Read from the arguments in initData and passed to the presenter and, on success, to
     * PayPurseSuccessfulActivity; success also reads its isSave flag.
     */
    private PurseStateBean purseStateBean;


    /**
     * Milliseconds used as every duration and as each fade-in's start offset, so a panel switch
     * takes about 900 ms: 300 fade-out, then 300 of scale while the fade-in waits, then 300 of
     * fade-in.
     */
    private final int ANIMATIOMTIME = 300;
    public static PurseRecordDialogfragment newInstance() {
        return new PurseRecordDialogfragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window is stretched to the display's full width and height, which together
        // with the translucent theme makes it cover the screen.
        int dialogWidth = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth(); //宽度
        int dialogHeight = getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight(); //高度
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public boolean isFragmentBackground() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bind_security_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //返回键无效,外界点击无效
        setCancelable(false);
        showContent();
        tvSecurityCode.setText(R.string.code_purse_pay);
        scev_security_code.setPasswordVisibility(true);
        // The spinner runs from the start because the dialog opens on the loading panel;
        // showCodeAnimation clears it and closeCodeAnimation starts a new one.
        iv_loding.setAnimation(GHViewUtils.getRotateAnimation());
        // getArguments() must carry a serializable PurseStateBean under "purseBean"; the presenter
        // receives it before getPurseSmsCode is called, so these two calls keep this order.
        purseStateBean = (PurseStateBean) getArguments().getSerializable("purseBean");
        getPresenter().initPurseStateBean(purseStateBean);
        getPresenter().getPurseSmsCode();
    }


    @Override
    public String getSecurityCode() {
        return scev_security_code.getPassWord();
    }

    @Override
    public void myFragmentDismiss(boolean doResultAction) {
        dismiss();
        if (doResultAction) {
            Bundle bundle=new Bundle();
            bundle.putSerializable("purseBean",purseStateBean);
            intent2Activity(PayPurseSuccessfulActivity.class,bundle);
        }
    }

    public void complete(View view) {
        //调用接口并根据返回值显示界面
        getPresenter().payPurseSmsCode(scev_security_code.getPassWord());
    }

    public void resend(View view) {
        //显示loading界面,调用发送验证码接口并根据返回值显示界面
        closeCodeAnimation();
        getPresenter().getPurseSmsCode();
    }

    public void cancle(View view) {
        dismiss();
    }

    /**
     * 收起loading,展开验证码界面
     */
    @Override
    public void showCodeAnimation() {


        // First step: fade the loading content to 10% opacity; the listener swaps the panels only
        // after this fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
        alphaAnimation.setDuration(ANIMATIOMTIME);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_loding.clearAnimation();
                // The scale is built here, after the fade, so it reads the panels' sizes as they
                // are at that moment.
                rl_security.startAnimation(getShowScaleAnimation());
                rl_loding.setVisibility(View.INVISIBLE);
                scev_security_code.clearPassword();
                rl_security.setVisibility(View.VISIBLE);
                //显示动画
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(ANIMATIOMTIME);
                // The offset equals the scale's duration, so the white content starts fading in
                // only once the code panel has reached full size.
                alphaAnimation.setStartOffset(ANIMATIOMTIME);
                rl_security_content_white.startAnimation(alphaAnimation);
            }
        });
        rl_loading_content.startAnimation(alphaAnimation);


    }

    /**
     * 验证码界面从loading大小放大的缩放动画
     */
    public Animation getShowScaleAnimation() {

        // Sizes are read at call time, so this is meant to run after both panels have been laid
        // out.
        float rl_security_height = rl_security_content.getHeight();
        float rl_security_width = rl_security_content.getWidth();

        float loding_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();

        L.i("zzwc-security_height:" + rl_security_height + "-rl_security_width:" + rl_security_width + "-loding_height:" + loding_height + "-loading_width:" + loading_width);

        // The start scale is loading size over code-panel size, so the code panel begins at the
        // loading panel's size and grows to full size about its centre; e.g. a 600 px code panel
        // and a 200 px loading panel give 1/(600/200) ≈ 0.33 on x.
        float showToXScale = 1 / (rl_security_width / loading_width);
        float showToYScale = 1 / (rl_security_height / loding_height);

        ScaleAnimation scaleAnimation = new ScaleAnimation(showToXScale, 1.0f, showToYScale, 1.0f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }

    /**
     * 收起验证码界面,显示loading
     */
    @Override
    public void closeCodeAnimation() {


        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
        alphaAnimation.setDuration(ANIMATIOMTIME);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // reset in the injector nulls the view fields, so if the bindings were cleared
                // while the fade ran, this returns before touching them.
                if (iv_loding == null) return;
                rl_security.setVisibility(View.INVISIBLE);
                rl_loding.startAnimation(getCloseScaleAnimation());
                iv_loding.startAnimation(GHViewUtils.getRotateAnimation());
                rl_loding.setVisibility(View.VISIBLE);
                //显示动画
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(ANIMATIOMTIME);
                alphaAnimation.setStartOffset(ANIMATIOMTIME);
                rl_loading_content.startAnimation(alphaAnimation);
            }
        });
        rl_security_content_white.startAnimation(alphaAnimation);
    }

    @Override
    public void setVerificationClickable(boolean isClickable) {
        // The clickable state and the colour change together, so a disabled resend also looks
        // disabled; the label itself arrives separately through setVerificationText.
        tv_resend.setClickable(isClickable);
        if (isClickable) {
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6192b3));
        } else {
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_d0d0d0));
        }
    }

    @Override
    public void setVerificationText(String text) {
        tv_resend.setText(text);
    }

    @Override
    public void success() {
        // Shows the success mark on the loading panel and picks the message from
        // purseStateBean.isSave: the save title when true, the move title otherwise.
        ivSuccess.setVisibility(View.VISIBLE);
        if(purseStateBean.isSave){
            tvLodingContent.setText(getString(R.string.purse_success_save_title));
        }else{
            tvLodingContent.setText(getString(R.string.purse_success_move_title));
        }

    }

    /**
     * loading界面从验证码界面大小缩小的缩放动画
     */
    private Animation getCloseScaleAnimation() {

        float rl_security_height = rl_security_content.getHeight();
        float rl_security_width = rl_security_content.getWidth();

        float loding_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();

        L.i("zzwc-security_height:" + rl_security_height + "-rl_security_width:" + rl_security_width + "-loding_height:" + loding_height + "-loading_width:" + loading_width);

        // This is the inverse of getShowScaleAnimation: the loading panel starts at the code
        // panel's size and shrinks to its own; with widths 600 and 200, x goes from 3.0 to 1.0
        // about the centre.
        float showToXScale = rl_security_width / loading_width;
        float showToYScale = rl_security_height / loding_height;

        ScaleAnimation scaleAnimation = new ScaleAnimation(showToXScale, 1.0f, showToYScale, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }

}
