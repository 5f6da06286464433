/*
 * Binds each view field of the result activity to the view with its id in the layout, casts it to
 * the field's type, and wires clicks on the complete, back and customer-phone views to the
 * activity's left and telephone methods. inject must run once the layout exists, since every
 * lookup is required and fails when an id is missing. reset later nulls the view fields again; the
 * click listeners stay on the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.HengFengProgress;
import com.bratalio.app.R;

/**
 * T is bounded by the activity type so the package-private fields and the left and telephone
 * methods can be reached directly on target.
 */
public class HengFengReChargeWithDrawalsSuccessActivity$$ViewInjector<T extends HengFengReChargeWithDrawalsSuccessActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView throws if the id is absent,
        // and its string names the field or method in that error message.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_charge_withdraw_icon, "field 'ivChargeWithdrawIcon'");
        target.ivChargeWithdrawIcon = finder.castView(view, R.id.iv_charge_withdraw_icon, "field 'ivChargeWithdrawIcon'");
        view = finder.findRequiredView(source, R.id.tv_charge_withdraw_title, "field 'tvChargeWithdrawTitle'");
        target.tvChargeWithdrawTitle = finder.castView(view, R.id.tv_charge_withdraw_title, "field 'tvChargeWithdrawTitle'");
        view = finder.findRequiredView(source, R.id.tv_charge_withdraw_money_title, "field 'tvChargeWithdrawMoneyTitle'");
        target.tvChargeWithdrawMoneyTitle = finder.castView(view, R.id.tv_charge_withdraw_money_title, "field 'tvChargeWithdrawMoneyTitle'");
        view = finder.findRequiredView(source, R.id.tv_charge_withdraw_money_content, "field 'tvChargeWithdrawMoneyContent'");
        target.tvChargeWithdrawMoneyContent = finder.castView(view, R.id.tv_charge_withdraw_money_content, "field 'tvChargeWithdrawMoneyContent'");
        view = finder.findRequiredView(source, R.id.tv_charge_withdraw_bank_title, "field 'tvChargeWithdrawBankTitle'");
        target.tvChargeWithdrawBankTitle = finder.castView(view, R.id.tv_charge_withdraw_bank_title, "field 'tvChargeWithdrawBankTitle'");
        view = finder.findRequiredView(source, R.id.tv_charge_withdraw_bank_content, "field 'tvChargeWithdrawBankContent'");
        target.tvChargeWithdrawBankContent = finder.castView(view, R.id.tv_charge_withdraw_bank_content, "field 'tvChargeWithdrawBankContent'");
        // This view is both a field and a click target, so the listener below goes on the same
        // view just cast into tvChargeWithdrawComplete.
        view = finder.findRequiredView(source, R.id.tv_charge_withdraw_complete, "field 'tvChargeWithdrawComplete' and method 'left'");
        target.tvChargeWithdrawComplete = finder.castView(view, R.id.tv_charge_withdraw_complete, "field 'tvChargeWithdrawComplete'");
        // The debouncing listener drops a second tap that arrives right after the first, so a
        // quick double tap on complete calls left once rather than finishing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hengfeng_progress, "field 'hengFengProgress'");
        target.hengFengProgress = finder.castView(view, R.id.hengfeng_progress, "field 'hengFengProgress'");
        view = finder.findRequiredView(source, R.id.tv_bank_fee_content, "field 'tvBankFeeContent'");
        target.tvBankFeeContent = finder.castView(view, R.id.tv_bank_fee_content, "field 'tvBankFeeContent'");
        view = finder.findRequiredView(source, R.id.rl_bank_fee, "field 'rlBankFee'");
        target.rlBankFee = finder.castView(view, R.id.rl_bank_fee, "field 'rlBankFee'");
        // The customer-phone text is also a field and a click target; taps go to telephone.
        view = finder.findRequiredView(source, R.id.tv_custom_phone, "field 'tvCustomPhone' and method 'telephone'");
        target.tvCustomPhone = finder.castView(view, R.id.tv_custom_phone, "field 'tvCustomPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.telephone(p0);
            }
        });
        // tv_left only gets a listener and no field, so reset has nothing of its own to clear.
        // Both tv_left and the complete view end up in left.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared here; the listeners set in inject are not removed.
        target.tv_title = null;
        target.ivChargeWithdrawIcon = null;
        target.tvChargeWithdrawTitle = null;
        target.tvChargeWithdrawMoneyTitle = null;
        target.tvChargeWithdrawMoneyContent = null;
        target.tvChargeWithdrawBankTitle = null;
        target.tvChargeWithdrawBankContent = null;
        target.tvChargeWithdrawComplete = null;
        target.hengFengProgress = null;
        target.tvBankFeeContent = null;
        target.rlBankFee = null;
        target.tvCustomPhone = null;
    }
}
