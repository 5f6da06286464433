/*
 * Binds AddBankFragment's eleven view fields to their layout ids and sends clicks on tv_save to
 * save through a debounced listener, so rapid repeat taps do not run save twice. reset nulls the
 * same eleven fields. Each lookup throws if its id is missing from the layout.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AddBankFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.AddBankFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_bank_content, "field 'sp_bank_content'");
    target.sp_bank_content = finder.castView(view, R.id.sp_bank_content, "field 'sp_bank_content'");
    view = finder.findRequiredView(source, R.id.et_card_id_content, "field 'et_card_id_content'");
    target.et_card_id_content = finder.castView(view, R.id.et_card_id_content, "field 'et_card_id_content'");
    // The id and field names differ here: et_card_bank_content fills the field spelled
    // et_card_bank_contnet.
    view = finder.findRequiredView(source, R.id.et_card_bank_content, "field 'et_card_bank_contnet'");
    target.et_card_bank_contnet = finder.castView(view, R.id.et_card_bank_content, "field 'et_card_bank_contnet'");
    view = finder.findRequiredView(source, R.id.et_bank_phone_number_contnet, "field 'et_bank_phone_number_contnet'");
    target.et_bank_phone_number_contnet = finder.castView(view, R.id.et_bank_phone_number_contnet, "field 'et_bank_phone_number_contnet'");
    view = finder.findRequiredView(source, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    target.tv_buy_money_content = finder.castView(view, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    view = finder.findRequiredView(source, R.id.tv_return_money_content, "field 'tv_return_money_content'");
    target.tv_return_money_content = finder.castView(view, R.id.tv_return_money_content, "field 'tv_return_money_content'");
    // The province and city ids end in _content, but the fields are named sp_province and sp_city.
    view = finder.findRequiredView(source, R.id.sp_province_content, "field 'sp_province'");
    target.sp_province = finder.castView(view, R.id.sp_province_content, "field 'sp_province'");
    view = finder.findRequiredView(source, R.id.sp_city_content, "field 'sp_city'");
    target.sp_city = finder.castView(view, R.id.sp_city_content, "field 'sp_city'");
    view = finder.findRequiredView(source, R.id.ll_card_bank, "field 'llCardBank'");
    target.llCardBank = finder.castView(view, R.id.ll_card_bank, "field 'llCardBank'");
    // vLineCardBank is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.v_line_card_bank, "field 'vLineCardBank'");
    target.vLineCardBank = view;
    // tv_save is bound twice: as the tvSave field and as the click source for save.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.save(p0);
        }
      });
  }

  /**
   * Clears all eleven fields set in inject, including tvSave, whose listener stays attached to the
   * view itself.
   */
  @Override public void reset(T target) {
    target.sp_bank_content = null;
    target.et_card_id_content = null;
    target.et_card_bank_contnet = null;
    target.et_bank_phone_number_contnet = null;
    target.tv_buy_money_content = null;
    target.tv_return_money_content = null;
    target.sp_province = null;
    target.sp_city = null;
    target.llCardBank = null;
    target.vLineCardBank = null;
    target.tvSave = null;
  }
}
