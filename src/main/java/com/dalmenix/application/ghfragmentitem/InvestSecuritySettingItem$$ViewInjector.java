/*
 * Called through ButterKnife.inject with a row view as source, inject looks up each id in that
 * view, casts it into the matching field of the target item and hooks the action view's click to
 * the item; reset sets the same four fields back to null.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Binds the four views of item_my_red by id and wires taps on the action view to goAction.
 */
public class InvestSecuritySettingItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.InvestSecuritySettingItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_red_item_title, "field 'tvMyRedItemTitle'");
    target.tvMyRedItemTitle = finder.castView(view, R.id.tv_my_red_item_title, "field 'tvMyRedItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_red_item_sub_title, "field 'tvMyRedItemSubTitle'");
    target.tvMyRedItemSubTitle = finder.castView(view, R.id.tv_my_red_item_sub_title, "field 'tvMyRedItemSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_red_item_des, "field 'tvMyRedItemDes'");
    target.tvMyRedItemDes = finder.castView(view, R.id.tv_my_red_item_des, "field 'tvMyRedItemDes'");
    // The same view object becomes tvMyRedItemAction and receives the click listener below.
    view = finder.findRequiredView(source, R.id.tv_my_red_item_action, "field 'tvMyRedItemAction' and method 'goAction'");
    target.tvMyRedItemAction = finder.castView(view, R.id.tv_my_red_item_action, "field 'tvMyRedItemAction'");
    // DebouncingOnClickListener drops taps that follow one another too quickly, so a rapid double
    // tap reaches goAction once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goAction();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvMyRedItemTitle = null;
    target.tvMyRedItemSubTitle = null;
    target.tvMyRedItemDes = null;
    target.tvMyRedItemAction = null;
  }
}
