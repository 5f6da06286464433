/*
 * Binds the voucher dialog's content text field and three debounced click handlers: tv_view_now
 * calls viewNow, tv_temporarily_view calls TemporarilyView and iv_cancle calls cancle.
 * tvVoucherRedContent is the only field, so it is the only one that reset clears.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class VoucherRedDialogFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.VoucherRedDialogFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_voucher_red_content, "field 'tvVoucherRedContent'");
        target.tvVoucherRedContent = finder.castView(view, R.id.tv_voucher_red_content, "field 'tvVoucherRedContent'");
        view = finder.findRequiredView(source, R.id.tv_view_now, "method 'viewNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.viewNow(view);
            }
        });
        // Each of the three views gets its own listener, and none of them is stored on the target.
        view = finder.findRequiredView(source, R.id.tv_temporarily_view, "method 'TemporarilyView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.TemporarilyView(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_cancle, "method 'cancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.cancle(view);
            }
        });
    }

    /**
     * Once this field is null, setContentText's null check makes any later call skip the text
     * update.
     */
    @Override public void reset(T target) {
        target.tvVoucherRedContent = null;
    }
}
