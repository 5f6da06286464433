/*
 * Toggles the look of a complete-task row from the bean's isClick flag. When it is set, the
 * overlay view is hidden and the down-arrow background is used. When it is clear, the overlay is
 * shown and the plain arrow is used.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.WelfareCenterCompleteItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

/**
 * 福利中心完成点击的Item
 */
public class WelfareCenterCompleteItem extends GHAdapterItem<WelfareCenterCompleteItemBean> {

    @InjectView(R.id.v_welfare_complete_task)         View vWelfareCompleteTask;
    @InjectView(R.id.iv_welfare_complete_task)        ImageView ivWelfareCompleteTask;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }
    @Override
    public void bindData(WelfareCenterCompleteItemBean itemBean, int pos) {
        // Visibility and arrow both follow isClick, so a rebind always sets both and never leaves
        // them out of step.
        vWelfareCompleteTask.setVisibility(itemBean.isClick ? View.GONE : View.VISIBLE);
        if (itemBean.isClick) {
            ivWelfareCompleteTask.setBackgroundResource(R.drawable.complete_task_down_arrow);
        } else {
            ivWelfareCompleteTask.setBackgroundResource(R.drawable.complete_task_arrow);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_complete_task;
    }
}
