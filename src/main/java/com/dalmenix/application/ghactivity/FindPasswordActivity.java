/*
 * 找回密码页：三步流程，先验证手机和短信验证码，再验证身份证号，最后设置新密码。The step field holds the current stage. changeView first
 * resets every indicator and input to a neutral baseline and then applies what that stage needs.
 * Both inputs share one text watcher that enables or disables the next button. Clicks hand the
 * field contents and the current step to the presenter, which calls back through the view
 * interface to switch stages, update the verification button and report the result.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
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

import com.dalmenix.application.ghactivityipresenter.FindPasswordIPresenter;
import com.dalmenix.application.ghactivityiview.FindPasswordIView;
import com.dalmenix.application.ghactivitypresenter.FindPasswordPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/** 找回密码页
 * */
@Presenter(FindPasswordPresenter.class)
public class FindPasswordActivity extends GHABActivity<FindPasswordIPresenter> implements FindPasswordIView, TextWatcher {

    /**
     * These values are the only ones changeView's switch handles, and they are what the presenter
     * receives as the step in next.
     */
    public static final String VERIFYPHONE="verifyPhone",VERIFYIDENTITY="verifyIdentity",MODDIFYPASSWORD="modifyPassword";//三个不同的状态
    /**
     * Set in initData and changeView and read by afterTextChanged and goNext.
     */
    private String step;

    TextView tvTitle;
    View vLineVerifyPhoneRight;
    TextView tvVerifyIdentity;
    View vLineVerifyIdentityRight;
    View vLineVerifyIdentityLeft;
    TextView tvVerifyIdentityContent;
    TextView tvModifyPassword;
    View vLineModifyPasswordLeft;
    TextView tvModifyPasswordContent;
    EditText etOne;

    CheckBox cbShowOne;

