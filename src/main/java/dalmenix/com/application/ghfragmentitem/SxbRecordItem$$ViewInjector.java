/*
 * Binds the badge, amount, date and state views of a record row to an SxbRecordItem, and reset
 * nulls them. The lookups match those for PurseRecordItem because both items inflate
 * item_purse_record.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SxbRecordItem$$ViewInjector<T extends SxbRecordItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_mask, "field 'tvMask'");
        target.tvMask = finder.castView(view, R.id.tv_mask, "field 'tvMask'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // The view with id tv_bank is stored in tvState, which bindData fills with the status
        // text.
        view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_bank, "field 'tvState'");
    }

    @Override
    public void reset(T target) {
        target.tvMask = null;
        target.tvMoney = null;
        target.tvDate = null;
        target.tvState = null;
    }
}
