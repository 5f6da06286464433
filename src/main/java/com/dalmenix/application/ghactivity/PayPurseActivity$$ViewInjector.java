/*
 * Binds the wallet buy/redeem screen's views into PayPurseActivity fields through ButterKnife's
 * Injector contract. inject looks up and casts nine required views, then wires two debounced
 * clicks: tv_go_next to goBuy and tv_left to finish. A view missing from the layout makes
 * findRequiredView fail during inject. reset clears the same nine fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PayPurseActivity$$ViewInjector<T extends PayPurseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tvBuyMoney = finder.castView(finder.findRequiredView(source, R.id.tv_buy_money, "field 'tvBuyMoney'"), R.id.tv_buy_money, "field 'tvBuyMoney'");
    target.etBuyMoney = finder.castView(finder.findRequiredView(source, R.id.et_buy_money, "field 'etBuyMoney'"), R.id.et_buy_money, "field 'etBuyMoney'");
    target.tvPayBankContent = finder.castView(finder.findRequiredView(source, R.id.tv_pay_bank_content, "field 'tvPayBankContent'"), R.id.tv_pay_bank_content, "field 'tvPayBankContent'");
    target.tvPayBankLimitContent = finder.castView(finder.findRequiredView(source, R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'"), R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'");
    View view;
    // One lookup serves two purposes: the view is stored in tvGoNext and also gets the goBuy
    // listener. The description string names both uses so a failure message points at either.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goBuy'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBuy(p0);
      }
    });
    target.tvPayBank = finder.castView(finder.findRequiredView(source, R.id.tv_pay_bank, "field 'tvPayBank'"), R.id.tv_pay_bank, "field 'tvPayBank'");
    target.tvPaypurseDes2 = finder.castView(finder.findRequiredView(source, R.id.tv_paypurse_des2, "field 'tvPaypurseDes2'"), R.id.tv_paypurse_des2, "field 'tvPaypurseDes2'");
    target.tvPaypurseDes = finder.castView(finder.findRequiredView(source, R.id.tv_purse_des, "field 'tvPaypurseDes'"), R.id.tv_purse_des, "field 'tvPaypurseDes'");
    // tv_left is not kept in a field; its click goes to finish(View), which asks for confirmation
    // during a purchase.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners stay on tv_go_next and tv_left.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvBuyMoney = null;
    target.etBuyMoney = null;
    target.tvPayBankContent = null;
    target.tvPayBankLimitContent = null;
    target.tvGoNext = null;
    target.tvPayBank = null;
    target.tvPaypurseDes2 = null;
    target.tvPaypurseDes = null;
  }
}
