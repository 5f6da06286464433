/*
 * Binds the transaction-record screen. inject stores the title, three selection marks and the
 * dropdown container, then attaches debounced click listeners for the title, the back button and
 * the three income rows. The title is both a field and a click target, while the back button and
 * income rows only get listeners. reset nulls the five stored fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PurseDetailedActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.PurseDetailedActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title view shows the current type's name and also toggles the dropdown through
        // clickTitle.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'clickTitle'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickTitle(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_seven_isdefault, "field 'ivSevenIsdefault'");
        target.ivSevenIsdefault = finder.castView(view, R.id.iv_seven_isdefault, "field 'ivSevenIsdefault'");
        view = finder.findRequiredView(source, R.id.iv_million_isdefault, "field 'ivMillionIsdefault'");
        target.ivMillionIsdefault = finder.castView(view, R.id.iv_million_isdefault, "field 'ivMillionIsdefault'");
        view = finder.findRequiredView(source, R.id.iv_accumulation_isdefault, "field 'ivAccumulationIsdefault'");
        target.ivAccumulationIsdefault = finder.castView(view, R.id.iv_accumulation_isdefault, "field 'ivAccumulationIsdefault'");
        // rlChoose is the container that clickTitle and the row handlers show and hide.
        view = finder.findRequiredView(source, R.id.rl_choose, "field 'rlChoose'");
        target.rlChoose = finder.castView(view, R.id.rl_choose, "field 'rlChoose'");
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.finish(view);
            }
        });
        // The three income rows are not stored on the target; each only forwards its click to the
        // handler that switches the record type.
        view = finder.findRequiredView(source, R.id.rl_seven_income, "method 'rlSevenIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.rlSevenIncome(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_million_income, "method 'rlMillionIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.rlMillionIncome(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_accumulation_income, "method 'rlAccumulationIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.rlAccumulationIncome(view);
            }
        });
    }

    @Override public void reset(T target) {
        // Only the fields are cleared; the listeners set in inject stay on the views.
        target.tv_title = null;
        target.ivSevenIsdefault = null;
        target.ivMillionIsdefault = null;
        target.ivAccumulationIsdefault = null;
        target.rlChoose = null;
    }
}
