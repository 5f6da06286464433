/*
 * Password change screen with two password fields, a show-password checkbox for each, and a next
 * button. initData masks both fields, registers the activity as the text watcher for both, and
 * disables next. Every edit re-checks that both fields are non-empty to enable or disable next,
 * and goNext sends both texts to the presenter's modifyPassword.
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

import dalmenix.com.application.ghactivityipresenter.ModifyPasswordIPresenter;
import dalmenix.com.application.ghactivityiview.ModiftyPasswordIView;
import dalmenix.com.application.ghactivitypresenter.ModifyPasswordPresenter;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

@Presenter(value = ModifyPasswordPresenter.class)
public class ModifyPasswordActivity extends GHABActivity<ModifyPasswordIPresenter> implements ModiftyPasswordIView, TextWatcher {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_one)
    EditText etOne;
    @InjectView(R.id.cb_show_one)
    CheckBox cbShowOne;
    @InjectView(R.id.et_two)
    EditText etTwo;
    @InjectView(R.id.cb_show_two)
    CheckBox cbShowTwo;
    @InjectView(R.id.tv_go_next)
    TextView tvGoNext;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(GHHelper.getInstance().getString(R.string.modify_password));
        cbShowOne.setChecked(false);
        cbShowTwo.setChecked(false);
        // Both fields start masked, which matches the unchecked boxes set just above.
        etOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etOne.addTextChangedListener(this);
        etTwo.addTextChangedListener(this);
        // Next stays disabled until afterTextChanged finds text in both fields.
        isClickableGoNext(false);
    }

    /**
     * Picks the field that belongs to the toggled checkbox. The default branch returns, so
     * password is never null below.
     */
    @OnCheckedChanged({R.id.cb_show_one, R.id.cb_show_two})
    public void showPasswordChanged(CompoundButton buttonView, boolean isChecked) {
        EditText password = null;
        switch (buttonView.getId()) {
            case R.id.cb_show_one:
                password = etOne;
                break;
            case R.id.cb_show_two:
                password = etTwo;
                break;
            default:
                return;            }
        // Checked uses the visible-password variation. Unchecked restores the masked text class
        // and variation pair used in initData.
        if (isChecked) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type switch.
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
        // Checks both fields no matter which one changed. For example, "abc" and "" disables next,
        // and "abc" and "x" enables it.
        if (StringUtils.isNotEmpty(etOne.getText().toString()) && StringUtils.isNotEmpty(etTwo.getText().toString())) {
            isClickableGoNext(true);
        } else {
            isClickableGoNext(false);
        }
    }

    /**
     * Clickable state and background change together: yellow when enabled, gray when disabled.
     */
    private void isClickableGoNext(boolean isClickable) {
        tvGoNext.setClickable(isClickable);
        if (isClickable) {
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }

    @OnClick(R.id.tv_left)
    public void left(View view) {
        // Closes the screen without saving.
        activityFinish();
    }

    @OnClick(R.id.tv_go_next)
    public void goNext(View view) {
        // Passes the raw text of both fields; the button is only clickable when both are
        // non-empty.
        getPresenter().modifyPassword(etOne.getText().toString(), etTwo.getText().toString());
    }
}
