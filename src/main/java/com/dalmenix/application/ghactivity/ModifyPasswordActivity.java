/*
 * Screen that collects two password entries and hands them to its presenter for a change. initData
 * masks both entries and registers the activity as their shared TextWatcher. It also starts the
 * next button as grey and unclickable. afterTextChanged then enables the button once both entries
 * reach six characters. Each checkbox toggles whether its own entry shows plain text, and goNext
 * passes both strings to ModifyPasswordIPresenter.modifyPassword.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.ModifyPasswordIPresenter;
import com.dalmenix.application.ghactivityiview.ModiftyPasswordIView;
import com.dalmenix.application.ghactivitypresenter.ModifyPasswordPresenter;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

@Presenter(ModifyPasswordPresenter.class)
public class ModifyPasswordActivity extends GHABActivity<ModifyPasswordIPresenter> implements ModiftyPasswordIView, TextWatcher {

    /**
     * Filled by ModifyPasswordActivity$$ViewInjector.inject and cleared by its reset. initData
     * dereferences them, so binding must happen first.
     */
    TextView tvTitle;
    EditText etOne;
    CheckBox cbShowOne;
    EditText etTwo;
    CheckBox cbShowTwo;
    TextView tvGoNext;

    @Override
    public int layoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(GHHelper.getInstance().getString(R.string.modify_password));
        cbShowOne.setChecked(false);
        cbShowTwo.setChecked(false);
        // Both entries start masked, matching the unchecked boxes set just above.
        etOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // One watcher serves both entries, so afterTextChanged rereads both fields instead of
        // relying on its argument.
        etOne.addTextChangedListener(this);
        etTwo.addTextChangedListener(this);
        // Until both entries are long enough, the button stays grey and ignores clicks.
        isClickableGoNext(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: entries of 6 and 5 characters keep the grey state. Once the second entry
        // reaches 6 characters, the yellow selector is applied and clicks are accepted. Deleting a
        // character from either entry reverts both.
        if (StringUtils.isNotEmpty(etOne.getText().toString()) && StringUtils.isNotEmpty(etTwo.getText().toString())
                && etOne.getText().toString().length() >= 6 && etTwo.getText().toString().length() >= 6) {
            isClickableGoNext(true);
        } else {
            isClickableGoNext(false);
        }
    }

    /**
     * Clickability and background always change together, so the button's look matches whether
     * goNext can fire.
     */
    private void isClickableGoNext(boolean isClickable) {
        tvGoNext.setClickable(isClickable);
        if (isClickable) {
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }

    /**
     * Shared by both checkboxes. The view id picks which entry to change, and any other id returns
     * without touching either entry. When b is true the text is shown; when it is false the text
     * is masked again.
     */
    public void showPasswordChanged(CompoundButton view, boolean b) {
        EditText mEditText;
        switch (view.getId()) {
            case R.id.cb_show_one:
                mEditText = etOne;
                break;
            case R.id.cb_show_two:
                mEditText = etTwo;
                break;
            default:
                return;
        }
        if (b) {
            mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = mEditText.getText();
        // EditText.getText returns an Editable, which is a Spannable, so this cast holds.
        Spannable spanText = (Spannable) charSequence;
        Selection.setSelection(spanText, charSequence.length());
    }

    /**
     * Back arrow handler; it closes the screen without sending anything.
     */
    public void left(View view) {
        activityFinish();
    }

    public void goNext(View view) {
        // Sends the raw strings as typed. No comparison between the two entries happens on this
        // screen.
        ModifyPasswordIPresenter mPresent = getPresenter();
        mPresent.modifyPassword(etOne.getText().toString(), etTwo.getText().toString());
    }
}
