/*
 * Connects the confirm/cancel dialog's layout to ConfirmCancelDialogFragment. inject fills the
 * fragment's four TextView fields and wires four click targets to its handler methods, and reset
 * clears those fields again. The fragment calls inject from onCreateView and reset from
 * onDestroyView.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ConfirmCancelDialogFragment$$ViewInjector<T extends ConfirmCancelDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if this id is absent from the inflated layout, and the description
    // string names the field and method that needed it in that failure message.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // The debouncing listener drops clicks that follow the first one too closely, so one quick
    // double tap reaches cancle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancle(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confim(p0);
      }
    });
    // The id tv_wexin feeds the tvContent field, so the id and the field name differ.
    view = finder.findRequiredView(source, R.id.tv_wexin, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_wexin, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The outer container and the dialog frame get click handlers but no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_confirm_cancel, "method 'bgConfirmCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bgConfirmCancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_confirm_cancel, "method 'dialogConfirmCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dialogConfirmCancel(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvContent = null;
    target.tvTitle = null;
  }
}
