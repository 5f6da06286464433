/*
 * Copies the five views of an expired gift card row into the fields of a GiftExpiredCardItem and
 * clears them again. inject finds each required view by id in the source and casts it to its
 * field's type, so a missing id stops binding at once. reset nulls the same five fields, which
 * leaves the item holding no views.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class GiftExpiredCardItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.GiftExpiredCardItem> implements ButterKnife.Injector<T> {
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
    // The card container is stored as a plain View with no cast, because the target field is typed
    // View and bindData only changes its alpha.
    view = finder.findRequiredView(source, R.id.rl_expired_card, "field 'expiredCardView'");
    target.expiredCardView = view;
  }

  @Override public void reset(T target) {
    target.iconImg = null;
    target.titleTxt = null;
    target.expireTimeTxt = null;
    target.cardMoneyTxt = null;
    target.expiredCardView = null;
  }
}
