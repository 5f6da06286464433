/*
 * Binds a FundSelectBankActivity to its layout: the required title view goes into tvTitle, and the
 * left button's debounced listener forwards clicks to left(View). reset nulls tvTitle so the
 * activity no longer references the view.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundSelectBankActivity$$ViewInjector<T extends FundSelectBankActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.left(p0);
                                    }

                                }

        );
    }

    @Override
    public void reset(T target) {
        target.tvTitle = null;
    }
}
