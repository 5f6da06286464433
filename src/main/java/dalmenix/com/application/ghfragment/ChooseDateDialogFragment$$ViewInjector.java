/*
 * Binds the title, the two wheel pickers, the two divider lines and the cancel and confirm buttons
 * of a ChooseDateDialogFragment. It sends taps on the two buttons to the fragment's cancle and
 * confim methods. The divider lines are kept as plain Views, and every other view is cast to its
 * field type. reset sets every bound field back to null.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

import dalmenix.com.application.ghcustomview.WheelView;

public class ChooseDateDialogFragment$$ViewInjector<T extends ChooseDateDialogFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.v_line_title, "field 'vLineTitle'");
        target.vLineTitle = view;

        view = finder.findRequiredView(source, R.id.wv_year_month, "field 'wvYearMonth'");
        target.wvYearMonth = finder.castView(view, R.id.wv_year_month, "field 'wvYearMonth'");

        view = finder.findRequiredView(source, R.id.wv_data, "field 'wvData'");
        target.wvData = finder.castView(view, R.id.wv_data, "field 'wvData'");

        view = finder.findRequiredView(source, R.id.v_line_date, "field 'vLineDate'");
        target.vLineDate = view;

        // One lookup serves both the field and the click handler. The description names both, so a
        // missing id reports both uses.
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
        target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap does not run cancle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.cancle(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // Confirm gets the same debounced handling, so one quick double tap reaches the callback
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.confim(p0);
            }
        });
    }

    public void reset(T target) {
        target.tvTitle = null;
        target.vLineTitle = null;
        target.wvYearMonth = null;
        target.wvData = null;
        target.vLineDate = null;
        target.tvCancle = null;
        target.tvConfirm = null;
    }
}
