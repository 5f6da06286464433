/*
 * Wires the four text views of a wallet record row into a PurseRecordItem. inject looks up each id
 * in the source view and casts it. reset nulls the same fields, so the item stops holding the old
 * views.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PurseRecordItem$$ViewInjector<T extends PurseRecordItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_mask, "field 'tvMask'");
        target.tvMask = finder.castView(view, R.id.tv_mask, "field 'tvMask'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // The tv_bank view becomes tvBank, the status text that bindData fills and may colour.
        view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
        target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    }

    @Override
    public void reset(T target) {
        target.tvMask = null;
        target.tvMoney = null;
        target.tvDate = null;
        target.tvBank = null;
    }
}
