/*
 * Copies the eight views of a received gift card row into a GiftReceivedCardItem and wires two of
 * them as click targets. inject finds each required view by id, casts it to its field's type and
 * stores it. It attaches debounced listeners to the two copy labels that call back into the item.
 * reset later nulls the fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GiftReceivedCardItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.GiftReceivedCardItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_img, "field 'iconImg'");
    target.iconImg = finder.castView(view, R.id.icon_img, "field 'iconImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.tv_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.tv_card_money, "field 'cardMoneyTxt'");
    target.cardMoneyTxt = finder.castView(view, R.id.tv_card_money, "field 'cardMoneyTxt'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'cardNumTxt'");
    target.cardNumTxt = finder.castView(view, R.id.tv_card_number, "field 'cardNumTxt'");
    view = finder.findRequiredView(source, R.id.tv_card_password, "field 'cardPassTxt'");
    target.cardPassTxt = finder.castView(view, R.id.tv_card_password, "field 'cardPassTxt'");
    view = finder.findRequiredView(source, R.id.tv_received_time, "field 'receivedTimeTxt'");
    target.receivedTimeTxt = finder.castView(view, R.id.tv_received_time, "field 'receivedTimeTxt'");
    // This view is both stored and clicked, so the description names the field and the method; the
    // same found view gets the cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_copy_number, "field 'copyNumberTxt' and method 'copyCardNumber'");
    target.copyNumberTxt = finder.castView(view, R.id.tv_copy_number, "field 'copyNumberTxt'");
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of clicks triggers a
    // single copy and toast. The anonymous class captures the final target to call copyCardNumber.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.copyCardNumber(view);
      }
    });
    // Same pattern as the number label: the password label is stored and its clicks are routed to
    // copyCardPassword.
    view = finder.findRequiredView(source, R.id.tv_copy_password, "field 'copyPasswordTxt' and method 'copyCardPassword'");
    target.copyPasswordTxt = finder.castView(view, R.id.tv_copy_password, "field 'copyPasswordTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.copyCardPassword(view);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in inject stay on the views and
   * still reference the target.
   */
  @Override public void reset(T target) {
    target.iconImg = null;
    target.titleTxt = null;
    target.cardMoneyTxt = null;
    target.cardNumTxt = null;
    target.cardPassTxt = null;
    target.receivedTimeTxt = null;
    target.copyNumberTxt = null;
    target.copyPasswordTxt = null;
  }
}
