/*
 * Binds the four TextViews of RiskEvaluationDialogFragment from a view source and wires its cancel
 * and confirm buttons to the fragment's handlers. reset clears the bound fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RiskEvaluationDialogFragment$$ViewInjector<T extends RiskEvaluationDialogFragment>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent and puts the quoted text in its message, so the
    // layout must contain every id bound here.
    View view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap runs cancle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //noinspection unchecked
        target.cancle(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //noinspection unchecked
        target.confim(p0);
      }
    });
    // tvContent is filled from the tv_wexin view id.
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_wexin, "field 'tvContent'"), R.id.tv_wexin, "field 'tvContent'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void reset(T target) {
    // Nulling the fields drops the fragment's references to views that belong to a view it no
    // longer uses.
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvContent = null;
    target.tvTitle = null;
  }
}
