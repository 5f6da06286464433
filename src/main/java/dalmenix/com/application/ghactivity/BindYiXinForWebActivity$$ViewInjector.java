/*
 * Binds BindYiXinForWebActivity's title text view and web view to its fields; findRequiredView
 * fails if either id is missing. It sends debounced taps on tv_left to the activity's finish
 * method, and reset clears both fields but leaves that listener in place.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class BindYiXinForWebActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.BindYiXinForWebActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.wv_webview, "field 'wv_webview'");
        // castView casts to the declared field type, so the wv_webview view in the layout must be
        // a WebView or a subclass of it.
        target.wv_webview = finder.castView(view, R.id.wv_webview, "field 'wv_webview'");
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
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
