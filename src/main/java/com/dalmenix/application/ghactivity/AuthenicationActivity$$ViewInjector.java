/*
 * Connects the real-name form's views to AuthenicationActivity. The title and both input fields
 * are looked up as required views and stored. Debounced taps on the next button call goNext, and
 * taps on the left action-bar button call finish(View). reset nulls the three stored fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AuthenicationActivity$$ViewInjector<T extends AuthenicationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the layout and action bar must contain each of these ids.
        // The activity's setActionbarTitle dereferences tv_title, so it needs this binding in
        // place before it runs.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.et_card_people_name_contnet, "field 'et_card_people_name_contnet'");
        target.et_card_people_name_contnet = finder.castView(view, R.id.et_card_people_name_contnet, "field 'et_card_people_name_contnet'");
        view = finder.findRequiredView(source, R.id.et_idcard_number_contnet, "field 'et_idcard_number_contnet'");
        target.et_idcard_number_contnet = finder.castView(view, R.id.et_idcard_number_contnet, "field 'et_idcard_number_contnet'");
        view = finder.findRequiredView(source, R.id.tv_go_next, "method 'goNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.goNext(v);
            }
        });
        // This calls the activity's finish(View) overload, not Activity.finish(), so closing goes
        // through activityFinish.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.finish(v);
            }
        });
    }

    @Override public void reset(T target) {
        target.tv_title = null;
        target.et_card_people_name_contnet = null;
        target.et_idcard_number_contnet = null;
    }
}
