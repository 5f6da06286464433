/*
 * Binds the share dialog's views from the source. It stores four views in the target's fields and
 * attaches two click listeners: the card image calls clickAd and the close icon calls dissMiss.
 * reset sets the four fields back to null. The close icon is only given a listener and is never
 * stored in a field.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class EverydayCardShareFragment$$ViewInjector<T extends EverydayCardShareFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source; the quoted text names the
        // field or method for that failure message.
        view = finder.findRequiredView(source, R.id.tv_everyday_card_share_content, "field 'tvEverydayCardShareContent'");
        target.tvEverydayCardShareContent = finder.castView(view, R.id.tv_everyday_card_share_content, "field 'tvEverydayCardShareContent'");
        // The same view is stored as a field and also used as the click target for clickAd.
        view = finder.findRequiredView(source, R.id.iv_everyday_card_share, "field 'ivEverydayCardShare' and method 'clickAd'");
        target.ivEverydayCardShare = finder.castView(view, R.id.iv_everyday_card_share, "field 'ivEverydayCardShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.clickAd();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_half, "field 'rlHalf'");
        target.rlHalf = finder.castView(view, R.id.rl_half, "field 'rlHalf'");
        view = finder.findRequiredView(source, R.id.ll_everyday_share, "field 'llEverydayShare'");
        target.llEverydayShare = finder.castView(view, R.id.ll_everyday_share, "field 'llEverydayShare'");
        view = finder.findRequiredView(source, R.id.iv_share_close, "method 'dissMiss'");
        // The debouncing listener drops clicks that follow in rapid succession, so a quick double
        // tap calls dissMiss once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.dissMiss();
            }
        });
    }

    @Override public void reset(T target) {
        target.tvEverydayCardShareContent = null;
        target.ivEverydayCardShare = null;
        target.rlHalf = null;
        target.llEverydayShare = null;
    }
}
