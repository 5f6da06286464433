/*
 * Shows the news entries of one feed card in a nested list. Each row gets the entry's title and
 * its image, which Glide loads as a bitmap, scales with FitCenter and gives 4dp rounded corners.
 * HomeTabListAdapter creates one of these per card and handles its row clicks.
 */
package com.dalmenix.application.ghadapter.quickadapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenix.application.ghapibean.HomeListMsgBean;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<HomeListMsgBean.MpnewsMessage, BaseViewHolder> {


    public HomeTabAdapter(List<HomeListMsgBean.MpnewsMessage> data) {
        super(R.layout.item_home_tab_text_right_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListMsgBean.MpnewsMessage item) {
        ImageView iv_msg_image = helper.getView(R.id.iv_msg_image);
        helper.setText(R.id.tv_msg_title, item.title);

        setImages(iv_msg_image, item.image);
    }

    private void setImages(final ImageView iv_text_image, String url) {

        RequestOptions options = new RequestOptions()
                .transform(new FitCenter());

        // setResource first lets the base target set the plain bitmap, then replaces it with a
        // rounded drawable built from the same bitmap. The radius is 4dp, converted to pixels by
        // GHViewUtils.dp2px.
        GHHelper.getGlideHelper().with(mContext).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(iv_text_image) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(GHViewUtils.dp2px(4));

                iv_text_image.setImageDrawable(circularBitmapDrawable);
            }
        });
    }
}
