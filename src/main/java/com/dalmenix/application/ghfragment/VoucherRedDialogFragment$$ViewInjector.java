/*
 * Binds VoucherRedDialogFragment's content text into its field and attaches debounced click
 * listeners to three views, each passing the clicked view to the matching method. reset clears
 * only the text field, because the clickable views are never stored.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class VoucherRedDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.VoucherRedDialogFragment>
    implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_voucher_red_content, "field 'tvVoucherRedContent'");
    target.tvVoucherRedContent = finder.castView(view, R.id.tv_voucher_red_content, "field 'tvVoucherRedContent'");
    view = finder.findRequiredView(source, R.id.tv_view_now, "method 'viewNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.viewNow(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_temporarily_view, "method 'TemporarilyView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.TemporarilyView(p0);
        }
      });
    // The close icon's handler only dismisses the dialog; the id and the method name must match
    // the layout and the fragment exactly, or injection fails.
    view = finder.findRequiredView(source, R.id.iv_cancle, "method 'cancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancle(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvVoucherRedContent = null;
  }
}
