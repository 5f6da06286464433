/*
 * A full-screen, non-cancelable dialog that confirms and pays for a product order with a security
 * code typed into a grid password view. initData reads the serialized product from the arguments
 * and hands it to the presenter. It then starts order confirmation and logs a pay_savings event
 * with the product type. The SecurityCodeIView methods are the hooks through which the loading
 * panel morphs into the code panel and back, the resend text changes, and success is shown.
 * complete sends the typed code for payment, and taps less than a second apart are ignored.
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

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragmentipresenter.SecurityCodeIPresenter;
import dalmenix.com.application.ghfragmentiview.SecurityCodeIView;
import dalmenix.com.application.ghfragmentpresenter.SecurityCodePresenter;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.application.ghutils.GHViewUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import java.util.HashMap;

@Presenter(SecurityCodePresenter.class)
public class SecurityCodeDialogFragment extends GHDialogFragment<SecurityCodeIPresenter> implements SecurityCodeIView {

    /**
     * Duration in milliseconds of each fade and scale step. The second fade in each panel swap
     * also waits this long before it starts.
     */
    private final int ANIMATIOMTIME = 300;

    /**
     * Creates the dialog without arguments. Callers must still set a Bundle holding a serializable
     * "productBean" before it is shown, because initData reads that value from getArguments.
     */
    public static SecurityCodeDialogFragment newInstance() {
        SecurityCodeDialogFragment f = new SecurityCodeDialogFragment();
        return f;
    }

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
    @InjectView(R.id.iv_success)
    ImageView ivSuccess;
    @InjectView(R.id.tv_loding_content)
    TextView tvLodingContent;
    /**
     * Time of the last accepted confirm tap, in milliseconds since the epoch. Its start value of
     * zero lets the first tap pass the one-second check.
     */
    private long clickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The untitled translucent theme, together with the window size set in onActivityCreated,
        // makes the dialog cover the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is sized to the display's full width and height. This happens here because
        // the dialog and its window exist by this point.
        int width = getDialog().getWindow().getWindowManager()
                .getDefaultDisplay().getWidth();
        int height = getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_security_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back presses and outside taps do not close the dialog, so it is closed from code, for
        // example through cancle or myFragmentDismiss.
        setCancelable(false);
        showContent();
        scev_security_code.setPasswordVisibility(true);
        iv_loding.setAnimation(GHViewUtils.getRotateAnimation());
        // The product is handed to the presenter before confirmOrder is called, so it is already
        // set when confirmation starts.
        ProductBeanApp productBeanApp = (ProductBeanApp) getArguments().getSerializable("productBean");
        getPresenter().initProduct(productBeanApp);
        getPresenter().confirmOrder();
        // getProductType fills the analytics map from the product, and the map is sent with the
        // pay_savings event.
        HashMap<String,String> parameterMap = new HashMap<String, String>();
        GHStringUtils.getProductType(productBeanApp,parameterMap);
        GHAppUtils.UmengoOnClickEvent("pay_savings",parameterMap);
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
        // The result flag is ignored, so the dialog closes the same way whether or not the payment
        // succeeded.
        dismiss();
    }

    @OnClick(R.id.tv_comfirm)
    public void complete(View view) {
        // A tap counts only when more than 1000 ms have passed since the last counted tap. For
        // example, taps at 5000, 5600 and 6100 send two payments: 5600 is only 600 ms later and is
        // ignored, while 6100 is 1100 ms later.
        long time = System.currentTimeMillis();
        if(time-clickTime > 1000){
            clickTime = time;
            getPresenter().payOrder(scev_security_code.getPassWord());
        }
    }

    @OnClick(R.id.tv_resend)
    public void resend(View view) {
        // The code panel is swapped back to the loading panel before a new confirmation is
        // requested.
        closeCodeAnimation();
        getPresenter().confirmOrder();
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        dismiss();
    }

    @Override
    public boolean isFragmentBackground() {
        return true;
    }

    @Override
    public void showCodeAnimation() {
        // The loading content first fades to 10% opacity. The swap to the code panel happens only
        // when that fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
        alphaAnimation.setDuration(ANIMATIOMTIME);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Stops the spinner, scales the code panel up from the loading panel's size, hides
                // the loading panel and clears any typed code. It then shows the code panel and
                // fades in the white content after one more animation period.
                iv_loding.clearAnimation();
                rl_security.startAnimation(getShowScaleAnimation());
                rl_loding.setVisibility(View.INVISIBLE);
                scev_security_code.clearPassword();
                rl_security.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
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
     * Builds a scale around the center, from the loading panel's size up to the code content's
     * size. With content of 600x400 and a 200x200 loading panel, x is 3 and y is 2, so the
     * animation starts at one third of the width and half of the height and grows to full size.
     * Both views must already be laid out, because the ratios divide by the loading panel's size.
     */
    public Animation getShowScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loading_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        float y =  security_height / loading_height ;
        float x = security_width / loading_width;
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width +
                "-loding_height:" + loading_height + "-loading_width:" + loading_width);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1 / x, 1, 1 / y, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }

    @Override
    public void closeCodeAnimation() {
        // The reverse swap: the white code content fades first, and the loading panel replaces the
        // code panel when that fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
        alphaAnimation.setDuration(ANIMATIOMTIME);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the code panel, shrinks the loading panel from the code content's size
                // down to its own, and restarts the spinner. It then shows the loading panel and
                // fades its content in after one period.
                rl_security.setVisibility(View.INVISIBLE);
                rl_loding.startAnimation(getCloseScaleAnimation());
                iv_loding.startAnimation(GHViewUtils.getRotateAnimation());
                rl_loding.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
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
     * Mirrors getShowScaleAnimation for the loading panel. With the same 600x400 content and
     * 200x200 panel, it starts at 3 times the width and 2 times the height, so it begins at the
     * content's size and shrinks to its own.
     */
    private Animation getCloseScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loading_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        float y =  security_height / loading_height ;
        float x = security_width / loading_width;
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width +
                "-loding_height:" + loading_height + "-loading_width:" + loading_width);

        ScaleAnimation scaleAnimation = new ScaleAnimation(x, 1, y, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }

    @Override
    public void setVerificationClickable(boolean clickable) {
        tv_resend.setClickable(clickable);
        // The resend text is blue when it can be tapped and light gray when it cannot. Its color
        // and clickability always change together.
        if(clickable){
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_blue_6192b3));
        }else{
            tv_resend.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_gray_d0d0d0));
        }
    }

    @Override
    public void setVerificationText(String text) {
        tv_resend.setText(text);
    }

    @Override
    public void success(){
        // Marks success in the loading panel with an icon and the pay-successful text. The dialog
        // stays open.
        ivSuccess.setVisibility(View.VISIBLE);
        tvLodingContent.setText(getString(R.string.pay_successful));
    }
}
