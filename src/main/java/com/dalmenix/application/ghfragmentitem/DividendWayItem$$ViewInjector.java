/*
 * Connects a DividendWayItem to its row. inject finds the choice checkbox, name, description and
 * divider views by id and stores them, casting all but the divider, which is kept as a plain View.
 * reset clears the four fields. No listeners are set here.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class DividendWayItem$$ViewInjector<T extends DividendWayItem>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T item, Object source) {
        View view;
        // Fails with this description if tb_choose is missing from item_dividend_way.
        view = finder.findRequiredView(source, R.id.tb_choose, "field 'tbChoose'");
        item.tbChoose = finder.castView(view, R.id.tb_choose, "field 'tbChoose'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        item.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
        item.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        item.vLine = view;
    }

    @Override
    public void reset(T item) {
        item.tbChoose = null;
        item.tvName = null;
        item.tvDescription = null;
        item.vLine = null;
    }
}
