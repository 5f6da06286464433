/*
 * Renders one goods row of the integral mall and opens the redeem screen when the goods card is
 * tapped. init binds the views through the generated binder. bindData stores the bean and either
 * shows the default card alone or fills the goods card from the bean. goRedeem copies the stored
 * bean into a RedeemGiftCertificateActivityBean and starts RedeemGiftCertificateActivity with it,
 * so a row must be bound before its card is tapped.
 */
package com.dalmenix.application.ghfragmentitem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.RedeemGiftCertificateActivity;
import com.dalmenix.application.ghbean.IntegralMallItemBean;
import com.dalmenix.application.ghbean.RedeemGiftCertificateActivityBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class IntegralMallItem extends GHAdapterItem<IntegralMallItemBean> {
    TextView tvMoneyIntegral;
    TextView integralName;
    TextView tvMoneyIntegralSale;
    TextView tvIntegralRate;
    TextView tvIntegralUnit;
    TextView tvIntegralDes;
    ImageView ivIntegralActivity;
    RelativeLayout rlRedeemContent;
    RelativeLayout rlRedeemDefault;
    RelativeLayout rlNterestRate;
    /**
     * Bean from the last bind, read by goRedeem.
     */
    IntegralMallItemBean integralMallItemBean;

    @Override
    public void init(View itemView) {
        ButterKnife.inject(this, itemView);
    }

    @Override
    public void bindData(IntegralMallItemBean bean, int position) {
        integralMallItemBean = bean;
        // 商品加载前的占位行只显示默认卡片
        rlRedeemDefault.setVisibility(bean.isdefault ? View.VISIBLE : View.GONE);
        rlRedeemContent.setVisibility(bean.isdefault ? View.GONE : View.VISIBLE);
        if (bean.isdefault) {
            // Returning early leaves the content views holding values from any earlier bind, but
            // they stay hidden behind GONE.
            return;
        }
        rlRedeemContent.setBackgroundResource(bean.productBackgroundRes);
        integralName.setText(bean.name);
        tvIntegralDes.setText(bean.remark);
        // A goods_value of 0 or less hides the rate row, although its text is still set on the
        // next line.
        rlNterestRate.setVisibility(bean.goods_value > 0 ? View.VISIBLE : View.GONE);
        tvIntegralRate.setText(GHStringUtils.getDoubleToString(bean.goods_value));
        tvIntegralUnit.setText(bean.unit);
        // Example: price 500 shows "500积分" and market_price 20 shows "¥20".
        tvMoneyIntegral.setText(bean.price + "积分");
        tvMoneyIntegralSale.setText("¥" + bean.market_price);
        ivIntegralActivity.setVisibility(bean.activity_status ? View.VISIBLE : View.GONE);
    }

    /**
     * 点击商品卡片：把商品交给兑换页（礼券在那里兑换，流量由那里转到流量兑换）。占位行不显示这张卡片。
     */
    public void goRedeem(View view) {
        RedeemGiftCertificateActivityBean bean = new RedeemGiftCertificateActivityBean();
        // The goods name is used both as the screen title and as the redeem title.
        bean.activityTitle = integralMallItemBean.name;
        bean.redeemTitle = integralMallItemBean.name;
        bean.redeemRes = integralMallItemBean.productBackgroundRes;
        // Same formatting as the rate shown in the row, so both screens show the same number.
        bean.redeemContent = GHStringUtils.getDoubleToString(integralMallItemBean.goods_value);
        bean.redeemContentUnit = integralMallItemBean.unit;
        bean.sellingPrice = integralMallItemBean.price + "积分";
        // 剩余积分取积分商城显示的积分
        bean.isShowRedeem = ContantsConfig.integral >= integralMallItemBean.price;
        bean.redeemProduct = integralMallItemBean.redeemProductInf;
        // Without detail, the three description fields of the new bean keep their defaults.
        if (integralMallItemBean.detail != null) {
            bean.commodityDescContent = integralMallItemBean.detail.goods_introduction;
            bean.redeemDescContent = integralMallItemBean.detail.exchange_introduction;
            bean.redeemProcessContent = integralMallItemBean.detail.exchange_flow;
        }
        Bundle bundle = new Bundle();
        // The bean is passed as a Serializable under the activity's own tag key, which the
        // activity uses to read it back.
        bundle.putSerializable(RedeemGiftCertificateActivity.REDEEMGIFTCERTIFICATETAG, bean);
        GHHelper.intentTo(RedeemGiftCertificateActivity.class, bundle);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_integral;
    }
}
