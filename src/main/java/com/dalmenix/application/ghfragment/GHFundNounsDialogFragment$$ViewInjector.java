/*
 * Binds the viewpager and viewGroup views of GHFundNounsDialogFragment to viewPager and
 * pointsView, which hold the noun pages and the row of indicator dots. onCreateView calls
 * ButterKnife.inject before initViewPager uses both, and onDestroyView calls reset to null them.
 */
package com.dalmenix.application.ghfragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class GHFundNounsDialogFragment$$ViewInjector<T extends GHFundNounsDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'pointsView'");
    target.pointsView = finder.castView(view, R.id.viewGroup, "field 'pointsView'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.pointsView = null;
  }
}
