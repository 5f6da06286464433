/*
 * Connects each annotated field of the pay activity to its view in the inflated layout and routes
 * three clicks to the activity's handler methods. inject runs one find-then-cast pair per field,
 * so it must finish before the activity touches any of these fields. reset later sets every
 * injected field back to null. The description strings passed with each id only appear in error
 * messages when a lookup or cast fails.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * The type bound lets one injector serve the activity and any subclass of it, since the fields are
 * reached through T.
 */
public class PaySxbActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.PaySxbActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for views and finder hides how that search is done. The target
   * is final because the anonymous click listeners below capture it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout missing any of
    // these ids fails here and not later with a null field.
    view = finder.findRequiredView(source, R.id.tv_buy_money, "field 'tvBuyMoney'");
    // castView casts to the declared field type, here a TextView. A layout that puts another
    // widget type under this id throws with the given description.
    target.tvBuyMoney = finder.castView(view, R.id.tv_buy_money, "field 'tvBuyMoney'");
    view = finder.findRequiredView(source, R.id.et_buy_money, "field 'etBuyMoney'");
    target.etBuyMoney = finder.castView(view, R.id.et_buy_money, "field 'etBuyMoney'");
    view = finder.findRequiredView(source, R.id.rl_buy_money, "field 'rlBuyMoney'");
    target.rlBuyMoney = finder.castView(view, R.id.rl_buy_money, "field 'rlBuyMoney'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_content, "field 'tvWithdrawContent'");
    target.tvWithdrawContent = finder.castView(view, R.id.tv_withdraw_content, "field 'tvWithdrawContent'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_limit, "field 'tvWithdrawLimit'");
    target.tvWithdrawLimit = finder.castView(view, R.id.tv_withdraw_limit, "field 'tvWithdrawLimit'");
    view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw'");
    target.rlWithdraw = finder.castView(view, R.id.rl_withdraw, "field 'rlWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank, "field 'tvPayBank'");
    target.tvPayBank = finder.castView(view, R.id.tv_pay_bank, "field 'tvPayBank'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank_content, "field 'tvPayBankContent'");
    target.tvPayBankContent = finder.castView(view, R.id.tv_pay_bank_content, "field 'tvPayBankContent'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'");
    target.tvPayBankLimitContent = finder.castView(view, R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_line_withdraw_money, "field 'vLineWithdrawMoney'");
    target.vLineWithdrawMoney = view;
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank'");
    target.tvAddBank = finder.castView(view, R.id.tv_add_bank, "field 'tvAddBank'");
    // The description names both the field and the method because this one view gets both an
    // injected field and a click listener.
    view = finder.findRequiredView(source, R.id.ll_select_bank, "field 'llSelectBank' and method 'selectBank'");
    target.llSelectBank = finder.castView(view, R.id.ll_select_bank, "field 'llSelectBank'");
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread re-enables it,
    // so a quick double tap calls selectBank once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.selectBank(p0);
        }
      });
    // The same debouncing applies here, which keeps a double tap from sending two goBuy requests
    // to the presenter.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goBuy'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goBuy(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_one_content, "field 'tvOneContent'");
    target.tvOneContent = finder.castView(view, R.id.tv_one_content, "field 'tvOneContent'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_twocontent, "field 'tvTwoContent'");
    target.tvTwoContent = finder.castView(view, R.id.tv_twocontent, "field 'tvTwoContent'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.tv_three_content, "field 'tvThreeContent'");
    target.tvThreeContent = finder.castView(view, R.id.tv_three_content, "field 'tvThreeContent'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    view = finder.findRequiredView(source, R.id.tv_sale_agreement, "field 'tvSaleAgreement'");
    target.tvSaleAgreement = finder.castView(view, R.id.tv_sale_agreement, "field 'tvSaleAgreement'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view is bound only for its click and has no field, which is why reset has no matching
    // line.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish(p0);
        }
      });
  }

  /**
   * Clears exactly the fields set in inject so the activity stops holding the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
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
  }
}
