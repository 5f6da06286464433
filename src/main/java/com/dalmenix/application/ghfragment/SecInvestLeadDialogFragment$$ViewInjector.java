/*
 * Binds the lead dialog's ad image and content container to the target and wires debounced taps. A
 * tap on the content calls linkNext, and a tap on close_img calls closeDialog. The close image
 * gets only a handler and no field, so reset clears just ad_img and contentView.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SecInvestLeadDialogFragment$$ViewInjector<T extends SecInvestLeadDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ad_img'");
    target.ad_img = finder.castView(view, R.id.iv_ad, "field 'ad_img'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'contentView' and method 'linkNext'");
    // contentView is declared as a plain View, so no cast is needed.
    target.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.linkNext(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.close_img, "method 'closeDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.closeDialog(clickedView);
      }
    });
  }

  @Override public void reset(T target) {
    target.ad_img = null;
    target.contentView = null;
  }
}
