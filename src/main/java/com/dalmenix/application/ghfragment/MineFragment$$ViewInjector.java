/*
 * Looks up each view MineFragment needs in its inflated layout by resource id, casts it to the
 * type of the matching field, and stores it there. It also attaches click listeners that forward
 * taps to the fragment's go* methods. inject must run after the layout exists and before the
 * fragment touches any bound field, and reset later drops those references. The description
 * strings passed with each lookup only label the failing binding in an error.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required. findRequiredView throws when the id is absent from source,
     * and castView throws when the found view is not the field's type, so a layout edit that
     * removes or retypes one of these ids breaks inject at runtime.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click handler, so the id is looked up
        // once and serves both the cast and the listener.
        View view;
        target.llGeneralService = finder.castView(finder.findRequiredView(source, R.id.ll_general_service, "field 'llGeneralService'"), R.id.ll_general_service, "field 'llGeneralService'");
        target.llUnlogin = finder.castView(finder.findRequiredView(source, R.id.ll_unlogin, "field 'llUnlogin'"), R.id.ll_unlogin, "field 'llUnlogin'");
        target.llLogin = finder.castView(finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'"), R.id.ll_login, "field 'llLogin'");
        view = finder.findRequiredView(source, R.id.tv_login_regist, "field 'tvLoginRegist' and method 'goLogin'");
        target.tvLoginRegist = finder.castView(view, R.id.tv_login_regist, "field 'tvLoginRegist'");
        // DebouncingOnClickListener drops repeated taps that arrive before the first one has been
        // handled, so a quick double tap calls goLogin once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.goLogin();
            }
        });
        // These two text views are later masked or shown by the fragment according to the
        // show-assets checkbox bound just below.
        target.tvTotalAssets = finder.castView(finder.findRequiredView(source, R.id.tv_total_assets, "field 'tvTotalAssets'"), R.id.tv_total_assets, "field 'tvTotalAssets'");
        target.tvYesterdayGains = finder.castView(finder.findRequiredView(source, R.id.tv_yesterday_gains, "field 'tvYesterdayGains'"), R.id.tv_yesterday_gains, "field 'tvYesterdayGains'");
        target.ivUserLevel = finder.castView(finder.findRequiredView(source, R.id.iv_user_level, "field 'ivUserLevel'"), R.id.iv_user_level, "field 'ivUserLevel'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.cbShowassets = finder.castView(finder.findRequiredView(source, R.id.cb_showassets, "field 'cbShowassets'"), R.id.cb_showassets, "field 'cbShowassets'");
        view = finder.findRequiredView(source, R.id.iv_mine_image, "field 'ivMineImage' and method 'goPersonInfomationActivity'");
        target.ivMineImage = finder.castView(view, R.id.iv_mine_image, "field 'ivMineImage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.goPersonInfomationActivity();
            }
        });
        target.llMineMarking = finder.castView(finder.findRequiredView(source, R.id.ll_mine_marking, "field 'llMineMarking'"), R.id.ll_mine_marking, "field 'llMineMarking'");
        view = finder.findRequiredView(source, R.id.rl_mine_help, "field 'rlMineHelp' and method 'goHelp'");
        target.rlMineHelp = finder.castView(view, R.id.rl_mine_help, "field 'rlMineHelp'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.goHelp();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_about_us, "field 'rlMineAboutUs' and method 'goAboutUs'");
        target.rlMineAboutUs = finder.castView(view, R.id.rl_mine_about_us, "field 'rlMineAboutUs'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.goAboutUs();
            }
        });
        target.swipeContainer = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'"), R.id.swipe_container, "field 'swipeContainer'");
        target.svMine = finder.castView(finder.findRequiredView(source, R.id.sv_mine, "field 'svMine'"), R.id.sv_mine, "field 'svMine'");
        // The field names differ from the ids here: tab_mine fills tabRecyclerView and
        // unlogin_tab_mine fills unloginTabRecyclerView.
        target.tabRecyclerView = finder.castView(finder.findRequiredView(source, R.id.tab_mine, "field 'tabRecyclerView'"), R.id.tab_mine, "field 'tabRecyclerView'");
        target.unloginTabRecyclerView = finder.castView(finder.findRequiredView(source, R.id.unlogin_tab_mine, "field 'unloginTabRecyclerView'"), R.id.unlogin_tab_mine, "field 'unloginTabRecyclerView'");
        // rl_mine_assert and rl_setting are bound only for clicks and get no field, so reset below
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_mine_assert, "method 'goMineAssert'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.goMineAssert();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting, "method 'goSetting'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.goSetting();
            }
        });
    }

      /**
       * Nulls each of the 18 fields assigned in inject so the fragment stops holding the views.
       * Listeners set on the views are left in place, and inject must run again before the fields
       * are used.
       */
      @Override
  public void reset(T target) {
    target.llGeneralService = null;
    target.llUnlogin = null;
    target.llLogin = null;
    target.tvLoginRegist = null;
    target.tvTotalAssets = null;
    target.tvYesterdayGains = null;
    target.ivUserLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.cbShowassets = null;
    target.ivMineImage = null;
    target.llMineMarking = null;
    target.rlMineHelp = null;
    target.rlMineAboutUs = null;
    target.swipeContainer = null;
    target.svMine = null;
    target.tabRecyclerView = null;
    target.unloginTabRecyclerView = null;
  }

}
