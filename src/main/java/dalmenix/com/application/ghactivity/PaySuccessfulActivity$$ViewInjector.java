/*
 * Binds the views of PaySuccessfulActivity to its fields and wires two click handlers, using
 * ButterKnife's Finder to look up each view by resource id inside the given source. inject looks
 * up each view in turn, casts it to the field's declared type and stores it on the target. It then
 * attaches debounced click listeners to tv_left and tv_confirm, which call the activity's
 * finish(View) and confirm(View). reset clears the same fields afterwards. The direct assignments
 * need the activity's fields to be package-visible, and they are.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PaySuccessfulActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.PaySuccessfulActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: ButterKnife raises an error that quotes the field or method text if
   * the id is absent from source. A layout missing any of these ids therefore fails here instead
   * of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tv_year_return_content'");
    target.tv_year_return_content = finder.castView(view, R.id.tv_year_return_content, "field 'tv_year_return_content'");
    view = finder.findRequiredView(source, R.id.tv_pay_money_content, "field 'tv_pay_money_content'");
    target.tv_pay_money_content = finder.castView(view, R.id.tv_pay_money_content, "field 'tv_pay_money_content'");
    view = finder.findRequiredView(source, R.id.tv_bank_contnet, "field 'tv_bank_contnet'");
    target.tv_bank_contnet = finder.castView(view, R.id.tv_bank_contnet, "field 'tv_bank_contnet'");
    view = finder.findRequiredView(source, R.id.tv_card_number_content, "field 'tv_card_number_content'");
    target.tv_card_number_content = finder.castView(view, R.id.tv_card_number_content, "field 'tv_card_number_content'");
    view = finder.findRequiredView(source, R.id.tv_bank_phone_number_contnet, "field 'tv_bank_phone_number_contnet'");
    target.tv_bank_phone_number_contnet = finder.castView(view, R.id.tv_bank_phone_number_contnet, "field 'tv_bank_phone_number_contnet'");
    // The layout id and the field name differ here: tv_coupon_content fills tvCouponContnet. The
    // error text quotes the Java field, not the id.
    view = finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContnet'");
    target.tvCouponContnet = finder.castView(view, R.id.tv_coupon_content, "field 'tvCouponContnet'");
    view = finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'");
    target.tvRedContent = finder.castView(view, R.id.tv_red_content, "field 'tvRedContent'");
    view = finder.findRequiredView(source, R.id.ll_red, "field 'llRed'");
    target.llRed = finder.castView(view, R.id.ll_red, "field 'llRed'");
    // Divider lines are stored as plain View, so there is no castView step and any view type in
    // the layout is accepted.
    view = finder.findRequiredView(source, R.id.v_line_red, "field 'vLineRed'");
    target.vLineRed = view;
    view = finder.findRequiredView(source, R.id.v_line_coupon, "field 'vLineCoupon'");
    target.vLineCoupon = view;
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.rl_payorder, "field 'rl_payorder'");
    target.rl_payorder = finder.castView(view, R.id.rl_payorder, "field 'rl_payorder'");
    // Same split between id and field as the coupon row: tv_your_are_pruse_successful fills
    // tv_your_are_pay_successful.
    view = finder.findRequiredView(source, R.id.tv_your_are_pruse_successful, "field 'tv_your_are_pay_successful'");
    target.tv_your_are_pay_successful = finder.castView(view, R.id.tv_your_are_pruse_successful, "field 'tv_your_are_pay_successful'");
    view = finder.findRequiredView(source, R.id.iv_successful, "field 'iv_successful'");
    target.iv_successful = finder.castView(view, R.id.iv_successful, "field 'iv_successful'");
    view = finder.findRequiredView(source, R.id.ll_welfare_activities, "field 'llWelfareActivities'");
    target.llWelfareActivities = finder.castView(view, R.id.ll_welfare_activities, "field 'llWelfareActivities'");
    view = finder.findRequiredView(source, R.id.tv_welfare_activities_content, "field 'tvWelfareActivitiesContent'");
    target.tvWelfareActivitiesContent = finder.castView(view, R.id.tv_welfare_activities_content, "field 'tvWelfareActivitiesContent'");
    view = finder.findRequiredView(source, R.id.v_line_welfare_activities, "field 'vLineWelfareActivities'");
    target.vLineWelfareActivities = view;
    view = finder.findRequiredView(source, R.id.tv_expiration_income_content, "field 'tvExpirationIncomeContent'");
    target.tvExpirationIncomeContent = finder.castView(view, R.id.tv_expiration_income_content, "field 'tvExpirationIncomeContent'");
    view = finder.findRequiredView(source, R.id.tv_confirmation_time_content, "field 'tv_confirmation_time_content'");
    target.tv_confirmation_time_content = finder.castView(view, R.id.tv_confirmation_time_content, "field 'tv_confirmation_time_content'");
    view = finder.findRequiredView(source, R.id.tv_expiration_date_content, "field 'tv_expiration_date_content'");
    target.tv_expiration_date_content = finder.castView(view, R.id.tv_expiration_date_content, "field 'tv_expiration_date_content'");
    // This view is only looked up to hang a listener on; it is not stored on the target, which is
    // why the error text says "method".
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap on the back arrow calls finish(View) once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finish(p0);
        }
      });
    // The confirm button follows the same path; both handlers end in the activity's goMain.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm(p0);
        }
      });
  }

  /**
   * Nulls every injected field so the target no longer refers to the views; the click listeners
   * set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_year_return_content = null;
    target.tv_pay_money_content = null;
    target.tv_bank_contnet = null;
    target.tv_card_number_content = null;
    target.tv_bank_phone_number_contnet = null;
    target.tvCouponContnet = null;
    target.tvRedContent = null;
    target.llRed = null;
    target.vLineRed = null;
    target.vLineCoupon = null;
    target.llCoupon = null;
    target.rl_payorder = null;
    target.tv_your_are_pay_successful = null;
    target.iv_successful = null;
    target.llWelfareActivities = null;
    target.tvWelfareActivitiesContent = null;
    target.vLineWelfareActivities = null;
    target.tvExpirationIncomeContent = null;
    target.tv_confirmation_time_content = null;
    target.tv_expiration_date_content = null;
  }
}
