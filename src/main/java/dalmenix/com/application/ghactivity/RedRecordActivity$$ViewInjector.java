/*
 * Stores tv_title in RedRecordActivity and forwards debounced taps on tv_left to its finish(View)
 * handler; reset clears that one field. A missing id in source makes findRequiredView fail during
 * inject.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedRecordActivity$$ViewInjector<T extends RedRecordActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // No field holds tv_left; it is looked up only to receive a click listener, so reset
        // leaves it alone.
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
    }
}
