/*
 * Binds subscription groups as home tool tiles, each with a title, a status mark and an icon.
 * convert picks the mark by precedence: subscribed, then free, then unlocked, then the cheapest
 * per-month price derived from unit_price_map, else an empty mark that hides tv_mark. Subscribed
 * groups get a different mark background. A non-empty icon is loaded through Glide as a
 * center-cropped bitmap and shown with 5dp rounded corners.
 */
package com.dalmenix.application.ghadapter.quickadapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.List;

/**
 * 首页工具的list
 */
public class HomeToolsAdapter extends BaseQuickAdapter<SubscribeApiBean.Group, BaseViewHolder> {

    RequestOptions options = new RequestOptions()
            .transform(new CenterCrop());

    public HomeToolsAdapter(List<SubscribeApiBean.Group> groupList) {
        super(R.layout.item_home_tools, groupList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeApiBean.Group item) {
        String markStr;
        // is_push is tested first, so a group that is both subscribed and free shows "已订阅".
        if (item.is_push == 1) {
            markStr = "已订阅";
        } else if (item.is_free == 1) {
            markStr = "免费订阅";
        } else if (item.is_vip == 1) {
            markStr = "已解锁";
        } else {
            // Twelve monthly payments are compared with the yearly price and the cheaper per-month
            // figure is shown, dividing by 100 (or 1200 for the year). For example, month=1500 and
            // year=12000 gives 18000 > 12000, so 12000/1200 = "10.00元/月起". Month=800 gives 9600 ≤
            // 12000, so "8.00元/月起"; a tie uses the monthly price.
            if (item.unit_price_map != null) { //取月和年的最小值
                if (item.unit_price_map.month * 12.0f <= item.unit_price_map.year) {
                    markStr = String.format("%.2f元/月起", item.unit_price_map.month / 100.0f);
                } else markStr = String.format("%.2f元/月起", item.unit_price_map.year / 1200.0f);
            } else markStr = "";
        }
        helper.setText(R.id.tv_tool_name, item.title)
                .setGone(R.id.tv_mark, !TextUtils.isEmpty(markStr))
                .setText(R.id.tv_mark, markStr)
                .setBackgroundRes(R.id.tv_mark, item.is_push == 1 ? R.drawable.bg_3d3d4f_topr_bottoml_shape : R.drawable.bg_9b3cb7_ff396f_shape);

        // With no icon URL the method returns here and no Glide request is made for this row.
        if (TextUtils.isEmpty(item.icon)) return;
        final ImageView ivToolIcon = helper.getView(R.id.iv_tool_icon);
        GHHelper.getGlideHelper()
                .with(mContext)
                .asBitmap()
                .load(item.icon)
                .apply(options)
                .into(new BitmapImageViewTarget(ivToolIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The parent sets the raw bitmap, and the following lines swap it for a
                        // drawable with 5dp corners.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(GHViewUtils.dp2px(5));
                        ivToolIcon.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }
}
