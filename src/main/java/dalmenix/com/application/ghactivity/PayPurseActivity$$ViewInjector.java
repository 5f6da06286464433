/*
 * Binds the views of PayPurseActivity's layout to its fields and wires its three click targets.
 * inject looks up each required view by id in source and casts it into the matching target field.
 * For tv_go_next, ll_select_bank and tv_left it attaches a DebouncingOnClickListener that passes
 * the clicked view on to goBuy, selectBank and finish. reset sets the twelve view fields back to
 * null but leaves the listeners on the views.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PayPurseActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.PayPurseActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error when an id is missing from source. The quoted description
   * names the field or method that needed the view, so the error message points to it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_buy_money, "field 'tvBuyMoney'");
    target.tvBuyMoney = finder.castView(view, R.id.tv_buy_money, "field 'tvBuyMoney'");
    view = finder.findRequiredView(source, R.id.et_buy_money, "field 'etBuyMoney'");
    target.etBuyMoney = finder.castView(view, R.id.et_buy_money, "field 'etBuyMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank_content, "field 'tvPayBankContent'");
    target.tvPayBankContent = finder.castView(view, R.id.tv_pay_bank_content, "field 'tvPayBankContent'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'");
    target.tvPayBankLimitContent = finder.castView(view, R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank'");
    target.tvAddBank = finder.castView(view, R.id.tv_add_bank, "field 'tvAddBank'");
    view = finder.findRequiredView(source, R.id.tv_from_time, "field 'tvFromTime'");
    target.tvFromTime = finder.castView(view, R.id.tv_from_time, "field 'tvFromTime'");
    view = finder.findRequiredView(source, R.id.tv_from_time_content, "field 'tvfromTimeContent'");
    target.tvfromTimeContent = finder.castView(view, R.id.tv_from_time_content, "field 'tvfromTimeContent'");
    // tv_go_next is both a field and a click target, so the same view is first cast into tvGoNext
    // and then given its listener.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goBuy'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls goBuy only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goBuy(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sale_agreement, "field 'tvSaleAgreement'");
    target.tvSaleAgreement = finder.castView(view, R.id.tv_sale_agreement, "field 'tvSaleAgreement'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank, "field 'tvPayBank'");
    target.tvPayBank = finder.castView(view, R.id.tv_pay_bank, "field 'tvPayBank'");
    // ll_select_bank and tv_left back no field; each view is looked up only to attach its
    // listener.
    view = finder.findRequiredView(source, R.id.ll_select_bank, "method 'selectBank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectBank(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvBuyMoney = null;
    target.etBuyMoney = null;
    target.tvPayBankContent = null;
    target.tvPayBankLimitContent = null;
    target.ivBankLogo = null;
    target.tvAddBank = null;
    target.tvFromTime = null;
    target.tvfromTimeContent = null;
    target.tvGoNext = null;
    target.tvSaleAgreement = null;
    target.tvPayBank = null;
  }
}
