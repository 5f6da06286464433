/*
 * Binds the views of ReinvestManagerActivity's layout to its package-visible fields and wires its
 * two click handlers, so the activity never looks views up itself. inject fills the fields, and
 * reset clears them again.
 */
package com.dalmenix.application.ghactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ReinvestManagerActivity$$ViewInjector<T extends ReinvestManagerActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        // One lookup serves both the tv_next field and its onNext handler, so the description
        // names both uses for the error a missing view raises.
        View view2 = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNext'");
        target.tv_next = finder.castView(view2, R.id.tv_next, "field 'tv_next'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNext(v);
            }
        });
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // tv_left has no field in the activity; only its click is bound, and that click closes the
        // screen.
        View view1 = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish(v);
            }
        });
    }

    /**
     * Only the four fields are cleared; the click listeners set in inject stay on their views.
     */
    @Override
    public void reset(T target) {
        target.tv_title = null;
        target.tv_time = null;
        target.tv_next = null;
        target.recyclerView = null;
    }
}
