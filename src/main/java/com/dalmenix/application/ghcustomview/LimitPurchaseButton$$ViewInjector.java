/*
 * Binds the eight view fields of a LimitPurchaseButton to the views with matching ids under the
 * given source, and clears them again. inject looks up each id through the Finder as a required
 * view, then casts it to the field's declared type. reset nulls every field that inject set, so
 * the target stops holding those views. inject has to run before the target reads any of these
 * fields.
 */
package com.dalmenix.application.ghcustomview;

import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class LimitPurchaseButton$$ViewInjector<T extends com.dalmenix.application.ghcustomview.LimitPurchaseButton> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string names the target field, so a failed lookup or cast can report
        // which field it was.
        view = finder.findRequiredView(source, R.id.tv_limit_day, "field 'tvLimitDay'");
        target.tvLimitDay = finder.castView(view, R.id.tv_limit_day, "field 'tvLimitDay'");
        view = finder.findRequiredView(source, R.id.tv_limit_hour, "field 'tvLimitHour'");
        target.tvLimitHour = finder.castView(view, R.id.tv_limit_hour, "field 'tvLimitHour'");
        view = finder.findRequiredView(source, R.id.tv_limit_minute, "field 'tvLimitMinute'");
        target.tvLimitMinute = finder.castView(view, R.id.tv_limit_minute, "field 'tvLimitMinute'");
        view = finder.findRequiredView(source, R.id.tv_limit_second, "field 'tvLimitSecond'");
        target.tvLimitSecond = finder.castView(view, R.id.tv_limit_second, "field 'tvLimitSecond'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_end_purchase, "field 'tvEndPurchase'");
        target.tvEndPurchase = finder.castView(view, R.id.tv_end_purchase, "field 'tvEndPurchase'");
        view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
        // llButton is declared as a plain View, so it is assigned without a cast.
        target.llButton = view;
        view = finder.findRequiredView(source, R.id.group_limit, "field 'groupLimit'");
        target.groupLimit = finder.castView(view, R.id.group_limit, "field 'groupLimit'");
    }

    @Override
    public void reset(T target) {
        // These are the same eight fields that inject assigns.
        target.tvLimitDay = null;
        target.tvLimitHour = null;
        target.tvLimitMinute = null;
        target.tvLimitSecond = null;
        target.tvName = null;
        target.tvEndPurchase = null;
        target.llButton = null;
        target.groupLimit = null;
    }
}
