/*
 * Binds the deposit-bank dialog's five views to the fields of ChooseDepositBankDialogFragment and
 * wires three click actions. inject finds each required view by id in the source, casts it and
 * stores it. The close, add-bank and confirm views get debounced listeners that call closeDialog,
 * addBank and confirmBankCard. reset nulls all five fields; the fragment calls it from
 * onDestroyView after calling inject in onCreateView.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ChooseDepositBankDialogFragment$$ViewInjector<T extends ChooseDepositBankDialogFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycleView =
                finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecycleView'"), R.id.recyclerview, "field 'mRecycleView'");
        // One lookup feeds both the closeImg field and the listener that calls closeDialog.
        View view = finder.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'closeDialog'");
        target.closeImg = finder.castView(view, R.id.close_img, "field 'closeImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeDialog(clickedView);
            }
        });
        // The add-bank view is bound the same way; its clicks reach addBank.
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
        // Gets a listener like the others, but the fragment turns this button's clickable state on
        // or off depending on whether a card is flagged.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTxt' and method 'confirmBankCard'");
        target.confirmTxt = finder.castView(view, R.id.tv_confirm, "field 'confirmTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirmBankCard(clickedView);
            }
        });
    }

    /**
     * Reached through ButterKnife.reset in onDestroyView; it clears all five references.
     */
    @Override
    public void reset(T target) {
        target.mRecycleView = null;
        target.closeImg = null;
        target.addBankTxt = null;
        target.titleTxt = null;
        target.confirmTxt = null;
    }
}
