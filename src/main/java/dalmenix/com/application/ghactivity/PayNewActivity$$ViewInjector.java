/*
 * Connects the layout's views to the purchase screen's fields and routes their clicks to its
 * handler methods. The `inject` method takes each view ID in turn. It looks the view up through
 * the finder, casts it into the matching field, and for clickable views adds a debounced listener
 * that calls the screen's method. This must run before the screen reads any of those fields. The
 * `reset` method sets the fields back to null so the screen no longer holds those views.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Bound to the screen type by its generic parameter, so the field and method names used here must
 * exist on it with compatible types.
 */
public class PayNewActivity$$ViewInjector<T extends PayNewActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses `findRequiredView`, so a layout without one of these IDs stops injection
   * with an error naming the field or method from the description string. The local `view` is
   * reused for each ID.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_buy_money, "field 'etBuyMoney'");
    target.etBuyMoney = finder.castView(view, R.id.et_buy_money, "field 'etBuyMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank, "field 'tvPayBank'");
    target.tvPayBank = finder.castView(view, R.id.tv_pay_bank, "field 'tvPayBank'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank_content, "field 'tvPayBankContent'");
    target.tvPayBankContent = finder.castView(view, R.id.tv_pay_bank_content, "field 'tvPayBankContent'");
    view = finder.findRequiredView(source, R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'");
    target.tvPayBankLimitContent = finder.castView(view, R.id.tv_pay_bank_limit_content, "field 'tvPayBankLimitContent'");
    view = finder.findRequiredView(source, R.id.tv_expected_return_content, "field 'tvExpectedReturnContent'");
    target.tvExpectedReturnContent = finder.castView(view, R.id.tv_expected_return_content, "field 'tvExpectedReturnContent'");
    // One view serves both as a field and as a click target. So the same `view` reference is kept
    // after the cast and gets the listener before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goBuy'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled, so `goBuy` is not called twice by a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBuy(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale_agreement, "field 'tvSaleAgreement'");
    target.tvSaleAgreement = finder.castView(view, R.id.tv_sale_agreement, "field 'tvSaleAgreement'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank'");
    target.tvAddBank = finder.castView(view, R.id.tv_add_bank, "field 'tvAddBank'");
    // For this checkbox, Android toggles the checked state before the click listener runs. So
    // `useRed` sees the new state.
    view = finder.findRequiredView(source, R.id.cb_use_red, "field 'cbUseRed' and method 'useRed'");
    target.cbUseRed = finder.castView(view, R.id.cb_use_red, "field 'cbUseRed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.useRed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year_return, "field 'tvYearReturn'");
    target.tvYearReturn = finder.castView(view, R.id.tv_year_return, "field 'tvYearReturn'");
    view = finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'");
    target.tvRedContent = finder.castView(view, R.id.tv_red_content, "field 'tvRedContent'");
    view = finder.findRequiredView(source, R.id.tv_certificate_content, "field 'tvCertificateContent'");
    target.tvCertificateContent = finder.castView(view, R.id.tv_certificate_content, "field 'tvCertificateContent'");
    // The coupon row is both stored and clickable. The screen later switches its clickability,
    // which lets this listener fire or not.
    view = finder.findRequiredView(source, R.id.rl_certificate, "field 'rlCertificate' and method 'chooseCoupon'");
    target.rlCertificate = finder.castView(view, R.id.rl_certificate, "field 'rlCertificate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseCoupon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_add, "field 'tvCouponAdd'");
    target.tvCouponAdd = finder.castView(view, R.id.tv_coupon_add, "field 'tvCouponAdd'");
    view = finder.findRequiredView(source, R.id.rl_red_subsidies, "field 'rlRedSubsidies'");
    target.rlRedSubsidies = finder.castView(view, R.id.rl_red_subsidies, "field 'rlRedSubsidies'");
    view = finder.findRequiredView(source, R.id.tv_red_subsidies_content, "field 'tvRedSubsidiesContent'");
    target.tvRedSubsidiesContent = finder.castView(view, R.id.tv_red_subsidies_content, "field 'tvRedSubsidiesContent'");
    // These two IDs are bound only to methods, not to fields. So `reset` has nothing to clear for
    // them, and their listeners stay attached.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_bank, "method 'selectBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectBank(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. Listeners set in `inject` stay on the views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.etBuyMoney = null;
    target.tvPayBank = null;
    target.tvPayBankContent = null;
    target.tvPayBankLimitContent = null;
    target.tvExpectedReturnContent = null;
    target.tvGoNext = null;
    target.tvSaleAgreement = null;
    target.ivBankLogo = null;
    target.tvAddBank = null;
    target.cbUseRed = null;
    target.tvYearReturn = null;
    target.tvRedContent = null;
    target.tvCertificateContent = null;
    target.rlCertificate = null;
    target.tvCouponAdd = null;
    target.rlRedSubsidies = null;
    target.tvRedSubsidiesContent = null;
  }
}
