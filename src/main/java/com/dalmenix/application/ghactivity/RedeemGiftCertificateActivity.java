/*
 * Shows the details of one gift certificate or coupon and lets the user redeem it through the
 * presenter. initData reads a RedeemGiftCertificateActivityBean from the launching intent, passes
 * it to the presenter, then fills the screen with setDate. setDate expects the annotated view
 * fields to be bound already. The redeem button forwards to the presenter's RedeemCoupon only
 * after a bean has been loaded. The back button in the action bar closes the activity.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.RedeemGiftCertificateIPresenter;
import com.dalmenix.application.ghactivitypresenter.RedeemGiftCertificatePresenter;
import com.dalmenix.application.ghbean.RedeemGiftCertificateActivityBean;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

@Presenter(value = RedeemGiftCertificatePresenter.class)
public class RedeemGiftCertificateActivity extends GHABActivity<RedeemGiftCertificateIPresenter> {

    /**
     * Intent extra key under which callers must put the RedeemGiftCertificateActivityBean.
     */
    public static final String REDEEMGIFTCERTIFICATETAG = "RedeemGiftCertificateActivityBean";
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.tv_redeem_title)
    TextView tvRedeemTitle;
    @InjectView(R.id.tv_signed)
    TextView tvRedeemContent;
    @InjectView(R.id.tv_redeem_content_unit)
    TextView tvRedeemContentUnit;
    /** 活动 */
    @InjectView(R.id.iv_huodong)
    ImageView ivHuodong;
    /** 现价 */
    @InjectView(R.id.tv_selling_price)
    TextView tvSellingPrice;
    /** 原价 */
    @InjectView(R.id.tv_old_selling_price)
    TextView tvOldSellingPrice;
    /** 兑换 */
    @InjectView(R.id.tv_redeem)
    TextView tvRedeem;
    @InjectView(R.id.tv_commodity_desc_content)
    TextView tvCommodityDescContent;
    /** 优惠券使用流程 */
    @InjectView(R.id.tv_redeem_process_content)
    TextView tvRedeemProcessContent;
    /** 优惠券使用说明 */
    @InjectView(R.id.tv_redeem_desc_content)
    TextView tvRedeemDescContent;

    /**
     * Set only when the intent extra has the right type; it stays null otherwise, and reddem then
     * does nothing.
     */
    private RedeemGiftCertificateActivityBean redeemGiftCertificateActivityBean;

    /**
     * Bound to the action bar's tv_left view. It is an overload taking a View, not Activity's
     * no-argument finish, and it delegates to activityFinish.
     */
    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_redeem_gift_certificate;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Serializable serializableExtra = getIntent().getSerializableExtra(REDEEMGIFTCERTIFICATETAG);
        // instanceof is false for null as well, so both a missing extra and a wrong type take the
        // else branch. That branch only logs, and the views keep their layout defaults.
        if (serializableExtra instanceof RedeemGiftCertificateActivityBean) {
            redeemGiftCertificateActivityBean = (RedeemGiftCertificateActivityBean) serializableExtra;
            // The presenter gets the bean before the views are filled, so a later RedeemCoupon
            // call has the data it needs.
            getPresenter().setData(redeemGiftCertificateActivityBean);
            setDate(redeemGiftCertificateActivityBean);
        } else {
            L.e("RedeemGiftCertificateActivity 传入参数错误");
        }
    }

    /**
     * Copies the bean's display fields into the views. Optional parts are shown or hidden
     * according to what the bean contains.
     */
    private void setDate(RedeemGiftCertificateActivityBean redeemGiftCertificateActivityBean) {
        tvTitle.setText(redeemGiftCertificateActivityBean.activityTitle);
        tvRedeemTitle.setText(redeemGiftCertificateActivityBean.redeemTitle);
        tvRedeemContent.setText(redeemGiftCertificateActivityBean.redeemContent);
        // isNotEmpty is false for both null and "", so either value hides the unit label
        // completely with GONE.
        if (StringUtils.isNotEmpty(redeemGiftCertificateActivityBean.redeemContentUnit)) {
            tvRedeemContentUnit.setVisibility(View.VISIBLE);
            tvRedeemContentUnit.setText(redeemGiftCertificateActivityBean.redeemContentUnit);
        } else {
            tvRedeemContentUnit.setVisibility(View.GONE);
        }
        // redeemRes is applied as a drawable resource id for the header background, so it must be
        // a valid resource id.
        rlTitle.setBackgroundResource(redeemGiftCertificateActivityBean.redeemRes);

        tvSellingPrice.setText(redeemGiftCertificateActivityBean.sellingPrice);
        // The struck-through old price and the promotion badge appear only when an old price
        // exists and differs as text from the selling price. For example, "9.9" against "19.9"
        // shows both, while "9.9" against "9.9" hides both. Because this is plain string equality,
        // "10" and "10.00" count as different.
        if (StringUtils.isNotEmpty(redeemGiftCertificateActivityBean.oldSellingPrice) && !redeemGiftCertificateActivityBean.sellingPrice.equals(redeemGiftCertificateActivityBean.oldSellingPrice)) {
            tvOldSellingPrice.setVisibility(View.VISIBLE);
            ivHuodong.setVisibility(View.VISIBLE);
            tvOldSellingPrice.setText(redeemGiftCertificateActivityBean.oldSellingPrice);
            tvOldSellingPrice.getPaint().setAntiAlias(true);//抗锯齿
            tvOldSellingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            tvOldSellingPrice.setVisibility(View.GONE);
            ivHuodong.setVisibility(View.GONE);
        }

        // If showRedeem is empty, the button keeps the label from the layout.
        if (StringUtils.isNotEmpty(redeemGiftCertificateActivityBean.showRedeem)) {
            tvRedeem.setText(redeemGiftCertificateActivityBean.showRedeem);
        }

        // This flag only picks the background, yellow or gray. reddem does not check it, so taps
        // still reach the presenter either way.
        if (redeemGiftCertificateActivityBean.isShowRedeem) {
            tvRedeem.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvRedeem.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
        }

        tvCommodityDescContent.setText(redeemGiftCertificateActivityBean.commodityDescContent);
        tvRedeemProcessContent.setText(redeemGiftCertificateActivityBean.redeemProcessContent);
        tvRedeemDescContent.setText(redeemGiftCertificateActivityBean.redeemDescContent);
    }

    /**
     * The null check blocks redeeming when initData found no valid bean.
     */
    @OnClick(R.id.tv_redeem)
    public void reddem(View v) {
        if (redeemGiftCertificateActivityBean != null) {
            getPresenter().RedeemCoupon();
        }
    }
}
