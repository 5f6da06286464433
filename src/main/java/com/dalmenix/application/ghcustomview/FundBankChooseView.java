/*
 * A RelativeLayout that inflates a bank-choice layout and, while attached, opens
 * FundSelectBankActivity when its rl_no_bank child is tapped. Click binding happens in
 * onAttachedToWindow and is reset in onDetachedFromWindow, so the listener is set again on each
 * attach. setPartner only stores the value it is given.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.FundSelectBankActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class FundBankChooseView extends RelativeLayout {

  private String partner;

  public FundBankChooseView(Context context) {
    super(context);
    initView();
  }

  public FundBankChooseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public FundBankChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // Every constructor inflates here, so the rl_no_bank child exists before any attach binds to
    // it.
    inflate(getContext(), R.layout.view_fund_bank_choose, this);
  }

  @SuppressWarnings("unused")
  public void chooseBank(View v) {
    // The clicked view is not used; only the activity class is passed to the helper.
    GHHelper.intentTo(FundSelectBankActivity.class);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    ButterKnife.inject(this, this);
  }

  public void setPartner(String partner) {
    this.partner = partner;
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ButterKnife.reset(this);
  }
}
