/*
 * Binds the views of ReinvestSetResultActivity to its package-visible fields and connects its two
 * buttons, both of which leave the result screen. inject does the binding, and reset clears the
 * fields again.
 */
package com.dalmenix.application.ghactivity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ReinvestSetResultActivity$$ViewInjector<T extends ReinvestSetResultActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // Both result cards are bound. The activity makes exactly one of them visible depending on
        // the outcome it receives.
        target.cardSuccessful = finder.castView(finder.findRequiredView(source, R.id.card_successful, "field 'cardSuccessful'"), R.id.card_successful, "field 'cardSuccessful'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_amount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
        target.tv_end_day = finder.castView(finder.findRequiredView(source, R.id.tv_end_day, "field 'tv_end_day'"), R.id.tv_end_day, "field 'tv_end_day'");
        target.tv_today = finder.castView(finder.findRequiredView(source, R.id.tv_today, "field 'tv_today'"), R.id.tv_today, "field 'tv_today'");
        target.cardFailure = finder.castView(finder.findRequiredView(source, R.id.card_failure, "field 'cardFailure'"), R.id.card_failure, "field 'cardFailure'");
        // tv_left has no field; only its click is bound, and it goes to the activity's
        // finish(View).
        View view1 = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish(v);
            }
        });
        // tv_confirm is bound only for its click, which goes to onViewClicked. That handler leaves
        // the screen the same way the back button does.
        View view2 = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the seven bound fields; the listeners stay attached to their views.
     */
    @Override
    public void reset(T target) {
        target.tv_title = null;
        target.cardSuccessful = null;
        target.tv_name = null;
        target.tv_amount = null;
        target.tv_end_day = null;
        target.tv_today = null;
        target.cardFailure = null;
    }
}
