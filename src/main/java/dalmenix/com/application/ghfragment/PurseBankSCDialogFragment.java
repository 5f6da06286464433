/*
 * Full-screen, non-cancelable dialog that binds a bank card to the purse using an SMS-style
 * security code. initData takes the card from the arguments, passes it to the presenter and starts
 * the binding request. The presenter drives the view through SecurityCodeIView: showCodeAnimation
 * switches from the spinner box to the code-entry box, closeCodeAnimation switches back, and
 * setVerificationClickable and setVerificationText control the resend button. Confirm sends the
 * typed code. myFragmentDismiss closes the dialog and, depending on the outcome, calls the screen
 * helper or the registered failure callback.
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

import dalmenix.com.application.ghactivity.PayPurseActivity;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghfragmentipresenter.PurseBankSCIPresenter;
import dalmenix.com.application.ghfragmentiview.SecurityCodeIView;
import dalmenix.com.application.ghfragmentpresenter.PurseBankSCPresenter;
import dalmenix.com.application.ghutils.GHViewUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

@Presenter(PurseBankSCPresenter.class)
public class PurseBankSCDialogFragment extends GHDialogFragment<PurseBankSCIPresenter> implements SecurityCodeIView {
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
     * Used as the duration of every fade and scale here, and also as the start delay of the second
     * fade, so each step in a switch begins just as the one before it ends.
     */
    private final int ANIMATIOMTIME = 300;
    private PurseBankSCDialogCallBack purseBankSCDialogCallBack;
    public static PurseBankSCDialogFragment newInstance() {
    	PurseBankSCDialogFragment f = new PurseBankSCDialogFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent theme with no title lets the dialog's own layout draw the dimmed
        // full-screen background.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is sized to the full display, so the dialog covers the whole screen instead
        // of using the default dialog size.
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
        // Back and outside taps cannot close the dialog. It closes only through the cancel button
        // or myFragmentDismiss.
        setCancelable(false);
        showContent();
        scev_security_code.setPasswordVisibility(true);
        tvSecurityCode.setText(R.string.code_binding_bank);
        iv_loding.setAnimation(GHViewUtils.getRotateAnimation());
        // This is null unless the caller set arguments with PURSEBANKTAG before show().
        BankCardBeanApp mBankCardBeanApp=(BankCardBeanApp)getArguments().getSerializable(PURSEBANKTAG);
        getPresenter().initBankCardBeanApp(mBankCardBeanApp);
        // Starts binding without a code. Confirm later calls the one-argument overload with the
        // digits the user typed.
        getPresenter().bindingBank();
    }
    /**
     * Bundle key for the BankCardBeanApp that the caller must supply.
     */
    public static final String PURSEBANKTAG="PurseBankSCDialogFragment";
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
        if (isSuccess)
            GHHelper.getScreenHelper().popAllActiviryExceptMain(PayPurseActivity.class);
        else if(purseBankSCDialogCallBack!=null){
        	purseBankSCDialogCallBack.failureCallback();
        }
    }

    @OnClick(R.id.tv_comfirm)
    public void complete(View view) {
        getPresenter().bindingBank(scev_security_code.getPassWord());
    }

    @OnClick(R.id.tv_resend)
    public void resend(View view) {
        // Goes back to the spinner view first, so the new request runs with the code box hidden.
        closeCodeAnimation();
        getPresenter().bindingBank();
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        this.dismiss();
    }

    @Override
    public boolean isFragmentBackground() {
        return true;
    }

    /**
     * The loading content fades to 0.1 alpha over 300 ms. When that fade ends, the spinner stops,
     * the loading box is hidden, earlier digits are cleared, and the code box scales out from the
     * loading box's size. Its white content then fades in after a 300 ms delay, once the scale has
     * finished.
     */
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
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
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

    public Animation getShowScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loading_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        // These are float divisions, so a view that is not laid out yet (size 0) gives Infinity or
        // NaN rather than throwing.
        float y = security_height / loading_height;
        float x = security_width / loading_width;
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width + "-loding_height:" + loading_height + "-loading_width:" + loading_width);

        // For example, a 600x400 code box and a 300x200 loading box give x = y = 2. The code box
        // then starts at scale 0.5, which matches the loading box, and grows to 1.0 around its
        // centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1 / x, 1.0f, 1 / y, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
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
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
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
        // Besides turning taps on or off, this colours the resend text blue when it can be tapped
        // and gray when it cannot.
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

    /**
     * Only shows the success icon and message. Closing the dialog is left to myFragmentDismiss.
     */
    @Override
    public void success() {
        ivSuccess.setVisibility(View.VISIBLE);
        tvLodingContent.setText(getString(R.string.bind_bank_success));
    }

    private Animation getCloseScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loading_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        float y = security_height / loading_height;
        float x = security_width / loading_width;
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width + "-loding_height:" + loading_height + "-loading_width:" + loading_width);

        // With the same 600x400 and 300x200 sizes, the loading box starts at scale 2, the code
        // box's size, and shrinks to 1.0 around its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(x, 1.0f, y, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;

    }
	public void setPurseBankSCDialogCallBack(PurseBankSCDialogCallBack purseBankSCDialogCallBack) {
		this.purseBankSCDialogCallBack = purseBankSCDialogCallBack;
	}
	/**
	 * Implemented by the caller to react when binding fails. myFragmentDismiss calls it only when
	 * isSuccess is false and a callback has been set.
	 */
	public interface PurseBankSCDialogCallBack{
		void failureCallback();
	}
}
