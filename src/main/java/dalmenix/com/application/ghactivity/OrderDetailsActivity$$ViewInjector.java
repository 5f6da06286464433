/*
 * Binds the order-details screen's views to fields of an OrderDetailsActivity and wires one click
 * handler, in ButterKnife's injector form. inject looks up each view by resource ID under the
 * given source and casts it where the field has a widget type. It stores the result straight on
 * the target's package-visible fields, so those fields must not be private and every ID must exist
 * in the inflated layout. It then attaches a debounced click listener on tv_left that calls the
 * target's finish(View). reset undoes the field assignments so the activity no longer refers to
 * the views.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Generic over T so the same injector serves OrderDetailsActivity or any subclass; the field
 * writes compile against T because the fields are visible within this package.
 */
public class OrderDetailsActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.OrderDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in a fixed sequence and each one is required: findRequiredView throws, quoting the
   * description string, when the ID is not found under source. A layout missing one of these IDs
   * therefore aborts injection part-way, with earlier fields set and later ones still null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; each pair of lines finds the view, then
    // casts it to the field's declared type, and castView reports the same description if the view
    // has another class.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    target.tv_buy_money_content = finder.castView(view, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    view = finder.findRequiredView(source, R.id.tv_order_status_content, "field 'tv_order_status_content'");
    target.tv_order_status_content = finder.castView(view, R.id.tv_order_status_content, "field 'tv_order_status_content'");
    view = finder.findRequiredView(source, R.id.tv_estimated_earnings_content, "field 'tv_estimated_earnings_content'");
    target.tv_estimated_earnings_content = finder.castView(view, R.id.tv_estimated_earnings_content, "field 'tv_estimated_earnings_content'");
    view = finder.findRequiredView(source, R.id.tv_voucher_benefits_content, "field 'tv_voucher_benefits_content'");
    target.tv_voucher_benefits_content = finder.castView(view, R.id.tv_voucher_benefits_content, "field 'tv_voucher_benefits_content'");
    view = finder.findRequiredView(source, R.id.tv_transaction_hour_content, "field 'tv_transaction_hour_content'");
    target.tv_transaction_hour_content = finder.castView(view, R.id.tv_transaction_hour_content, "field 'tv_transaction_hour_content'");
    view = finder.findRequiredView(source, R.id.tv_confirmation_time_content, "field 'tv_confirmation_time_content'");
    target.tv_confirmation_time_content = finder.castView(view, R.id.tv_confirmation_time_content, "field 'tv_confirmation_time_content'");
    view = finder.findRequiredView(source, R.id.tv_expiration_date_content, "field 'tv_expiration_date_content'");
    target.tv_expiration_date_content = finder.castView(view, R.id.tv_expiration_date_content, "field 'tv_expiration_date_content'");
    view = finder.findRequiredView(source, R.id.tv_payment_card_content, "field 'tv_payment_card_content'");
    target.tv_payment_card_content = finder.castView(view, R.id.tv_payment_card_content, "field 'tv_payment_card_content'");
    view = finder.findRequiredView(source, R.id.tv_transaction_number_content, "field 'tv_transaction_number_content'");
    target.tv_transaction_number_content = finder.castView(view, R.id.tv_transaction_number_content, "field 'tv_transaction_number_content'");
    view = finder.findRequiredView(source, R.id.tv_estimated_earnings, "field 'tv_estimated_earnings'");
    target.tv_estimated_earnings = finder.castView(view, R.id.tv_estimated_earnings, "field 'tv_estimated_earnings'");
    view = finder.findRequiredView(source, R.id.ll_transaction_hour, "field 'll_transaction_hour'");
    target.ll_transaction_hour = finder.castView(view, R.id.ll_transaction_hour, "field 'll_transaction_hour'");
    // Separator fields are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_line_transaction_hour, "field 'v_line_transaction_hour'");
    target.v_line_transaction_hour = view;
    view = finder.findRequiredView(source, R.id.ll_property_contract, "field 'll_property_contract'");
    target.ll_property_contract = finder.castView(view, R.id.ll_property_contract, "field 'll_property_contract'");
    view = finder.findRequiredView(source, R.id.v_line_property_contract, "field 'v_line_property_contract'");
    target.v_line_property_contract = view;
    // Several fields have camel-case names unlike their snake-case IDs; the description string
    // quotes the field name, not the ID, so an error points at the Java field.
    view = finder.findRequiredView(source, R.id.ll_natice_loan, "field 'llNaticeLoan'");
    target.llNaticeLoan = finder.castView(view, R.id.ll_natice_loan, "field 'llNaticeLoan'");
    view = finder.findRequiredView(source, R.id.tv_property_contract_content, "field 'tv_property_contract_content'");
    target.tv_property_contract_content = finder.castView(view, R.id.tv_property_contract_content, "field 'tv_property_contract_content'");
    view = finder.findRequiredView(source, R.id.ll_voucher_benefits, "field 'll_voucher_benefits'");
    target.ll_voucher_benefits = finder.castView(view, R.id.ll_voucher_benefits, "field 'll_voucher_benefits'");
    view = finder.findRequiredView(source, R.id.v_line_voucher_benefits, "field 'v_line_voucher_benefits'");
    target.v_line_voucher_benefits = view;
    view = finder.findRequiredView(source, R.id.tv_paystate, "field 'tvPaystate'");
    target.tvPaystate = finder.castView(view, R.id.tv_paystate, "field 'tvPaystate'");
    view = finder.findRequiredView(source, R.id.tv_paystate_content, "field 'tvPaystateContent'");
    target.tvPaystateContent = finder.castView(view, R.id.tv_paystate_content, "field 'tvPaystateContent'");
    view = finder.findRequiredView(source, R.id.tv_return_content, "field 'tvReturnContent'");
    target.tvReturnContent = finder.castView(view, R.id.tv_return_content, "field 'tvReturnContent'");
    view = finder.findRequiredView(source, R.id.tv_product_date_content, "field 'tvProductDateContent'");
    target.tvProductDateContent = finder.castView(view, R.id.tv_product_date_content, "field 'tvProductDateContent'");
    view = finder.findRequiredView(source, R.id.tv_product_date_content_unit, "field 'tvProductDateContentUnit'");
    target.tvProductDateContentUnit = finder.castView(view, R.id.tv_product_date_content_unit, "field 'tvProductDateContentUnit'");
    view = finder.findRequiredView(source, R.id.ll_welfare_activities, "field 'llWelfareActivities'");
    target.llWelfareActivities = finder.castView(view, R.id.ll_welfare_activities, "field 'llWelfareActivities'");
    view = finder.findRequiredView(source, R.id.tv_welfare_activities_content, "field 'tvWelfareActivitiesContent'");
    target.tvWelfareActivitiesContent = finder.castView(view, R.id.tv_welfare_activities_content, "field 'tvWelfareActivitiesContent'");
    view = finder.findRequiredView(source, R.id.v_line_welfare_activities, "field 'vLineWelfareActivities'");
    target.vLineWelfareActivities = view;
    view = finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContnet'");
    target.tvCouponContnet = finder.castView(view, R.id.tv_coupon_content, "field 'tvCouponContnet'");
    view = finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'");
    target.tvRedContent = finder.castView(view, R.id.tv_red_content, "field 'tvRedContent'");
    view = finder.findRequiredView(source, R.id.ll_red, "field 'llRed'");
    target.llRed = finder.castView(view, R.id.ll_red, "field 'llRed'");
    view = finder.findRequiredView(source, R.id.v_line_red, "field 'vLinRed'");
    target.vLinRed = view;
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.v_line_coupon, "field 'vLineCoupon'");
    target.vLineCoupon = view;
    // Cast to CardView, the support-library type declared on the field, so the layout element with
    // this ID must be that class or a subclass.
    view = finder.findRequiredView(source, R.id.card_legal, "field 'cardLegal'");
    target.cardLegal = finder.castView(view, R.id.card_legal, "field 'cardLegal'");
    view = finder.findRequiredView(source, R.id.tv_natice_loan_content, "field 'tvNaticeLoanContent'");
    target.tvNaticeLoanContent = finder.castView(view, R.id.tv_natice_loan_content, "field 'tvNaticeLoanContent'");
    // The description says method 'finish' because this view is never stored in a field; it is
    // only looked up to carry the click binding, yet it is still required.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on this control does not call finish twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        // target is captured by the anonymous listener, so the view keeps a reference to the
        // activity for as long as it holds this listener.
        target.finish(view);
      }
    });
  }

  /**
   * Sets every field written by inject back to null, in the same order, so the views are no longer
   * reachable through the activity; nothing is looked up, so no source is needed, and the listener
   * set on tv_left is not touched.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_buy_money_content = null;
    target.tv_order_status_content = null;
    target.tv_estimated_earnings_content = null;
    target.tv_voucher_benefits_content = null;
    target.tv_transaction_hour_content = null;
    target.tv_confirmation_time_content = null;
    target.tv_expiration_date_content = null;
    target.tv_payment_card_content = null;
    target.tv_transaction_number_content = null;
    target.tv_estimated_earnings = null;
    target.ll_transaction_hour = null;
    target.v_line_transaction_hour = null;
    target.ll_property_contract = null;
    target.v_line_property_contract = null;
    target.llNaticeLoan = null;
    target.tv_property_contract_content = null;
    target.ll_voucher_benefits = null;
    target.v_line_voucher_benefits = null;
    target.tvPaystate = null;
    target.tvPaystateContent = null;
    target.tvReturnContent = null;
    target.tvProductDateContent = null;
    target.tvProductDateContentUnit = null;
    target.llWelfareActivities = null;
    target.tvWelfareActivitiesContent = null;
    target.vLineWelfareActivities = null;
    target.tvCouponContnet = null;
    target.tvRedContent = null;
    target.llRed = null;
    target.vLinRed = null;
    target.llCoupon = null;
    target.vLineCoupon = null;
    target.cardLegal = null;
    target.tvNaticeLoanContent = null;
  }
}
