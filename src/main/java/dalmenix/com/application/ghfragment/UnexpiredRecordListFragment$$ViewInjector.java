/*
 * Attaches a debounced click listener that calls reLoad on UnexpiredRecordListFragment when
 * rl_error is tapped; no fields are bound.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class UnexpiredRecordListFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.UnexpiredRecordListFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.reLoad(view);
            }
        });
    }

    /**
     * Left empty because inject assigns no fields on the target.
     */
    @Override public void reset(T target) {
    }
}
