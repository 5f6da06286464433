/*
 * Binds the red-envelope screen's two text views and routes clicks on tv_red_record to useRecord.
 * Each lookup is required, so the view must hold tv_red_content, tv_red_rules_content and
 * tv_red_record, or inject throws. reset nulls the two fields; tv_red_record keeps only its
 * listener.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.RedFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'");
    target.tvRedContent = finder.castView(view, R.id.tv_red_content, "field 'tvRedContent'");
    view = finder.findRequiredView(source, R.id.tv_red_rules_content, "field 'tvRedRulesContent'");
    target.tvRedRulesContent = finder.castView(view, R.id.tv_red_rules_content, "field 'tvRedRulesContent'");
    view = finder.findRequiredView(source, R.id.tv_red_record, "method 'useRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.useRecord(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvRedContent = null;
    target.tvRedRulesContent = null;
  }
}
