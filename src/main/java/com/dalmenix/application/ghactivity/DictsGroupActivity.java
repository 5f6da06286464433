/*
 * Hosts the grouped dictionary list: it sets a fixed title and, on first creation only, commits a
 * DictsGroupFragment. tv_left closes the page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.DictsGroupFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 理财知识(字典表分组)页面，gh://dict/index 的目标；内容由 DictsGroupFragment 展示
 */
public class DictsGroupActivity extends GHABActivity {

    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle("理财知识", 0);
        // After a restore the fragment manager restores the fragment, so committing again would
        // stack a duplicate.
        if (savedInstanceState != null) return;
        commitFragment(new DictsGroupFragment());
    }

    /**
     * tv_left 的点击，由 view injector 绑定
     */
    public void finish(View obj) {
        activityFinish();
    }
}
