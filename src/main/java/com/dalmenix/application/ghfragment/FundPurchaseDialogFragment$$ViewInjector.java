/*
 * Binds the confirm text view of the purchase-date dialog and sends its clicks to confim, which
 * dismisses the dialog. reset clears only the field; the listener stays on the view.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundPurchaseDialogFragment$$ViewInjector<T extends FundPurchaseDialogFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // call confim twice on a dialog that is already closing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confim(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tvConfirm = null;
    }
}
