/*
 * Binds the bank-card row's two text views and two image views to the matching fields of a
 * PayMethodItem through ButterKnife, looking up and casting each one by resource id. reset clears
 * them again.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PayMethodItem$$ViewInjector<T extends PayMethodItem> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
        target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
        view = finder.findRequiredView(source, R.id.tv_bank_content, "field 'tv_bank_content'");
        target.tv_bank_content = finder.castView(view, R.id.tv_bank_content, "field 'tv_bank_content'");
        view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'iv_bank_logo'");
        target.iv_bank_logo = finder.castView(view, R.id.iv_bank_logo, "field 'iv_bank_logo'");
        view = finder.findRequiredView(source, R.id.iv_isdefault, "field 'iv_isdefault'");
        target.iv_isdefault = finder.castView(view, R.id.iv_isdefault, "field 'iv_isdefault'");
    }

    /**
     * Nulls the four fields set by inject, so the item drops its references to the unbound layout.
     */
    @Override
    public void reset(T target) {
        target.tv_bank_name = null;
        target.tv_bank_content = null;
        target.iv_bank_logo = null;
        target.iv_isdefault = null;
    }
}
