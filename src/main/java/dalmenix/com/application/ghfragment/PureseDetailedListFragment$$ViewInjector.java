/*
 * Binds PureseDetailedListFragment's no-data text view by id and routes clicks on the error layout
 * to its reLoad method. reset clears only the field, so the click listener set on the error view
 * is left as it is.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import com.bratalio.app.R;

public class PureseDetailedListFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.PureseDetailedListFragment> implements butterknife.ButterKnife.Injector<T> {
    public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
        view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
        // The debouncing listener drops rapid repeat taps, so one tap triggers one reload.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(
                    android.view.View p0
            ) {
                target.reLoad(p0);
            }
        });
    }

    public void reset(T target) {
        target.tvNodata = null;
    }
}
