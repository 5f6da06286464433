/*
 * Binds the red packet list's header note views and no-data text into the fragment and wires both
 * reload views to reLoad. Every lookup is required, so the injected view must contain the note,
 * no-data and both reload ids together; reset clears only the three stored fields, as the reload
 * views are not kept.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedPacketDetailFragment$$ViewInjector<T extends RedPacketDetailFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Stored as a plain View because the fragment only toggles its visibility.
        view = finder.findRequiredView(source, R.id.ll_invalid_cards, "field 'invalidCardsView'");
        target.invalidCardsView = view;
        view = finder.findRequiredView(source, R.id.tv_invalid_cards, "field 'noteTxt'");
        target.noteTxt = finder.castView(view, R.id.tv_invalid_cards, "field 'noteTxt'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'noDataTxt'");
        target.noDataTxt = finder.castView(view, R.id.tv_nodata, "field 'noDataTxt'");
        // The server-error and network-error screens each have their own reload view; both lead to
        // the same reLoad, which repeats the tab's request.
        view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reLoad(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reLoad(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.invalidCardsView = null;
        target.noteTxt = null;
        target.noDataTxt = null;
    }
}
