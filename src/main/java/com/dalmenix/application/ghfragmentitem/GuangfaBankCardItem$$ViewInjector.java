/*
 * Copies the four views of a bank card row into a GuangfaBankCardItem. inject looks each one up by
 * id and casts it to its field's type. reset nulls all four.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class GuangfaBankCardItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.GuangfaBankCardItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_bank_content, "field 'tv_bank_content'");
    target.tv_bank_content = finder.castView(view, R.id.tv_bank_content, "field 'tv_bank_content'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'iv_bank_logo'");
    target.iv_bank_logo = finder.castView(view, R.id.iv_bank_logo, "field 'iv_bank_logo'");
    // The iv_isdefault field is declared as a CheckBox, so the cast succeeds only if the layout's
    // view with this id is a CheckBox.
    view = finder.findRequiredView(source, R.id.iv_isdefault, "field 'iv_isdefault'");
    target.iv_isdefault = finder.castView(view, R.id.iv_isdefault, "field 'iv_isdefault'");
  }

  @Override public void reset(T target) {
    target.tv_bank_name = null;
    target.tv_bank_content = null;
    target.iv_bank_logo = null;
    target.iv_isdefault = null;
  }
}
