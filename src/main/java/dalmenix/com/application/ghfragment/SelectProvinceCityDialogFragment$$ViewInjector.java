/*
 * Wires a SelectProvinceCityDialogFragment from the given source. The two required spinners are
 * found and cast into sp_province and sp_city. The cancel and confirm views get debounced
 * listeners that pass the clicked view to cancle and confirm.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SelectProvinceCityDialogFragment$$ViewInjector<T extends SelectProvinceCityDialogFragment>
    implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sp_province, "field 'sp_province'");
        target.sp_province = finder.castView(view, R.id.sp_province, "field 'sp_province'");
        view = finder.findRequiredView(source, R.id.sp_city, "field 'sp_city'");
        target.sp_city = finder.castView(view, R.id.sp_city, "field 'sp_city'");
        // The button views are not stored, because the target only needs their clicks.
        view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.cancle(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.confirm(p0);
                }
            });
    }

    @Override
    public void reset(T target) {
        // Only the two spinner fields are cleared. The listeners stay on their views.
        target.sp_province = null;
        target.sp_city = null;
    }
}
