/*
 * Wires a PhyCardItem to its gift card row. inject finds and casts six views into the item's
 * fields and attaches a click handler to the receive view that calls receiveReward. reset nulls
 * all six fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PhyCardItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.PhyCardItem> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous click listener captures it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.iconImg = finder.castView(finder.findRequiredView(source, R.id.icon_img, "field 'iconImg'"), R.id.icon_img, "field 'iconImg'");
    target.titleTxt = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'titleTxt'"), R.id.tv_title, "field 'titleTxt'");
    target.expireTimeTxt = finder.castView(finder.findRequiredView(source, R.id.tv_expire_time, "field 'expireTimeTxt'"), R.id.tv_expire_time, "field 'expireTimeTxt'");
    target.cardMoneyTxt = finder.castView(finder.findRequiredView(source, R.id.tv_card_money, "field 'cardMoneyTxt'"), R.id.tv_card_money, "field 'cardMoneyTxt'");
    target.rmbTxt = finder.castView(finder.findRequiredView(source, R.id.tv_rmb, "field 'rmbTxt'"), R.id.tv_rmb, "field 'rmbTxt'");
    View view;
    // One lookup serves both the receiveTxt field and the click handler, so the stored view is the
    // same one that gets the listener. The description string names both uses for the error
    // message.
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'receiveTxt' and method 'receiveReward'");
    target.receiveTxt = finder.castView(view, R.id.tv_receive, "field 'receiveTxt'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.receiveReward(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listener on tv_receive stays attached.
   */
  @Override public void reset(T target) {
    target.iconImg = null;
    target.titleTxt = null;
    target.expireTimeTxt = null;
    target.cardMoneyTxt = null;
    target.rmbTxt = null;
    target.receiveTxt = null;
  }
}
