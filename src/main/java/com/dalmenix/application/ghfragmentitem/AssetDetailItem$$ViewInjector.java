/*
 * Binds the ten view fields of an AssetDetailItem to children of its row through ButterKnife's
 * Finder, and clears them in reset. No click listener is attached here; AssetDetailItem sets its
 * own on the row container during bindData. Every lookup is required, so the layout must contain
 * each id used below or injection fails.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class AssetDetailItem$$ViewInjector<T extends
AssetDetailItem> implements
        ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // findRequiredView returns the view or fails, naming the quoted field. castView narrows
        // the result to the field's declared type.
        target.itemName = finder.castView(
                finder.findRequiredView(source, R.id.tv_item_name,
                        "field 'itemName'"), R.id.tv_item_name, "field 'itemName'");
        target.incomeValue = finder.castView(
                finder.findRequiredView(source, R.id.iv_income_value,
                        "field 'incomeValue'"), R.id.iv_income_value, "field 'incomeValue'");
        target.totalAmount = finder.castView(
                finder.findRequiredView(source, R.id.total_amount,
                        "field 'totalAmount'"), R.id.total_amount, "field 'totalAmount'");
        // The explicit TextView cast matches the declared type of yesterdayEarnings. The plain
        // castView calls around it reach the same type through the assignment.
        target.yesterdayEarnings = (android.widget.TextView) finder
                .castView(finder.findRequiredView(source,
                        R.id.yesterday_earnings_value,
                        "field 'yesterdayEarnings'"),
                        R.id.yesterday_earnings_value,
                        "field 'yesterdayEarnings'");
        target.lineView = finder.findRequiredView(source, R.id.line1,
                "field 'lineView'");
        // This row takes line2View from R.id.line2, while the category row's injector uses
        // R.id.lin2.
        target.line2View = finder.findRequiredView(source, R.id.line2,
                "field 'line2View'");
        target.cicleImg = (android.widget.ImageView) finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.cicle_img,
                                "field 'cicleImg'"),
                        R.id.cicle_img,
                        "field 'cicleImg'");
        target.fixedInvestTx = (android.widget.TextView) finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.tv_fixed_invest,
                                "field 'fixedInvestTx'"),
                        R.id.tv_fixed_invest,
                        "field 'fixedInvestTx'");
        // ivIncome is declared as a TextView on AssetDetailItem and receives string resources
        // there, so it is cast to TextView here.
        target.ivIncome = finder.castView((View) finder
                .findRequiredView(source, R.id.iv_income,
                        "field 'ivIncome'"), R.id.iv_income,
                "field 'ivIncome'");
        target.tvYeaterdayDesc = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_yeaterday_desc,
                        "field 'tvYeaterdayDesc'"), R.id.tv_yeaterday_desc,
                "field 'tvYeaterdayDesc'");

    }

    public void reset(final T target) {
        target.itemName = null;
        target.incomeValue = null;
        target.totalAmount = null;
        target.yesterdayEarnings = null;
        target.lineView = null;
        target.line2View = null;
        target.cicleImg = null;
        target.fixedInvestTx = null;
        target.ivIncome = null;
        target.tvYeaterdayDesc = null;
    }
}
