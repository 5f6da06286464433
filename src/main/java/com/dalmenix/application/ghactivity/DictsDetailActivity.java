/*
 * Shows one dictionary's details: the title comes from the "dict" extra, and on first creation a
 * DictsDetailFragment is committed. tv_left closes the page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.application.ghfragment.DictsDetailFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 单本字典(词库)详情页面，由 GHGoActivityUtils.goDictsDetailActivity 打开；
 * DictsDetailFragment 自己从 intent 中读取 "dict"
 */
public class DictsDetailActivity extends GHABActivity {

    /**
     * Bound by the view injector before initData sets the title.
     */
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
        // 标题为字典名称
        DictsGroupItemBean.Dict dict = (DictsGroupItemBean.Dict) getIntent().getSerializableExtra("dict");
        // Example: a missing extra or a dict with a null name leaves an empty title instead of
        // failing the String cast in setActionbarTitle.
        setActionbarTitle(dict != null && dict.name != null ? dict.name : "", 0);
        // On restore the existing fragment returns, so only a fresh start commits one.
        if (savedInstanceState != null) return;
        commitFragment(new DictsDetailFragment());
    }

    /**
     * tv_left 的点击，由 view injector 绑定
     */
    public void finish(View obj) {
        activityFinish();
    }
}
