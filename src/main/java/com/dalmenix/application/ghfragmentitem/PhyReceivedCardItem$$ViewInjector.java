/*
 * Binds the seven views of a received award row into a PhyReceivedCardItem. inject looks up each
 * id as a required view, casts it to the field's type and stores it. reset nulls all seven so the
 * item drops its view references. No listeners are set.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PhyReceivedCardItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.PhyReceivedCardItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent. castView
    // reports the same name if the view has a different type.
    target.iconImg = finder.castView(finder.findRequiredView(source, R.id.icon_img, "field 'iconImg'"), R.id.icon_img, "field 'iconImg'");
    target.titleTxt = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'titleTxt'"), R.id.tv_title, "field 'titleTxt'");
    target.receivedTimeTxt = finder.castView(finder.findRequiredView(source, R.id.tv_received_time, "field 'receivedTimeTxt'"), R.id.tv_received_time, "field 'receivedTimeTxt'");
    target.nameTxt = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'nameTxt'"), R.id.tv_name, "field 'nameTxt'");
    target.telephoneTxt = finder.castView(finder.findRequiredView(source, R.id.tv_telephone, "field 'telephoneTxt'"), R.id.tv_telephone, "field 'telephoneTxt'");
    target.addressTxt = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'addressTxt'"), R.id.tv_address, "field 'addressTxt'");
    target.rmbTxt = finder.castView(finder.findRequiredView(source, R.id.tv_rmb, "field 'rmbTxt'"), R.id.tv_rmb, "field 'rmbTxt'");
  }

  /**
   * Clears the same fields that inject filled, in the same order.
   */
  @Override public void reset(T target) {
    target.iconImg = null;
    target.titleTxt = null;
    target.receivedTimeTxt = null;
    target.nameTxt = null;
    target.telephoneTxt = null;
    target.addressTxt = null;
    target.rmbTxt = null;
  }
}
