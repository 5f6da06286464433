/*
 * Binds the three columns of an expiry-date row to an UnexpiredRecordItem and sends taps on the
 * row container to goSaveDetails. It looks up the same ids as the SaveRecordItem binding because
 * both items inflate item_save_record_new. reset clears the three fields but leaves the listener
 * in place.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class UnexpiredRecordItem$$ViewInjector<T extends dalmenix.com.application.ghfragmentitem.UnexpiredRecordItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_save_record_item, "method 'goSaveDetails'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goSaveDetails(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
  }
}
