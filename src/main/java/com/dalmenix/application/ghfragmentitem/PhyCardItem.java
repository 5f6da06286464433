/*
 * Shows one unexpired physical award card and links its receive button to a web page for that
 * award. bindData stores the bean in mItemBean, loads the image, title and expiry date, and hides
 * the money and currency views. receiveReward later reads award_code from that stored bean, so it
 * acts on the card bound last.
 */
package com.dalmenix.application.ghfragmentitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.PhyCardItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.Calendar;

public class PhyCardItem extends GHAdapterItem<PhyCardItemBean> {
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
    @InjectView(R.id.tv_receive)
    TextView receiveTxt;
    private PhyCardItemBean mItemBean;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(PhyCardItemBean phyCardItemBean, int position) {
        mItemBean = phyCardItemBean;
        // With an empty image_url no load is started, so the image view keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(phyCardItemBean.image_url)) {
            Context context = iconImg.getContext().getApplicationContext();
            GHHelper.getGlideHelper().with(context).load(phyCardItemBean.image_url).into(iconImg);
        }
        titleTxt.setText(phyCardItemBean.card_name);
        Calendar calendar = Calendar.getInstance();
        // expire_time is read from mItemBean, which is the bean stored just above.
        calendar.setTime(mItemBean.expire_time);
        // Calendar.MONTH counts from 0, hence the +1: an expiry in March yields 2 and is shown as
        // 3. The three numbers fill the placeholders of phy_award_expire_time in year, month, day
        // order.
        expireTimeTxt.setText(GHHelper.getInstance().getResources().getString(R.string.phy_award_expire_time, calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH)));
        // Both views are hidden on every bind, so this row never shows an amount.
        cardMoneyTxt.setVisibility(View.GONE);
        rmbTxt.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_receive)
    public void receiveReward(View view) {
        // The query carries activity_name, page_name and the stored award_code, appended as-is
        // after ContantsConfig.HTTPURL.
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/j/utils/redirect?activity_name=address&page_name=index&award_code=" + mItemBean.award_code);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_gift_card;
    }
}
