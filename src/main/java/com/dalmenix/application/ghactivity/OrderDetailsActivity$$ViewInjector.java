/*
 * Binds the views of OrderDetailsActivity's layout to the activity's fields and wires click
 * handlers to its methods. inject looks up each id within source through the Finder, casts it to
 * the field's declared type and stores it on target. For clickable ids it also attaches a
 * DebouncingOnClickListener that forwards the click to a method of target. reset later nulls every
 * field that inject set, so the fields are usable only between the two calls. Both methods depend
 * on the layout containing every id listed here.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * T is bounded by OrderDetailsActivity so the fields and click methods named below resolve at
 * compile time; those members must stay non-private and keep these names, or this class no longer
 * compiles.
 */
public class OrderDetailsActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.OrderDetailsActivity> implements ButterKnife.Injector<T> {
    /**
     * Lookups run strictly in the order written. findRequiredView throws an IllegalStateException
     * when an id is missing, so the first missing id aborts injection and every field after it
     * stays unassigned; the order therefore also decides which missing view is reported. Each
     * quoted description only feeds that error message. target is final so the anonymous listeners
     * below can capture it.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found view to the field's declared type (TextView for tv_title, per
        // the activity) and throws with the same description if the layout holds a different
        // widget type under that id, so a field's type in the activity must match the layout.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_buy_money_content = finder.castView(finder.findRequiredView(source, R.id.tv_buy_money_content, "field 'tv_buy_money_content'"), R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
        target.tv_order_status_content = finder.castView(finder.findRequiredView(source, R.id.tv_order_status_content, "field 'tv_order_status_content'"), R.id.tv_order_status_content, "field 'tv_order_status_content'");
        target.llEstimatedEarnings = finder.castView(finder.findRequiredView(source, R.id.ll_estimated_earnings, "field 'llEstimatedEarnings'"), R.id.ll_estimated_earnings, "field 'llEstimatedEarnings'");
        target.tv_estimated_earnings_content = finder.castView(finder.findRequiredView(source, R.id.tv_estimated_earnings_content, "field 'tv_estimated_earnings_content'"), R.id.tv_estimated_earnings_content, "field 'tv_estimated_earnings_content'");
        target.tv_voucher_benefits_content = finder.castView(finder.findRequiredView(source, R.id.tv_voucher_benefits_content, "field 'tv_voucher_benefits_content'"), R.id.tv_voucher_benefits_content, "field 'tv_voucher_benefits_content'");
        target.tv_transaction_hour_content = finder.castView(finder.findRequiredView(source, R.id.tv_transaction_hour_content, "field 'tv_transaction_hour_content'"), R.id.tv_transaction_hour_content, "field 'tv_transaction_hour_content'");
        target.tv_confirmation_time_content = finder.castView(finder.findRequiredView(source, R.id.tv_confirmation_time_content, "field 'tv_confirmation_time_content'"), R.id.tv_confirmation_time_content, "field 'tv_confirmation_time_content'");
        target.llExpirationDate = finder.castView(finder.findRequiredView(source, R.id.ll_expiration_date, "field 'llExpirationDate'"), R.id.ll_expiration_date, "field 'llExpirationDate'");
        target.tv_expiration_date_content = finder.castView(finder.findRequiredView(source, R.id.tv_expiration_date_content, "field 'tv_expiration_date_content'"), R.id.tv_expiration_date_content, "field 'tv_expiration_date_content'");
        target.tv_payment_card_content = finder.castView(finder.findRequiredView(source, R.id.tv_payment_card_content, "field 'tv_payment_card_content'"), R.id.tv_payment_card_content, "field 'tv_payment_card_content'");
        target.tv_transaction_number_content = finder.castView(finder.findRequiredView(source, R.id.tv_transaction_number_content, "field 'tv_transaction_number_content'"), R.id.tv_transaction_number_content, "field 'tv_transaction_number_content'");
        target.tv_estimated_earnings = finder.castView(finder.findRequiredView(source, R.id.tv_estimated_earnings, "field 'tv_estimated_earnings'"), R.id.tv_estimated_earnings, "field 'tv_estimated_earnings'");
        target.ll_transaction_hour = finder.castView(finder.findRequiredView(source, R.id.ll_transaction_hour, "field 'll_transaction_hour'"), R.id.ll_transaction_hour, "field 'll_transaction_hour'");
        // Fields declared as plain View, like this separator, need no cast, so only
        // findRequiredView is used; the same holds for the other separator fields below.
        target.v_line_transaction_hour = finder.findRequiredView(source, R.id.v_line_transaction_hour, "field 'v_line_transaction_hour'");
        // A view that is both stored and clickable is looked up once into a local, so the same
        // instance receives the field and the listener; the description names both the field and
        // the method, so a missing id is reported for both uses.
        View view = finder.findRequiredView(source, R.id.ll_property_contract, "field 'll_property_contract' and method 'clickLoanCons'");
        target.ll_property_contract = finder.castView(view, R.id.ll_property_contract, "field 'll_property_contract'");
        // DebouncingOnClickListener drops a further click that arrives before it re-enables
        // itself, so a quick double tap runs clickLoanCons once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards without the view argument; clickLoanCons reads its data from the
                // activity's stored bean, not from the clicked view.
                target.clickLoanCons();
            }
        });
        target.v_line_property_contract = finder.findRequiredView(source, R.id.v_line_property_contract, "field 'v_line_property_contract'");
        target.tv_property_contract_content = finder.castView(finder.findRequiredView(source, R.id.tv_property_contract_content, "field 'tv_property_contract_content'"), R.id.tv_property_contract_content, "field 'tv_property_contract_content'");
        target.ll_voucher_benefits = finder.castView(finder.findRequiredView(source, R.id.ll_voucher_benefits, "field 'll_voucher_benefits'"), R.id.ll_voucher_benefits, "field 'll_voucher_benefits'");
        target.v_line_voucher_benefits = finder.findRequiredView(source, R.id.v_line_voucher_benefits, "field 'v_line_voucher_benefits'");
        target.tvPaystate = finder.castView(finder.findRequiredView(source, R.id.tv_paystate, "field 'tvPaystate'"), R.id.tv_paystate, "field 'tvPaystate'");
        target.tvPaystateContent = finder.castView(finder.findRequiredView(source, R.id.tv_paystate_content, "field 'tvPaystateContent'"), R.id.tv_paystate_content, "field 'tvPaystateContent'");
        target.tvReturnContent = finder.castView(finder.findRequiredView(source, R.id.tv_return_content, "field 'tvReturnContent'"), R.id.tv_return_content, "field 'tvReturnContent'");
        target.tvProductDateContent = finder.castView(finder.findRequiredView(source, R.id.tv_product_date_content, "field 'tvProductDateContent'"), R.id.tv_product_date_content, "field 'tvProductDateContent'");
        target.tvProductDateContentUnit = finder.castView(finder.findRequiredView(source, R.id.tv_product_date_content_unit, "field 'tvProductDateContentUnit'"), R.id.tv_product_date_content_unit, "field 'tvProductDateContentUnit'");
        target.llWelfareActivities = finder.castView(finder.findRequiredView(source, R.id.ll_welfare_activities, "field 'llWelfareActivities'"), R.id.ll_welfare_activities, "field 'llWelfareActivities'");
        target.tvWelfareActivitiesContent = finder.castView(finder.findRequiredView(source, R.id.tv_welfare_activities_content, "field 'tvWelfareActivitiesContent'"), R.id.tv_welfare_activities_content, "field 'tvWelfareActivitiesContent'");
        target.vLineWelfareActivities = finder.findRequiredView(source, R.id.v_line_welfare_activities, "field 'vLineWelfareActivities'");
        target.tvCouponContnet = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContnet'"), R.id.tv_coupon_content, "field 'tvCouponContnet'");
        target.tvRedContent = finder.castView(finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'"), R.id.tv_red_content, "field 'tvRedContent'");
        target.llRed = finder.castView(finder.findRequiredView(source, R.id.ll_red, "field 'llRed'"), R.id.ll_red, "field 'llRed'");
        target.vLinRed = finder.findRequiredView(source, R.id.v_line_red, "field 'vLinRed'");
        target.llCoupon = finder.castView(finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'");
        target.vLineCoupon = finder.findRequiredView(source, R.id.v_line_coupon, "field 'vLineCoupon'");
        target.cardLegal = finder.castView(finder.findRequiredView(source, R.id.card_legal, "field 'cardLegal'"), R.id.card_legal, "field 'cardLegal'");
        target.tvFirstDeductibleContent = finder.castView(finder.findRequiredView(source, R.id.tv_first_deductible_content, "field 'tvFirstDeductibleContent'"), R.id.tv_first_deductible_content, "field 'tvFirstDeductibleContent'");
        target.llFirstDeductible = finder.castView(finder.findRequiredView(source, R.id.ll_first_deductible, "field 'llFirstDeductible'"), R.id.ll_first_deductible, "field 'llFirstDeductible'");
        target.vFirstDeductible = finder.findRequiredView(source, R.id.v_first_deductible, "field 'vFirstDeductible'");
        target.cardReturnPlan = finder.castView(finder.findRequiredView(source, R.id.card_return_plan, "field 'cardReturnPlan'"), R.id.card_return_plan, "field 'cardReturnPlan'");
        target.rmvContent = finder.castView(finder.findRequiredView(source, R.id.rmv_content, "field 'rmvContent'"), R.id.rmv_content, "field 'rmvContent'");
        target.tvPaymentCard = finder.castView(finder.findRequiredView(source, R.id.tv_payment_card, "field 'tvPaymentCard'"), R.id.tv_payment_card, "field 'tvPaymentCard'");
        target.rlYixin = finder.castView(finder.findRequiredView(source, R.id.rl_yixin, "field 'rlYixin'"), R.id.rl_yixin, "field 'rlYixin'");
        // Same pattern as ll_property_contract: one lookup serves both the llDigitalCertificate
        // field and the clickDigitalCertificate handler.
        View view1 = finder.findRequiredView(source, R.id.ll_digital_certificate, "field 'llDigitalCertificate' and method 'clickDigitalCertificate'");
        target.llDigitalCertificate = finder.castView(view1, R.id.ll_digital_certificate, "field 'llDigitalCertificate'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDigitalCertificate();
            }
        });
        target.vLineDigitalCertificate = finder.findRequiredView(source, R.id.v_line_digital_certificate, "field 'vLineDigitalCertificate'");
        // One lookup feeds both llElectricSignProtocol and the clickElectricSignProtocol handler.
        View view2 = finder.findRequiredView(source, R.id.ll_electric_sign_protocol, "field 'llElectricSignProtocol' and method 'clickElectricSignProtocol'");
        target.llElectricSignProtocol = finder.castView(view2, R.id.ll_electric_sign_protocol, "field 'llElectricSignProtocol'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickElectricSignProtocol();
            }
        });
        target.vLineElectricSignProtocol = finder.findRequiredView(source, R.id.v_line_electric_sign_protocol, "field 'vLineElectricSignProtocol'");
        // llLoanNotice is bound the same way, but unlike the two rows above it has no separator
        // field paired with it.
        View view3 = finder.findRequiredView(source, R.id.ll_loan_notice, "field 'llLoanNotice' and method 'clickLoanNotice'");
        target.llLoanNotice = finder.castView(view3, R.id.ll_loan_notice, "field 'llLoanNotice'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLoanNotice();
            }
        });
        // The reinvest button's text view is itself the click target, and unlike the earlier
        // forwarded clicks its handler receives the clicked view.
        View view4 = finder.findRequiredView(source, R.id.tv_inrevest_button_text, "field 'tvInrevestButtonText' and method 'buttonGotoReinvest'");
        target.tvInrevestButtonText = finder.castView(view4, R.id.tv_inrevest_button_text, "field 'tvInrevestButtonText'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonGotoReinvest(v);
            }
        });
        // iv_arrow_go is only stored and gets no listener here; the activity toggles its
        // visibility in showData.
        target.iv_arrow_go = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_go, "field 'iv_arrow_go'"), R.id.iv_arrow_go, "field 'iv_arrow_go'");
        ((View) finder.findRequiredView(source, R.id.tv_left, "method 'finish'")).setOnClickListener(new DebouncingOnClickListener() {
            // tv_left has no field on the activity. It is looked up only to attach this listener,
            // and the result is cast to View so that setOnClickListener resolves. Tapping it runs
            // finish(View), which in the activity may open another screen before closing this one.
            @Override
            public void doClick(View v) {
                target.finish(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_payment_card, "method 'gotoReinvest'")).setOnClickListener(new DebouncingOnClickListener() {
            // ll_payment_card likewise has no field and only forwards its clicks to
            // gotoReinvest(View).
            @Override
            public void doClick(View v) {
                target.gotoReinvest(v);
            }
        });
    }

    /**
     * Drops the references that inject stored. Listeners attached by inject stay on their views,
     * and tv_left and ll_payment_card are not touched because they have no fields.
     */
    @Override
    public void reset(T target) {
        // After this runs, any activity code that reads these fields, such as showData or
        // setActionbarTitle, would throw NullPointerException, so reset must come after the last
        // such use.
        target.tv_title = null;
        target.tv_buy_money_content = null;
        target.tv_order_status_content = null;
        target.llEstimatedEarnings = null;
        target.tv_estimated_earnings_content = null;
        target.tv_voucher_benefits_content = null;
        target.tv_transaction_hour_content = null;
        target.tv_confirmation_time_content = null;
        target.llExpirationDate = null;
        target.tv_expiration_date_content = null;
        target.tv_payment_card_content = null;
        target.tv_transaction_number_content = null;
        target.tv_estimated_earnings = null;
        target.ll_transaction_hour = null;
        target.v_line_transaction_hour = null;
        target.ll_property_contract = null;
        target.v_line_property_contract = null;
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
        target.tvFirstDeductibleContent = null;
        target.llFirstDeductible = null;
        target.vFirstDeductible = null;
        target.cardReturnPlan = null;
        target.rmvContent = null;
        target.tvPaymentCard = null;
        target.rlYixin = null;
        target.llDigitalCertificate = null;
        target.vLineDigitalCertificate = null;
        target.llElectricSignProtocol = null;
        target.vLineElectricSignProtocol = null;
        target.llLoanNotice = null;
        target.tvInrevestButtonText = null;
        target.iv_arrow_go = null;
    }
}
