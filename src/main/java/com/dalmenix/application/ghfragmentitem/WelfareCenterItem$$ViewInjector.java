/*
 * Binds the welfare row's six views to their fields and routes clicks on the action text to
 * setTvWelfareAction. That method takes no argument, so the clicked view p0 is dropped. reset
 * clears the same fields again.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class WelfareCenterItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.WelfareCenterItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_welfare_title, "field 'tvWelfareTitle'");
    target.tvWelfareTitle = finder.castView(view, R.id.tv_welfare_title, "field 'tvWelfareTitle'");
    view = finder.findRequiredView(source, R.id.tv_welfare_des, "field 'tvWelfareDes'");
    target.tvWelfareDes = finder.castView(view, R.id.tv_welfare_des, "field 'tvWelfareDes'");
    view = finder.findRequiredView(source, R.id.tv_welfare_action, "field 'tvWelfareAction' and method 'setTvWelfareAction'");
    target.tvWelfareAction = finder.castView(view, R.id.tv_welfare_action, "field 'tvWelfareAction'");
    // Only the action text gets a listener; the debouncing wrapper drops a click that arrives
    // while an earlier one is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setTvWelfareAction();
      }
    });
    // Required like the rest: a layout without stamp_img, hongbao_money_txt or frame_txt makes
    // inject fail rather than leave a null field.
    view = finder.findRequiredView(source, R.id.stamp_img, "field 'stampImg'");
    target.stampImg = finder.castView(view, R.id.stamp_img, "field 'stampImg'");
    view = finder.findRequiredView(source, R.id.hongbao_money_txt, "field 'hongBaoMoneyTxt'");
    target.hongBaoMoneyTxt = finder.castView(view, R.id.hongbao_money_txt, "field 'hongBaoMoneyTxt'");
    view = finder.findRequiredView(source, R.id.frame_txt, "field 'frameTxt'");
    target.frameTxt = finder.castView(view, R.id.frame_txt, "field 'frameTxt'");
  }

  @Override public void reset(T target) {
    target.tvWelfareTitle = null;
    target.tvWelfareDes = null;
    target.tvWelfareAction = null;
    target.stampImg = null;
    target.hongBaoMoneyTxt = null;
    target.frameTxt = null;
  }
}
