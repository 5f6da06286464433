/*
 * Wires a DictsGroupItem to its row. inject looks up the name, category, icon, read-count, total
 * and spacer views by id, casts the typed ones, and stores each on the item. reset sets all six
 * fields back to null. No click listeners are attached here.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class DictsGroupItem$$ViewInjector<T extends DictsGroupItem>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T item, Object source) {
        View view;
        // Fails with this description if tv_dict_name is missing from item_dicts_group.
        view = finder.findRequiredView(source, R.id.tv_dict_name, "field 'dictNameTx'");
        item.dictNameTx = finder.castView(view, R.id.tv_dict_name, "field 'dictNameTx'");
        view = finder.findRequiredView(source, R.id.tv_category_name, "field 'categoryNameTx'");
        item.categoryNameTx = finder.castView(view, R.id.tv_category_name, "field 'categoryNameTx'");
        view = finder.findRequiredView(source, R.id.icon_img, "field 'iconImg'");
        item.iconImg = finder.castView(view, R.id.icon_img, "field 'iconImg'");
        view = finder.findRequiredView(source, R.id.tv_card_read_count, "field 'readCountTx'");
        item.readCountTx = finder.castView(view, R.id.tv_card_read_count, "field 'readCountTx'");
        view = finder.findRequiredView(source, R.id.tv_card_total, "field 'countTotalTx'");
        item.countTotalTx = finder.castView(view, R.id.tv_card_total, "field 'countTotalTx'");
        // spaceView is a plain View and is taken without a cast; bindData toggles its visibility.
        view = finder.findRequiredView(source, R.id.space_view, "field 'spaceView'");
        item.spaceView = view;
    }

    @Override
    public void reset(T item) {
        item.dictNameTx = null;
        item.categoryNameTx = null;
        item.iconImg = null;
        item.readCountTx = null;
        item.countTotalTx = null;
        item.spaceView = null;
    }
}
