/*
 * Binds the confirmation dialog. It stores the cancel, confirm and content views in the target's
 * fields. Clicks on the two buttons go to cancle and confim, each with the clicked view. reset
 * sets the three fields back to null.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ExchangeDialogFragment$$ViewInjector<T extends ExchangeDialogFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The cancel view is both a stored field and a click target.
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
        target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
        // The debouncing listener drops clicks that follow in rapid succession, so one quick
        // double tap fires the callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.cancle(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.confim(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        // The content view only receives text; it has no listener.
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override public void reset(T target) {
        target.tvCancle = null;
        target.tvConfirm = null;
        target.tvContent = null;
    }
}
