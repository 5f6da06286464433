/*
 * Binds the performance screen's pager, tab bar and title into a PerformanceActivity and routes
 * clicks on tv_left to its finish(View). Each field lookup fails at once if the id is absent or
 * the view has the wrong type. reset clears only the three fields; the click listener stays on the
 * view.
 */
package com.dalmenix.application.ghactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PerformanceActivity$$ViewInjector<T extends PerformanceActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // The pager and tab bar must both be bound before initFragment links them.
    target.productPageViewPager = finder.castView(finder.findRequiredView(source, R.id.product_page_view_pager, "field 'productPageViewPager'"), R.id.product_page_view_pager, "field 'productPageViewPager'");
    target.tabBar = finder.castView(finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'"), R.id.tab_bar, "field 'tabBar'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    ((View)finder.findRequiredView(source, R.id.tv_left, "method 'finish'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.finish(clickedView);
      }
    });
  }

  @Override
  public void reset(T target)
  {
    target.productPageViewPager = null;
    target.tabBar = null;
    target.tvTitle = null;
  }
}
