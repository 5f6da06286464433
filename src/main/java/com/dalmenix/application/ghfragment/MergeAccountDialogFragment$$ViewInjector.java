/*
 * Wires the merge-account dialog's views into MergeAccountDialogFragment. The cancel and confirm
 * texts are stored in fields and also given click handlers, the content and title texts are only
 * stored, and two container views get click handlers without fields. Every handler is a
 * DebouncingOnClickListener, which ignores further clicks that arrive in quick succession after
 * one is handled, so a double tap on confirm calls confim once. reset clears the four fields but
 * not the listeners.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MergeAccountDialogFragment$$ViewInjector<T extends MergeAccountDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is both a field and a click target, so one lookup covers both and its
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.cancle(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.confim(clickedView);
        }
      });
    // The content text lives under the tv_wexin id but is stored as tvContent.
    view = finder.findRequiredView(source, R.id.tv_wexin, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_wexin, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The outer background and the inner frame call separate target methods; both dismiss only
    // when the dialog is cancelable.
    view = finder.findRequiredView(source, R.id.rl_confirm_cancel, "method 'bgConfirmCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.bgConfirmCancel(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_confirm_cancel, "method 'dialogConfirmCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.dialogConfirmCancel(clickedView);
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
