/*
 * Binds subscription messages into a two-layout list: rows of type 0 get the full message card and
 * rows of type 1 keep the blank layout untouched. For a type 0 row, convert strips tags from the
 * description and turns the ISO-8601 created time into a friendly time. It fills DESC with the
 * group name and shows or hides the free block and the description. It then loads the group icon
 * through Glide as a center-cropped bitmap and replaces it with a 3dp rounded drawable. tv_join is
 * registered as a child click, so taps reach the adapter's item-child click listener.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 首页 tab列表的adapter
 */
public class HomeTabListNewAdapter extends BaseMultiItemQuickAdapter<SubscribeApiBean.Msg, BaseViewHolder> {


    /**
     * Format template whose single %s receives group_name in convert; it is a public non-final
     * field, so assigning it changes the bottom text of rows bound afterwards.
     */
    public String DESC = "付费内容，购买%s即可查看全文，";

    /**
     * One options instance per adapter, reused for every icon request; CenterCrop is applied
     * before the bitmap reaches the target.
     */
    RequestOptions options = new RequestOptions()
            .transform(new CenterCrop());

    /**
     * Each Msg's item type picks the layout: 0 gives the message card, 1 gives the blank row; no
     * other type gets a layout here.
     */
    public HomeTabListNewAdapter(List<SubscribeApiBean.Msg> msgList) {
        super(msgList);
        addItemType(0, R.layout.layout_subscribe_tab_item);
        addItemType(1, R.layout.layout_subscribe_tab_item_blank);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeApiBean.Msg item) {
        // Only type 0 is bound; type 1 rows show their inflated layout with nothing set.
        if (helper.getItemViewType() == 0) {
            // Tags are stripped before the visibility test, so a description made only of tags,
            // such as "<p></p>", becomes "" and tv_msg_content is hidden.
            String desc = getHTMLStr(item.desc);

            // setGone(id, true) shows a view and false hides it, so ll_free_container is shown
            // only when is_free is not 1, and the description only when the stripped text is
            // non-empty.
            helper.setText(R.id.tv_category_name, item.group_name)
                    .addOnClickListener(R.id.tv_join)
                    .setText(R.id.tv_bottom, String.format(DESC,item.group_name))
                    .setText(R.id.tv_msg_title, item.title)
                    .setText(R.id.tv_time, GHStringUtils.friendlyTime(GHStringUtils.dateFromIso8601(item.created).getTime()))
                    .setGone(R.id.ll_free_container, item.is_free == 1 ? false : true)
                    .setGone(R.id.tv_msg_content, !TextUtils.isEmpty(desc))
                    .setText(R.id.tv_msg_content, desc);

            // Declared final because the anonymous Glide target below captures it.
            final ImageView iv_title_icon = helper.getView(R.id.iv_title_icon);

            GHHelper.getGlideHelper()
                    .with(mContext)
                    .asBitmap()
                    .load(item.group_icon)
                    .apply(options)
                    .into(new BitmapImageViewTarget(iv_title_icon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The plain bitmap is set first by the parent target, then immediately
                            // replaced with a copy rounded to a 3dp corner radius.
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(GHViewUtils.dp2px(3));
                            iv_title_icon.setImageDrawable(circularBitmapDrawable);
                        }
                    });

        }

    }

    /**
     * Removes every run from '<' to the next '>', for example "<b>Hi</b> there" becomes "Hi
     * there"; entities such as &amp; stay as they are, and value must be non-null because
     * Pattern.matcher needs a CharSequence.
     */
    private String getHTMLStr(String value) {
        String regxpForHtml = "<[^>]+>";// 过滤所有以<开头以>结尾的标签
        Pattern pattern = Pattern.compile(regxpForHtml, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(value);
        return matcher.replaceAll(""); // 过滤html标签
    }
}
