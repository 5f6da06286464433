/*
 * Screen where the user types a redemption code and submits it through the presenter. The activity
 * watches its own input field: the exchange button stays disabled while the field is empty, and
 * clearing the field also hides the prompt. Submitting clears and hides the prompt before the
 * request, and setErrorText shows an error message in the prompt again.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.ExchangeIPresenter;
import com.dalmenix.application.ghactivityiview.ExchangeIView;
import com.dalmenix.application.ghactivitypresenter.ExchangePresenter;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = ExchangePresenter.class)
public class ExchangeActivtiy extends GHABActivity<ExchangeIPresenter> implements ExchangeIView, TextWatcher {

    TextView tvTitle;
    EditText etExchangeCode;
    TextView tvExchange;
    TextView tvPrompt;

    @Override
    public int layoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText((String) title);
    }

    public void finish(View obj) {
        activityFinish();
    }

    /**
     * Static entry point that opens this screen through GHHelper.intentTo.
     */
    public static void startExchangeActivtiy() {
        GHHelper.intentTo(ExchangeActivtiy.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(this.getString(R.string.exchange), 0);
        // The activity is its own TextWatcher, so afterTextChanged drives the button state.
        etExchangeCode.addTextChangedListener(this);
        // The button starts disabled because the field is empty until the user types.
        tvExchange.setClickable(false);
        tvExchange.setEnabled(false);
    }

    public void exchange(View view) {
        // The previous message is cleared before the new request so an old error is not left
        // showing.
        tvPrompt.setText("");
        tvPrompt.setVisibility(View.INVISIBLE);
        getPresenter().redemptionCode(etExchangeCode.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing "A" gives length 1 and enables the button; deleting back to "" gives 0, disables
        // it and hides any prompt.
        int length = s.length();
        if (length > 0) {
            tvExchange.setClickable(true);
            tvExchange.setEnabled(true);
        } else {
            tvExchange.setClickable(false);
            tvExchange.setEnabled(false);
            tvPrompt.setVisibility(View.INVISIBLE);
            tvPrompt.setText("");
        }
    }

    @Override
    public void setErrorText(String error) {
        // Makes the prompt visible with the message; exchange or emptying the field hide it again.
        tvPrompt.setVisibility(View.VISIBLE);
        tvPrompt.setText(error);
    }
}
