/*
 * Binds tv_nodata into tvNodata and sends clicks on rl_error to reLoad on the list fragment. Both
 * lookups are required, so a missing id makes inject throw. reset clears only tvNodata, because
 * rl_error keeps no field.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PurseRecordListFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.PurseRecordListFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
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
    target.tvNodata = null;
  }
}
