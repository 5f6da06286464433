/*
 * Binds the red record list's no-data text and error image into the fragment and makes the error
 * area a reload button. Both fields are required lookups; reset clears them, while the click
 * listener stays on the view.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedRecordListFragment$$ViewInjector<T extends RedRecordListFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
        view = finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
        target.ivError = finder.castView(view, R.id.iv_error, "field 'ivError'");
        // rl_error uses a debouncing listener, so a burst of taps triggers a single reLoad.
        view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reLoad(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tvNodata = null;
        target.ivError = null;
    }
}
