/*
 * Binds the views of the payment result screen to the fields of PaySuccessfulActivity, attaches
 * four click handlers, and later clears those fields again. inject looks up each view by id in
 * source through the finder, casts it to the field's type and stores it on target. The quoted text
 * passed with each lookup names the field or method, and Butter Knife uses it in the failure
 * message when a required view is missing. reset nulls each field that inject filled, so inject
 * must run before the activity reads any of them and reset after it stops using them.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * The type bound lets one injector serve PaySuccessfulActivity and any subclass, with every field
 * written through target.
 */
public class PaySuccessfulActivity$$ViewInjector<T extends PaySuccessfulActivity> implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView fails instead of returning null, so every id used here must exist in
     * the layout that source holds, and castView must match the field's declared type.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_year_return_content = finder.castView(finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tv_year_return_content'"), R.id.tv_year_return_content, "field 'tv_year_return_content'");
        target.tv_pay_money_content = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money_content, "field 'tv_pay_money_content'"), R.id.tv_pay_money_content, "field 'tv_pay_money_content'");
        target.tv_bank_contnet = finder.castView(finder.findRequiredView(source, R.id.tv_bank_contnet, "field 'tv_bank_contnet'"), R.id.tv_bank_contnet, "field 'tv_bank_contnet'");
        target.tv_card_number_content = finder.castView(finder.findRequiredView(source, R.id.tv_card_number_content, "field 'tv_card_number_content'"), R.id.tv_card_number_content, "field 'tv_card_number_content'");
        target.tv_bank_phone_number_contnet = finder.castView(finder.findRequiredView(source, R.id.tv_bank_phone_number_contnet, "field 'tv_bank_phone_number_contnet'"), R.id.tv_bank_phone_number_contnet, "field 'tv_bank_phone_number_contnet'");
        // The field name and the layout id are spelled differently here, so renaming either side
        // means updating both the id and the quoted description.
        target.tvCouponContnet = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContnet'"), R.id.tv_coupon_content, "field 'tvCouponContnet'");
        target.tvRedContent = finder.castView(finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'"), R.id.tv_red_content, "field 'tvRedContent'");
        target.llRed = finder.castView(finder.findRequiredView(source, R.id.ll_red, "field 'llRed'"), R.id.ll_red, "field 'llRed'");
        // Divider lines are declared as plain View, so the found view is stored directly without
        // castView.
        target.vLineRed = finder.findRequiredView(source, R.id.v_line_red, "field 'vLineRed'");
        target.vLineCoupon = finder.findRequiredView(source, R.id.v_line_coupon, "field 'vLineCoupon'");
        target.llCoupon = finder.castView(finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'");
        target.rl_payorder = finder.castView(finder.findRequiredView(source, R.id.rl_payorder, "field 'rl_payorder'"), R.id.rl_payorder, "field 'rl_payorder'");
        // The layout id differs from the field name; the id must match the layout, while the field
        // name only appears in the failure message.
        target.tv_your_are_pay_successful = finder.castView(finder.findRequiredView(source, R.id.tv_your_are_pruse_successful, "field 'tv_your_are_pay_successful'"), R.id.tv_your_are_pruse_successful, "field 'tv_your_are_pay_successful'");
        target.iv_successful = finder.castView(finder.findRequiredView(source, R.id.iv_successful, "field 'iv_successful'"), R.id.iv_successful, "field 'iv_successful'");
        target.llWelfareActivities = finder.castView(finder.findRequiredView(source, R.id.ll_welfare_activities, "field 'llWelfareActivities'"), R.id.ll_welfare_activities, "field 'llWelfareActivities'");
        target.tvWelfareActivitiesContent = finder.castView(finder.findRequiredView(source, R.id.tv_welfare_activities_content, "field 'tvWelfareActivitiesContent'"), R.id.tv_welfare_activities_content, "field 'tvWelfareActivitiesContent'");
        target.vLineWelfareActivities = finder.findRequiredView(source, R.id.v_line_welfare_activities, "field 'vLineWelfareActivities'");
        target.tvExpirationIncomeContent = finder.castView(finder.findRequiredView(source, R.id.tv_expiration_income_content, "field 'tvExpirationIncomeContent'"), R.id.tv_expiration_income_content, "field 'tvExpirationIncomeContent'");
        target.llConfirmationTime = finder.castView(finder.findRequiredView(source, R.id.ll_confirmation_time, "field 'llConfirmationTime'"), R.id.ll_confirmation_time, "field 'llConfirmationTime'");
        target.vLineConfirmationTime = finder.findRequiredView(source, R.id.v_line_confirmation_time, "field 'vLineConfirmationTime'");
        target.tv_confirmation_time_content = finder.castView(finder.findRequiredView(source, R.id.tv_confirmation_time_content, "field 'tv_confirmation_time_content'"), R.id.tv_confirmation_time_content, "field 'tv_confirmation_time_content'");
        target.llExpirationDate = finder.castView(finder.findRequiredView(source, R.id.ll_expiration_date, "field 'llExpirationDate'"), R.id.ll_expiration_date, "field 'llExpirationDate'");
        target.vLineExpirationDate = finder.findRequiredView(source, R.id.v_line_expiration_date, "field 'vLineExpirationDate'");
        target.tv_expiration_date_content = finder.castView(finder.findRequiredView(source, R.id.tv_expiration_date_content, "field 'tv_expiration_date_content'"), R.id.tv_expiration_date_content, "field 'tv_expiration_date_content'");
        target.tvFirstDeductibleContent = finder.castView(finder.findRequiredView(source, R.id.tv_first_deductible_content, "field 'tvFirstDeductibleContent'"), R.id.tv_first_deductible_content, "field 'tvFirstDeductibleContent'");
        target.llFirstDeductible = finder.castView(finder.findRequiredView(source, R.id.ll_first_deductible, "field 'llFirstDeductible'"), R.id.ll_first_deductible, "field 'llFirstDeductible'");
        target.vFirstDeductible = finder.findRequiredView(source, R.id.v_first_deductible, "field 'vFirstDeductible'");
        // view is reused for each view that needs both a field and a listener, so the instance
        // stored on target is the same one that receives the click handler.
        View view;
        view = finder.findRequiredView(source, R.id.tv_save_assistant_share_and_receive_successful, "field 'tvSaveAssistantShareAndReceiveSuccessful' and method 'setTvSaveAssistantShareAndReceiveSuccessful'");
        target.tvSaveAssistantShareAndReceiveSuccessful = finder.castView(view, R.id.tv_save_assistant_share_and_receive_successful, "field 'tvSaveAssistantShareAndReceiveSuccessful'");
        // DebouncingOnClickListener ignores taps that arrive in quick succession after one has
        // been accepted, so a burst of taps runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument handler is called, so the clicked view is not passed on.
                target.setTvSaveAssistantShareAndReceiveSuccessful();
            }
        });
        target.llSaveAssistantSuccessful = finder.castView(finder.findRequiredView(source, R.id.ll_save_assistant_successful, "field 'llSaveAssistantSuccessful'"), R.id.ll_save_assistant_successful, "field 'llSaveAssistantSuccessful'");
        target.llExpirationIncome = finder.castView(finder.findRequiredView(source, R.id.ll_expiration_income, "field 'llExpirationIncome'"), R.id.ll_expiration_income, "field 'llExpirationIncome'");
        target.vLineExpirationIncome = finder.findRequiredView(source, R.id.v_line_expiration_income, "field 'vLineExpirationIncome'");
        target.tvThree = finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"), R.id.tv_three, "field 'tvThree'");
        // This row and rl_select_invest share onSelectWay, which tells them apart by the id of the
        // view it receives.
        view = finder.findRequiredView(source, R.id.rl_select_account, "field 'rlSelectAccount' and method 'onSelectWay'");
        target.rlSelectAccount = finder.castView(view, R.id.rl_select_account, "field 'rlSelectAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, because onSelectWay reads its id to choose
                // between account and reinvest.
                target.onSelectWay(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_select_invest, "field 'rlSelectInvest' and method 'onSelectWay'");
        target.rlSelectInvest = finder.castView(view, R.id.rl_select_invest, "field 'rlSelectInvest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectWay(p0);
            }
        });
        target.tv_reinvest = finder.castView(finder.findRequiredView(source, R.id.tv_reinvest, "field 'tv_reinvest'"), R.id.tv_reinvest, "field 'tv_reinvest'");
        target.tv_reinvest_desc = finder.castView(finder.findRequiredView(source, R.id.tv_reinvest_desc, "field 'tv_reinvest_desc'"), R.id.tv_reinvest_desc, "field 'tv_reinvest_desc'");
        target.tv_default_way = finder.castView(finder.findRequiredView(source, R.id.tv_default_way, "field 'tv_default_way'"), R.id.tv_default_way, "field 'tv_default_way'");
        target.cardView = finder.castView(finder.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'");
        // tv_left gets only a listener and no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls the activity's finish(View) overload, not the framework's no-argument
                // finish().
                target.finish(p0);
            }
        });
        // tv_confirm is likewise bound for its click only; the handler decides between the
        // reinvest and cancel dialogs.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm(p0);
            }
        });
    }

    /**
     * Clears the same 39 fields that inject assigned, in the same order, so any field added to
     * inject needs a matching line here.
     */
    @Override
    public void reset(T target) {
        // Only field references are dropped; listeners set in inject stay attached to their views.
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
        target.llConfirmationTime = null;
        target.vLineConfirmationTime = null;
        target.tv_confirmation_time_content = null;
        target.llExpirationDate = null;
        target.vLineExpirationDate = null;
        target.tv_expiration_date_content = null;
        target.tvFirstDeductibleContent = null;
        target.llFirstDeductible = null;
        target.vFirstDeductible = null;
        target.tvSaveAssistantShareAndReceiveSuccessful = null;
        target.llSaveAssistantSuccessful = null;
        target.llExpirationIncome = null;
        target.vLineExpirationIncome = null;
        target.tvThree = null;
        target.rlSelectAccount = null;
        target.rlSelectInvest = null;
        target.tv_reinvest = null;
        target.tv_reinvest_desc = null;
        target.tv_default_way = null;
        target.cardView = null;
    }
}
