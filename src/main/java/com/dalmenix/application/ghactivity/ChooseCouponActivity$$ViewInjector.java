/*
 * Binds ChooseCouponActivity's views from the layout. inject stores the title and right-hand text
 * views on the target's fields, then sends taps on the right and left views to the activity's
 * noUsed and finish methods. reset clears the two stored fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ChooseCouponActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.ChooseCouponActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source, and the quoted text names
        // the binding in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'noUsed'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The same view is both the tvRight field and the click source, so noUsed receives the
        // tapped tv_right view.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.noUsed(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.finish(p0);
                    }
                });
    }

    @Override public void reset(T target) {
        target.tv_title = null;
        target.tvRight = null;
    }
}
