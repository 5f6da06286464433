/*
 * Binds the share dialog's views to its fields and handlers through ButterKnife. The channel grid
 * is stored in gvShareChannle and forwards item clicks to onItemClick, the cancel text forwards
 * clicks to cancle, and reset clears the stored grid.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class ShareFriendsDialogFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.ShareFriendsDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_share_channle, "field 'gvShareChannle' and method 'onItemClick'");
    target.gvShareChannle = finder.castView(view, R.id.gv_share_channle, "field 'gvShareChannle'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the clicked position is passed on; the parent, row view and row id are dropped,
          // so onItemClick has to work out the channel from the position alone.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.cancle(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.gvShareChannle = null;
  }
}
