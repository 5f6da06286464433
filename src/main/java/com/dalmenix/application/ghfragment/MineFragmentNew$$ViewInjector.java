/*
 * Binds the views and click handlers declared on MineFragmentNew to the inflated layout, and
 * releases them again. inject looks up each required view by id, casts it into the matching field
 * on the target, and installs debouncing click listeners that forward to the fragment's handler
 * methods. reset nulls the same view fields, so the fragment holds no views once its layout is
 * torn down. The fragment calls inject from onCreateView and reset from onDestroyView, so the
 * fields are only usable between those two calls.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Generic over T so one injector also serves subclasses of MineFragmentNew; ButterKnife looks it
 * up by the target class name with the $$ViewInjector suffix.
 */
public class MineFragmentNew$$ViewInjector<T extends MineFragmentNew> implements ButterKnife.Injector<T> {
  /**
   * The source is the fragment's root view, and the finder resolves ids against it. The quoted
   * descriptions only appear in the error raised when a required view is missing, so a layout
   * without any of these ids fails here rather than later with a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the field's declared type, so a layout change that
    // swaps a view's class fails during injection instead of at first use.
    target.llUnlogin = finder.castView(finder.findRequiredView(source, R.id.ll_unlogin, "field 'llUnlogin'"), R.id.ll_unlogin, "field 'llUnlogin'");
    target.llLogin = finder.castView(finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'"), R.id.ll_login, "field 'llLogin'");
    target.tvTotalAssets = finder.castView(finder.findRequiredView(source, R.id.tv_total_assets, "field 'tvTotalAssets'"), R.id.tv_total_assets, "field 'tvTotalAssets'");
    target.tvYesterdayGains = finder.castView(finder.findRequiredView(source, R.id.tv_yesterday_gains, "field 'tvYesterdayGains'"), R.id.tv_yesterday_gains, "field 'tvYesterdayGains'");
    target.tvTotalEarnings = finder.castView(finder.findRequiredView(source, R.id.tv_total_earnings, "field 'tvTotalEarnings'"), R.id.tv_total_earnings, "field 'tvTotalEarnings'");
    target.ivUserLevel = finder.castView(finder.findRequiredView(source, R.id.iv_user_level, "field 'ivUserLevel'"), R.id.iv_user_level, "field 'ivUserLevel'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.cbShowassets = finder.castView(finder.findRequiredView(source, R.id.cb_showassets, "field 'cbShowassets'"), R.id.cb_showassets, "field 'cbShowassets'");
    target.ivMineImage = finder.castView(finder.findRequiredView(source, R.id.iv_mine_image, "field 'ivMineImage'"), R.id.iv_mine_image, "field 'ivMineImage'");
    target.llMineMarking = finder.castView(finder.findRequiredView(source, R.id.ll_mine_marking, "field 'llMineMarking'"), R.id.ll_mine_marking, "field 'llMineMarking'");
    target.llMineReviewing = finder.castView(finder.findRequiredView(source, R.id.ll_mine_reviewing, "field 'llMineReviewing'"), R.id.ll_mine_reviewing, "field 'llMineReviewing'");
    target.swipeContainer = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'"), R.id.swipe_container, "field 'swipeContainer'");
    target.svMine = finder.castView(finder.findRequiredView(source, R.id.sv_mine, "field 'svMine'"), R.id.sv_mine, "field 'svMine'");
    target.tabRecyclerView = finder.castView(finder.findRequiredView(source, R.id.tab_mine, "field 'tabRecyclerView'"), R.id.tab_mine, "field 'tabRecyclerView'");
    target.rlOneItem = finder.castView(finder.findRequiredView(source, R.id.rl_one_item, "field 'rlOneItem'"), R.id.rl_one_item, "field 'rlOneItem'");
    View view;
    // One lookup serves both the rlMineAssert field and its click binding, which is why the
    // description names the field and the method together.
    view = finder.findRequiredView(source, R.id.rl_mine_assert, "field 'rlMineAssert' and method 'goMineAssert'");
    target.rlMineAssert = finder.castView(view, R.id.rl_mine_assert, "field 'rlMineAssert'");
    // DebouncingOnClickListener drops repeat taps that arrive before it re-arms, so a quick double
    // tap starts the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goMineAssert();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "method 'goHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "method 'goAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goAboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_info, "method 'goPersonInfomationActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goPersonInfomationActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'goSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_regist, "method 'goLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goLogin();
      }
    });
    // All four rows bound from here share onViewClicked, and each passes its own view as p0, so
    // the fragment tells them apart with a switch on the view id.
    view = finder.findRequiredView(source, R.id.rl_mine_baozheng, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_help, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_about_us, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; listeners set in inject stay on the views, which are
   * discarded with the destroyed layout.
   */
  @Override public void reset(T target) {
    target.llUnlogin = null;
    target.llLogin = null;
    target.tvTotalAssets = null;
    target.tvYesterdayGains = null;
    target.tvTotalEarnings = null;
    target.ivUserLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.cbShowassets = null;
    target.ivMineImage = null;
    target.llMineMarking = null;
    target.llMineReviewing = null;
    target.swipeContainer = null;
    target.svMine = null;
    target.tabRecyclerView = null;
    target.rlOneItem = null;
    target.rlMineAssert = null;
  }
}
