/*
 * Shows one expired physical award card, dimmed, with its image, title and expiry date. bindData
 * stores the bean and reuses one Calendar per item to split expire_time into year, month and day
 * for the phy_award_expire_time string. It also hides the money and currency views. The row has no
 * click action.
 */
package com.dalmenix.application.ghfragmentitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.PhyExpiredCardItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.Calendar;

public class PhyExpiredCardItem extends GHAdapterItem<PhyExpiredCardItemBean> {
    @InjectView(R.id.icon_img)
    ImageView iconImg;
    @InjectView(R.id.tv_title)
    TextView titleTxt;
    @InjectView(R.id.tv_expire_time)
    TextView expireTimeTxt;
    @InjectView(R.id.tv_card_money)
    TextView cardMoneyTxt;
    @InjectView(R.id.tv_rmb)
    TextView rmbTxt;
    @InjectView(R.id.rl_expired_card)
    View expiredCardView;
    private PhyExpiredCardItemBean mItemBean;
    /**
     * Created lazily on the first bind and reused by later binds of the same item. This works
     * because each bind overwrites its time before reading it.
     */
    private Calendar expireCalendar;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(PhyExpiredCardItemBean phyExpiredCardItemBean, int position) {
        mItemBean = phyExpiredCardItemBean;
        // An empty image_url starts no load and leaves the current image in place.
        if (!TextUtils.isEmpty(phyExpiredCardItemBean.image_url)) {
            Context context = iconImg.getContext().getApplicationContext();
            GHHelper.getGlideHelper().with(context).load(phyExpiredCardItemBean.image_url).into(iconImg);
        }
        titleTxt.setText(phyExpiredCardItemBean.card_name);
        if (null == expireCalendar) {
            expireCalendar = Calendar.getInstance();
        }
        expireCalendar.setTime(mItemBean.expire_time);
        // MONTH is zero-based, so an expiry in December yields 11 and is shown as 12.
        expireTimeTxt.setText(GHHelper.getInstance().getResources().getString(R.string.phy_award_expire_time, expireCalendar.get(Calendar.YEAR), (expireCalendar.get(Calendar.MONTH) + 1), expireCalendar.get(Calendar.DAY_OF_MONTH)));
        cardMoneyTxt.setVisibility(View.GONE);
        rmbTxt.setVisibility(View.GONE);
        // Half opacity on the container marks the card as expired, and it is applied on every
        // bind.
        expiredCardView.setAlpha(0.5f);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_gift_expired_card;
    }
}
