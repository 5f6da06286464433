/*
 * Drives a three-step password recovery screen: verify a phone number with an SMS code, verify
 * identity, then enter a new password twice. The same two text fields, two checkboxes and two
 * buttons are reused for every step, and changeView repaints them for whichever step it is given.
 * It also records that step in the step field. A TextWatcher on both fields enables the next
 * button only while both are non-empty. Button taps pass the raw field text to the presenter, and
 * goNext also passes the current step. Moving to another step happens through changeView, which
 * the view interface exposes.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.FindPasswordIPresenter;
import dalmenix.com.application.ghactivityiview.FindPasswordIView;
import dalmenix.com.application.ghactivitypresenter.FindPasswordPresenter;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

/**
 * <p/>
 * 发现密码的页面
 */
@Presenter(FindPasswordPresenter.class)
public class FindPasswordActivity extends GHABActivity<FindPasswordIPresenter> implements FindPasswordIView, TextWatcher {

    /**
     * 认证手机,认证身份证,修改密码
     */
    public static final String VERIFYPHONE = "verifyPhone";
    /**
     * These three strings are the only values changeView's switch recognises, and one of them is
     * passed to the presenter with each next request.
     */
    public static final String VERIFYIDENTITY = "verifyIdentity";
    public static final String MODDIFYPASSWORD = "modifyPassword";
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.v_line_verify_phone_right)
    View vLineVerifyPhoneRight;
    @InjectView(R.id.tv_verify_identity)
    TextView tvVerifyIdentity;
    @InjectView(R.id.v_line_verify_identity_right)
    View vLineVerifyIdentityRight;
    @InjectView(R.id.v_line_verify_identity_left)
    View vLineVerifyIdentityLeft;
    @InjectView(R.id.tv_verify_identity_content)
    TextView tvVerifyIdentityContent;
    @InjectView(R.id.tv_modify_password)
    TextView tvModifyPassword;
    @InjectView(R.id.v_line_modify_password_left)
    View vLineModifyPasswordLeft;
    @InjectView(R.id.tv_modify_password_content)
    TextView tvModifyPasswordContent;
    /**
     * Holds the phone number in the first step and the new password in the last. The identity step
     * sets no hint for it, so it keeps whatever hint was set before.
     */
    @InjectView(R.id.et_one)
    EditText etOne;
    @InjectView(R.id.cb_show_one)
    CheckBox cbShowOne;
    @InjectView(R.id.et_two)
    EditText etTwo;
    @InjectView(R.id.cb_show_two)
    CheckBox cbShowTwo;
    @InjectView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @InjectView(R.id.tv_go_next)
    TextView tvGoNext;

    /**
     * Starts as VERIFYPHONE in initData and is overwritten by every changeView call, so goNext
     * always reports the step the screen is currently showing.
     */
    private String step;

    @Override
    public int layoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        // step must be set before changeView because changeView reads its argument, and the field
        // is what goNext later sends.
        step = VERIFYPHONE;
        tvTitle.setText(getString(R.string.forgot_password));
        changeView(step);

        // The watchers are added after the first changeView. That is why changeView disables next
        // itself instead of relying on afterTextChanged to do it.
        etOne.addTextChangedListener(this);
        etTwo.addTextChangedListener(this);
    }

    @Override
    public void changeView(String step) {
        this.step = step;
        vLineVerifyPhoneRight.setBackgroundResource(R.color.line_gray_ebebeb);
        vLineVerifyIdentityLeft.setBackgroundResource(R.color.line_gray_ebebeb);
        vLineVerifyIdentityRight.setBackgroundResource(R.color.line_gray_ebebeb);
        vLineModifyPasswordLeft.setBackgroundResource(R.color.line_gray_ebebeb);

        tvVerifyIdentity.setBackgroundResource(R.drawable.shape_ovel_gray_ebebeb);
        tvVerifyIdentityContent.setTextColor(getResources().getColor(R.color.text_gray_c6c6c6));
        tvModifyPassword.setBackgroundResource(R.drawable.shape_ovel_gray_ebebeb);
        tvModifyPasswordContent.setTextColor(getResources().getColor(R.color.text_gray_c6c6c6));

        cbShowOne.setVisibility(View.GONE);
        cbShowTwo.setVisibility(View.GONE);

        // Once the watchers are attached, clearing the fields fires afterTextChanged, which also
        // disables next. Both fields are cleared before their input type changes.
        etTwo.setText("");
        etOne.setText("");
        tvGetVerification.setVisibility(View.GONE);

        etOne.setInputType(InputType.TYPE_CLASS_TEXT);
        etTwo.setInputType(InputType.TYPE_CLASS_TEXT);

        isClickableGoNext(false);

        // The phone step uses number keyboards and shows an enabled get-code button. The identity
        // step only re-hints the second field and highlights progress up to identity. The password
        // step highlights every segment and masks both fields.
        switch (step) {
            case VERIFYPHONE:
                // 获取动态码
                tvGetVerification.setVisibility(View.VISIBLE);
                etOne.setInputType(InputType.TYPE_CLASS_NUMBER);
                etTwo.setInputType(InputType.TYPE_CLASS_NUMBER);
                etOne.setHint(getString(R.string.phone));
                etTwo.setHint(getString(R.string.sms_verification_code));
                setVerificationClickable(true);
                tvGoNext.setText(GHHelper.getInstance().getString(R.string.go_next));
                break;
            case VERIFYIDENTITY:
                etTwo.setHint(getString(R.string.id_card_number));
                vLineVerifyPhoneRight.setBackgroundResource(R.color.line_blue_6192b3);
                vLineVerifyIdentityLeft.setBackgroundResource(R.color.line_blue_6192b3);
                tvVerifyIdentity.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
                tvVerifyIdentityContent.setTextColor(getResources().getColor(R.color.text_black_6a6a6a));
                tvGoNext.setText(GHHelper.getInstance().getString(R.string.go_next));
                break;
            case MODDIFYPASSWORD:
                etOne.setHint(getString(R.string.please_input_new_password));
                etTwo.setHint(getString(R.string.please_input_new_password_two));
                vLineVerifyPhoneRight.setBackgroundResource(R.color.line_blue_6192b3);
                vLineVerifyIdentityLeft.setBackgroundResource(R.color.line_blue_6192b3);
                vLineVerifyIdentityRight.setBackgroundResource(R.color.line_blue_6192b3);
                tvVerifyIdentity.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
                tvVerifyIdentityContent.setTextColor(getResources().getColor(R.color.text_black_6a6a6a));

                vLineModifyPasswordLeft.setBackgroundResource(R.color.line_blue_6192b3);
                tvModifyPassword.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
                tvModifyPasswordContent.setTextColor(getResources().getColor(R.color.text_black_6a6a6a));

                cbShowOne.setVisibility(View.VISIBLE);
                cbShowTwo.setVisibility(View.VISIBLE);
                // setChecked(false) only fires showPasswordChanged when the box was checked.
                // Either way, the input-type lines that follow leave both fields masked.
                cbShowOne.setChecked(false);
                cbShowTwo.setChecked(false);
                // The password variation only takes effect together with TYPE_CLASS_TEXT. Without
                // the class bit the field would not be treated as masked text.
                etTwo.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                etOne.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                etOne.setFocusable(true);
                etOne.setFocusableInTouchMode(true);
                // Focus goes to the first password field, so typing starts there after the step
                // switch.
                etOne.requestFocus();
                tvGoNext.setText(GHHelper.getInstance().getString(R.string.complete));
                break;
        }
    }

    @Override
    public void setVerificationText(String showText) {
        tvGetVerification.setText(showText);
    }

    @Override
    public void setVerificationClickable(boolean isClickable) {
        // The clickable flag and the background are always changed together, so a grey button is
        // also one that ignores taps.
        tvGetVerification.setClickable(isClickable);
        if (isClickable) {
            tvGetVerification.setBackgroundResource(R.drawable.selector_btn_green);
        } else {
            tvGetVerification.setBackgroundResource(R.drawable.selector_btn_gray);
        }
    }

    @Override
    public void setName(String name) {
        // Writing into etOne fires afterTextChanged, so setting a name can enable next if etTwo
        // already has text.
        etOne.setText(name);
    }

    @Override
    public void isEnabled(boolean isEnabled) {
        etOne.setEnabled(isEnabled);
    }

    @OnCheckedChanged({R.id.cb_show_one, R.id.cb_show_two})
    public void showPasswordChanged(CompoundButton buttonView, boolean isChecked) {
        EditText password;
        switch (buttonView.getId()) {
            case R.id.cb_show_one:
                password = etOne;
                break;
            case R.id.cb_show_two:
                password = etTwo;
                break;
            default:
                return;
        }

        if (isChecked) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type can move the cursor. Placing the selection at the text length
        // puts it after the last character, for example at 6 for a six-character password.
        Editable etable = password.getText();
        Selection.setSelection(etable, etable.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are checked whichever one changed. For example, a phone number with an empty
        // code leaves next disabled. isNotEmpty treats a single space as content, so " " counts as
        // filled.
        if (StringUtils.isNotEmpty(etOne.getText().toString()) && StringUtils.isNotEmpty(etTwo.getText().toString())) {
            isClickableGoNext(true);
        } else {
            isClickableGoNext(false);
        }
    }

    public void isClickableGoNext(boolean isClickable) {
        // As with the code button, clickability and background move together, and the gray shape
        // marks the disabled state.
        tvGoNext.setClickable(isClickable);
        if (isClickable) {
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }

    @OnClick(R.id.tv_get_verification)
    public void getVerification(View view) {
        // 根据手机号码，获取短信验证码
        getPresenter().getSmsCode(etOne.getText().toString());
    }

    @OnClick(R.id.tv_go_next)
    public void goNext(View view) {
        // 点击下一步，转到不同的步骤
        getPresenter().next(etOne.getText().toString(), etTwo.getText().toString(), step);
    }

    @OnClick(R.id.tv_left)
    public void left(View view) {
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }
}
