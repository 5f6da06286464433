/*
 * Binds tv_title of a ChooseProductActivity and routes taps on tv_left to its finish method
 * through a debouncing listener. reset nulls the title field.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

// Generated code from Butter Knife. Do not modify!
public class ChooseProductActivity$$ViewInjector<T extends ChooseProductActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_left is handler-only, so no field is stored for it.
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

  /**
   * The tv_left click listener stays attached; only the field is cleared.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
