/*
 * Binds SxbRecordListFragment's view fields and click handlers to the views found in its layout,
 * and clears those fields again on reset. inject looks up each id through the Finder and casts it
 * into the matching field. It also attaches debounced listeners, so taps on tv_button reach move
 * and taps on rl_error reach reLoad. reset nulls exactly the fields that inject assigned.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SxbRecordListFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.SxbRecordListFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
        target.tvYearReturnContent = finder.castView(view, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
        view = finder.findRequiredView(source, R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'");
        target.tvCustomProductDateContent = finder.castView(view, R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'");
        // tv_button is used as both a field and a click target, so the description string names
        // both uses for the error a missing view would raise.
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'move'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not call move twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.move(view);
            }
        });
        // inEmpty is declared as a plain View, so it is assigned without castView.
        view = finder.findRequiredView(source, R.id.in_empty, "field 'inEmpty'");
        target.inEmpty = view;
        // rl_error is bound only for its click and no field receives it, which is why reset leaves
        // it out.
        view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.reLoad(view);
            }
        });
    }

    @Override public void reset(T target) {
        target.tvLeft = null;
        target.tvCenter = null;
        target.tvRight = null;
        target.tvYearReturnContent = null;
        target.tvCustomProductDateContent = null;
        target.tvButton = null;
        target.inEmpty = null;
    }
}
