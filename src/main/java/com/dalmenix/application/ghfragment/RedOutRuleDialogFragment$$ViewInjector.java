/*
 * Binds the rule dialog's confirm TextView into the fragment and sends its clicks to confim; reset
 * clears the field so the fragment stops referencing the view.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedOutRuleDialogFragment$$ViewInjector<T extends RedOutRuleDialogFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if tv_confirm is absent from the
        // view, so removing that id from the layout breaks injection.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // The debouncing listener drops a rapid second tap, so confim runs once per burst of taps.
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
