/*
 * Binds an AssetDetailCategoryItem's view fields to children of its row through ButterKnife's
 * Finder, and routes taps on the category area to the item's clickCategory. inject has to run
 * before bindData uses any field. reset clears the references again.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AssetDetailCategoryItem$$ViewInjector<T extends
AssetDetailCategoryItem> implements
        ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // findRequiredView fails through the Finder, naming the quoted field, when the id is
        // missing from the layout. castView then narrows the view to the field's declared type.
        target.iconImg = finder.castView(
                finder.findRequiredView(source, R.id.icon_img,
                        "field 'iconImg'"), R.id.icon_img, "field 'iconImg'");
        target.nameTxt = finder.castView(
                finder.findRequiredView(source, R.id.name_txt,
                        "field 'nameTxt'"), R.id.name_txt, "field 'nameTxt'");
        target.amountTxt = finder.castView(
                finder.findRequiredView(source, R.id.tv_amount,
                        "field 'amountTxt'"), R.id.tv_amount, "field 'amountTxt'");
        target.tv_flag_steady = finder.castView(
                finder.findRequiredView(source, R.id.tv_flag_steady,
                        "field 'tv_flag_steady'"), R.id.tv_flag_steady, "field 'tv_flag_steady'");
        target.lineView = finder.findRequiredView(source, R.id.line1,
                "field 'lineView'");
        target.line2View = finder.findRequiredView(source, R.id.lin2,
                "field 'line2View'");
        // The rl_category view is looked up only to attach the listener. It is not stored on the
        // target.
        View view = finder.findRequiredView(source, R.id.rl_category, "method 'clickCategory'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            final View clickedView) {
                        target.clickCategory(
                                clickedView);
                    }
                });
    }

    @Override
    public void reset(final T target) {
        // Only the field references are dropped. The click listener set in inject stays on the
        // rl_category view.
        target.iconImg = null;
        target.nameTxt = null;
        target.amountTxt = null;
        target.tv_flag_steady = null;
        target.lineView = null;
        target.line2View = null;
    }
}
