/*
 * The dialog shows a loading panel with a spinner while a code is requested, then animates to a
 * code-entry panel that the presenter reveals through showCodeAnimation and hides again through
 * closeCodeAnimation. initData sets up the digit box, reads optional texts from the arguments,
 * hands the callback to the presenter and asks it for the first code. The injector routes the
 * confirm, resend and cancel clicks to complete, resend and cancle. The presenter drives the
 * resend label through setVerificationClickable and setVerificationText. It ends the dialog
 * through myFragmentDismiss.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghfragmentipresenter.SMFundCodeDialogFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghfragmentpresenter.SMFundCodeDialogFragmentPresenter;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;

import java.io.Serializable;
import java.lang.reflect.Field;

import org.apache.commons.lang.StringUtils;

/**
 * Full-screen dialog that asks for an SMS code. It switches between a loading panel and a
 * code-entry panel, and reports results through SMFundCodeDialogFragmentCallBack. The callback is
 * kept in a field, not in the arguments Bundle, so a dialog the system recreates closes itself.
 */
@Presenter(value = SMFundCodeDialogFragmentPresenter.class)
public class SMFundCodeDialogFragment extends GHDialogFragment<SMFundCodeDialogFragmentIPresenter> implements SecurityCodeIView {
    /**
     * Views filled by the generated injector and nulled by its reset.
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
    TextView noticeTxt;
    TextView tvInvestMoney;
    TextView tvSecurityCode;

    /**
     * Duration in milliseconds of every fade and scale here. It is also used as a start offset, so
     * a fade-in waits until the 300 ms scale beside it has finished.
     */
    private final int ANIMATIOMTIME = 300;
    private SMFundCodeDialogFragmentCallBack smFundCodeDialogFragmentCallBack;
    private static final String SMFUNDCODE = "SMFundCode";
    /**
     * Arguments key under which the factories store successText.
     */
    private static String SUCCESSTEXT = "successText";
    /**
     * Public so callers can supply the amount; initData shows it only when non-empty.
     */
    public static final String INVESTMONEY = "invest_money";
    private String successText;
    /**
     * Arguments key for an optional notice text; none of the factories here fill it, so it appears
     * only if a caller adds it to the arguments.
     */
    public static final String HAS_NOTICE = "HAS_NOTICE";

    /**
     * Callback handed to the presenter by initSMFundCodeBean. Within this class only success and
     * cancle are called directly, and only after a null check.
     */
    public interface SMFundCodeDialogFragmentCallBack extends Serializable {
        void getCode();

        boolean pushCode(String code);

        void cancle();

        void success();

        void httpError(GHError error, SecurityCodeIView securityCodeIView);
    }

    /**
     * No arguments Bundle is set, so initData skips every optional text and successText stays
     * null, which makes success() show nothing.
     */
    public static SMFundCodeDialogFragment newInstance(SMFundCodeDialogFragmentCallBack smFundCodeDialogFragmentCallBack) {
        SMFundCodeDialogFragment smFundCodeDialogFragment = new SMFundCodeDialogFragment();
        smFundCodeDialogFragment.setSMFundCodeDialogFragmentCallBack(smFundCodeDialogFragmentCallBack);
        return smFundCodeDialogFragment;
    }

    /**
     * Stores successText in the arguments. In success() it only acts as a switch; the shown text
     * is always the pay_successful string.
     */
    public static SMFundCodeDialogFragment newInstance(SMFundCodeDialogFragmentCallBack smFundCodeDialogFragmentCallBack, String successText) {
        SMFundCodeDialogFragment smFundCodeDialogFragment = new SMFundCodeDialogFragment();
        Bundle data = new Bundle();
        data.putString(SUCCESSTEXT, successText);
        smFundCodeDialogFragment.setSMFundCodeDialogFragmentCallBack(smFundCodeDialogFragmentCallBack);
        smFundCodeDialogFragment.setArguments(data);
        return smFundCodeDialogFragment;
    }

