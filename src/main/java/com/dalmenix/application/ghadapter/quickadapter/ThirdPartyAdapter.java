/*
 * Binds third-party account rows: a circle-cropped avatar with a default image when missing or
 * failing, the nickname, and a bind button. The button label flips on is_binded, and its click is
 * registered for the adapter's item-child click listener.
 */
package com.dalmenix.application.ghadapter.quickadapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenix.application.ghapibean.ThirdPartyApiBean;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.List;

/**
 * 第三方账户的adapter
 */
public class ThirdPartyAdapter extends BaseQuickAdapter<ThirdPartyApiBean, BaseViewHolder> {

    public ThirdPartyAdapter(List<ThirdPartyApiBean> list) {
        super(R.layout.layout_thrid_party_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdPartyApiBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);

        // Glide 4 returns a locked shared instance from circleCropTransform, so clone() gives a
        // modifiable copy before error and fallback are added. error applies when loading fails
        // and fallback when avatar is null.
        RequestOptions requestOptions = RequestOptions.circleCropTransform().clone()
                .error(R.drawable.share_channle_weixin)
                .fallback(R.drawable.share_channle_weixin);

        // The request is tied to the ImageView's own context rather than the adapter's mContext.
        GHHelper.getGlideHelper()
                .with(iv_head.getContext())
                .load(item.avatar)
                .apply(requestOptions)
                .into(iv_head);

        // The label reflects the current state, so a bound account shows the unbind action.
        helper.setText(R.id.tv_nickname, item.nickname)
                .addOnClickListener(R.id.tv_bind)
                .setText(R.id.tv_bind, item.is_binded ? "取消绑定" : "立即绑定");
    }
}
