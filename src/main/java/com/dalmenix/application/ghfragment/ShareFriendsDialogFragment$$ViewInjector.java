/*
 * Binds the share dialog's views for ButterKnife. inject stores the channel grid in the fragment
 * and routes grid taps and cancel taps to the fragment's handlers. reset drops the grid reference.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

//This class is auto generated
public class ShareFriendsDialogFragment$$ViewInjector<T extends ShareFriendsDialogFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_share_channle, "field 'gvShareChannle' and method 'onItemClick'");
        target.gvShareChannle = finder.castView(view, R.id.gv_share_channle, "field 'gvShareChannle'");
        ((AdapterView)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
                SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
                return;
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
        // The debouncing listener drops a repeat tap that comes in quick succession, so cancel is
        // not triggered twice by one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.cancle(clicked);
            }
        });
    }

    public void reset(T target) {
        target.gvShareChannle = null;
    }
}
