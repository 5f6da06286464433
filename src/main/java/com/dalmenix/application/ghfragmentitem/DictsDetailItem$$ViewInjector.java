/*
 * Connects a DictsDetailItem to the views of its row. inject finds each id, casts the view where
 * the field needs a narrower type, assigns the field, and routes clicks on the whole row container
 * to readCardContent. reset nulls all five fields. If any id is missing from the layout, inject
 * fails with the quoted description.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class DictsDetailItem$$ViewInjector<T extends DictsDetailItem>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_card_id, "field 'cardIdTx'");
        target.cardIdTx = finder.castView(view, R.id.tv_card_id, "field 'cardIdTx'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTx'");
        target.titleTx = finder.castView(view, R.id.tv_title, "field 'titleTx'");
        // leftView is declared as a plain View, so it is assigned without a cast.
        view = finder.findRequiredView(source, R.id.left_view, "field 'leftView'");
        target.leftView = view;
        view = finder.findRequiredView(source, R.id.learned_img, "field 'learnedImg'");
        target.learnedImg = finder.castView(view, R.id.learned_img, "field 'learnedImg'");
        // The same ll_item_dicts view is stored as itemDictsView, whose background bindData
        // recolors, and it also receives the click listener.
        view = finder.findRequiredView(source, R.id.ll_item_dicts, "field 'itemDictsView' and method 'readCardContent'");
        target.itemDictsView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Passes the tapped view through; DebouncingOnClickListener filters out
                        // rapid repeat taps.
                        target.readCardContent(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.cardIdTx = null;
        target.titleTx = null;
        target.leftView = null;
        target.learnedImg = null;
        target.itemDictsView = null;
    }
}
