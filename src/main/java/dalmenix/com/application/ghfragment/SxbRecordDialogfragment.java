/*
 * Presents a full-screen dialog that cannot be cancelled, where the user enters an SMS security
 * code to confirm a savings payment. The product comes from the arguments, and the dialog acts as
 * the view for SxbRecordPresenter. initData hands the product to the presenter, requests a code
 * and logs an analytics event. The SecurityCodeIView methods read the typed code and switch the
 * panels, the resend text and dismissal. Two panels swap with fade-and-scale animations:
 * closeCodeAnimation moves from the code panel to the loading panel, and showCodeAnimation does
 * the reverse and clears the typed code.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

import dalmenix.com.application.ghactivity.SxbSuccessActivity;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragmentipresenter.SxbRecordIPresenter;
import dalmenix.com.application.ghfragmentiview.SecurityCodeIView;
import dalmenix.com.application.ghfragmentpresenter.SxbRecordPresenter;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.application.ghutils.GHViewUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import java.util.HashMap;

@Presenter(SxbRecordPresenter.class)
public class SxbRecordDialogfragment extends GHDialogFragment<SxbRecordIPresenter> implements SecurityCodeIView {

    /**
     * This is the duration in ms of each fade and scale step. Each transition runs three steps:
     * fade-out from 0 to 300 ms, then the scale from 300 to 600, then the second fade-in, offset
     * by another 300, from 600 to 900.
     */
    private final int ANIMATIOMTIME = 300;
    @InjectView(R.id.scev_security_code)
    GridPasswordView scev_security_code;
    @InjectView(R.id.rl_security)
    RelativeLayout rl_security;
    @InjectView(R.id.rl_loding)
    RelativeLayout rl_loding;
    @InjectView(R.id.rl_security_content)
    RelativeLayout rl_security_content;
    @InjectView(R.id.iv_loding)
    ImageView iv_loding;
    @InjectView(R.id.rl_loading_content)
    RelativeLayout rl_loading_content;
    @InjectView(R.id.rl_security_content_white)
    RelativeLayout rl_security_content_white;
    @InjectView(R.id.tv_resend)
    TextView tv_resend;
    @InjectView(R.id.tv_security_code)
    TextView tvSecurityCode;
    @InjectView(R.id.iv_success)
    ImageView ivSuccess;
    @InjectView(R.id.tv_loding_content)
    TextView tvLodingContent;
    /**
     * Set from the "productBean" argument in initData. It is then given to the presenter,
     * forwarded to the success screen and checked for the move flag in success().
     */
    private ProductBeanApp productBeanApp;

    public static SxbRecordDialogfragment newInstance() {
        SxbRecordDialogfragment f = new SxbRecordDialogfragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //为获取屏幕宽、高
        int width = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int height = getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        //设置dialog宽、高
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_security_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back presses and outside touches cannot close the dialog. Only cancel or
        // myFragmentDismiss dismisses it.
        setCancelable(false);
        showContent();
        scev_security_code.setPasswordVisibility(true);
        iv_loding.setAnimation(GHViewUtils.getRotateAnimation());
        productBeanApp = (ProductBeanApp) getArguments().getSerializable("productBean");
        // The product state is set on the presenter before the first code request is made.
        getPresenter().initSxbStateBean(productBeanApp);
        getPresenter().getSxbSmsCode();
        // The map goes through GHStringUtils.getProductType and is then sent with the pay_savings
        // event.
        HashMap<String, String> parameterMap = new HashMap<>();
        GHStringUtils.getProductType(productBeanApp, parameterMap);
        GHAppUtils.UmengoOnClickEvent("pay_savings", parameterMap);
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
        this.dismiss();
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("productBean", productBeanApp);
            intent2Activity(SxbSuccessActivity.class, bundle);
            L.i("myFragmentDismiss:" + isSuccess);
        }
    }

    @OnClick(R.id.tv_comfirm)
    public void complete(View view) {
        // The code is sent exactly as typed; no length or empty check happens here.
        getPresenter().paySxbSmsCode(scev_security_code.getPassWord());
    }

    @OnClick(R.id.tv_resend)
    public void resend(View view) {
        // Switches to the loading panel before a new code is requested.
        closeCodeAnimation();
        getPresenter().getSxbSmsCode();
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        this.dismiss();
    }

    @Override
    public boolean isFragmentBackground() {
        return true;
    }

    @Override
    public void showCodeAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(ANIMATIOMTIME);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_loding.clearAnimation();
                rl_security.startAnimation(getShowScaleAnimation());
                rl_loding.setVisibility(View.INVISIBLE);
                scev_security_code.clearPassword();
                rl_security.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(ANIMATIOMTIME);
                alphaAnimation.setStartOffset(ANIMATIOMTIME);
                rl_security_content_white.startAnimation(alphaAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_loading_content.startAnimation(alphaAnimation);
    }

    /**
     * Scales rl_security from the loading panel's size up to its own, using rl_security_content's
     * size. Example: a 600x400 code panel and a 300x200 loading panel give x = y = 2, so it starts
     * at 0.5 and grows to 1, centred. Sizes are read at call time, so both views must already be
     * laid out.
     */
    public Animation getShowScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loading_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        float y = security_height / loading_height;
        float x = security_width / loading_width;
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width + "-loding_height:" + loading_height +
                "-loading_width:" + loading_width);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f / x, 1.0f,
                1.0f / y, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }

    @Override
    public void closeCodeAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(ANIMATIOMTIME);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_security.setVisibility(View.INVISIBLE);
                rl_loding.startAnimation(getCloseScaleAnimation());
                iv_loding.startAnimation(GHViewUtils.getRotateAnimation());
                rl_loding.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(ANIMATIOMTIME);
                alphaAnimation.setStartOffset(ANIMATIOMTIME);
                rl_loading_content.startAnimation(alphaAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_security_content_white.startAnimation(alphaAnimation);
    }

    @Override
    public void setVerificationClickable(boolean clickable) {
        // Enabling sets the text blue and disabling sets it grey, so the colour always matches
        // whether resend can be clicked.
        tv_resend.setClickable(clickable);
        if (clickable) {
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_blue_6192b3));
        } else {
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_gray_d0d0d0));
        }
    }

    @Override
    public void setVerificationText(String text) {
        tv_resend.setText(text);
    }

    @Override
    public void success() {
        // Shows the success icon and picks the title from productBeanApp.ismove: the save title
        // when it is false, the move title when it is true. productBeanApp must already have been
        // set by initData.
        ivSuccess.setVisibility(View.VISIBLE);
        if (!productBeanApp.ismove) {
            tvLodingContent.setText(getString(R.string.purse_success_save_title));
        } else {
            tvLodingContent.setText(getString(R.string.purse_success_move_title));

        }
    }

    /**
     * Mirrors getShowScaleAnimation for rl_loding. It starts at x by y times the loading size,
     * which matches the code panel, and shrinks to 1. With the 600x400 and 300x200 example it goes
     * from 2 to 1 on both axes.
     */
    private Animation getCloseScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loading_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        float y = security_height / loading_height;
        float x = security_width / loading_width;
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width + "-loding_height:" + loading_height +
                "-loading_width:" + loading_width);
        ScaleAnimation scaleAnimation = new ScaleAnimation(x, 1.0f,
                y, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }
}
