/*
 * Binds RecommendFragment's view fields to views found by id in an inflated layout, and connects
 * two of those views to click handlers on the fragment. inject looks up each view through the
 * Finder, casts it to the field's type and assigns it. reset later sets the same fields back to
 * null. inject must run after the layout exists and before any field is read, which
 * RecommendFragment does in onCreateView. reset belongs after the views are torn down, which
 * RecommendFragment does in onDestroyView.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * The type bound to RecommendFragment lets this class write the fields and call the handlers
 * directly, so those members must stay non-private and in this package.
 */
public class RecommendFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.RecommendFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root of the view tree that is searched. The whole sequence runs once per inject
   * call, so a second call on a new view tree rebinds every field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the given description when the id is
    // absent, so the layout must contain every id used here. castView also names the field when
    // the found view has a different type.
    view = finder.findRequiredView(source, R.id.gh_view_flipper, "field 'ghViewFlipper'");
    target.ghViewFlipper = finder.castView(view, R.id.gh_view_flipper, "field 'ghViewFlipper'");
    view = finder.findRequiredView(source, R.id.gh_view_recommend_product, "field 'ghViewRecommendProduct'");
    target.ghViewRecommendProduct = finder.castView(view, R.id.gh_view_recommend_product, "field 'ghViewRecommendProduct'");
    view = finder.findRequiredView(source, R.id.pvp_main_banner, "field 'pvpMainBanner'");
    target.pvpMainBanner = finder.castView(view, R.id.pvp_main_banner, "field 'pvpMainBanner'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.ll_recommend_card, "field 'llRecommendCard'");
    target.llRecommendCard = finder.castView(view, R.id.ll_recommend_card, "field 'llRecommendCard'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'llDot'");
    target.llDot = finder.castView(view, R.id.ll_dot, "field 'llDot'");
    view = finder.findRequiredView(source, R.id.ll_recommend_all_content, "field 'llRecommendAllContent'");
    target.llRecommendAllContent = finder.castView(view, R.id.ll_recommend_all_content, "field 'llRecommendAllContent'");
    view = finder.findRequiredView(source, R.id.rl_recommend_navigation, "field 'toolbarView'");
    target.toolbarView = finder.castView(view, R.id.rl_recommend_navigation, "field 'toolbarView'");
    view = finder.findRequiredView(source, R.id.rl_recommend_head, "field 'recommendHeadView'");
    target.recommendHeadView = finder.castView(view, R.id.rl_recommend_head, "field 'recommendHeadView'");
    // The description names both the field and the handler because a missing view breaks both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.recommend_buoy_img, "field 'buoyImg' and method 'goRecommendImg'");
    target.buoyImg = finder.castView(view, R.id.recommend_buoy_img, "field 'buoyImg'");
    // The debouncing listener ignores further clicks until the first click's handling has been
    // released on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on as goRecommendImg's only argument.
          target.goRecommendImg(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.sv_recommend, "field 'svRecommend'");
    target.svRecommend = finder.castView(view, R.id.sv_recommend, "field 'svRecommend'");
    view = finder.findRequiredView(source, R.id.tv_recommend_user_count, "field 'tvRecommendUserCount'");
    target.tvRecommendUserCount = finder.castView(view, R.id.tv_recommend_user_count, "field 'tvRecommendUserCount'");
    view = finder.findRequiredView(source, R.id.tv_recommend_pb_count, "field 'tvRecommendPbCount'");
    target.tvRecommendPbCount = finder.castView(view, R.id.tv_recommend_pb_count, "field 'tvRecommendPbCount'");
    view = finder.findRequiredView(source, R.id.ll_go_about, "field 'llGoAbout' and method 'goAbout'");
    target.llGoAbout = finder.castView(view, R.id.ll_go_about, "field 'llGoAbout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // goAbout takes no parameter, so the clicked view is dropped here.
          target.goAbout(
          );
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned; the click listeners set on the views are not
   * removed here.
   */
  @Override public void reset(T target) {
    target.ghViewFlipper = null;
    target.ghViewRecommendProduct = null;
    target.pvpMainBanner = null;
    target.swipeContainer = null;
    target.llRecommendCard = null;
    target.llDot = null;
    target.llRecommendAllContent = null;
    target.toolbarView = null;
    target.recommendHeadView = null;
    target.buoyImg = null;
    target.svRecommend = null;
    target.tvRecommendUserCount = null;
    target.tvRecommendPbCount = null;
    target.llGoAbout = null;
  }
}
