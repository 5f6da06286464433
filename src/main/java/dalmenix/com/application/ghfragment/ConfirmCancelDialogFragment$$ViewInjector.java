/*
 * Connects ConfirmCancelDialogFragment to its layout: inject looks up the cancel, confirm and
 * content TextViews in source, stores them in the target's fields and wires the two buttons to the
 * target's cancle and confim methods, while reset clears the fields again. findRequiredView fails
 * when a view id is absent from source, so the layout must contain all three.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ConfirmCancelDialogFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.ConfirmCancelDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap reaches
    // cancle only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancle(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confim(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wexin, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_wexin, "field 'tvContent'");
  }

  @Override public void reset(T target) {
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvContent = null;
  }
}
