/*
 * Binds each view field of HengFengProgress to the child with the matching id, and clears those
 * fields again. inject looks up each id in source with findRequiredView, then casts the result to
 * the field's type with castView. The two connector fields are plain View, so they take the found
 * view without a cast. reset sets the same twelve fields back to null.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

// Generated code from Butter Knife. Do not modify!
public class HengFengProgress$$ViewInjector<T extends HengFengProgress> implements ButterKnife.Injector<T> {
  /**
   * source is the view tree to search; HengFengProgress passes itself through
   * ButterKnife.inject(this) after it inflates its layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is not found, so a missing
    // child fails here instead of later as a null field.
    view = finder.findRequiredView(source, R.id.iv_fund_progress_one, "field 'ivFundProgressOne'");
    target.ivFundProgressOne = finder.castView(view, R.id.iv_fund_progress_one, "field 'ivFundProgressOne'");
    view = finder.findRequiredView(source, R.id.v_fund_progress_one, "field 'vFundProgressOne'");
    target.vFundProgressOne = view;
    view = finder.findRequiredView(source, R.id.tv_fund_progress_one_title, "field 'tvFundProgressOneTitle'");
    target.tvFundProgressOneTitle = finder.castView(view, R.id.tv_fund_progress_one_title, "field 'tvFundProgressOneTitle'");
    view = finder.findRequiredView(source, R.id.tv_fund_progress_one_time, "field 'tvFundProgressOneTime'");
    target.tvFundProgressOneTime = finder.castView(view, R.id.tv_fund_progress_one_time, "field 'tvFundProgressOneTime'");
    view = finder.findRequiredView(source, R.id.iv_fund_progress_two, "field 'ivFundProgressTwo'");
    target.ivFundProgressTwo = finder.castView(view, R.id.iv_fund_progress_two, "field 'ivFundProgressTwo'");
    view = finder.findRequiredView(source, R.id.v_fund_progress_two, "field 'vFundProgressTwo'");
    target.vFundProgressTwo = view;
    view = finder.findRequiredView(source, R.id.tv_fund_progress_two_time, "field 'tvFundProgressTwoTime'");
    target.tvFundProgressTwoTime = finder.castView(view, R.id.tv_fund_progress_two_time, "field 'tvFundProgressTwoTime'");
    view = finder.findRequiredView(source, R.id.tv_fund_progress_two_title, "field 'tvFundProgressTwoTitle'");
    target.tvFundProgressTwoTitle = finder.castView(view, R.id.tv_fund_progress_two_title, "field 'tvFundProgressTwoTitle'");
    view = finder.findRequiredView(source, R.id.iv_fund_progress_three, "field 'ivFundProgressThree'");
    target.ivFundProgressThree = finder.castView(view, R.id.iv_fund_progress_three, "field 'ivFundProgressThree'");
    view = finder.findRequiredView(source, R.id.tv_fund_progress_three_title, "field 'tvFundProgressThreeTitle'");
    target.tvFundProgressThreeTitle = finder.castView(view, R.id.tv_fund_progress_three_title, "field 'tvFundProgressThreeTitle'");
    view = finder.findRequiredView(source, R.id.tv_fund_progress_three_time, "field 'tvFundProgressThreeTime'");
    target.tvFundProgressThreeTime = finder.castView(view, R.id.tv_fund_progress_three_time, "field 'tvFundProgressThreeTime'");
    view = finder.findRequiredView(source, R.id.rl_three, "field 'rlThree'");
    target.rlThree = finder.castView(view, R.id.rl_three, "field 'rlThree'");
  }

  /**
   * Nulls every field set in inject so the target no longer holds its child views.
   */
  @Override public void reset(T target) {
    target.ivFundProgressOne = null;
    target.vFundProgressOne = null;
    target.tvFundProgressOneTitle = null;
    target.tvFundProgressOneTime = null;
    target.ivFundProgressTwo = null;
    target.vFundProgressTwo = null;
    target.tvFundProgressTwoTime = null;
    target.tvFundProgressTwoTitle = null;
    target.ivFundProgressThree = null;
    target.tvFundProgressThreeTitle = null;
    target.tvFundProgressThreeTime = null;
    target.rlThree = null;
  }
}
