/*
 * Binds the error view of a SaveRecordListFragment: inject finds the required rl_error view in the
 * source and gives it a debounced click listener that passes the clicked view to target.reLoad.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SaveRecordListFragment$$ViewInjector<T extends SaveRecordListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder,final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.reLoad(p0);
                }
            });
    }

    @Override
    public void reset(T target) {
    }
}
