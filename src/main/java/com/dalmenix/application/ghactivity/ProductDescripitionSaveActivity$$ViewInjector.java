/*
 * Binds ProductDescripitionSaveActivity's action bar: tv_left calls finish(View), tv_title fills
 * tvTitle, and tv_right fills tvRight and calls right(View). reset clears the three fields and
 * leaves the listeners in place.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ProductDescripitionSaveActivity$$ViewInjector<T extends ProductDescripitionSaveActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'finish'");
        // castView casts to the field's type, so tv_left must be an ImageView in the layout, or
        // binding fails with an error naming tvLeft.
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.finish(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.right(p0);
            }
        });
    }
    @Override public void reset(T target) {
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
    }
}
