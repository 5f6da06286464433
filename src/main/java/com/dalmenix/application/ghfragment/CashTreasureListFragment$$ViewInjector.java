/*
 * Binds a tap on the error view rl_error to CashTreasureListFragment.reLoad through a debouncing
 * listener. No fields are stored, so reset has nothing to clear.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CashTreasureListFragment$$ViewInjector<T extends CashTreasureListFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_error, "method \'reLoad\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reLoad(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
    }
}
