/*
 * Shows a gift card row with its image, name, expiry date and amount. A tap on the receive view
 * becomes a ReceiveGiftEvent carrying the card's award_code. bindData keeps the bean in mItemBean
 * so that receiveGift, called later from the click listener, posts the code of the card currently
 * shown.
 */
package com.dalmenix.application.ghfragmentitem;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.GiftCardItemBean;
import com.dalmenix.application.ghevent.ReceiveGiftEvent;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.Calendar;

public class GiftCardItem extends GHAdapterItem<GiftCardItemBean> {
    ImageView iconImg;
    TextView titleTxt;
    TextView expireTimeTxt;
    TextView cardMoneyTxt;
    private GiftCardItemBean mItemBean;

    @Override
    public int getItemLayout() {
        return R.layout.item_gift_card;
    }

    @Override
    public void init(View convertView) {
        ButterKnife.inject(this, convertView);
    }

    @Override
    public void bindData(GiftCardItemBean item, int position) {
        mItemBean = item;

        if (!TextUtils.isEmpty(item.image_url)) {
            GHHelper.getGlideHelper().with(iconImg.getContext().getApplicationContext())
                    .load(item.image_url).into(iconImg);
        }
        titleTxt.setText(item.name);

        // Calendar months start at 0, so 1 is added: an expiry in March gives MONTH 2 and displays
        // 3. Year, month and day fill the three placeholders of the string resource.
        Calendar cal = Calendar.getInstance();
        cal.setTime(mItemBean.expire_time);
        expireTimeTxt.setText(GHHelper.getInstance().getResources().getString(R.string.phy_award_expire_time, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));

        cardMoneyTxt.setText(String.valueOf(item.card_money));
    }

    public void receiveGift(View v) {
        GHHelper.eventPost(new ReceiveGiftEvent(mItemBean.award_code));
    }
}
