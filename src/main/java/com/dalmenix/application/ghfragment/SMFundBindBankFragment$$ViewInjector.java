/*
 * Binds the bank, card and location inputs of SMFundBindBankFragment from a view source and routes
 * the save button to its save method. reset clears the bound fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundBindBankFragment$$ViewInjector<T extends SMFundBindBankFragment>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each binding throws if the id is missing, so the layout must hold all these ids. The cast
    // must also match the field type, for example Spinner for sp_bank_content.
    target.sp_bank_content = finder.castView(finder.findRequiredView(source, R.id.sp_bank_content, "field 'sp_bank_content'"), R.id.sp_bank_content, "field 'sp_bank_content'");
    target.et_card_id_content = finder.castView(finder.findRequiredView(source, R.id.et_card_id_content, "field 'et_card_id_content'"), R.id.et_card_id_content, "field 'et_card_id_content'");
    target.et_card_bank_contnet = finder.castView(finder.findRequiredView(source, R.id.et_card_bank_content, "field 'et_card_bank_contnet'"), R.id.et_card_bank_content, "field 'et_card_bank_contnet'");
    target.et_bank_phone_number_contnet = finder.castView(finder.findRequiredView(source, R.id.et_bank_phone_number_contnet, "field 'et_bank_phone_number_contnet'"), R.id.et_bank_phone_number_contnet, "field 'et_bank_phone_number_contnet'");
    // Fields sp_province and sp_city come from the ids sp_province_content and sp_city_content.
    target.sp_province = finder.castView(finder.findRequiredView(source, R.id.sp_province_content, "field 'sp_province'"), R.id.sp_province_content, "field 'sp_province'");
    target.sp_city = finder.castView(finder.findRequiredView(source, R.id.sp_city_content, "field 'sp_city'"), R.id.sp_city_content, "field 'sp_city'");
    target.llCardBank = finder.castView(finder.findRequiredView(source, R.id.ll_card_bank, "field 'llCardBank'"), R.id.ll_card_bank, "field 'llCardBank'");
    // No cast is needed here because vLineCardBank is a plain View.
    target.vLineCardBank = finder.findRequiredView(source, R.id.v_line_card_bank, "field 'vLineCardBank'");
    // tv_save is bound only for its click. No field keeps it, so reset has nothing to clear for
    // it.
    View view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    // Debouncing drops rapid repeat taps, so a double tap triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //noinspection unchecked
        target.save(p0);
      }
    });
  }

  @Override
  public void reset(T target) {
    target.sp_bank_content = null;
    target.et_card_id_content = null;
    target.et_card_bank_contnet = null;
    target.et_bank_phone_number_contnet = null;
    target.sp_province = null;
    target.sp_city = null;
    target.llCardBank = null;
    target.vLineCardBank = null;
  }
}
