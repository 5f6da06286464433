/*
 * A full-screen dialog where the user enters an SMS code to confirm a purse operation. It has a
 * loading panel and a code-entry panel that swap through animations. initData reads the
 * PurseStateBean from the arguments, hands it to the presenter and asks for the first SMS code;
 * the presenter then drives the view through the SecurityCodeIView methods. closeCodeAnimation
 * fades the entry panel out and grows the loading panel in, and showCodeAnimation does the
 * reverse. Both size their scaling from the measured layout.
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

import dalmenix.com.application.ghactivity.PayPurseSuccessfulActivity;
import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.application.ghfragmentipresenter.PurseRecordIPresenter;
import dalmenix.com.application.ghfragmentiview.SecurityCodeIView;
import dalmenix.com.application.ghfragmentpresenter.PurseRecordPresenter;
import dalmenix.com.application.ghutils.GHViewUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

/**
 * Names PurseRecordPresenter as the class behind getPresenter().
 */
@Presenter(PurseRecordPresenter.class)
public class PurseRecordDialogfragment extends GHDialogFragment<PurseRecordIPresenter> implements SecurityCodeIView{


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
     * Set in initData and read by success and myFragmentDismiss, so neither of those should run
     * before initData.
     */
    private PurseStateBean purseStateBean;

    /**
     * Milliseconds for every fade and scale here. The second fade also uses it as its start
     * offset, so it begins when the first scale ends.
     */
    private final int ANIMATIOMTIME = 300;


    /**
     * Sets no arguments. Before the dialog is shown, the caller must add a Bundle holding a
     * PurseStateBean under "purseBean", because initData reads it.
     */
    public static PurseRecordDialogfragment newInstance() {
        PurseRecordDialogfragment f = new PurseRecordDialogfragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用不带标题的对话框样式
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Sizes the window to the whole display so the dialog covers the screen instead of
        // wrapping its content. The dialog's window exists by this point.
        int width = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int height = getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bind_security_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back presses and outside touches cannot close it. In this class only cancle and
        // myFragmentDismiss call dismiss.
        setCancelable(false);
        showContent();
        tvSecurityCode.setText(R.string.code_purse_pay);
        scev_security_code.setPasswordVisibility(true);
        iv_loding.setAnimation(GHViewUtils.getRotateAnimation());
        purseStateBean = (PurseStateBean) getArguments().getSerializable("purseBean");
        // The bean must reach the presenter before getPurseSmsCode, which makes the first request
        // for a code.
        getPresenter().initPurseStateBean(purseStateBean);
        getPresenter().getPurseSmsCode();

    }


    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public String getSecurityCode() {
        // Returns whatever the grid holds, which may be fewer digits than it allows; nothing is
        // checked here.
        return scev_security_code.getPassWord();
    }

    @Override
    public void myFragmentDismiss(boolean isSuccess) {
        dismiss();
        if(isSuccess){
            Bundle bundle = new Bundle();
            bundle.putSerializable("purseBean", purseStateBean);
            intent2Activity(PayPurseSuccessfulActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_comfirm)
    public void complete(View view) {
        // Sends the typed code straight to the presenter and leaves any length or emptiness check
        // to it.
        getPresenter().payPurseSmsCode(scev_security_code.getPassWord());
    }

    @OnClick(R.id.tv_resend)
    public void resend(View view) {
        // Swaps back to the loading panel before asking for a new code, so the spinner shows while
        // the request runs.
        closeCodeAnimation();
        getPresenter().getPurseSmsCode();
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        dismiss();
    }

    @Override
    public boolean isFragmentBackground() {
        return true;
    }


    /**
     * 显示输入验证码Dialog
     */
    @Override
    public void showCodeAnimation() {
        // First step: fade the loading content from full alpha to 0.1. The panels swap only when
        // this fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.1f);
        alphaAnimation.setDuration(ANIMATIOMTIME);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Stops the spinner, scales the entry panel in from the loading panel's size,
                // hides the loading panel and empties the grid, so each new code starts blank.
                iv_loding.clearAnimation();
                rl_security.startAnimation(getShowScaleAnimation());
                rl_loding.setVisibility(View.INVISIBLE);
                scev_security_code.clearPassword();
                rl_security.setVisibility(View.VISIBLE);
                // Fades the white content in after one ANIMATIOMTIME delay, so it appears once the
                // scale has finished.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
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
     * Builds the grow-in for rl_security: it starts at the loading panel's size and ends at full
     * size, pivoting on its centre. With a 600 by 400 content area and a 200 by 200 loading panel,
     * x is 3 and y is 2. So it starts at 1/3 of its width and 1/2 of its height. The sizes come
     * from layout, so the result is only meaningful once both views have been measured.
     */
    public Animation getShowScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loding_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        float y = security_height / loding_height;
        float x = security_width / loading_width;
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width + "-loding_height:" + loding_height + "-loading_width:" + loading_width);
        ScaleAnimation animation = new ScaleAnimation(1 / x, 1f, 1 / y, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(ANIMATIOMTIME);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public void closeCodeAnimation() {
        // Mirror of showCodeAnimation: fade out the white entry content, then swap to the loading
        // panel.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.1f);
        alphaAnimation.setDuration(ANIMATIOMTIME);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_security.setVisibility(View.INVISIBLE);
                // The loading panel starts at the entry content's size and shrinks to its own,
                // while the spinner's rotation starts again.
                rl_loding.startAnimation(getCloseScaleAnimation());
                iv_loding.startAnimation(GHViewUtils.getRotateAnimation());
                rl_loding.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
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

    /**
     * Inverse of getShowScaleAnimation, applied to rl_loding: it starts at x by y times its own
     * size and ends at 1. With the same 600 by 400 and 200 by 200 sizes it starts at 3 by 2, so it
     * first covers the entry content's area.
     */
    private Animation getCloseScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loding_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        float y = security_height / loding_height;
        float x = security_width / loading_width;
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width + "-loding_height:" + loding_height + "-loading_width:" + loading_width);
        ScaleAnimation animation = new ScaleAnimation(x, 1f, y, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(ANIMATIOMTIME);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public void setVerificationClickable(boolean clickable) {
        // Blue text marks tv_resend as active and grey as disabled, so its colour always matches
        // whether it can be clicked.
        tv_resend.setClickable(clickable);
        if (clickable)
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_blue_6192b3));
        else
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_gray_d0d0d0));
    }

    @Override
    public void setVerificationText(String text) {
        tv_resend.setText(text);
    }

    @Override
    public void success() {
        // Shows the success icon. It uses purse_success_save_title when purseStateBean.isSave is
        // true and purse_success_move_title otherwise.
        ivSuccess.setVisibility(View.VISIBLE);
        if(purseStateBean.isSave)
            tvLodingContent.setText(getString(R.string.purse_success_save_title));
        else
            tvLodingContent.setText(getString(R.string.purse_success_move_title));
    }

}
