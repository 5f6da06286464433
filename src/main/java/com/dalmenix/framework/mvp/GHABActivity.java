/*
 * Replaces the base layout with a vertical stack: an optional title bar above the usual content
 * view, followed by a call to initActionBar. Title text from setActionbarTitle goes into the bar's
 * tv_title.
 */
package com.dalmenix.framework.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;
import com.bratalio.app.R;

/**
 * <pre>
 *     desc   : 带标题栏的 Activity 基类：上方为 actionBarLayoutID() 的标题栏，下方为内容（同 GHActivity）。
 *              标题栏中的控件（如 tv_left、tv_title）和内容一起由 ButterKnife 注入。
 * </pre>
 */
public abstract class GHABActivity<T extends GHIPresenter> extends GHActivity<T> implements GHIViewABActivity {
    /**
     * 标题栏
     */
    protected View mActionBarView;

    @Override
    public void initLayout() {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A subclass returning 0 gets no bar, and mActionBarView stays null, which
        // setActionbarTitle tolerates.
        if (actionBarLayoutID() != 0) {
            // Inflating with root as parent but not attached gives the bar LinearLayout params
            // from its XML. It is added first so it sits on top.
            mActionBarView = inflater.inflate(actionBarLayoutID(), root, false);
            root.addView(mActionBarView);
        }
        View content = createContentView(inflater);
        // Height 0 with weight 1 makes the content fill whatever space the bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initActionBar();
    }

    /**
     * 标题栏布局，默认 gh_actionbar
     */
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * 标题栏设置完成后调用
     */
    @Override
    public void initActionBar() {
    }

    /**
     * 标题栏的 tv_title 显示传入的标题（mode 为文字时）；左右按钮等由子类按需设置，screen 的含义由子类决定
     */
    @Override
    public void setActionbarTitle(Object mode, int screen) {
        TextView title = mActionBarView == null ? null : (TextView) mActionBarView.findViewById(R.id.tv_title);
        // Non-text modes and a bar without tv_title are ignored, and screen is not used here.
        if (title != null && mode instanceof CharSequence) {
            title.setText((CharSequence) mode);
        }
    }
}
