/*
 * Binds the HalfDialogFragment layout's views to the fragment's package-visible fields. It also
 * wires clicks on the cancel and confirm texts to the fragment's cancle and comfirm methods
 * through debouncing listeners. reset clears the four view fields again.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HalfDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.HalfDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // all four ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // The listener goes on tv_cancle while the local still holds it, before view is reassigned
    // below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancle(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'comfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // No view argument is passed because comfirm takes none, unlike cancle.
          target.comfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_half, "field 'rlHalf'");
    target.rlHalf = finder.castView(view, R.id.rl_half, "field 'rlHalf'");
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.tvContent = null;
    target.tvCancle = null;
    target.tvConfirm = null;
    target.rlHalf = null;
  }
}
