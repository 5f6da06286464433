/*
 * Binds eight views of the investment setup screen into InvestSecuritySettingFragment with
 * ButterKnife, and wires the tv_go_next button to startBorrow. inject looks up each view in source
 * and casts it to its field type. The button is not stored in a field, so only its debouncing
 * listener links it to target. reset nulls the eight fields and leaves that listener on the
 * button.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class InvestSecuritySettingFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.InvestSecuritySettingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.investSettingNumTxt = finder.castView(finder.findRequiredView(source, R.id.invest_setting_num_txt, "field 'investSettingNumTxt'"), R.id.invest_setting_num_txt, "field 'investSettingNumTxt'");
    target.businessTxt = finder.castView(finder.findRequiredView(source, R.id.business_text, "field 'businessTxt'"), R.id.business_text, "field 'businessTxt'");
    target.businessUrlTxt = finder.castView(finder.findRequiredView(source, R.id.business_url_text, "field 'businessUrlTxt'"), R.id.business_url_text, "field 'businessUrlTxt'");
    target.tvAgreement = finder.castView(finder.findRequiredView(source, R.id.tv_product_agreement, "field 'tvAgreement'"), R.id.tv_product_agreement, "field 'tvAgreement'");
    // bottonLayout is bound as a plain View, so no cast is applied.
    target.bottonLayout = finder.findRequiredView(source, R.id.rl_bottom, "field 'bottonLayout'");
    target.settingNumDesTxt = finder.castView(finder.findRequiredView(source, R.id.invest_setting_num_des_txt, "field 'settingNumDesTxt'"), R.id.invest_setting_num_des_txt, "field 'settingNumDesTxt'");
    // The fragment hands this checkbox to its list's adapter item.
    target.cb_agreement = finder.castView(finder.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement'"), R.id.cb_agreement, "field 'cb_agreement'");
    target.ll_agree = finder.castView(finder.findRequiredView(source, R.id.ll_agree, "field 'll_agree'"), R.id.ll_agree, "field 'll_agree'");
    View view;
    // The description names only a method because no field holds this view.
    view = finder.findRequiredView(source, R.id.tv_go_next, "method 'startBorrow'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.startBorrow(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.investSettingNumTxt = null;
    target.businessTxt = null;
    target.businessUrlTxt = null;
    target.tvAgreement = null;
    target.bottonLayout = null;
    target.settingNumDesTxt = null;
    target.cb_agreement = null;
    target.ll_agree = null;
  }
}
