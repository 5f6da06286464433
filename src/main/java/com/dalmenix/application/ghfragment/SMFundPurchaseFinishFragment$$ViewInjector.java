/*
 * Binds the five view fields of the purchase-result fragment from its inflated layout and clears
 * them again. inject looks up each id with findRequiredView, which throws with the quoted field
 * description if the id is absent. castView then casts the view to the field's declared type, so a
 * layout widget of the wrong class fails here rather than later. reset nulls the same five fields,
 * so the fragment keeps no view references after its views are released.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.bratalio.app.R;

public class SMFundPurchaseFinishFragment$$ViewInjector<T extends SMFundPurchaseFinishFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.smFundPurchaseProductAddFinish = finder.castView(finder.findRequiredView(source, R.id.sm_fund_purchase_product_add_finish, "field 'smFundPurchaseProductAddFinish'"), R.id.sm_fund_purchase_product_add_finish, "field 'smFundPurchaseProductAddFinish'");
    target.smFundPurchaseFinishStatus = finder.castView(finder.findRequiredView(source, R.id.sm_fund_purchase_finish_status, "field 'smFundPurchaseFinishStatus'"), R.id.sm_fund_purchase_finish_status, "field 'smFundPurchaseFinishStatus'");
    target.smFundPurchaseFinishName = finder.castView(finder.findRequiredView(source, R.id.sm_fund_purchase_finish_name, "field 'smFundPurchaseFinishName'"), R.id.sm_fund_purchase_finish_name, "field 'smFundPurchaseFinishName'");
    target.smFundPurchaseFinishMoney = finder.castView(finder.findRequiredView(source, R.id.sm_fund_purchase_finish_money, "field 'smFundPurchaseFinishMoney'"), R.id.sm_fund_purchase_finish_money, "field 'smFundPurchaseFinishMoney'");
    target.smFundPurchaseFinishProgress = finder.castView(finder.findRequiredView(source, R.id.sm_fund_purchase_finish_progress, "field 'smFundPurchaseFinishProgress'"), R.id.sm_fund_purchase_finish_progress, "field 'smFundPurchaseFinishProgress'");
  }

  /**
   * Must clear exactly the fields inject assigns; a field added to inject but not here would keep
   * its view alive after teardown.
   */
  @Override public void reset(T target) {
    target.smFundPurchaseProductAddFinish = null;
    target.smFundPurchaseFinishStatus = null;
    target.smFundPurchaseFinishName = null;
    target.smFundPurchaseFinishMoney = null;
    target.smFundPurchaseFinishProgress = null;
  }
}
