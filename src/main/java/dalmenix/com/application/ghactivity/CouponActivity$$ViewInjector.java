/*
 * Binds CouponActivity's views from the given source. inject finds the title TextView and stores
 * it on the target, then makes the left button call the target's finish(View) through a debouncing
 * click listener. reset clears the stored title reference.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CouponActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.CouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing id as an error instead of leaving the field null, and the
    // quoted text names the member in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.finish(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
