/*
 * Binds WebActivity's views after its layout is inflated. inject looks up the title text and the
 * web view by id, stores them in the activity's fields and sends back-button clicks to
 * finish(View); reset clears the two fields again.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class WebActivity$$ViewInjector<T extends WebActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wv_webview'");
    target.wv_webview = finder.castView(view, R.id.wv_webview, "field 'wv_webview'");
    // The back view is looked up only to attach a listener, so no field keeps it. If the view is
    // missing, the lookup fails and this description appears in the error message.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.finish(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.wv_webview = null;
  }
}
