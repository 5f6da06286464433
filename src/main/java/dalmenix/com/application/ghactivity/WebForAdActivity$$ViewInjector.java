/*
 * Binds WebForAdActivity's views. inject stores the title, the web view and the share button in
 * the activity's fields, and sends share-button clicks to share(View) and back-button clicks to
 * finish(View); reset clears the three fields.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class WebForAdActivity$$ViewInjector<T extends WebForAdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wv_webview'");
    target.wv_webview = finder.castView(view, R.id.wv_webview, "field 'wv_webview'");
    // One lookup serves both the tv_right field and its click listener, so the description names
    // both for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'share'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.share(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.finish(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.wv_webview = null;
    target.tv_right = null;
  }
}
