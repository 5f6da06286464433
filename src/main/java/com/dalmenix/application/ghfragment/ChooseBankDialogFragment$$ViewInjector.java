/*
 * Binds the views of the bank-card bottom sheet to the fields of ChooseBankDialogFragment and
 * wires its two click actions. inject looks up each required view by id in the source, casts it to
 * the field type and stores it. The close and add-bank views also get debounced listeners that
 * call closeDialog and addBank. reset clears the same four fields, so inject must run before the
 * fragment touches them.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ChooseBankDialogFragment$$ViewInjector<T extends ChooseBankDialogFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycleView =
                finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecycleView'"), R.id.recyclerview, "field 'mRecycleView'");
        // The one View found here is used twice, once as the closeImg field and once as the click
        // target, so the field and the listener always refer to the same widget.
        View view = finder.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'closeDialog'");
        target.closeImg = finder.castView(view, R.id.close_img, "field 'closeImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeDialog(clickedView);
            }
        });
        // The view variable is reused for the add-bank widget; it gets its own listener, which
        // forwards to addBank.
        view = finder.findRequiredView(source, R.id.tv_add_bank, "field 'addBankTxt' and method 'addBank'");
        target.addBankTxt = finder.castView(view, R.id.tv_add_bank, "field 'addBankTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addBank(clickedView);
            }
        });
        target.titleTxt =
                finder.castView(finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'"), R.id.title_txt, "field 'titleTxt'");
    }

    /**
     * Nulls every field that inject set, so the fragment keeps no references to a view tree it has
     * let go of.
     */
    @Override
    public void reset(T target) {
        target.mRecycleView = null;
        target.closeImg = null;
        target.addBankTxt = null;
        target.titleTxt = null;
    }
}
