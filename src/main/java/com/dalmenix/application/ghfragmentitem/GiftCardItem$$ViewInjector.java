/*
 * Wires a gift card row into a GiftCardItem. Four views are looked up by id and cast into the
 * item's fields, and the receive view's click is routed to receiveGift. reset nulls the four view
 * fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GiftCardItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.GiftCardItem> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.icon_img, "field 'iconImg'");
    target.iconImg = finder.castView(view, R.id.icon_img, "field 'iconImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.tv_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.tv_expire_time, "field 'expireTimeTxt'");
    target.expireTimeTxt = finder.castView(view, R.id.tv_expire_time, "field 'expireTimeTxt'");
    view = finder.findRequiredView(source, R.id.tv_card_money, "field 'cardMoneyTxt'");
    target.cardMoneyTxt = finder.castView(view, R.id.tv_card_money, "field 'cardMoneyTxt'");
    // The receive view is looked up only to attach the listener and is not stored. The debouncing
    // listener drops a repeat click that comes before it re-enables itself, so a quick double tap
    // posts one event.
    view = finder.findRequiredView(source, R.id.tv_receive, "method 'receiveGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.receiveGift(clicked);
      }
    });
  }

  @Override public void reset(T target) {

    target.iconImg = null;
    target.titleTxt = null;
    target.expireTimeTxt = null;
    target.cardMoneyTxt = null;
  }
}
