/*
 * Hosts a single WebForParameterFragment that shows a web page. It gives the window a white status
 * bar with dark icons, closes on the back key, and passes activity results and permission results
 * on to the fragment so the fragment can handle them.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dalmenix.application.ghfragment.WebForParameterFragment;
import com.dalmenix.application.ghutils.Eyes;
import com.dalmenix.framework.mvp.GHActivity;
import com.bratalio.app.R;

/**
 * 展示网页的界面
 */

public class WebForParameterActivity extends GHActivity {
    /**
     * Extra key names exposed as public statics; this class itself never reads them.
     */
    public static String URL = "url";
    public static String TITLE = "title";
    public static String FROM = "from";
    public static String TYPE = "type";
    public static String ISHELP = "is_help";
    private WebForParameterFragment mWebForParameterFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Eyes.setStatusBarColor(this,R.color.status_bar_white);//设置状态栏的颜色
        // If a fragment is already registered under the class's simple name, as after recreation,
        // it is kept and no second one is committed.
        mWebForParameterFragment = (WebForParameterFragment) getFManager().findFragmentByTag(WebForParameterFragment.class.getSimpleName());
        if (mWebForParameterFragment != null) return;
        mWebForParameterFragment = new WebForParameterFragment();
        commitFragment(mWebForParameterFragment);
    }

    /**
     * Finishing on key-up of back and returning true consumes the event, so the superclass's back
     * handling does not run.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //   表示的是点击了系统的返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //表示退出
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reference is null only before initData has run; results that arrive then are not
        // forwarded.
        if(mWebForParameterFragment!=null){
            mWebForParameterFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(mWebForParameterFragment!=null){
            mWebForParameterFragment.onRequestPermissionsResult(requestCode,  permissions,  grantResults);
        }
    }
}
