/*
 * Binds the bank business screen's views and click handlers: inject looks up each required view by
 * id in source, casts it into the target's matching field, and attaches a
 * DebouncingOnClickListener to the right button, the left button and the telephone row that calls
 * setTvRight, left or goTelephone on the target. reset nulls the nine bound fields again; the
 * click listeners stay attached to the views themselves.
 */
package com.dalmenix.application.ghactivity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GHBankBusinessActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.GHBankBusinessActivity>
        implements ButterKnife.Injector<T> {
    /**
     * inject needs the layout already in place, because findRequiredView fails with the given
     * description (such as "field 'tvTitle'") when an id is missing; target is final so the
     * anonymous listeners can call back into it.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // One lookup of tv_right feeds both the tvRight field and the setTvRight handler, and the
        // shared view variable still points at it when the listener is set below.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'setTvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The debouncing listener forwards the clicked view itself to setTvRight.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.setTvRight(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_business, "field 'llBusiness'");
        target.llBusiness = finder.castView(view, R.id.ll_business, "field 'llBusiness'");
        view = finder.findRequiredView(source, R.id.iv_bank_bottom, "field 'ivBankBottom'");
        target.ivBankBottom = finder.castView(view, R.id.iv_bank_bottom, "field 'ivBankBottom'");
        view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
        target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        view = finder.findRequiredView(source, R.id.tv_bank_number, "field 'tvBankNumber'");
        target.tvBankNumber = finder.castView(view, R.id.tv_bank_number, "field 'tvBankNumber'");
        view = finder.findRequiredView(source, R.id.tv_bank_number_content, "field 'tvBankNumberContent'");
        target.tvBankNumberContent = finder.castView(view, R.id.tv_bank_number_content, "field 'tvBankNumberContent'");
        view = finder.findRequiredView(source, R.id.cv_bank_card, "field 'cvBankCard'");
        target.cvBankCard = finder.castView(view, R.id.cv_bank_card, "field 'cvBankCard'");
        // tv_left has no field; it is looked up only to attach a listener that calls left, which
        // closes the screen.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.left(p0);
                    }
                });
        // ll_telephone likewise gets only a listener, and goTelephone is called without the view.
        view = finder.findRequiredView(source, R.id.ll_telephone, "method 'goTelephone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.goTelephone();
                    }
                });
    }

    /**
     * Clears only the fields; tv_left and ll_telephone never had one, and the listeners set in
     * inject are not removed here.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
        target.llBusiness = null;
        target.ivBankBottom = null;
        target.ivBankLogo = null;
        target.tvBankName = null;
        target.tvBankNumber = null;
        target.tvBankNumberContent = null;
        target.cvBankCard = null;
    }
}
