/*
 * Hosts a MainFundProductsFragment in fl_content under the gh_actionbar_new action bar, with a
 * white status bar; left closes the activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;

import com.dalmenix.application.ghfragment.MainFundProductsFragment;
import com.dalmenix.application.ghutils.Eyes;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class ProductFundListActivity extends GHABActivity {
  MainFundProductsFragment mainFundProductsFragment;

  @Override public int layoutId() {
    return R.layout.activity_product_list;
  }

  @Override public int actionBarLayoutID() {
    return R.layout.gh_actionbar_new;
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // On recreation the fragment manager restores the fragment added earlier, so adding another
    // would stack a second copy. The field stays null in that case.
    if (savedInstanceState != null) return;
    mainFundProductsFragment = new MainFundProductsFragment();
    // commitAllowingStateLoss does not throw if state was already saved, but such a commit can be
    // lost on restore.
    getFManager().beginTransaction().add(R.id.fl_content, mainFundProductsFragment).commitAllowingStateLoss();
    getFManager().beginTransaction().show(mainFundProductsFragment).commitAllowingStateLoss();
  }

  @Override public void initLayout() {
    super.initLayout();
    // The light status bar flag draws dark icons so they stay readable on the white bar. It
    // replaces any other flags set on the decor view.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    Eyes.setStatusBarColor(this, R.color.status_bar_white);
  }

  public void left(View view){
    activityFinish();
  }
}
