/*
 * Shows one expired gift card in a list. init injects the views through the generated injector,
 * and bindData then fills them from a GiftExpiredCardItemBean. The icon is loaded through Glide,
 * the expiry date is built from a reused Calendar, and the whole card is dimmed. init must run
 * before bindData, because the view fields stay null until injection.
 */
package com.dalmenix.application.ghfragmentitem;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.GiftExpiredCardItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.Calendar;

public class GiftExpiredCardItem extends GHAdapterItem<GiftExpiredCardItemBean> {

    ImageView iconImg;
    TextView titleTxt;
    TextView expireTimeTxt;
    TextView cardMoneyTxt;

    View expiredCardView;

    /**
     * Created on the first bind and reused by later binds of the same item, so setTime overwrites
     * the previous row's date.
     */
    private Calendar expireCalendar;

    @Override
    public int getItemLayout() {
        return R.layout.item_gift_expired_card;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(GiftExpiredCardItemBean ghCatalogItem, int position) {

        // Skips the Glide request when image_url is null or empty, so no load is started for a
        // missing URL.
        if (!TextUtils.isEmpty(ghCatalogItem.image_url)) {
            GHHelper.getGlideHelper()
                .with(iconImg.getContext().getApplicationContext())
                .load(ghCatalogItem.image_url).into(iconImg);
        }

        titleTxt.setText(ghCatalogItem.name);

        if (expireCalendar == null) {
            expireCalendar = Calendar.getInstance();
        }
        expireCalendar.setTime(ghCatalogItem.expire_time);

        // Calendar.MONTH is zero-based, hence the +1: a March expiry gives 2 from get and is shown
        // as 3.
        expireTimeTxt.setText(GHHelper.getInstance()
                                .getResources()
                                .getString(R.string.phy_award_expire_time,
                                    expireCalendar.get(Calendar.YEAR),
                                    expireCalendar.get(Calendar.MONTH) + 1,
                                    expireCalendar.get(Calendar.DAY_OF_MONTH)));

        cardMoneyTxt.setText(String.valueOf(ghCatalogItem.card_money));
        // The card is drawn at half opacity on every bind, so every row this item shows appears
        // dimmed.
        expiredCardView.setAlpha(0.5f);
    }
}
