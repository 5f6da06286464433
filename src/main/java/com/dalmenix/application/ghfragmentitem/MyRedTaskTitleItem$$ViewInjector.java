/*
 * Binds the single tv_my_red_name TextView onto MyRedTaskTitleItem and nulls it on reset. A
 * missing id fails with the quoted description.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class MyRedTaskTitleItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.MyRedTaskTitleItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_red_name, "field 'tvMyRedName'");
    target.tvMyRedName = finder.castView(view, R.id.tv_my_red_name, "field 'tvMyRedName'");
  }

  @Override public void reset(T target) {
    target.tvMyRedName = null;
  }
}
