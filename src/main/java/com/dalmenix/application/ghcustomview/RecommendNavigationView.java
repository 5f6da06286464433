/*
 * Home-page grid of navigation entries backed by NavigationAdapter. setData must supply the list
 * before the grid is shown. A tap reports the entry's name to tracking, then either opens login,
 * when the entry needs it and the user is logged out, or routes the entry's linkUrl. The grid
 * field is injected in init and on attach and cleared on detach.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghadapter.NavigationAdapter;
import com.dalmenix.application.ghbean.InsCateGroyBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Des:导航
 */
public class RecommendNavigationView extends ConstraintLayout implements AdapterView.OnItemClickListener {
    private NavigationAdapter adapter;
    GridView tableLayout;
    /**
     * Same list the adapter renders, so a grid position indexes both.
     */
    private List<InsCateGroyBean> data;

    public RecommendNavigationView(Context context) {
        super(context);
        init();
    }

    public RecommendNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecommendNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.recommend_navigation_view, this);
        ButterKnife.inject(this, this);
        // A fully transparent selector means pressing a cell draws no highlight.
        tableLayout.setSelector(new ColorDrawable(0x00000000));
        // The adapter is created here but only attached to the grid once setData supplies entries.
        adapter = new NavigationAdapter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.inject(this, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }

    public void setData(List<InsCateGroyBean> navigations) {
        // A null list is ignored, leaving any earlier entries and click handling in place.
        if (navigations == null) return;
        // Fewer than five entries sets one column per entry, so 3 entries give 3 columns. Five or
        // more leave the column count unchanged, either from the layout or from an earlier call.
        if (navigations.size() < 5) tableLayout.setNumColumns(navigations.size());
        data = navigations;
        adapter.setData(getContext(), navigations, false);
        tableLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The click listener is only set once data exists, so data is never null inside
        // onItemClick.
        tableLayout.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsUtils.trackHomeToolClick(data.get(position).name);
        // Login is demanded only when the entry's is_login flag is set and the user is logged out;
        // otherwise the entry's link is followed.
        if (data.get(position).is_login && !LocalContantsConfig.getIntance().isLogn) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "首页");
            GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
        } else {
            GHAppUtils.urlGoActivity(data.get(position).linkUrl, false);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
