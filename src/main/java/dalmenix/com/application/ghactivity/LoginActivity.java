/*
 * Runs the login screen as the view half of an MVP pair. On tap, login reads the account and
 * password fields and passes both strings to the presenter, which can in turn enable or disable
 * the login button through setLoginclickable. The other taps open the find-password or
 * registration screen or close this one. A checkbox switches the password field between hidden and
 * visible text, and focus changes recolour the line under each input field.
 */
package dalmenix.com.application.ghactivity;

import com.dalmenix.application.ghactivity.FindPasswordActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.LoginIPresenter;
import com.dalmenix.application.ghactivityiview.LoginIView;
import dalmenix.com.application.ghactivitypresenter.LoginPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;

@Presenter(LoginPresenter.class)
public class LoginActivity extends GHABActivity<LoginIPresenter> implements LoginIView, View.OnFocusChangeListener{

    /**
     * These fields are package-private so the generated injector can assign them directly.
     */
    @InjectView(R.id.et_account)
    EditText et_account;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_login)
    TextView tv_login;

    @InjectView(R.id.v_line_account)   View vLineAccount;
    @InjectView(R.id.v_line_password)   View vLinePassword;


    @Override
    public int actionBarLayoutID(){
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId(){
        return R.layout.activity_login;
    }

    /**
     * The object is cast to String before it is shown, so any other type throws
     * ClassCastException.
     */
    @Override
    public void setActionbarTitle(Object o,int type){
        super.setActionbarTitle(o, type);
        tv_title.setText((String)o);
    }

    @Override
    public boolean activityState(){
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.login),0);
        showContent();
        // Both inputs share this activity as their focus listener, and onFocusChange tells them
        // apart by view id.
        et_account.setOnFocusChangeListener(this);
        et_password.setOnFocusChangeListener(this);

    }

    /**
     * Returns the raw text with no trimming, which is an empty string when the field is blank.
     */
    @Override
    public String getAccount() {
        return et_account.getText().toString();
    }

    @Override
    public String getPassword() {
        return et_password.getText().toString();
    }

    @Override
    public void setLoginclickable(boolean isClickable) {
        tv_login.setClickable(isClickable);
    }

    /**
     * No validation happens here; empty or malformed input goes straight to the presenter.
     */
    @OnClick(R.id.tv_login)
    public void login(View v){
        GHAppUtils.UmengoOnClickEvent("login");
        String account = getAccount();
        String password = getPassword();
        getPresenter().login(account, password);
    }


    @OnClick(R.id.tv_forgot_password)
    public void tvForgetPassword(View view) {
        intent2Activity(FindPasswordActivity.class);
    }

    /**
     * Unlike the forgot-password path, registering also closes this screen after starting the next
     * one.
     */
    @OnClick(R.id.tv_register)
    public void register(View view) {
        intent2Activity(RegisterActivity.class);
        activityFinish();
    }

    /**
     * Taking a View makes this an overload of Activity.finish(), not an override of it.
     */
    @OnClick(R.id.tv_left)
    public void finish(View view){
        activityFinish();
    }

    @OnCheckedChanged(R.id.cb_showpassword)
    public void showPasswordChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The visible variant sets no TYPE_CLASS_TEXT bits, while the hidden branch puts back
            // the class together with the password variation.
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // The cursor is moved past the last character, for example to index 6 for a six-character
        // password, so typing continues at the end after the switch.
        Editable etable = et_password.getText();
        Selection.setSelection(etable, etable.length());

    }

    /**
     * A field that gains focus turns its underline blue, and one that loses focus turns it gray.
     * Views with ids other than the two inputs are ignored.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            switch (view.getId()) {

                case R.id.et_account:
                    vLineAccount.setBackgroundResource(R.color.line_blue_6192b3);
                    break;

                case R.id.et_password:
                    vLinePassword.setBackgroundResource(R.color.line_blue_6192b3);
                    break;
            }
        } else {
            switch (view.getId()) {

                case R.id.et_account:
                    vLineAccount.setBackgroundResource(R.color.line_gray_ebebeb);
                    break;

                case R.id.et_password:
                    vLinePassword.setBackgroundResource(R.color.line_gray_ebebeb);
                    break;
            }
        }


    }
}
