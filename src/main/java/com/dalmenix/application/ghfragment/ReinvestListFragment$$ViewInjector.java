/*
 * Binds the reinvest list's RecyclerView and empty-state text into the fragment; neither gets a
 * click handler. Both lookups are required, and reset clears them so the fragment holds no views
 * after they are torn down.
 */
package com.dalmenix.application.ghfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class ReinvestListFragment$$ViewInjector<T extends ReinvestListFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_empty_content, "field 'tvEmptyContent'");
        target.tvEmptyContent = finder.castView(view, R.id.tv_empty_content, "field 'tvEmptyContent'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.tvEmptyContent = null;
    }
}
