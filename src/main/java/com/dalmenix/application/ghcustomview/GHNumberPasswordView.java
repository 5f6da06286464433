/*
 * A layout that wraps a title, a subtitle, a GHPasswordInputView and an error line, and listens to
 * the input as its TextWatcher. Each edit is passed to the changed watcher. When the text length
 * reaches the input's digit count, the finish watcher gets the text after a 200 ms post. init must
 * run before any setter, because ButterKnife.inject fills the view fields that the setters use.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class GHNumberPasswordView extends LinearLayout implements TextWatcher {
    TextView mTitleTxt;
    TextView mSubTitleTxt;
    GHPasswordInputView mNumberPasswordEdt;
    TextView errorTxt;
    PasswordFinishWatcher finishWatcher;
    PasswordChangedWatcher changedWatcher;

    public void setErrorMessage(Spanned error) {
        errorTxt.setText(error);
    }

    public void setErrorMessage(String error) {
        errorTxt.setText(error);
    }


    public void setTitleTxt(String text) {
        mTitleTxt.setText(text);
        mTitleTxt.setVisibility(VISIBLE);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.gh_number_password_view, this);
        // The injector fills mTitleTxt, mSubTitleTxt, mNumberPasswordEdt and errorTxt; it throws
        // if one of their ids is missing from the layout.
        ButterKnife.inject(this, view);

        // Registering this view is what routes every edit to afterTextChanged.
        mNumberPasswordEdt.addTextChangedListener(this);
    }

    public GHNumberPasswordView(Context context) {
        // Delegates with null attributes, so both constructors go through init.
        this(context, null);
    }

    public GHNumberPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setSubTitleTxt(String text) {
        mSubTitleTxt.setText(text);
    }

    public void setPasswordFinishWatcher(PasswordFinishWatcher watcher) {
        finishWatcher = watcher;
    }

    public void setPasswordChangeWatcher(PasswordChangedWatcher watcher) {
        changedWatcher = watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (changedWatcher != null) {
            changedWatcher.onPasswordChanged(s.toString());
        }

        int length = s.length();
        // The finish step fires only at exact equality with the digit count, 6 by default, for
        // example on typing the sixth digit.
        if (length == mNumberPasswordEdt.getPasswordNumber()) {

            // Capturing the text now means edits made during the 200 ms delay do not change the
            // value reported.
            final String numberPassword = s.toString();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The watcher is read when the delayed task runs, so one set or cleared during
                    // the delay is the one that applies.
                    if (finishWatcher != null) {
                        finishWatcher.onFinishInputPassword(numberPassword);
                    }
                }
            }, 200L);
        }
    }

    public void clearPassword(){
        // Setting empty text also runs afterTextChanged, so the changed watcher receives an empty
        // string.
        mNumberPasswordEdt.setText("");
    }

    public GHPasswordInputView getInputView() {
        return mNumberPasswordEdt;
    }

    public int getNumberPasswordLength() {
        return mNumberPasswordEdt.getPasswordNumber();
    }

    public interface PasswordFinishWatcher{
        void onFinishInputPassword(CharSequence password);
    }

    public interface PasswordChangedWatcher{
        void onPasswordChanged(CharSequence password);
    }
}
