/*
 * Binds the recharge screen's title, amount field, bank name and bank description labels, and the
 * loading overlay with its spinner image onto the activity. It then attaches click handlers for
 * back, next and the agreement link. inject has to complete before the activity touches any of the
 * six fields. reset nulls them again without detaching the three listeners, and views looked up
 * only for listeners get no field.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HengFengReChargeActivity$$ViewInjector<T extends HengFengReChargeActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the id is missing from source, and castView fails when the found
   * view is not of the field's declared type. The quoted text names the field or method in the
   * error.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_hengfeng_recharge_money, "field 'etHengfengRechargeMoney'");
    target.etHengfengRechargeMoney = finder.castView(view, R.id.et_hengfeng_recharge_money, "field 'etHengfengRechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_hengfeng_recharge_bank, "field 'tvHengfengRechargeBank'");
    target.tvHengfengRechargeBank = finder.castView(view, R.id.tv_hengfeng_recharge_bank, "field 'tvHengfengRechargeBank'");
    view = finder.findRequiredView(source, R.id.tv_hengfeng_recharge_bank_des, "field 'tvHengfengRechargeBankDes'");
    target.tvHengfengRechargeBankDes = finder.castView(view, R.id.tv_hengfeng_recharge_bank_des, "field 'tvHengfengRechargeBankDes'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = finder.castView(view, R.id.rl_loading, "field 'rlLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
    // The next button calls goReCharge with no View argument, which matches its parameterless
    // signature. Debouncing keeps a double tap from starting two recharge requests.
    view = finder.findRequiredView(source, R.id.tv_hengfeng_recharge_next, "method 'goReCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goReCharge();
      }
    });
    // Also debounced, so rapid taps open the agreement page once.
    view = finder.findRequiredView(source, R.id.tv_hengfeng_recharge_agreement, "method 'hengFengAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.hengFengAgreement();
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etHengfengRechargeMoney = null;
    target.tvHengfengRechargeBank = null;
    target.tvHengfengRechargeBankDes = null;
    target.rlLoading = null;
    target.ivLoading = null;
  }
}
