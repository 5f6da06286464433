/*
 * Binds the welfare dialog's views for ButterKnife. inject looks up the required message view and
 * stores it on the target, then wires the got-it view to call gotIt through a debouncing click
 * listener. reset clears only the message field.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class WelfareCenterDialogFragment$$ViewInjector<T extends WelfareCenterDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_txt, "field 'messageTxt'");
    target.messageTxt = finder.castView(view, R.id.message_txt, "field 'messageTxt'");
    view = finder.findRequiredView(source, R.id.got_it_txt, "method 'gotIt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotIt(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.messageTxt = null;
  }
}
