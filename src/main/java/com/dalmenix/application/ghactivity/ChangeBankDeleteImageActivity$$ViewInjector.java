/*
 * Binds the full-screen image page: full_lay is stored in fullLay, and full_image is stored in
 * fullImage. A debounced tap on full_image calls target.close(View). reset only clears the two
 * fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ChangeBankDeleteImageActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.ChangeBankDeleteImageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.fullLay = finder.castView(finder.findRequiredView(source, R.id.full_lay, "field 'fullLay'"), R.id.full_lay, "field 'fullLay'");
    // One lookup serves both the field and the click listener, so tapping the big image is what
    // closes the page.
    view = finder.findRequiredView(source, R.id.full_image, "field 'fullImage' and method 'close'");
    target.fullImage = finder.castView(view, R.id.full_image, "field 'fullImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.fullLay = null;
    target.fullImage = null;
  }
}