    /**
     * Like the previous factory, but also stores the amount that initData shows in tvInvestMoney.
     */
    public static SMFundCodeDialogFragment newInstance(SMFundCodeDialogFragmentCallBack smFundCodeDialogFragmentCallBack, String successText, String investMoney) {
        SMFundCodeDialogFragment smFundCodeDialogFragment = new SMFundCodeDialogFragment();
        Bundle data = new Bundle();
        data.putString(SUCCESSTEXT, successText);
        data.putString(INVESTMONEY, investMoney);
        smFundCodeDialogFragment.setSMFundCodeDialogFragmentCallBack(smFundCodeDialogFragmentCallBack);
        smFundCodeDialogFragment.setArguments(data);
        return smFundCodeDialogFragment;
    }

    public void setSMFundCodeDialogFragmentCallBack(SMFundCodeDialogFragmentCallBack smFundCodeDialogFragmentCallBack) {
        this.smFundCodeDialogFragmentCallBack = smFundCodeDialogFragmentCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a translucent theme with no title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the default display's full size in pixels; setLayout then stretches the dialog
        // window over the whole screen. This runs here because getDialog() has a window only after
        // the dialog exists.
        int w = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int h = getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        getDialog().getWindow().setLayout(w, h);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back press and outside touches no longer close the dialog, so only cancle and
        // myFragmentDismiss end it.
        setCancelable(false);
        showContent();
        scev_security_code.setPasswordVisibility(true);
        scev_security_code.setPasswordType(PasswordType.NUMBER);
        // Reads the library's private viewArr field by reflection and sets the first digit cell to
        // a numeric input type. If the field is missing or inaccessible, the exception is printed
        // and the dialog continues with the library's own input type.
        try {
            Field field = GridPasswordView.class.getDeclaredField("viewArr");
            field.setAccessible(true);
            TextView[] textViews = (TextView[]) field.get(scev_security_code);
            if (textViews != null && textViews.length > 0) {
                textViews[0].setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the spinner rotating on the loading panel shown first.
        iv_loding.setAnimation(GHViewUtils.getRotateAnimation());
        if (getArguments() != null) {
            // Stays null when the key is absent, which makes success() a no-op.
            successText = getArguments().getString(SUCCESSTEXT);
            if (!TextUtils.isEmpty(getArguments().getString(HAS_NOTICE))) {
                noticeTxt.setVisibility(View.VISIBLE);
                noticeTxt.setText(getArguments().getString(HAS_NOTICE));
            }
            String investMoney = getArguments().getString(INVESTMONEY);
            if (!TextUtils.isEmpty(investMoney)) {
                tvInvestMoney.setVisibility(View.VISIBLE);
                tvInvestMoney.setText(investMoney);
            }
            // An optional boolean flag, false when absent, recolours the title text.
            if (getArguments().getBoolean("color_flag", false)) {
                tvSecurityCode.setTextColor(getResources().getColor(R.color.text_da5162));
            }
        }
        // The callback must be handed to the presenter before getCode(), because the request
        // results go through it. A dialog the system recreated (rotation, process restore) has
        // lost it, so it closes and the user starts the step again.
        if (smFundCodeDialogFragmentCallBack == null) {
            dismiss();
            return;
        }
        getPresenter().initSMFundCodeBean(smFundCodeDialogFragmentCallBack);
        getPresenter().getCode();
    }

    @Override
    public String getSecurityCode() {
        // Returns the digits typed so far, which the presenter may read through SecurityCodeIView.
        return scev_security_code.getPassWord();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_sm_fund_code;
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public boolean isFragmentBackground() {
        return true;
    }

    /**
     * The success callback fires before dismiss and only when isSuccess is true and a callback
     * exists. The dialog is dismissed in every case.
     */
    @Override
    public void myFragmentDismiss(boolean isSuccess) {
        if (isSuccess) {
            if (smFundCodeDialogFragmentCallBack != null) {
                smFundCodeDialogFragmentCallBack.success();
            }
        }
        dismiss();
    }

    /**
     * Time of the last accepted confirm click; 0 lets the first click through.
     */
    private long clickTime = 0;

    /**
     * Accepts a confirm only if more than 1000 ms have passed since the last accepted one.
     * Example: accepted at t, tapped again at t+600 it is ignored, at t+1200 it is sent. This is
     * on top of the injector's debouncing.
     */
    public void complete(View v) {
        //防止点击穿透
        long l = System.currentTimeMillis();
        if (l - clickTime > 1000) {
            clickTime = l;
            getPresenter().pushCode(scev_security_code.getPassWord());
        }
    }

    /**
     * Switches back to the loading panel before asking the presenter for a new code, so the
     * spinner shows while the request runs.
     */
    public void resend(View v) {
        closeCodeAnimation();
        getPresenter().getCode();
    }

    /**
     * Dismisses first and then notifies the callback, so the callback runs with the dialog already
     * closing.
     */
    public void cancle(View v) {
        dismiss();
        if (smFundCodeDialogFragmentCallBack != null) {
            smFundCodeDialogFragmentCallBack.cancle();
        }
    }

    /**
     * Fades the loading content from 1.0 to 0.1 over 300 ms. At the end, the spinner stops and the
     * code panel scales in from the loading panel's size. The loading panel is hidden and the code
     * box emptied, then the white content fades in after a 300 ms offset. The whole transition
     * takes about 900 ms.
     */
    @Override
    public void showCodeAnimation() {
        AlphaAnimation out = new AlphaAnimation(1.0f, 0.1f);
        out.setDuration(ANIMATIOMTIME);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // pushCode's finally shows the code box again after a success has dismissed the dialog.
                if (iv_loding == null) {
                    return;
                }
                iv_loding.clearAnimation();
                rl_security.startAnimation(getShowScaleAnimation());
                rl_loding.setVisibility(View.INVISIBLE);
                // Empties the code box so a code entered before a resend is not shown again.
                scev_security_code.clearPassword();
                rl_security.setVisibility(View.VISIBLE);
                //白色半透明显示
                AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
                in.setDuration(ANIMATIOMTIME);
                in.setStartOffset(ANIMATIOMTIME);
                rl_security_content_white.startAnimation(in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_loading_content.startAnimation(out);
    }

    //验证码出现动画
    public Animation getShowScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loading_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width + "-loding_height:" + loading_height + "-loading_width:" + loading_width);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1F / (security_width / loading_width), 1F, 1F / (security_height / loading_height), 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }

    /**
     * Reverses showCodeAnimation: the white content fades out over 300 ms. Then the code panel is
     * hidden, the loading panel scales from the code panel's size back to its own, and the spinner
     * restarts. After a 300 ms offset the loading content fades in.
     */
    @Override
    public void closeCodeAnimation() {
        AlphaAnimation out = new AlphaAnimation(1.0f, 0.1f);
        out.setDuration(ANIMATIOMTIME);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade can end after the dialog was dismissed and its views reset, so it stops
                // here rather than touching null views.
                if (iv_loding == null) {
                    return;
                }
                rl_security.setVisibility(View.INVISIBLE);
                rl_loding.startAnimation(getCloseScaleAnimation());
                iv_loding.startAnimation(GHViewUtils.getRotateAnimation());
                rl_loding.setVisibility(View.VISIBLE);
                AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
                in.setDuration(ANIMATIOMTIME);
                in.setStartOffset(ANIMATIOMTIME);
                rl_loading_content.startAnimation(in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_security_content_white.startAnimation(out);
    }

    /**
     * Enables or disables the resend label and colours it to match, so a disabled label also looks
     * disabled.
     */
    @Override
    public void setVerificationClickable(boolean isClickable) {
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

    /**
     * Shows the success icon and the pay_successful string on the loading panel, only when a
     * non-empty successText was passed in.
     */
    @Override
    public void success() {
        if (StringUtils.isNotEmpty(successText)) {
            ivSuccess.setVisibility(View.VISIBLE);
            tvLodingContent.setText(getString(R.string.pay_successful));
        }
    }

    //验证码隐藏动画
    private Animation getCloseScaleAnimation() {
        float security_height = rl_security_content.getHeight();
        float security_width = rl_security_content.getWidth();
        float loading_height = rl_loding.getHeight();
        float loading_width = rl_loding.getWidth();
        L.i("zzwc-security_height:" + security_height + "-rl_security_width:" + security_width + "-loding_height:" + loading_height + "-loading_width:" + loading_width);
        ScaleAnimation scaleAnimation = new ScaleAnimation(security_width / loading_width, 1F, security_height / loading_height, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(ANIMATIOMTIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        return scaleAnimation;
    }
}
