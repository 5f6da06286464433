/*
 * Binds the four views of a pay method row into a PayMethodItem and clears them again. inject
 * looks each id up in the source, casts the view to the field's type and stores it. reset nulls
 * the same fields so the item no longer holds the views.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PayMethodItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.PayMethodItem> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails here with an error naming
   * the quoted field, before bindData can touch a null view.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.tv_bank_name = finder.castView(finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_content = finder.castView(finder.findRequiredView(source, R.id.tv_bank_content, "field 'tv_bank_content'"), R.id.tv_bank_content, "field 'tv_bank_content'");
    target.iv_bank_logo = finder.castView(finder.findRequiredView(source, R.id.iv_bank_logo, "field 'iv_bank_logo'"), R.id.iv_bank_logo, "field 'iv_bank_logo'");
    target.iv_isdefault = finder.castView(finder.findRequiredView(source, R.id.iv_isdefault, "field 'iv_isdefault'"), R.id.iv_isdefault, "field 'iv_isdefault'");
  }

  @Override public void reset(T target) {
    target.tv_bank_name = null;
    target.tv_bank_content = null;
    target.iv_bank_logo = null;
    target.iv_isdefault = null;
  }
}
