/*
 * Shows one award that has already been received, reusing PhyCardItemBean. bindData fills the
 * image, title, recipient name, phone, address and received time straight from the bean, and hides
 * the currency view.
 */
package com.dalmenix.application.ghfragmentitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.PhyCardItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class PhyReceivedCardItem extends GHAdapterItem<PhyCardItemBean> {
    @InjectView(R.id.icon_img)
    ImageView iconImg;
    @InjectView(R.id.tv_title)
    TextView titleTxt;
    @InjectView(R.id.tv_received_time)
    TextView receivedTimeTxt;
    @InjectView(R.id.tv_name)
    TextView nameTxt;
    @InjectView(R.id.tv_telephone)
    TextView telephoneTxt;
    @InjectView(R.id.tv_address)
    TextView addressTxt;
    @InjectView(R.id.tv_rmb)
    TextView rmbTxt;
    private PhyCardItemBean mItemBean;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(PhyCardItemBean phyCardItemBean, int position) {
        mItemBean = phyCardItemBean;
        // The image is loaded only for a non-empty image_url, through the application context.
        if (!TextUtils.isEmpty(phyCardItemBean.image_url)) {
            Context context = iconImg.getContext().getApplicationContext();
            GHHelper.getGlideHelper().with(context).load(phyCardItemBean.image_url).into(iconImg);
        }
        titleTxt.setText(phyCardItemBean.card_name);
        // These three values are set as given, including null or empty ones.
        nameTxt.setText(phyCardItemBean.address_name);
        telephoneTxt.setText(phyCardItemBean.phone);
        addressTxt.setText(phyCardItemBean.address);
        // When received_time is null the view is left untouched and keeps any text it already had.
        if (null != phyCardItemBean.received_time) {
            // GHStringUtils formats the time, and the result fills the placeholder of the
            // received_time string resource.
            receivedTimeTxt.setText(receivedTimeTxt.getContext().getString(R.string.received_time, GHStringUtils.getStringForMediuminuteSecond(phyCardItemBean.received_time)));
        }
        // Hidden on every bind, so this row never shows the currency view.
        rmbTxt.setVisibility(View.GONE);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_phy_received_card;
    }
}