    EditText etTwo;
    CheckBox cbShowTwo;
    TextView tvGetVerification;
    TextView tvGoNext;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //初始化
        step=VERIFYPHONE;
        tvTitle.setText(getString(R.string.forgot_password));
        changeView(step);
        // The watchers are added after the first changeView, so the initial clearing of both
        // fields does not trigger afterTextChanged. From then on, every edit to either field
        // re-checks both fields.
        etOne.addTextChangedListener(this);
        etTwo.addTextChangedListener(this);
    }

    @Override
    public void changeView(String str) {    //更改界面内容
        // The baseline below undoes whatever a previous step set: gray lines and dots, light text,
        // hidden checkboxes, cleared inputs, a hidden SMS button and plain-text input. Each case
        // then sets only what differs for its stage.
        step=str;
        vLineVerifyPhoneRight.setBackgroundResource(R.color.line_ebebeb);   //分割线
        vLineVerifyIdentityLeft.setBackgroundResource(R.color.line_ebebeb);
        vLineVerifyIdentityRight.setBackgroundResource(R.color.line_ebebeb);
        vLineModifyPasswordLeft.setBackgroundResource(R.color.line_ebebeb);
        tvVerifyIdentity.setBackgroundResource(R.drawable.shape_ovel_gray_ebebeb);  //圆点
        tvVerifyIdentityContent.setTextColor(getResources().getColor(R.color.text_c6c6c6)); //文字内容
        tvModifyPassword.setBackgroundResource(R.drawable.shape_ovel_gray_ebebeb);
        tvModifyPasswordContent.setTextColor(getResources().getColor(R.color.text_c6c6c6));
        //Checkbox的显示状态
        cbShowOne.setVisibility(View.GONE);
        cbShowTwo.setVisibility(View.GONE);
        // Once the watchers are attached, these clears fire afterTextChanged. The call to
        // isClickableGoNext(false) that follows still leaves the button disabled for the new step.
        etTwo.setText("");  //清空输入
        etOne.setText("");
        tvGetVerification.setVisibility(View.GONE);
        etOne.setInputType(InputType.TYPE_CLASS_TEXT); //初始化Edittext的输入类型，普通文本
        etTwo.setInputType(InputType.TYPE_CLASS_TEXT);
        isClickableGoNext(false);   //是否点击下一步
        // A string switch compares with equals, so an unknown value leaves the screen in the
        // baseline state.
        switch (step) {
            case VERIFYPHONE:
                tvGetVerification.setVisibility(View.VISIBLE);
                // Both phone and SMS-code entry use numeric keyboards.
                etOne.setInputType(InputType.TYPE_CLASS_NUMBER);
                etTwo.setInputType(InputType.TYPE_CLASS_NUMBER);
                etOne.setHint(getString(R.string.phone));
                etTwo.setHint(getString(R.string.sms_verification_code));
                setVerificationClickable(true);
                tvGoNext.setText(GHHelper.getInstance().getString(R.string.go_next));
                break;
            case VERIFYIDENTITY:
                etTwo.setHint(getString(R.string.id_card_number));
                vLineVerifyPhoneRight.setBackgroundResource(R.color.line_6192b3);
                vLineVerifyIdentityLeft.setBackgroundResource(R.color.line_6192b3);
                tvVerifyIdentity.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
                tvVerifyIdentityContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
                tvGoNext.setText(GHHelper.getInstance().getString(R.string.go_next));
                // The keyboard is shown 500 ms later on etTwo, the ID-card field, rather than at
                // once.
                etTwo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GHAppUtils.showSoftInput(etTwo);//延迟弹出软键盘
                    }
                }, 500);
                break;
            case MODDIFYPASSWORD:
                etOne.setHint(getString(R.string.please_input_new_password));
                // With etTwo gone, afterTextChanged skips its emptiness check, so only the length
                // of etOne decides whether the button can be clicked.
                etTwo.setVisibility(View.GONE);
                vLineVerifyPhoneRight.setBackgroundResource(R.color.line_6192b3);
                vLineVerifyIdentityLeft.setBackgroundResource(R.color.line_6192b3);
                vLineVerifyIdentityRight.setBackgroundResource(R.color.line_6192b3);
                tvVerifyIdentity.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
                tvVerifyIdentityContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
                vLineModifyPasswordLeft.setBackgroundResource(R.color.line_6192b3);
                tvModifyPassword.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
                tvModifyPasswordContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
                cbShowOne.setVisibility(View.VISIBLE);
                cbShowTwo.setVisibility(View.GONE);
                cbShowOne.setChecked(false);
                cbShowTwo.setChecked(false);
                // The new password is masked at first, and cbShowOne, shown above, toggles it.
                etOne.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etOne.setFocusable(true);
                etOne.setFocusableInTouchMode(true);
                etOne.requestFocus();
                tvGoNext.setText(GHHelper.getInstance().getString(R.string.complete));
        }
        
    }

    @Override
    public void setVerificationText(String str) {
        tvGetVerification.setText(str);
    }

    @Override
    public void setVerificationClickable(boolean b) {
        // Besides turning clicks on or off, the color shows the state: green when usable, gray
        // when not.
        tvGetVerification.setClickable(b);
        if (b){
            tvGetVerification.setBackgroundResource(R.drawable.selector_btn_green);
        }else {
            tvGetVerification.setBackgroundResource(R.drawable.selector_btn_gray);
        }
    }

    @Override
    public void setName(String str) {
        // Writes into the first input. Because the watcher is attached, this also re-checks the
        // next button.
        etOne.setText(str);
    }

    @Override
    public void isEnabled(boolean b) {
        etOne.setEnabled(b);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Picks the field by the checkbox id and returns for any other id. When checked, the
     * visible-password variation shows the characters; when unchecked, text-class password input
     * masks them again. Changing the input type resets the cursor, so the selection is moved back
     * to the end of the text and typing continues after the last character.
     */
    public void showPasswordChanged(final CompoundButton compoundButton, final boolean b) {
        EditText et;
        switch (compoundButton.getId()){
            case R.id.cb_show_one:
                et = etOne;
                break;
            case R.id.cb_show_two:
               et = etTwo;
                break;
            default:
                return;
        }
        if (b){
            et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else {
            et.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Editable text = et.getText();
        Selection.setSelection(text, text.length());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The checks run in order and read the fields, not s. An empty visible etOne disables the
        // button. In the new-password step, fewer than 6 characters also disables it, so "abc12"
        // (5) stays gray and "abc123" (6) turns yellow. An empty visible etTwo disables it.
        // Anything else enables it.
        if (etOne!=null&&etOne.getVisibility()==View.VISIBLE&& StringUtils.isEmpty(etOne.getText().toString())){
            isClickableGoNext(false);
        }else if (step==MODDIFYPASSWORD&&etOne.getText().length()<6){
            isClickableGoNext(false);
        }else if (etTwo!=null&&etTwo.getVisibility()==View.VISIBLE&& StringUtils.isEmpty(etTwo.getText().toString())){
            isClickableGoNext(false);
        }else {
            isClickableGoNext(true);
        }
    }

    public void isClickableGoNext(boolean b) {
        // Clickability and background always change together: yellow when clickable, gray
        // otherwise.
        tvGoNext.setClickable(b);
        if (b){
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        }else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }

    public void getVerification(View view){
        // The keyboard is hidden first, and then the first field's text, the phone number in the
        // first step, is sent to request a code.
        GHAppUtils.hideSoftInputFromWindow(view);
        getPresenter().getSmsCode(etOne.getText().toString());
    }

    public void goNext(View v){
        // Both texts are always sent with the step. In the new-password step etTwo is hidden and
        // was cleared by changeView, so its text is empty.
        getPresenter().next(etOne.getText().toString(),etTwo.getText().toString(),step);
    }

    public void left(View v){
        activityFinish();
    }

    @Override
    public int layoutId(){
        return R.layout.activity_find_password;
    }

    @Override
    public int actionBarLayoutID(){
        return R.layout.gh_actionbar;
    }

    /**
     * A result is set only for a non-null name, as RESULT_OK with the "name" extra; a null leaves
     * the activity's result unchanged.
     */
    @Override
    public void setFindPasswordResult(String name) {
        if (name!=null){
            Intent intent = new Intent();
            intent.putExtra("name",name);
            setResult(RESULT_OK,intent);
        }
    }

}
