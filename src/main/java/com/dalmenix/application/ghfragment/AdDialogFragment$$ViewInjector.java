/*
 * Binds AdDialogFragment to its layout: inject stores iv_ad in ivAd and sends its clicks to ad,
 * and sends clicks on v_ad to addismiss; reset clears the field again.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AdDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.AdDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing and uses the quoted text to name the binding
    // in the error.
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'ad'");
    target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.ad(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_ad, "method 'addismiss'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.addismiss(p0);
        }
      });
  }

  /**
   * ivAd is the only field binding; v_ad is wired to a method only, so there is nothing else to
   * null.
   */
  @Override public void reset(T target) {
    target.ivAd = null;
  }
}
