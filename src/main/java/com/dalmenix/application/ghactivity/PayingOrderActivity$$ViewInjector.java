/*
 * Binds the paying-order screen's views into a PayingOrderActivity and wires two click handlers.
 * inject looks each view up by id in source, casts it to the field's type and assigns it; the
 * quoted description only labels the error if a required view is missing or has the wrong type.
 * reset nulls the three fields, so they must not be used after it until inject runs again.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.bratalio.app.R;

public class PayingOrderActivity$$ViewInjector<T extends PayingOrderActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.spPayingOrderProgress = finder.castView(finder.findRequiredView(source, R.id.sp_paying_order_progress, "field 'spPayingOrderProgress'"), R.id.sp_paying_order_progress, "field 'spPayingOrderProgress'");
    // This view is both a field and a click target, so it is looked up once and reused for both.
    View view = finder.findRequiredView(source, R.id.tv_paying_order_progress, "field 'tvPayingOrderProgress' and method 'setTvPayingOrderProgress'");
    target.tvPayingOrderProgress = finder.castView(view, R.id.tv_paying_order_progress, "field 'tvPayingOrderProgress'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.setTvPayingOrderProgress();
      }
    });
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
    target.tv_title = null;
    target.spPayingOrderProgress = null;
    target.tvPayingOrderProgress = null;
  }
}
