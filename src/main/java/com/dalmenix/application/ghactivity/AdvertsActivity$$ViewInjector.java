/*
 * Binds the advert screen's views. The advert image view is looked up as a required view and
 * stored in ivAdverts, and debounced taps on it call goWeb. Taps on the ad container call
 * adFinish. reset clears the stored field.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AdvertsActivity$$ViewInjector<T extends AdvertsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_adverts, "field 'ivAdverts' and method 'goWeb'");
        target.ivAdverts = finder.castView(view, R.id.iv_adverts, "field 'ivAdverts'");
        // The listener goes on the same view just stored in ivAdverts, so tapping the advert image
        // opens its link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.goWeb();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_ad, "method 'adFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.adFinish();
            }
        });
    }

    @Override public void reset(T target) {
        target.ivAdverts = null;
    }
}
