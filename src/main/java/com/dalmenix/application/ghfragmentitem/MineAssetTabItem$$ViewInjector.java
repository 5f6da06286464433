/*
 * Binds the three TextViews of an asset row from the layout onto the MineAssetTabItem fields.
 * findRequiredView fails with the quoted field description when an id is missing, so the layout
 * must hold all three.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class MineAssetTabItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.MineAssetTabItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_subtitle_detail, "field 'tvSubtitleDetail'");
    target.tvSubtitleDetail = finder.castView(view, R.id.tv_subtitle_detail, "field 'tvSubtitleDetail'");
  }

  /**
   * Only the item's references are cleared. The views themselves keep their text and state.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvSubtitleDetail = null;
  }
}
