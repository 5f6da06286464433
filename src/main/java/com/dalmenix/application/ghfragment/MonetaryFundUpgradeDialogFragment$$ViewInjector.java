/*
 * Attaches the upgrade dialog's title, message and agreement text views and its outer layout to
 * the fragment's fields. It wires the outer layout and the head image to dismissing handlers and
 * the confirm text to gotIt, all through debouncing listeners. reset clears the four stored
 * fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MonetaryFundUpgradeDialogFragment$$ViewInjector<T extends MonetaryFundUpgradeDialogFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup throws if the layout lacks the id, and the description string names
        // the field in that error.
        target.message2Txt = finder.castView(finder.findRequiredView(source, R.id.message2_txt, "field 'message2Txt'"), R.id.message2_txt, "field 'message2Txt'");
        target.titleTxt = finder.castView(finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'"), R.id.title_txt, "field 'titleTxt'");
        target.agreementTxt = finder.castView(finder.findRequiredView(source, R.id.agreement_txt, "field 'agreementTxt'"), R.id.agreement_txt, "field 'agreementTxt'");
        View view;
        view = finder.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog' and method 'closeDialog'");
        // rlDialog is a plain View, so it is assigned without castView.
        target.rlDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeDialog(p0);
            }
        });
        // The confirm text gets only a listener. Debouncing keeps a double tap from sending the
        // upgrade request twice.
        view = finder.findRequiredView(source, R.id.got_it_txt, "method 'gotIt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotIt(p0);
            }
        });
        // The head image gets only a listener and no field.
        view = finder.findRequiredView(source, R.id.ll_head_img, "method 'headLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headLayout(p0);
            }
        });
    }

    /**
     * Only the four assigned fields need clearing. The listener-only views hold no field.
     */
    @Override public void reset(T target) {
        target.message2Txt = null;
        target.titleTxt = null;
        target.agreementTxt = null;
        target.rlDialog = null;
    }
}
