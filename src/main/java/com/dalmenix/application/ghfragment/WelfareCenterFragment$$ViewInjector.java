/*
 * Binds the welfare-center fragment's annotated view fields to views found in the given source,
 * and clears them again. Each view is looked up by id, cast to the field's type and assigned to
 * the target. The ad image also gets a click listener that calls the fragment's goAd. reset undoes
 * only the field assignments.
 */
package com.dalmenix.application.ghfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class WelfareCenterFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.WelfareCenterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_welfare_sign, "field 'llWelfareSign'");
    target.llWelfareSign = finder.castView(view, R.id.ll_welfare_sign, "field 'llWelfareSign'");
    view = finder.findRequiredView(source, R.id.tv_sign_success_des, "field 'tvSignSuccessDes'");
    target.tvSignSuccessDes = finder.castView(view, R.id.tv_sign_success_des, "field 'tvSignSuccessDes'");
    view = finder.findRequiredView(source, R.id.tv_sign_success_count, "field 'tvSignSuccessCount'");
    target.tvSignSuccessCount = finder.castView(view, R.id.tv_sign_success_count, "field 'tvSignSuccessCount'");
    // The list uses the platform id android.R.id.list rather than an app id, so the layout must
    // declare that id.
    view = finder.findRequiredView(source, android.R.id.list, "field 'list'");
    target.list = finder.castView(view, android.R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tv_sign_success_welfare_des, "field 'tvSignSuccessWelfareDes'");
    target.tvSignSuccessWelfareDes = finder.castView(view, R.id.tv_sign_success_welfare_des, "field 'tvSignSuccessWelfareDes'");
    view = finder.findRequiredView(source, R.id.tv_sign_success_welfare_content, "field 'tvSignSuccessWelfareContent'");
    target.tvSignSuccessWelfareContent = finder.castView(view, R.id.tv_sign_success_welfare_content, "field 'tvSignSuccessWelfareContent'");
    view = finder.findRequiredView(source, R.id.tv_sign_success_welfare_content_unit, "field 'tvSignSuccessWelfareContentUnit'");
    target.tvSignSuccessWelfareContentUnit = finder.castView(view, R.id.tv_sign_success_welfare_content_unit, "field 'tvSignSuccessWelfareContentUnit'");
    view = finder.findRequiredView(source, R.id.ll_sign_success, "field 'llSignSuccess'");
    target.llSignSuccess = finder.castView(view, R.id.ll_sign_success, "field 'llSignSuccess'");
    // The description names both the field and the method because this one view feeds the
    // aDvertImg field and the goAd click handler.
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'aDvertImg' and method 'goAd'");
    target.aDvertImg = finder.castView(view, R.id.iv_ad, "field 'aDvertImg'");
    // ButterKnife's DebouncingOnClickListener debounces rapid repeated taps before forwarding the
    // view to goAd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goAd(p0);
      }
    });
  }

  /**
   * Nulls the nine fields set by inject so the target stops referring to them; the ad image's
   * click listener is left as it was.
   */
  @Override public void reset(T target) {
    target.llWelfareSign = null;
    target.tvSignSuccessDes = null;
    target.tvSignSuccessCount = null;
    target.list = null;
    target.tvSignSuccessWelfareDes = null;
    target.tvSignSuccessWelfareContent = null;
    target.tvSignSuccessWelfareContentUnit = null;
    target.llSignSuccess = null;
    target.aDvertImg = null;
  }
}
