/*
 * A list row that injects its one TextView and shows the bean's name in it. bindData keeps no
 * reference to the bean.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.MyRedTaskTitleItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class MyRedTaskTitleItem extends GHAdapterItem<MyRedTaskTitleItemBean> {
    TextView tvMyRedName;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(MyRedTaskTitleItemBean bean, int position) {
        tvMyRedName.setText(bean.name);
    }

    @Override
    public int getItemLayout() {
        return R.layout.fragment_my_red_task;
    }
}
