/*
 * Binds the bank list screen's title and right button into its fields and attaches debounced click
 * listeners, so tv_right calls goGHSupportBank and tv_left calls finish(View). reset nulls both
 * fields but leaves the listeners on the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GHBankMangerActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.GHBankMangerActivity>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // One lookup of tv_right serves both the field and its click handler.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'goGHSupportBank'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.goGHSupportBank();
                    }
                });
        // tv_left is looked up only for its listener; it has no field.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // Calls the one-argument finish, not the activity's no-argument one, and
                        // that overload goes through activityFinish.
                        target.finish(p0);
                    }
                });
    }

    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
    }
}
