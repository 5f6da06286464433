/*
 * Binds the two text views and the top divider of a wallet detail row to a PurseDetailedItem's
 * fields, and reset clears them again. The divider stays a plain View, so it is assigned without a
 * cast. A missing id fails with the quoted field description.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PurseDetailedItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.PurseDetailedItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.vTopLine = view;
  }

  @Override public void reset(T target) {
    target.tvLeft = null;
    target.tvRight = null;
    target.vTopLine = null;
  }
}
