/*
 * Connects the fund account opening screen's annotated view fields to the views in its layout, and
 * hooks the title bar's left button to the activity's finish(View). inject finds each id in the
 * source and casts it into the target's field, then attaches the click listener; reset later
 * clears the same fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundOpenFundActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundOpenFundActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails when an id is missing from the source and puts the quoted description,
   * such as "field 'tvTitle'", in the error. castView then converts the view to the field's
   * declared type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_input_bank_card_information, "field 'tvInputBankCardInformation'");
    target.tvInputBankCardInformation = finder.castView(view, R.id.tv_input_bank_card_information, "field 'tvInputBankCardInformation'");
    view = finder.findRequiredView(source, R.id.tv_input_bank_card_information_content, "field 'tvInputBankCardInformationContent'");
    target.tvInputBankCardInformationContent = finder.castView(view, R.id.tv_input_bank_card_information_content, "field 'tvInputBankCardInformationContent'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.rl_set_investment, "field 'rlSetInvestment'");
    target.rlSetInvestment = finder.castView(view, R.id.rl_set_investment, "field 'rlSetInvestment'");
    view = finder.findRequiredView(source, R.id.tv_start_investment, "field 'tvStartInvestment'");
    target.tvStartInvestment = finder.castView(view, R.id.tv_start_investment, "field 'tvStartInvestment'");
    view = finder.findRequiredView(source, R.id.tv_start_investment_content, "field 'tvStartInvestmentContent'");
    target.tvStartInvestmentContent = finder.castView(view, R.id.tv_start_investment_content, "field 'tvStartInvestmentContent'");
    view = finder.findRequiredView(source, R.id.v_line_input_bank_card_information_right, "field 'vLineInputBankCardInformationRight'");
    // This field is declared as a plain View, so it is assigned without a cast.
    target.vLineInputBankCardInformationRight = view;
    // No field keeps tv_left; the listener created here holds the only link from that view to the
    // target.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double
          // tap leads to a single finish(View) call.
          target.finish(clickedView);
        }
      });
  }

  /**
   * Only the eight fields are nulled; the click listener set on tv_left stays attached.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvInputBankCardInformation = null;
    target.tvInputBankCardInformationContent = null;
    target.flContent = null;
    target.rlSetInvestment = null;
    target.tvStartInvestment = null;
    target.tvStartInvestmentContent = null;
    target.vLineInputBankCardInformationRight = null;
  }
}
