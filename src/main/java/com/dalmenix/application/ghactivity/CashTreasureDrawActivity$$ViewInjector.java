/*
 * Binds the views of the cash draw/save layout into the target activity's fields and wires four of
 * its handlers (showDialog, drawAll, goNext, selectBank) plus the back view's finish(View) to
 * click listeners. inject must run after the layout is in place, since every lookup is a required
 * one. reset later clears the view fields so the activity no longer holds the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CashTreasureDrawActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.CashTreasureDrawActivity> implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView call fails when the id is absent from the layout, and its description
     * string names the field or handler in that failure. castView then checks the found view
     * against the declared field type.
     */
    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // The local view is reused for each view that gets both a field and a click handler, so
        // the instance stored in the field is the same one that receives the listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'showDialog'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // Debouncing makes one tap run the handler once even if further clicks arrive before it
        // has finished.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(View view
            ) {
                // showDialog takes no argument, unlike the other handlers, which all receive the
                // clicked view.
                target.showDialog();
            }
            });
        target.inputEdt = finder.castView(finder.findRequiredView(source, R.id.input_edt, "field 'inputEdt'"), R.id.input_edt, "field 'inputEdt'");
        target.agreementTxt = finder.castView(finder.findRequiredView(source, R.id.agreement_txt, "field 'agreementTxt'"), R.id.agreement_txt, "field 'agreementTxt'");
        target.agreementTxt1 = finder.castView(finder.findRequiredView(source, R.id.agreement_txt1, "field 'agreementTxt1'"), R.id.agreement_txt1, "field 'agreementTxt1'");
        view = finder.findRequiredView(source, R.id.draw_all_txt, "field 'drawAllTxt' and method 'drawAll'");
        target.drawAllTxt = finder.castView(view, R.id.draw_all_txt, "field 'drawAllTxt'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(View view
            ) {
                target.drawAll(view);
            }
            });
        target.feeNoticeTxt = finder.castView(finder.findRequiredView(source, R.id.fee_notice_txt, "field 'feeNoticeTxt'"), R.id.fee_notice_txt, "field 'feeNoticeTxt'");
        target.bankNameTxt = finder.castView(finder.findRequiredView(source, R.id.bank_name_txt, "field 'bankNameTxt'"), R.id.bank_name_txt, "field 'bankNameTxt'");
        target.noticeTxt = finder.castView(finder.findRequiredView(source, R.id.notice_txt, "field 'noticeTxt'"), R.id.notice_txt, "field 'noticeTxt'");
        view = finder.findRequiredView(source, R.id.save_txt, "field 'goNext' and method 'goNext'");
        target.goNext = finder.castView(view, R.id.save_txt, "field 'goNext'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(View view
            ) {
                target.goNext(view);
            }
            });
        target.bankIcon = finder.castView(finder.findRequiredView(source, R.id.bank_img, "field 'bankIcon'"), R.id.bank_img, "field 'bankIcon'");
        target.bankDetailTxt = finder.castView(finder.findRequiredView(source, R.id.bank_detail_txt, "field 'bankDetailTxt'"), R.id.bank_detail_txt, "field 'bankDetailTxt'");
        target.bankAmountTxt = finder.castView(finder.findRequiredView(source, R.id.bank_amount_txt, "field 'bankAmountTxt'"), R.id.bank_amount_txt, "field 'bankAmountTxt'");
        // arraw_img and line are declared as plain View, so they are stored without castView.
        target.arraw_img = finder.findRequiredView(source, R.id.arraw_img, "field 'arraw_img'");
        target.tvSaveCashDate = finder.castView(finder.findRequiredView(source, R.id.tv_save_cash_date, "field 'tvSaveCashDate'"), R.id.tv_save_cash_date, "field 'tvSaveCashDate'");
        target.rlSaveDate = finder.castView(finder.findRequiredView(source, R.id.rl_save_date1, "field 'rlSaveDate'"), R.id.rl_save_date1, "field 'rlSaveDate'");
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.tvCashCharge = finder.castView(finder.findRequiredView(source, R.id.tv_cash_charge, "field 'tvCashCharge'"), R.id.tv_cash_charge, "field 'tvCashCharge'");
        target.bankChooseView = finder.castView(finder.findRequiredView(source, R.id.fund_bank_choose, "field 'bankChooseView'"), R.id.fund_bank_choose, "field 'bankChooseView'");
        // ll_bank goes straight into hasBankInfo, a plain View field, and also opens the bank
        // sheet when tapped.
        view = finder.findRequiredView(source, R.id.ll_bank, "field 'hasBankInfo' and method 'selectBank'");
        target.hasBankInfo = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(View view
            ) {
                target.selectBank(view);
            }
            });
        // tv_left is bound only to a handler and has no field, so reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(View view
            ) {
                target.finish(view);
            }
            });
    }

    /**
     * Clears every field that inject assigned. The click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
        target.inputEdt = null;
        target.agreementTxt = null;
        target.agreementTxt1 = null;
        target.drawAllTxt = null;
        target.feeNoticeTxt = null;
        target.bankNameTxt = null;
        target.noticeTxt = null;
        target.goNext = null;
        target.bankIcon = null;
        target.bankDetailTxt = null;
        target.bankAmountTxt = null;
        target.arraw_img = null;
        target.tvSaveCashDate = null;
        target.rlSaveDate = null;
        target.line = null;
        target.tvCashCharge = null;
        target.bankChooseView = null;
        target.hasBankInfo = null;
    }

}
