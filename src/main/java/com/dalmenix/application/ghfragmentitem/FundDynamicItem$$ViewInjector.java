/*
 * Binds the views of a fund news row into a FundDynamicItem and connects the row's content area to
 * the item's getNewDetail method. inject finds four views by id, casts them and stores them in the
 * item's package-level fields, then attaches a click listener. reset clears those four fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundDynamicItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.FundDynamicItem> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup throws if the id is missing from the layout, and castView throws if the view
        // does not match the field's type. The layout and the fields must therefore change
        // together.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
        target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.iv_goto, "field 'ivGoto'");
        target.ivGoto = finder.castView(view, R.id.iv_goto, "field 'ivGoto'");
        view = finder.findRequiredView(source, R.id.cl_content, "method 'getNewDetail'");
        // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
        // quick double tap calls getNewDetail once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.getNewDetail(clicked);
            }
        });
    }

    @Override
    public void reset(T target) {

        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvDate = null;
        target.ivGoto = null;
    }
}
