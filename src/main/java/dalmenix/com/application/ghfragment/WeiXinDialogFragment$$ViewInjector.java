/*
 * Binds WeiXinDialogFragment's two buttons as fields and wires debounced clicks, tv_cancle to
 * cancle and tv_confirm to confim; reset nulls both fields.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class WeiXinDialogFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.WeiXinDialogFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
        target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.cancle(view);
            }
        });
        // The description names both the field and the method, so a missing tv_confirm reports
        // both uses.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.confim(view);
            }
        });
    }

    @Override public void reset(T target) {
        target.tvCancle = null;
        target.tvConfirm = null;
    }
}
