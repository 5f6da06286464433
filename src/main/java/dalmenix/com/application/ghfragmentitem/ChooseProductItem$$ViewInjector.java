/*
 * Fills the three TextView fields of a ChooseProductItem from views found under the source, and
 * nulls them on reset. findRequiredView fails with the given field description when an id is
 * missing. castView then assigns the view to the field of the same name. The ids must match the
 * @InjectView annotations in ChooseProductItem.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class ChooseProductItem$$ViewInjector<T extends dalmenix.com.application.ghfragmentitem.ChooseProductItem> implements ButterKnife.Injector<T>{
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tv_year_return_content'");
        target.tv_year_return_content = finder.castView(view, R.id.tv_year_return_content, "field 'tv_year_return_content'");

        view = finder.findRequiredView(source, R.id.tv_buy_month, "field 'tv_buy_month'");
        target.tv_buy_month = finder.castView(view, R.id.tv_buy_month, "field 'tv_buy_month'");

        view = finder.findRequiredView(source, R.id.tv_buy_money, "field 'tv_buy_money'");
        target.tv_buy_money = finder.castView(view, R.id.tv_buy_money, "field 'tv_buy_money'");

    }

    /**
     * Clears exactly the three fields that inject set.
     */
    @Override
    public void reset(T target) {
        target.tv_year_return_content = null;
        target.tv_buy_month = null;
        target.tv_buy_money = null;
    }
}
