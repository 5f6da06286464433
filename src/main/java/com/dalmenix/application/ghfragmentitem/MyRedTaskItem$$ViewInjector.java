/*
 * Binds the four TextViews of a task row onto MyRedTaskItem and sends taps on the action view to
 * goMyRedAction. The click listener is set on the view itself, so reset, which only nulls the
 * fields, leaves the listener in place.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MyRedTaskItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.MyRedTaskItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_red_item_title, "field 'tvMyRedItemTitle'");
    target.tvMyRedItemTitle = finder.castView(view, R.id.tv_my_red_item_title, "field 'tvMyRedItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_red_item_sub_title, "field 'tvMyRedItemSubTitle'");
    target.tvMyRedItemSubTitle = finder.castView(view, R.id.tv_my_red_item_sub_title, "field 'tvMyRedItemSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_red_item_des, "field 'tvMyRedItemDes'");
    target.tvMyRedItemDes = finder.castView(view, R.id.tv_my_red_item_des, "field 'tvMyRedItemDes'");
    view = finder.findRequiredView(source, R.id.tv_my_red_item_action, "field 'tvMyRedItemAction' and method 'goMyRedAction'");
    target.tvMyRedItemAction = finder.castView(view, R.id.tv_my_red_item_action, "field 'tvMyRedItemAction'");
    // DebouncingOnClickListener drops a second rapid click, so a double tap does not run
    // goMyRedAction twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goMyRedAction();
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
