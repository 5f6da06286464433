/*
 * Binds the payment screen's layout to PaySxbActivity. inject looks up each required view by
 * resource id in the source and casts it to the type of the matching field. It stores the view on
 * the target and wires click listeners that forward to the activity's handler methods. reset
 * clears those same field references. inject must run once the layout is in place, because every
 * lookup is required and a missing view fails at once.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Generic over the activity type, so a subclass of PaySxbActivity is bound through the same code.
 */
public class PaySxbActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.PaySxbActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view for bindings that need both a field and a click listener, so each
    // such view is found once and then cast and wired.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source. castView checks the view against the field's type and reuses the same description in
    // its error.
    target.tvBuyMoney = finder.castView(finder.findRequiredView(source, R.id.tv_buy_money, "field 'tvBuyMoney'"), R.id.tv_buy_money, "field 'tvBuyMoney'");
    target.etBuyMoney = finder.castView(finder.findRequiredView(source, R.id.et_buy_money, "field 'etBuyMoney'"), R.id.et_buy_money, "field 'etBuyMoney'");
    target.rlBuyMoney = finder.castView(finder.findRequiredView(source, R.id.rl_buy_money, "field 'rlBuyMoney'"), R.id.rl_buy_money, "field 'rlBuyMoney'");
    target.tvWithdraw = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'"), R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdrawContent = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw_content, "field 'tvWithdrawContent'"), R.id.tv_withdraw_content, "field 'tvWithdrawContent'");
    target.tvWithdrawLimit = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw_limit, "field 'tvWithdrawLimit'"), R.id.tv_withdraw_limit, "field 'tvWithdrawLimit'");
    target.rlWithdraw = finder.castView(finder.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw'"), R.id.rl_withdraw, "field 'rlWithdraw'");
    target.tvPayBank = finder.castView(finder.findRequiredView(source, R.id.tv_pay_bank, "field 'tvPayBank'"), R.id.tv_pay_bank, "field 'tvPayBank'");
    target.tvPayBankContent = finder.castView(finder.findRequiredView(source, R.id.tv_pay_bank_content, "field 'tvPayBankContent'"), R.id.tv_pay_bank_content, "field 'tvPayBankContent'");
    target.tvPayBankLimitContent = finder.castView(finder.findRequiredView(source, R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'"), R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'");
    // Stored as a plain View, so no cast step is needed.
    target.vLineWithdrawMoney = finder.findRequiredView(source, R.id.v_line_withdraw_money, "field 'vLineWithdrawMoney'");
    target.ivBankLogo = finder.castView(finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'"), R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.tvAddBank = finder.castView(finder.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank'"), R.id.tv_add_bank, "field 'tvAddBank'");
    // The description names both the field and the method, so a missing view reports everything
    // that depended on it.
    view = finder.findRequiredView(source, R.id.ll_select_bank, "field 'llSelectBank' and method 'selectBank'");
    target.llSelectBank = finder.castView(view, R.id.ll_select_bank, "field 'llSelectBank'");
    // The debouncing listener lets only the first of rapid repeated clicks through, so a double
    // tap does not call selectBank twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBank(v);
      }
    });
    target.tvCertificateContent = finder.castView(finder.findRequiredView(source, R.id.tv_certificate_content, "field 'tvCertificateContent'"), R.id.tv_certificate_content, "field 'tvCertificateContent'");
    view = finder.findRequiredView(source, R.id.rl_certificate, "field 'rlCertificate' and method 'chooseCoupon'");
    target.rlCertificate = finder.castView(view, R.id.rl_certificate, "field 'rlCertificate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCoupon(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goBuy'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    // Debounced the same way, so a quick double tap on the next button calls goBuy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBuy(v);
      }
    });
    target.tvOne = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"), R.id.tv_one, "field 'tvOne'");
    target.tvOneContent = finder.castView(finder.findRequiredView(source, R.id.tv_one_content, "field 'tvOneContent'"), R.id.tv_one_content, "field 'tvOneContent'");
    target.llOne = finder.castView(finder.findRequiredView(source, R.id.ll_one, "field 'llOne'"), R.id.ll_one, "field 'llOne'");
    target.tvTwo = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"), R.id.tv_two, "field 'tvTwo'");
    target.tvTwoContent = finder.castView(finder.findRequiredView(source, R.id.tv_twocontent, "field 'tvTwoContent'"), R.id.tv_twocontent, "field 'tvTwoContent'");
    target.llTwo = finder.castView(finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'"), R.id.ll_two, "field 'llTwo'");
    target.tvThree = finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"), R.id.tv_three, "field 'tvThree'");
    target.tvThreeContent = finder.castView(finder.findRequiredView(source, R.id.tv_three_content, "field 'tvThreeContent'"), R.id.tv_three_content, "field 'tvThreeContent'");
    target.llThree = finder.castView(finder.findRequiredView(source, R.id.ll_three, "field 'llThree'"), R.id.ll_three, "field 'llThree'");
    target.tvSaleAgreement = finder.castView(finder.findRequiredView(source, R.id.tv_sale_agreement, "field 'tvSaleAgreement'"), R.id.tv_sale_agreement, "field 'tvSaleAgreement'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.right(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_all, "field 'tvMoneyAll' and method 'setTvMoneyAll'");
    target.tvMoneyAll = finder.castView(view, R.id.tv_money_all, "field 'tvMoneyAll'");
    // The handler takes no view argument, so the clicked view is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvMoneyAll();
      }
    });
    target.llFour = finder.castView(finder.findRequiredView(source, R.id.ll_four, "field 'llFour'"), R.id.ll_four, "field 'llFour'");
    target.tvFourContent = finder.castView(finder.findRequiredView(source, R.id.tv_four_content, "field 'tvFourContent'"), R.id.tv_four_content, "field 'tvFourContent'");
    // tv_left gets only a listener and no field, which is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity's finish(View) overload, which shows a confirmation dialog instead of
        // closing the screen directly.
        target.finish(v);
      }
    });
  }

  @Override
  public void reset(T target) {
    // Nulls every field that inject assigned, so the activity no longer holds the views; the click
    // listeners stay attached to the views themselves.
    target.tvBuyMoney = null;
    target.etBuyMoney = null;
    target.rlBuyMoney = null;
    target.tvWithdraw = null;
    target.tvWithdrawContent = null;
    target.tvWithdrawLimit = null;
    target.rlWithdraw = null;
    target.tvPayBank = null;
    target.tvPayBankContent = null;
    target.tvPayBankLimitContent = null;
    target.vLineWithdrawMoney = null;
    target.ivBankLogo = null;
    target.tvAddBank = null;
    target.llSelectBank = null;
    target.tvCertificateContent = null;
    target.rlCertificate = null;
    target.tvGoNext = null;
    target.tvOne = null;
    target.tvOneContent = null;
    target.llOne = null;
    target.tvTwo = null;
    target.tvTwoContent = null;
    target.llTwo = null;
    target.tvThree = null;
    target.tvThreeContent = null;
    target.llThree = null;
    target.tvSaleAgreement = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvMoneyAll = null;
    target.llFour = null;
    target.tvFourContent = null;
  }
}
