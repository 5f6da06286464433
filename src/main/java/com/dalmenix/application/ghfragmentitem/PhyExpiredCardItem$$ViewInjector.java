/*
 * Binds the six views of an expired award row into a PhyExpiredCardItem. Each is found by id as a
 * required view and cast to its field's type, and reset nulls the same six fields. No click
 * handling is attached.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PhyExpiredCardItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.PhyExpiredCardItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes inject fail with an error naming the quoted field.
    target.iconImg = finder.castView(finder.findRequiredView(source, R.id.icon_img, "field 'iconImg'"), R.id.icon_img, "field 'iconImg'");
    target.titleTxt = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'titleTxt'"), R.id.tv_title, "field 'titleTxt'");
    target.expireTimeTxt = finder.castView(finder.findRequiredView(source, R.id.tv_expire_time, "field 'expireTimeTxt'"), R.id.tv_expire_time, "field 'expireTimeTxt'");
    target.cardMoneyTxt = finder.castView(finder.findRequiredView(source, R.id.tv_card_money, "field 'cardMoneyTxt'"), R.id.tv_card_money, "field 'cardMoneyTxt'");
    target.rmbTxt = finder.castView(finder.findRequiredView(source, R.id.tv_rmb, "field 'rmbTxt'"), R.id.tv_rmb, "field 'rmbTxt'");
    // expiredCardView is stored as a plain View, so it needs no cast.
    target.expiredCardView = finder.findRequiredView(source, R.id.rl_expired_card, "field 'expiredCardView'");
  }

  @Override public void reset(T target) {
    target.iconImg = null;
    target.titleTxt = null;
    target.expireTimeTxt = null;
    target.cardMoneyTxt = null;
    target.rmbTxt = null;
    target.expiredCardView = null;
  }
}
