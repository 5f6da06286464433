/*
 * Binds the views of SMFundSetFixedInvestment from an inflated view hierarchy into its fields and
 * wires their clicks to its handler methods through ButterKnife's Finder. inject looks up each id,
 * casts it to the field's declared type and stores it on the target. It attaches a
 * DebouncingOnClickListener calling the matching no-argument method to the five amount buttons,
 * the confirm button and the agreement text. reset clears the same eleven fields, so the fields
 * are non-null only between a call to inject and the following reset.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Generic over T so one injector serves SMFundSetFixedInvestment and any subclass; ButterKnife
 * locates it by the $$ViewInjector suffix on the target's class name.
 */
public class SMFundSetFixedInvestment$$ViewInjector<T extends com.dalmenix.application.ghfragment.SMFundSetFixedInvestment>
    implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error quoting this description when the id is absent from the
    // source view, so every view bound here must exist in the inflated layout or injection stops.
    view = finder.findRequiredView(source, R.id.rb_setfixed_investment_500, "field 'rbSetfixedInvestment500' and method 'setRbSetfixedInvestment500'");
    // castView converts to the field's declared type, here RadioButton; a view of another type in
    // the layout yields an error naming this field rather than a bare cast failure.
    target.rbSetfixedInvestment500 = finder.castView(view, R.id.rb_setfixed_investment_500, "field 'rbSetfixedInvestment500'");
    // The listener goes on the same view just cast. The debouncing wrapper drops clicks that
    // arrive before it re-enables itself on the main thread, so a fast double tap runs the handler
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The click argument is ignored because the target method takes no parameters and reads
          // its state from the fragment's fields.
          target.setRbSetfixedInvestment500();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_setfixed_investment_1000, "field 'rbSetfixedInvestment1000' and method 'setRbSetfixedInvestment1000'");
    target.rbSetfixedInvestment1000 = finder.castView(view, R.id.rb_setfixed_investment_1000, "field 'rbSetfixedInvestment1000'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setRbSetfixedInvestment1000();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_setfixed_investment_1500, "field 'rbSetfixedInvestment1500' and method 'setRbSetfixedInvestment1500'");
    target.rbSetfixedInvestment1500 = finder.castView(view, R.id.rb_setfixed_investment_1500, "field 'rbSetfixedInvestment1500'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setRbSetfixedInvestment1500();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_setfixed_investment_2000, "field 'rbSetfixedInvestment2000' and method 'setRbSetfixedInvestment2000'");
    target.rbSetfixedInvestment2000 = finder.castView(view, R.id.rb_setfixed_investment_2000, "field 'rbSetfixedInvestment2000'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setRbSetfixedInvestment2000();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_setfixed_investment_2500, "field 'rbSetfixedInvestment2500' and method 'setRbSetfixedInvestment2500'");
    target.rbSetfixedInvestment2500 = finder.castView(view, R.id.rb_setfixed_investment_2500, "field 'rbSetfixedInvestment2500'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setRbSetfixedInvestment2500();
        }
      });
    // The amount label is bound as a field only, with no listener, because the fragment declares
    // no click handler for it; the date and bank text views below follow the same pattern.
    view = finder.findRequiredView(source, R.id.tv_setfixed_investment_money, "field 'tvSetfixedInvestmentMoney'");
    target.tvSetfixedInvestmentMoney = finder.castView(view, R.id.tv_setfixed_investment_money, "field 'tvSetfixedInvestmentMoney'");
    // Confirm is both stored and made clickable; its handler checks that an amount was selected
    // before anything is sent.
    view = finder.findRequiredView(source, R.id.bt_setfixed_investment_confirm, "field 'btSetfixedInvestmentConfirm' and method 'setBtSetfixedInvestmentConfirm'");
    target.btSetfixedInvestmentConfirm = finder.castView(view, R.id.bt_setfixed_investment_confirm, "field 'btSetfixedInvestmentConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setBtSetfixedInvestmentConfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setfixed_investment_first_debit_date, "field 'tvSetfixedInvestmentFirstDebitDate'");
    target.tvSetfixedInvestmentFirstDebitDate = finder.castView(view, R.id.tv_setfixed_investment_first_debit_date, "field 'tvSetfixedInvestmentFirstDebitDate'");
    view = finder.findRequiredView(source, R.id.tv_fixed_investment_bank, "field 'tvFixedInvestmentBank'");
    target.tvFixedInvestmentBank = finder.castView(view, R.id.tv_fixed_investment_bank, "field 'tvFixedInvestmentBank'");
    // The agreement text is clickable, while the LinearLayout bound next is only held as a field
    // so setData can change its visibility.
    view = finder.findRequiredView(source, R.id.tv_setfixed_investment_agreement_url, "field 'tvSetfixedInvestmentAgreementUrl' and method 'setTvSetfixedInvestmentAgreementUrl'");
    target.tvSetfixedInvestmentAgreementUrl = finder.castView(view, R.id.tv_setfixed_investment_agreement_url, "field 'tvSetfixedInvestmentAgreementUrl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setTvSetfixedInvestmentAgreementUrl();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_setfixed_investment_agreement_url, "field 'llSetfixedInvestmentAgreementUrl'");
    target.llSetfixedInvestmentAgreementUrl = finder.castView(view, R.id.ll_setfixed_investment_agreement_url, "field 'llSetfixedInvestmentAgreementUrl'");
  }

  /**
   * Nulls every field that inject set so the fragment keeps no references to a destroyed view
   * hierarchy; the click listeners are not removed here and stay on the views.
   */
  @Override public void reset(T target) {
    target.rbSetfixedInvestment500 = null;
    target.rbSetfixedInvestment1000 = null;
    target.rbSetfixedInvestment1500 = null;
    target.rbSetfixedInvestment2000 = null;
    target.rbSetfixedInvestment2500 = null;
    target.tvSetfixedInvestmentMoney = null;
    target.btSetfixedInvestmentConfirm = null;
    target.tvSetfixedInvestmentFirstDebitDate = null;
    target.tvFixedInvestmentBank = null;
    target.tvSetfixedInvestmentAgreementUrl = null;
    target.llSetfixedInvestmentAgreementUrl = null;
  }
}
