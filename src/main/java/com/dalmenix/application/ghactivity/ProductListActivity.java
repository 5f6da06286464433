/*
 * Shows a MainProductsFragment inside fl_content, beneath the gh_actionbar_new action bar and a
 * white status bar; left finishes the activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;

import com.dalmenix.application.ghfragment.MainProductsFragment;
import com.dalmenix.application.ghutils.Eyes;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class ProductListActivity extends GHABActivity {
  MainProductsFragment mainProductsFragment;

  @Override public int layoutId() {
    return R.layout.activity_product_list;
  }

  @Override public int actionBarLayoutID() {
    return R.layout.gh_actionbar_new;
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Skipped when restoring state, since the fragment manager brings back the earlier fragment
    // itself; mainProductsFragment is then left null.
    if (savedInstanceState != null) return;
    mainProductsFragment = new MainProductsFragment();
    getFManager().beginTransaction().add(R.id.fl_content, mainProductsFragment).commitAllowingStateLoss();
    // The show runs as a second, separate transaction after the add, and both allow state loss.
    getFManager().beginTransaction().show(mainProductsFragment).commitAllowingStateLoss();
  }

  @Override public void initLayout() {
    super.initLayout();
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    Eyes.setStatusBarColor(this, R.color.status_bar_white);
  }

  public void left(View view){
    activityFinish();
  }
}
