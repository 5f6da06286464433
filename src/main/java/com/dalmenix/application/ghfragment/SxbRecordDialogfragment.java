/*
 * A full-screen translucent dialog takes an SMS verification code for a savings payment, switching
 * between a code-entry panel and a loading panel with fade and scale animations. initData reads
 * the product from the arguments, hands it to the presenter and asks for a code while the spinner
 * turns. complete sends the typed code for payment. The SecurityCodeIView methods (panel switches,
 * resend label and state, success, dismissal) are the presenter-facing side. Shared state is the
 * injected views, which are null after reset, and productBeanApp, which initData must set before
 * success or myFragmentDismiss read it.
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

import com.dalmenix.application.ghactivity.SxbSuccessActivity;
import com.dalmenix.application.ghactivityipresenter.SxbRecordIPresenter;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghfragmentpresenter.SxbRecordPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.HashMap;

@Presenter(SxbRecordPresenter.class)
public class SxbRecordDialogfragment extends GHDialogFragment<SxbRecordIPresenter> implements SecurityCodeIView {


    /**
     * Filled by the generated injector and nulled on reset, so callbacks that can fire after
     * dismissal must check before touching views.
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
     * Milliseconds for every fade and scale here; it is also the fade-in start offset, so the fade
     * begins just as the 300 ms scale ends.
     */
    private final int ANIMATIOMTIME=300;

    /**
     * Read from the "productBean" argument in initData; later passed to the success screen, and
     * its ismove flag picks the success title.
     */
    private ProductBeanApp productBeanApp;
    /**
     * No arguments are set here, so the caller must supply a Serializable ProductBeanApp under
     * "productBean" before showing; otherwise getArguments() is null and initData fails.
     */
    public static SxbRecordDialogfragment newInstance() {
        SxbRecordDialogfragment  myFragment = new SxbRecordDialogfragment();
        return myFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_security_code;
    }

    @Override
    public boolean isFragmentBackground() {
        return true;
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title-less translucent theme, combined with the window sizing in onActivityCreated,
        // makes the dialog cover the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so its size is set to the full display width and
        // height in pixels.
        int  width=  getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int  heigh=  getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        getDialog().getWindow().setLayout(width,heigh);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back and outside taps no longer close the dialog; only cancle or myFragmentDismiss do.
        setCancelable(false);
        showContent();
        // Typed digits are shown in the clear rather than masked.
        scev_security_code.setPasswordVisibility(true);
        // The rotation is attached so the spinner turns while the first code is requested;
        // showCodeAnimation clears it.
        iv_loding.setAnimation(GHViewUtils.getRotateAnimation());
        productBeanApp = (ProductBeanApp) getArguments().getSerializable("productBean");
        // The presenter gets the product before the code request that needs it.
        getPresenter().initSxbStateBean(productBeanApp);
        getPresenter().getSxbSmsCode();
        // getProductType fills these parameters from the product, and they are sent with the
        // "pay_savings" analytics event.
        HashMap<String, String> eventParams = new HashMap<>();
        GHStringUtils.getProductType(productBeanApp, eventParams);
        GHAppUtils.UmengoOnClickEvent("pay_savings", eventParams);
    }


    /**
     * 获取输入的短信验证码
     */

    @Override
    public String getSecurityCode() {
        // Returns whatever digits are in the grid, which may be fewer than the full code.
        return scev_security_code.getPassWord();
    }


    /**
     * 销毁Fragment
     */
    @Override
    public void myFragmentDismiss(boolean enterToSuccess) {
        // The dialog closes in both cases; only when enterToSuccess is true is the success
        // activity opened with the same product.
        dismiss();
        if (enterToSuccess) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("productBean", productBeanApp);
            intent2Activity(SxbSuccessActivity.class, bundle);
            L.i("myFragmentDismiss:" + enterToSuccess);
        }
    }

    public void complete (View view){
        // Whatever is typed is sent as is, with no length check here.
        getPresenter().paySxbSmsCode(scev_security_code.getPassWord());

    }

    public void resend(View view) {
        // Switches to the loading panel before asking for a new code.
        closeCodeAnimation();
        getPresenter().getSxbSmsCode();
    }
    public void cancle(View view) {
        // Closes without calling the presenter.
        dismiss();
    }

    /**
     * 显示信息填写
     */
    @Override
    public void showCodeAnimation() {
        // The loading content fades from 1.0 to 0.1 over 300 ms, and the panel swap happens only
        // when that fade ends.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.1f);
        animation.setDuration(ANIMATIOMTIME);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Stop the spinner, grow the code panel from the loading panel's size, and clear
                // any earlier entry. The white content then fades in once the scale has finished.
                // After a successful payment the dialog is dismissed (views reset) before this ends.
                if (iv_loding == null) return;
                iv_loding.clearAnimation();
                rl_security.startAnimation(getShowScaleAnimation());//放大动画
                rl_loding.setVisibility(View.INVISIBLE);
                scev_security_code.clearPassword();
                rl_security.setVisibility(View.VISIBLE);
                AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(ANIMATIOMTIME);
                fadeIn.setStartOffset(ANIMATIOMTIME);
                rl_security_content_white.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_loading_content.startAnimation(animation);
    }

    /**
     * 放大动画
     *
     * @return
     */
    public Animation getShowScaleAnimation() {
        // The panels must already be laid out, because the sizes come from getWidth and getHeight.
        // The start scale is loading size over code-panel size: loading 300 wide and code content
        // 600 gives 1/(600/300) = 0.5, growing to 1 about the centre. In float division a zero
        // size gives 0 or Infinity rather than an exception.
        float security_height = rl_security_content.getHeight();
        float rl_security_width = rl_security_content.getWidth();
        float loding_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + rl_security_width + "-loding_height:" + loding_height + "-loading_width:" + loading_width);
        ScaleAnimation animation = new ScaleAnimation((1/(rl_security_width/loading_width)),1f,1/(security_height/loding_height),1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(ANIMATIOMTIME);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * 显示加载状态
     */
    @Override
    public void closeCodeAnimation() {
        // Reverse of showCodeAnimation: the white code content fades to 0.1. When that ends, the
        // code panel hides, the loading panel shrinks in and the spinner restarts.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.1f);
        animation.setDuration(ANIMATIOMTIME);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog may be dismissed, with its views reset, during the 300 ms fade.
                if (iv_loding == null) return;
                rl_security.setVisibility(View.INVISIBLE);
                rl_loding.startAnimation(getCloseScaleAnimation());
                // Restarts the rotation that showCodeAnimation cleared.
                iv_loding.startAnimation(GHViewUtils.getRotateAnimation());
                rl_loding.setVisibility(View.VISIBLE);
                AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(ANIMATIOMTIME);
                fadeIn.setStartOffset(ANIMATIOMTIME);
                rl_loading_content.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_security_content_white.startAnimation(animation);
    }


    /**
     * 缩小动画
     *
     * @return
     */
    private Animation getCloseScaleAnimation() {
        // The start scale is the plain ratio, the inverse of the show case: 600 over 300 gives
        // 2.0, shrinking to 1, so the loading panel appears to contract from the code panel's
        // size.
        float security_height = rl_security_content.getHeight();
        float rl_security_width = rl_security_content.getWidth();
        float loding_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + rl_security_width + "-loding_height:" + loding_height + "-loading_width:" + loading_width);
        ScaleAnimation animation = new ScaleAnimation(rl_security_width / loading_width, 1f, security_height / loding_height, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(ANIMATIOMTIME);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public void setVerificationClickable(boolean clickable){
        // The click state and colour change together, so a disabled resend link also looks
        // disabled: text_6192b3 when clickable, text_d0d0d0 when not.
        tv_resend.setClickable(clickable);
        if(clickable){
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6192b3));
        }else{
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_d0d0d0));
        }
    }

    @Override
    public void setVerificationText(String returnString){
        // Replaces the resend label with the presenter's text.
        tv_resend.setText(returnString);
    }

    @Override
    public void success(){
        // Shows the tick, then picks the title from ismove: false gives the save title, true gives
        // the move title. productBeanApp must already be set by initData.
        ivSuccess.setVisibility(View.VISIBLE);
        if (!productBeanApp.ismove) {
            tvLodingContent.setText(getString(R.string.purse_success_save_title));
        }else {
            tvLodingContent.setText(getString(R.string.purse_success_move_title));
        }
    }


}
