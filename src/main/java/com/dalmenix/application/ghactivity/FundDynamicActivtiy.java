/*
 * 基金动态页：sets the title and, on a fresh start, places a FundDynamicFragment in the fl_content
 * container. It then makes the fragment visible in a second transaction. On recreation the method
 * returns after setting the title and leaves the fragment manager to restore the fragment.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.FundDynamicFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

/** 基金动态页
 * */
public class FundDynamicActivtiy extends GHABActivity{

    public static final String CODE = "code";
    TextView tvTitle;
    
    @Override
    public void setActionbarTitle(Object data, int flag) {
        super.setActionbarTitle(data, flag);
        // The cast requires the data to be a String.
        tvTitle.setText((String)data);
        
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(GHHelper.getString(R.string.fund_dynamic), 0);
        // The title is set before this return, so a recreated screen still gets its title.
        if (savedInstanceState != null) return;
        FundDynamicFragment fundDynamicFragment = new FundDynamicFragment();
        // The fragment is tagged with its simple class name, so it can be found later by that tag.
        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // may then be lost.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, fundDynamicFragment,FundDynamicFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction()
                .show(fundDynamicFragment)
                .commitAllowingStateLoss();
    }

    public void finish(View v){
        activityFinish();
    }

    @Override
    public int actionBarLayoutID(){
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId(){
        // This layout must contain a view with id fl_content, or the fragment add above has no
        // container.
        return R.layout.activity_my_integral;
    }
}
