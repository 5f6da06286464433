/*
 * Wires the dictionaries group screen's two reload views, one on the server-error layout and one
 * on the network-error layout, so that a click on either calls the target's reLoad with the
 * clicked view. reset has nothing to clear, because inject stores no view in any field.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class DictsGroupFragment$$ViewInjector<T extends DictsGroupFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
        // The debouncing listener drops clicks that follow in rapid succession, so a quick double
        // tap starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.reLoad(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.reLoad(p0);
            }
        });
    }

    @Override public void reset(T target) {
    }
}
