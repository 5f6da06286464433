/*
 * Binds the wallet detail list fragment's views. It casts the required no-data text view into the
 * target's field, and it hooks clicks on the error area to the fragment's reLoad method through a
 * debouncing listener. reset clears only that field and leaves the listener attached.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PureseDetailedListFragment$$ViewInjector<T extends PureseDetailedListFragment> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvNodata = finder.castView(finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'");
        View view;
        view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.reLoad(v);
            }
        });
    }

    public void reset(T target) {
        target.tvNodata = null;
    }
}
