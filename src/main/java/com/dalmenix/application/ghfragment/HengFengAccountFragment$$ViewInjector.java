/*
 * Wires HengFengAccountFragment's three required views. The origin layout is only stored in its
 * field. The withdraw and recharge text views are also stored, and each gets a debouncing click
 * listener that calls hengFengWithDraw or hengFengRecharge with no argument. Each view is found
 * with findRequiredView and cast with castView to the field's type. reset sets all three fields to
 * null so the fragment drops its view references.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HengFengAccountFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.HengFengAccountFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings name the field and method, so a failed lookup reports which binding
    // needed the id.
    view = finder.findRequiredView(source, R.id.rl_hengfeng_account_origin, "field 'rlHengfengAccountOrigin'");
    target.rlHengfengAccountOrigin = finder.castView(view, R.id.rl_hengfeng_account_origin, "field 'rlHengfengAccountOrigin'");
    view = finder.findRequiredView(source, R.id.tv_hengfeng_withdraw, "field 'tvHengfengWithdraw' and method 'hengFengWithDraw'");
    target.tvHengfengWithdraw = finder.castView(view, R.id.tv_hengfeng_withdraw, "field 'tvHengfengWithdraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hengFengWithDraw();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hengfeng_recharge, "field 'tvHengfengRecharge' and method 'hengFengRecharge'");
    target.tvHengfengRecharge = finder.castView(view, R.id.tv_hengfeng_recharge, "field 'tvHengfengRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hengFengRecharge();
        }
      });
  }

  @Override public void reset(T target) {
    target.rlHengfengAccountOrigin = null;
    target.tvHengfengWithdraw = null;
    target.tvHengfengRecharge = null;
  }
}
