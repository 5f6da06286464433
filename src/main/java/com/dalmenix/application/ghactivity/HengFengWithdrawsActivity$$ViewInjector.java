/*
 * Binds the withdrawal screen's views to the activity's fields and wires up its clicks. inject
 * looks up each required view by id, casts it to the field's type and stores it. It also attaches
 * debounced listeners that call withdrawMoney, getTotalWithdrawMoney and finish on the target.
 * reset clears the same eight fields, so the activity holds no view references after unbinding.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HengFengWithdrawsActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.HengFengWithdrawsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so every id here must exist in the inflated views.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.total_money_txt, "field 'totalMoneyTxt'");
        target.totalMoneyTxt = finder.castView(view, R.id.total_money_txt, "field 'totalMoneyTxt'");
        // The same view is stored as nextTxt and also given the submit listener, and the
        // description string names both uses so a lookup failure reports both.
        view = finder.findRequiredView(source, R.id.next_txt, "field 'nextTxt' and method 'withdrawMoney'");
        target.nextTxt = finder.castView(view, R.id.next_txt, "field 'nextTxt'");
        // DebouncingOnClickListener ignores a tap that follows an accepted one too closely, so a
        // quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.withdrawMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.withdraws_edt, "field 'withdrawsEdt'");
        target.withdrawsEdt = finder.castView(view, R.id.withdraws_edt, "field 'withdrawsEdt'");
        view = finder.findRequiredView(source, R.id.fee_txt, "field 'feeTxt'");
        target.feeTxt = finder.castView(view, R.id.fee_txt, "field 'feeTxt'");
        view = finder.findRequiredView(source, R.id.arrival_bank_card_txt, "field 'hengfengBankTxt'");
        target.hengfengBankTxt = finder.castView(view, R.id.arrival_bank_card_txt, "field 'hengfengBankTxt'");
        view = finder.findRequiredView(source, R.id.withdraw_all_txt, "field 'withdrawAllTxt' and method 'getTotalWithdrawMoney'");
        target.withdrawAllTxt = finder.castView(view, R.id.withdraw_all_txt, "field 'withdrawAllTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.getTotalWithdrawMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.agreement_txt, "field 'agreementTxt'");
        target.agreementTxt = finder.castView(view, R.id.agreement_txt, "field 'agreementTxt'");
        // The back button has a listener but no field, which is why reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.finish(view);
            }
        });
    }

    @Override public void reset(T target) {
        target.tvTitle = null;
        target.totalMoneyTxt = null;
        target.nextTxt = null;
        target.withdrawsEdt = null;
        target.feeTxt = null;
        target.hengfengBankTxt = null;
        target.withdrawAllTxt = null;
        target.agreementTxt = null;
    }
}
