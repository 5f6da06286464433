/*
 * Binds a DictsSpreadGroupItem to the dictionary name, read count, total count and image views of
 * its row by id, casting each to its field's type. reset clears the four fields. No click
 * listeners are attached here.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class DictsSpreadGroupItem$$ViewInjector<T extends DictsSpreadGroupItem>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T item, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_dict_name, "field 'dictNameTx'");
        item.dictNameTx = finder.castView(view, R.id.tv_dict_name, "field 'dictNameTx'");
        view = finder.findRequiredView(source, R.id.tv_card_read_count, "field 'readCountTx'");
        item.readCountTx = finder.castView(view, R.id.tv_card_read_count, "field 'readCountTx'");
        view = finder.findRequiredView(source, R.id.tv_card_total, "field 'totalCountTx'");
        item.totalCountTx = finder.castView(view, R.id.tv_card_total, "field 'totalCountTx'");
        // bindData later casts dictImg's background to LayerDrawable, so the layout must give this
        // view that kind of background.
        view = finder.findRequiredView(source, R.id.dict_img, "field 'dictImg'");
        item.dictImg = finder.castView(view, R.id.dict_img, "field 'dictImg'");
    }

    @Override
    public void reset(T item) {
        item.dictNameTx = null;
        item.readCountTx = null;
        item.totalCountTx = null;
        item.dictImg = null;
    }
}
