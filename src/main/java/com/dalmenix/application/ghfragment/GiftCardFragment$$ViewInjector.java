/*
 * Binds GiftCardFragment's views from its layout: each id is looked up as a required view, cast to
 * the field's type where needed, and stored on the target. Four of those views also get click
 * listeners that call back into the fragment. The two invalid-card links share getInvalidCards and
 * the two reload views share reLoad, so either view of a pair does the same thing.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GiftCardFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.GiftCardFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field or
        // method for that error message.
        view = finder.findRequiredView(source, R.id.tv_invalid_cards, "field 'invalidCardsTxt' and method 'getInvalidCards'");
        target.invalidCardsTxt = finder.castView(view, R.id.tv_invalid_cards, "field 'invalidCardsTxt'");
        // Debounced, so a burst of taps produces a single call to getInvalidCards.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.getInvalidCards(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'emptyTxt'");
        target.emptyTxt = finder.castView(view, R.id.tv_empty, "field 'emptyTxt'");
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'emptyImg'");
        target.emptyImg = finder.castView(view, R.id.iv_empty, "field 'emptyImg'");
        view = finder.findRequiredView(source, R.id.tv_empty_invalid_cards, "field 'invalidEmptyTxt' and method 'getInvalidCards'");
        target.invalidEmptyTxt = finder.castView(view, R.id.tv_empty_invalid_cards, "field 'invalidEmptyTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.getInvalidCards(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_invalid_cards, "field 'invalidCardsView'");
        // The field is declared as a plain View, so the view is stored without a cast.
        target.invalidCardsView = view;
        view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.reLoad(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.reLoad(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Drops the view references set by inject. The click listeners stay attached to the views
        // themselves, and footerInvalidCardsTxt is not touched because inject never sets it.
        target.invalidCardsTxt = null;
        target.emptyTxt = null;
        target.emptyImg = null;
        target.invalidEmptyTxt = null;
        target.invalidCardsView = null;
    }
}
