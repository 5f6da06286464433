/*
 * Wires a HoardAssistantDetailFragment to its layout through ButterKnife's Finder. inject looks up
 * each view by id in source and copies two of them into the fragment's TextView fields. It also
 * routes clicks on five views to fragment methods through debouncing listeners. reset clears the
 * two fields again.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HoardAssistantDetailFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.HoardAssistantDetailFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * findRequiredView fails with the given description when an id is missing from source, so every
   * id used here must exist in the layout being bound.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvHoardAssistantDetailAccumulateEmptyGains = finder.castView(finder.findRequiredView(source, R.id.tv_hoard_assistant_detail_accumulate_empty_gains, "field 'tvHoardAssistantDetailAccumulateEmptyGains'"), R.id.tv_hoard_assistant_detail_accumulate_empty_gains, "field 'tvHoardAssistantDetailAccumulateEmptyGains'");
    // The reinvest-manage view is looked up once and used both for the field and for the click
    // handler, so onViewClicked receives this view and switches on its id.
    View reinvestManageView = finder.findRequiredView(source, R.id.tv_reinvest_manage, "field 'tv_reinvest_manage_empty' and method 'onViewClicked'");
    target.tv_reinvest_manage_empty = finder.castView(reinvestManageView, R.id.tv_reinvest_manage, "field 'tv_reinvest_manage_empty'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
    // fragment.
    reinvestManageView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // These ids only get click handlers, not fields: transaction record goes to
    // goTransactionrecord and product goes to goProduct.
    View view = finder.findRequiredView(source, R.id.tv_hoard_assistant_detail_transactionrecord, "method 'goTransactionrecord'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.goTransactionrecord();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hoard_assistant_detail_to_product, "method 'goProduct'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.goProduct();
      }
    });
    // Deposit record and reinvest again share onViewClicked, which tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.tv_deposit_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reinvest_again, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the two bound fields are nulled; the click listeners stay on their views.
   */
  @Override
  public void reset(T target)
  {
    target.tvHoardAssistantDetailAccumulateEmptyGains = null;
    target.tv_reinvest_manage_empty = null;
  }
}
