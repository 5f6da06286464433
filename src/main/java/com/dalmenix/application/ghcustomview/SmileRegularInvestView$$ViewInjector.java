/*
 * Binds the eight views of SmileRegularInvestView by id and sends clicks on the five amount labels
 * to the target's clickedMoney. For each amount label, the same looked-up view is cast into the
 * field and also gets a DebouncingOnClickListener. The rectangle image, the shown-amount text and
 * the check-mark image are bound without listeners. reset nulls all eight fields but leaves the
 * click listeners on the views.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SmileRegularInvestView$$ViewInjector<T extends com.dalmenix.application.ghcustomview.SmileRegularInvestView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable label, so each listener is attached to the same
        // instance that is stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.money1_txt, "field 'money1Txt' and method 'clickedMoney'");
        target.money1Txt = finder.castView(view, R.id.money1_txt, "field 'money1Txt'");
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a rapid double tap reaches clickedMoney once. The clicked view is passed through so that
        // the target can tell which amount was picked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickedMoney(clicked);
            }
        });
        // These three views are display-only and need no click binding.
        target.rectangleImg = finder.castView(finder.findRequiredView(source, R.id.rectangle_img, "field 'rectangleImg'"), R.id.rectangle_img, "field 'rectangleImg'");
        target.showMoneyTxt = finder.castView(finder.findRequiredView(source, R.id.show_money_txt, "field 'showMoneyTxt'"), R.id.show_money_txt, "field 'showMoneyTxt'");
        target.checkMarkImg = finder.castView(finder.findRequiredView(source, R.id.check_mark_img, "field 'checkMarkImg'"), R.id.check_mark_img, "field 'checkMarkImg'");
        view = finder.findRequiredView(source, R.id.money2_txt, "field 'money2Txt' and method 'clickedMoney'");
        target.money2Txt = finder.castView(view, R.id.money2_txt, "field 'money2Txt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickedMoney(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.money3_txt, "field 'money3Txt' and method 'clickedMoney'");
        target.money3Txt = finder.castView(view, R.id.money3_txt, "field 'money3Txt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickedMoney(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.money4_txt, "field 'money4Txt' and method 'clickedMoney'");
        target.money4Txt = finder.castView(view, R.id.money4_txt, "field 'money4Txt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickedMoney(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.money5_txt, "field 'money5Txt' and method 'clickedMoney'");
        target.money5Txt = finder.castView(view, R.id.money5_txt, "field 'money5Txt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickedMoney(clicked);
            }
        });
    }

    /**
     * The anonymous listeners capture target, so the target stays reachable from the views until
     * the views themselves are released.
     */
    @Override
    public void reset(T target) {
        target.money1Txt = null;
        target.rectangleImg = null;
        target.showMoneyTxt = null;
        target.checkMarkImg = null;
        target.money2Txt = null;
        target.money3Txt = null;
        target.money4Txt = null;
        target.money5Txt = null;
    }
}
