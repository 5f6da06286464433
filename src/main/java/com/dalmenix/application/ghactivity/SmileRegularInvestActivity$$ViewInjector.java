/*
 * Binds the activity's view fields and click handlers from its layout. inject looks up each id
 * through the Finder, which fails with the quoted field description when a required view is
 * missing. It then casts the view to the field's type and assigns it. Four views also get
 * debounced click listeners that forward to activity methods. reset clears the same fourteen view
 * fields so the activity no longer holds them, while the listeners stay on the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.FundBankChooseView;
import com.dalmenix.application.ghcustomview.SmileRegularInvestView;
import com.bratalio.app.R;

public class SmileRegularInvestActivity$$ViewInjector<T extends SmileRegularInvestActivity> implements ButterKnife.Injector<T> {
  /**
   * source is whatever the Finder searches, such as the activity itself. Every lookup here is
   * required, so a layout lacking any of these ids fails during injection rather than later with a
   * null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.old_rate_txt, "field 'oldRateTxt'");
    target.oldRateTxt = finder.castView(view, R.id.old_rate_txt, "field 'oldRateTxt'");
    view = finder.findRequiredView(source, R.id.new_rate_txt, "field 'newRateTxt'");
    target.newRateTxt = finder.castView(view, R.id.new_rate_txt, "field 'newRateTxt'");
    view = finder.findRequiredView(source, R.id.agreement_txt, "field 'agreementTxt'");
    target.agreementTxt = finder.castView(view, R.id.agreement_txt, "field 'agreementTxt'");
    view = finder.findRequiredView(source, R.id.fund_list_ll, "field 'fundListLL'");
    target.fundListLL = finder.castView(view, R.id.fund_list_ll, "field 'fundListLL'");
    view = finder.findRequiredView(source, R.id.bank_img, "field 'bankImg'");
    target.bankImg = finder.castView(view, R.id.bank_img, "field 'bankImg'");
    view = finder.findRequiredView(source, R.id.bank_detail_txt, "field 'purchaseMethodName'");
    target.purchaseMethodName = finder.castView(view, R.id.bank_detail_txt, "field 'purchaseMethodName'");
    view = finder.findRequiredView(source, R.id.bank_amount_txt, "field 'bankAmountTxt'");
    target.bankAmountTxt = finder.castView(view, R.id.bank_amount_txt, "field 'bankAmountTxt'");
    view = finder.findRequiredView(source, R.id.confirm_date_txt, "field 'confirmDateTxt'");
    target.confirmDateTxt = finder.castView(view, R.id.confirm_date_txt, "field 'confirmDateTxt'");
    // pay_txt is both stored in payTxt and made clickable, which is why its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.pay_txt, "field 'payTxt' and method 'buySmileFund'");
    target.payTxt = finder.castView(view, R.id.pay_txt, "field 'payTxt'");
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the click, with the
    // tapped view, to buySmileFund.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buySmileFund(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_view, "field 'regularInvestView'");
    target.regularInvestView = finder.castView(view, R.id.choose_view, "field 'regularInvestView'");
    view = finder.findRequiredView(source, R.id.fee_txt, "field 'feeTxt'");
    target.feeTxt = finder.castView(view, R.id.fee_txt, "field 'feeTxt'");
    view = finder.findRequiredView(source, R.id.fund_bank_choose, "field 'bankChooseView'");
    target.bankChooseView = finder.castView(view, R.id.fund_bank_choose, "field 'bankChooseView'");
    // hasBankInfo is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'hasBankInfo'");
    target.hasBankInfo = view;
    // The click target is ll_bank_info, a different id from ll_bank above. Only this one opens the
    // bank chooser, while ll_bank is the row whose visibility setBankInfo toggles.
    view = finder.findRequiredView(source, R.id.ll_bank_info, "method 'chooseBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseBank(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
    // explainDeterDate takes no argument, so the tapped view is dropped here.
    view = finder.findRequiredView(source, R.id.date_ll, "method 'explainDeterDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.explainDeterDate();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject remain attached to their views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.oldRateTxt = null;
    target.newRateTxt = null;
    target.agreementTxt = null;
    target.fundListLL = null;
    target.bankImg = null;
    target.purchaseMethodName = null;
    target.bankAmountTxt = null;
    target.confirmDateTxt = null;
    target.payTxt = null;
    target.regularInvestView = null;
    target.feeTxt = null;
    target.bankChooseView = null;
    target.hasBankInfo = null;
  }
}
