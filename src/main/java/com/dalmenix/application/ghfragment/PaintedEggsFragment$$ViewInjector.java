/*
 * Binds the painted-eggs dialog. The image view is stored in ivPaintedEggs and its taps call
 * getEggs, while the close view is only wired to getDiss. Both listeners are debounced, so a rapid
 * second tap is dropped.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PaintedEggsFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.PaintedEggsFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_painted_eggs, "field 'ivPaintedEggs' and method 'getEggs'");
        target.ivPaintedEggs = finder.castView(view, R.id.iv_painted_eggs, "field 'ivPaintedEggs'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.getEggs();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close_painted, "method 'getDiss'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.getDiss();
            }
        });
    }

    /**
     * Only the image reference is cleared; the close view was never stored in a field.
     */
    @Override public void reset(T target) {
        target.ivPaintedEggs = null;
    }
}
