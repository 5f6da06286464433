/*
 * Wires a click on the rl_error view to CouponListFragment.reLoad, and DebouncingOnClickListener
 * collapses rapid repeat clicks. Reset has nothing to clear because no view is stored in a field.
 * findRequiredView fails if rl_error is missing from source.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CouponListFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.CouponListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reLoad(p0);
        }
      });
  }

  @Override public void reset(T target) {
  }
}
