/*
 * Binds tvNodata and ivError from the record list's view and routes clicks on rl_error to reLoad.
 * All three ids are required, so the view must contain them or inject throws. The header's column
 * TextViews are not bound here. reset clears only the two fields.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedRecordListFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.RedRecordListFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    target.ivError = finder.castView(view, R.id.iv_error, "field 'ivError'");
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
    target.ivError = null;
  }
}
