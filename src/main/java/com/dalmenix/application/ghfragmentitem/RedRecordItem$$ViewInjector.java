/*
 * Connects the left, right and center text views of a three-column row to a RedRecordItem, and
 * reset releases them. inject must run before bindData, which writes to all three views. A missing
 * or wrongly typed view fails with the quoted field name.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class RedRecordItem$$ViewInjector<T extends RedRecordItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    }

    @Override
    public void reset(T target) {
        target.tvLeft = null;
        target.tvRight = null;
        target.tvCenter = null;
    }
}
