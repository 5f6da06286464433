/*
 * Binds the home feed, where each HomeListMsgBean is either a text message card or a card holding
 * a nested list of news entries, and picks the layout by item type. Text cards show one of three
 * panels: readable, locked with a join button, or expired with a renewal offer. The panel is
 * chosen from whether the message is free, the login flag and the profile set from outside. News
 * cards fill a nested RecyclerView with a HomeTabAdapter and share one click listener that opens
 * the tapped entry's url. Both card types fill a common title bar with category name, title, time
 * and a rounded icon.
 */
package com.dalmenix.application.ghadapter.quickadapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmenix.application.ghapibean.HomeListMsgBean;
import com.dalmenix.application.ghapibean.MofzpyProfile;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.AutoImageView;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHUrlUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.text.DecimalFormat;
import java.util.List;

public class HomeTabListAdapter extends BaseMultiItemQuickAdapter<HomeListMsgBean, BaseViewHolder> {
    /**
     * Set by setProfile and setLoginStatus. Neither setter refreshes rows already bound, so
     * changes only show when a row is bound again.
     */
    private MofzpyProfile mProfile;
    private boolean isLogin;

    public HomeTabListAdapter(List<HomeListMsgBean> data) {
        super(data);
        // Each item's getItemType picks one of these two layouts, and convert handles the same two
        // types.
        addItemType(HomeListMsgBean.TYPE_MPNEWS, R.layout.item_home_tab_list_layout);
        addItemType(HomeListMsgBean.TYPE_TEXT, R.layout.item_home_tab_list_type_text);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListMsgBean item) {
        // For paid text messages, logged-out or non-VIP users get the locked panel. VIP users get
        // the content only when can_view is true, and the expired panel otherwise. While isLogin
        // is true, mProfile must be set, because isVip is read from it.
        switch (item.getItemType()) {
            case HomeListMsgBean.TYPE_TEXT:
                setTitleinfoText(helper, item);
                if (item.text_message.isFree()) {
                    //免费
                    initCanRed(helper, item);
                } else {
                    //付费
                    if (isLogin) {
                        if (mProfile.isVip()) {
                            if (item.text_message.can_view) {
                                //是会员
                                initCanRed(helper, item);
                            } else {
                                //已过期
                                initExpired(helper, item);
                            }
                        } else {
                            //非会员
                            initCanNotRed(helper, item);
                            helper.setText(R.id.tv_vip_button, "立即加入")
                                    .addOnClickListener(R.id.tv_vip_button);
                        }
                    } else {
                        //未登录
                        initCanNotRed(helper, item);
                        helper.setText(R.id.tv_vip_button, "立即加入")
                                .addOnClickListener(R.id.tv_vip_button);
                    }

                }
                break;
            case HomeListMsgBean.TYPE_MPNEWS:

                // ll_item is set in every branch because rows are recycled: a row hidden for one
                // item would otherwise stay hidden when bound to another.
                if (LocalContantsConfig.getIntance().isReviewing) {
                    if ("消息通知".equals(item.category)) {
                        helper.setGone(R.id.ll_item, false);//过审的时候消息通知不显示
                    } else {
                        helper.setGone(R.id.ll_item, true);
                    }
                } else {
                    helper.setGone(R.id.ll_item, true);
                }
                setTitleinfo(helper, item);
                RecyclerView recyclerView = helper.getView(R.id.item_reccylerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // Removing before adding keeps a single copy of the shared listener on a recycled
                // nested list. Otherwise each rebind would add another copy, and one tap would
                // open the url several times.
                recyclerView.removeOnItemTouchListener(listener);
                recyclerView.addOnItemTouchListener(listener);
                // A new inner adapter is built on every bind, holding this card's mpnews_messages
                // list.
                recyclerView.setAdapter(new HomeTabAdapter(item.mpnews_messages));
        }
    }

    /**
     * Does nothing without a profile, so a recycled row keeps whatever panels it showed before.
     */
    private void initExpired(BaseViewHolder helper, HomeListMsgBean item) {
        if (mProfile != null) {
            // discount is discount_price divided by price, times 10. The yearly price is
            // discount_price divided by 100 and printed with two decimals, so 19800 gives
            // "198.00".
            float discount = mProfile.vip_config.discount_price / mProfile.vip_config.price * 10;
            DecimalFormat df = new DecimalFormat("0.00");

            String price = df.format(mProfile.vip_config.discount_price / 100f);
            String format = "yyyy-MM-dd";
            // expire_time is parsed by GHStringUtils and printed as year-month-day inside the
            // expiry sentence.
            String date = GHStringUtils.format(format, GHStringUtils.getDateforString(mProfile.expire_time));
            helper.setGone(R.id.ll_not_read_expired, true)
                    .setGone(R.id.ll_not_read, false)
                    .setGone(R.id.ll_can_read, false)
                    .setText(R.id.tv_volid_desc, String.format("您的内参会员已于%s到期， 续费成功可查看最新内参消息", date))
                    .setText(R.id.tv_renew_desc, String.format("%s折续费优惠 %s元/年", discount, price))
                    .addOnClickListener(R.id.tv_renew);
        }
    }

    /**
     * Shows only the locked panel. The other two are hidden explicitly, since the recycled row may
     * have shown them for an earlier item.
     */
    private void initCanNotRed(BaseViewHolder helper, HomeListMsgBean item) {
        helper.setGone(R.id.ll_not_read, true)
                .setGone(R.id.ll_not_read_expired, false)
                .setGone(R.id.ll_can_read, false)
                .addOnClickListener(R.id.tv_vip_button);
    }

    /**
     * Shows only the readable panel, then fills in the content and the pictures. The content view
     * is hidden when the text is empty.
     */
    private void initCanRed(BaseViewHolder helper, HomeListMsgBean item) {
        helper.setGone(R.id.ll_not_read, false)
                .setGone(R.id.ll_not_read_expired, false)
                .setGone(R.id.ll_can_read, true);

        if (item.text_message != null) {
            if (!TextUtils.isEmpty(item.text_message.content)) {
                // Html.fromHtml turns the content's markup into styled text for the TextView.
                helper.setText(R.id.tv_content, Html.fromHtml(item.text_message.content))
                        .setGone(R.id.tv_content, true);
            } else {
                helper.setGone(R.id.tv_content, false);
            }
            initImages(helper, item);
        }
    }

    /**
     * All three picture groups are hidden first, so a recycled row never keeps another item's
     * images. Null or empty pictures leave all three hidden.
     */
    private void initImages(BaseViewHolder helper, HomeListMsgBean item) {

        LinearLayout ll_images1 = helper.getView(R.id.ll_images1);
        LinearLayout ll_images2 = helper.getView(R.id.ll_images2);
        LinearLayout ll_images3 = helper.getView(R.id.ll_images3);

        ll_images1.setVisibility(View.GONE);
        ll_images2.setVisibility(View.GONE);
        ll_images3.setVisibility(View.GONE);

        if (item.text_message.pictures == null || item.text_message.pictures.size() <= 0) {
            return;
        }

        int size = item.text_message.pictures.size();
        // More than two pictures use the three-image row and show only the first three, so 5
        // pictures show indexes 0 to 2. Exactly two or exactly one picture use their own rows.
        if (size > 2) {
            ll_images3.setVisibility(View.VISIBLE);
            AutoImageView iv1 = helper.getView(R.id.iv_text_three1);
            AutoImageView iv2 = helper.getView(R.id.iv_text_three2);
            AutoImageView iv3 = helper.getView(R.id.iv_text_three3);
            setImages(iv1, item.text_message.pictures.get(0), false);
            setImages(iv2, item.text_message.pictures.get(1), false);
            setImages(iv3, item.text_message.pictures.get(2), false);
        } else if (size == 2) {
            ll_images2.setVisibility(View.VISIBLE);
            AutoImageView iv1 = helper.getView(R.id.iv_text_two1);
            AutoImageView iv2 = helper.getView(R.id.iv_text_two2);
            setImages(iv1, item.text_message.pictures.get(0), false);
            setImages(iv2, item.text_message.pictures.get(1), false);
        } else if (size == 1) {
            ll_images1.setVisibility(View.VISIBLE);
            AutoImageView iv1 = helper.getView(R.id.iv_text_image);
            setImages(iv1, item.text_message.pictures.get(0), true);
        }
    }

    private void setImages(final AutoImageView iv_text_image, String url, boolean isSingle) {

        // Same 4dp rounding as in HomeTabAdapter, but CenterCrop fills the image view and crops
        // what overflows.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop());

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

    /**
     * Title bar for news cards. The rl_title tap is registered for the adapter's child-click
     * callback, and tv_item_title is hidden when the card's title is empty.
     */
    private void setTitleinfo(BaseViewHolder helper, HomeListMsgBean item) {
        helper.setText(R.id.tv_title_text, item.category_name)
                .addOnClickListener(R.id.rl_title)
                .setGone(R.id.tv_item_title, !TextUtils.isEmpty(item.title))
                .setText(R.id.tv_item_title, item.title)
                .setText(R.id.tv_title_time, GHStringUtils.friendlyTime(item.created));

        final ImageView iv_title_icon = helper.getView(R.id.iv_title_icon);

        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop());

        GHHelper.getGlideHelper().with(mContext).asBitmap().load(item.category_icon).apply(options).into(new BitmapImageViewTarget(iv_title_icon) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(GHViewUtils.dp2px(4));

                iv_title_icon.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Same title bar for text cards, but the title is read from text_message, which must be
     * non-null here.
     */
    private void setTitleinfoText(BaseViewHolder helper, HomeListMsgBean item) {
        helper.setText(R.id.tv_title_text, item.category_name)
                .addOnClickListener(R.id.rl_title)
                //如果标题为空不显示tv_item_title
                .setGone(R.id.tv_item_title, !TextUtils.isEmpty(item.text_message.title))
                .setText(R.id.tv_item_title, item.text_message.title)
                .setText(R.id.tv_title_time, GHStringUtils.friendlyTime(item.created));

        final ImageView iv_title_icon = helper.getView(R.id.iv_title_icon);

        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop());

        GHHelper.getGlideHelper().with(mContext).asBitmap().load(item.category_icon).apply(options).into(new BitmapImageViewTarget(iv_title_icon) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(GHViewUtils.dp2px(4));

                iv_title_icon.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Shared by every nested news list. adapter is the HomeTabAdapter that got the tap, so
     * position indexes that card's own entries. A source tag is added to the url before it is
     * opened, and the click is then reported through SensorsUtils with the message id.
     */
    private OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            HomeListMsgBean.MpnewsMessage data = (HomeListMsgBean.MpnewsMessage) adapter.getItem(position);
            GHAppUtils.urlGoActivity(GHUrlUtils.addUrlSource(data.url, "首页信息流"), false, "首页");

            SensorsUtils.trackFeatureFeedClick(data.message_id, "内参图文消息", "");
        }
    };

    public void setProfile(MofzpyProfile profile) {
        mProfile = profile;
    }

    public void setLoginStatus(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
