/*
 * Shows each subscription group's title as a tag in the group header strip, binding nothing but
 * tv_name.
 */
package com.dalmenix.application.ghadapter.quickadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.bratalio.app.R;

import java.util.List;

/**
 * 订阅分组顶部点选的标签
 */
public class SubscribeHeaderAdapter extends BaseQuickAdapter<SubscribeApiBean.Group, BaseViewHolder> {

    public SubscribeHeaderAdapter(List<SubscribeApiBean.Group> data) {
        super(R.layout.item_subscribe_group_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeApiBean.Group item) {
        helper.setText(R.id.tv_name, item.title);
    }
}
