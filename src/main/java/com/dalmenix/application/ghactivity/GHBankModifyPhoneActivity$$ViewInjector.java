/*
 * Binds GHBankModifyPhoneActivity's views. Six fields are filled by id: the title, bank logo, bank
 * name, card number, current phone line and the new-phone input. castView casts each view to the
 * field's type. Two debounced listeners are attached: tv_commit calls commit(View) and tv_left
 * calls finish(View). reset nulls the six fields but leaves both listeners on their views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GHBankModifyPhoneActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.GHBankModifyPhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // the layout must contain every id listed here.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivBankLogo = finder.castView(finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'"), R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.tvBankName = finder.castView(finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankNumber = finder.castView(finder.findRequiredView(source, R.id.tv_bank_number, "field 'tvBankNumber'"), R.id.tv_bank_number, "field 'tvBankNumber'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.etBankPhone = finder.castView(finder.findRequiredView(source, R.id.et_bank_phone, "field 'etBankPhone'"), R.id.et_bank_phone, "field 'etBankPhone'");
    // Debouncing ignores a rapid second tap, so one click sends one submit.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  /**
   * Only fields are cleared. The click listeners still point at the target until the views
   * themselves are gone.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.tvPhone = null;
    target.etBankPhone = null;
  }
}
