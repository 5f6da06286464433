/*
 * Attaches SxbSuccessActivity's result-screen views and its two exit handlers through ButterKnife.
 * inject finds each id, casts the view, stores it on the target, and routes clicks through
 * DebouncingOnClickListener to confirm or finish, which in the activity both lead to goMain. reset
 * nulls the five stored fields.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SxbSuccessActivity$$ViewInjector<T extends SxbSuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_successful, "field 'ivSuccessful'");
    target.ivSuccessful = finder.castView(view, R.id.iv_successful, "field 'ivSuccessful'");
    view = finder.findRequiredView(source, R.id.tv_your_are_pruse_successful, "field 'tvYourArePruseSuccessful'");
    target.tvYourArePruseSuccessful = finder.castView(view, R.id.tv_your_are_pruse_successful, "field 'tvYourArePruseSuccessful'");
    // llContnet must be a LinearLayout in the layout because castView fails on any other type; the
    // activity adds its order rows to it.
    view = finder.findRequiredView(source, R.id.ll_contnet, "field 'llContnet'");
    target.llContnet = finder.castView(view, R.id.ll_contnet, "field 'llContnet'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirm(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_left has only a method binding, so it has no field and reset leaves it alone.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.ivSuccessful = null;
    target.tvYourArePruseSuccessful = null;
    target.llContnet = null;
    target.tvConfirm = null;
    target.tvTitle = null;
  }
}
