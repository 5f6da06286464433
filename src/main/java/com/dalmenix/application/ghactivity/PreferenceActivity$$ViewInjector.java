/*
 * Binds PreferenceActivity's title and right-hand text views and routes its two action bar taps:
 * tv_right to jumpPreference and tv_left to finish(View). reset nulls both fields but leaves the
 * click listeners on the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PreferenceActivity$$ViewInjector<T extends PreferenceActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // tv_right is stored so initData can hide it, and while it is visible its taps go to
        // jumpPreference.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'jumpPreference'");
        target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.jumpPreference(p0);
            }
        });
        // finish(View) is the activity's one-argument method, not Activity.finish().
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.finish(p0);
            }
        });
    }
    @Override public void reset(T target) {
        target.tv_title = null;
        target.tv_right = null;
    }
}
