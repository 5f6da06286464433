/*
 * Binds the confirm text and the award image of the reward-rule dialog and routes confirm taps to
 * its dismiss handler; reset clears both fields when the dialog's view is destroyed.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedAwardRuleDialogFragment$$ViewInjector<T extends RedAwardRuleDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the field and method named in the message.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confim(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.iv_award, "field 'ivAward'");
    target.ivAward = finder.castView(view, R.id.iv_award, "field 'ivAward'");
  }

  @Override public void reset(T target) {
    target.tvConfirm = null;
    target.ivAward = null;
  }
}
