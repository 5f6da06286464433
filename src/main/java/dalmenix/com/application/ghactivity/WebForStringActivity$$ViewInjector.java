/*
 * Binds the views of a WebForStringActivity once its layout exists. inject looks up the title text
 * view and the web view by resource ID and stores them in the target's fields, throwing with the
 * given description if either is missing. It also makes a debounced click on the left view call
 * finish.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class WebForStringActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.WebForStringActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wv_webview'");
    target.wv_webview = finder.castView(view, R.id.wv_webview, "field 'wv_webview'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
  }

  /**
   * Only the two view fields are cleared; the click listener set in inject stays on the left view.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.wv_webview = null;
  }
}
