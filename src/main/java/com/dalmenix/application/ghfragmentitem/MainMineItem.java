/*
 * Shows one holding card on an asset page from a MainMineItemBean, switching between a logged-in
 * view with gains and totals and a logged-out view with a buy prompt. The adapter framework
 * inflates the row from getItemLayout, calls init to bind the view fields, then calls bindData for
 * each bean. bindData must run before any tap, because the card's click handler reads the bean it
 * stores. Tapping the card routes to a detail screen chosen by the bean's tag, and tapping the buy
 * button opens login or registration.
 */
package com.dalmenix.application.ghfragmentitem;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivity.FundSuperActivity;
import com.dalmenix.application.ghactivity.HoardAssistantDetailActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MineWalletActivity;
import com.dalmenix.application.ghactivity.SMFundMyFundDetailActivtiy;
import com.dalmenix.application.ghbean.MainMineItemBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.other.AsteriskPasswordTransformationMethod;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class MainMineItem extends GHAdapterItem<MainMineItemBean> {
    @InjectView(R.id.v_icon)
    View vIcon;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.iv_bg)
    ImageView ivBg;
    @InjectView(R.id.tv_nologin_content)
    TextView tvNologinContent;
    @InjectView(R.id.tv_buy)
    TextView tvBuy;
    @InjectView(R.id.tv_yesterday_gains)
    TextView tvYesterdayGains;
    @InjectView(R.id.tv_yesterday_gains_content)
    TextView tvYesterdayGainsContent;
    @InjectView(R.id.tv_total_money)
    TextView tvTotal;
    @InjectView(R.id.tv_total_content)
    TextView tvTotalContent;
    @InjectView(R.id.rl_content)
    RelativeLayout rlContent;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;

    /**
     * Holds the most recently bound bean, whose tag and goUrl are read by goMineProduct, so it
     * changes whenever the row is rebound.
     */
    private MainMineItemBean mainMineItemBean;

    @Override
    public int getItemLayout() {
        return R.layout.item_main_mine;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }


    @Override
    public void bindData(MainMineItemBean mainMineItemBean, int position) {
        this.mainMineItemBean = mainMineItemBean;

        //icon + name
        vIcon.setBackgroundColor(mainMineItemBean.nameColor);
        // nameColor drives the icon background and the name text, and in the logged-out branch it
        // also colors the buy text.
        tvName.setTextColor(mainMineItemBean.nameColor);
        tvName.setText(mainMineItemBean.name);
        //bg
        ivBg.setImageResource(mainMineItemBean.bgRes);

        //gains and total
        if (mainMineItemBean.isLogin) {
            // Both branches set the visibility of all three areas, so a recycled row that flips
            // between the logged-in and logged-out states shows only the matching one.
            rlContent.setVisibility(View.VISIBLE);
            tvNologinContent.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);

            tvYesterdayGains.setText(mainMineItemBean.gains);

            tvYesterdayGainsContent.setText(mainMineItemBean.gainsContent);

            // When totalTitle is empty, the title view keeps whatever text it already had.
            if (StringUtils.isNotEmpty(mainMineItemBean.totalTitle))
                tvTotal.setText(mainMineItemBean.totalTitle);

            tvTotalContent.setText(mainMineItemBean.total);

            // When hideAsset is set, the total is masked with asterisks and sized from
            // text_size_26; otherwise it is shown plainly at text_size_22. Each dimension is read
            // in pixels and passed through GHViewUtils.px2dp before setTextSize.
            if (mainMineItemBean.hideAsset) {
                tvTotalContent.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                tvTotalContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_26)));
            } else {
                tvTotalContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                tvTotalContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_22)));
            }

            // An arrowBg of 0 means no image resource, so the arrow is hidden instead of loading
            // that id.
            if (mainMineItemBean.arrowBg != 0) {
                ivArrow.setVisibility(View.VISIBLE);
                ivArrow.setImageResource(mainMineItemBean.arrowBg);
            } else {
                ivArrow.setVisibility(View.GONE);
            }
        }
        //nologin
        else {
            rlContent.setVisibility(View.GONE);
            tvNologinContent.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.VISIBLE);

            tvNologinContent.setText(mainMineItemBean.noLogin);
            tvBuy.setBackgroundResource(mainMineItemBean.btnBgRes);
            tvBuy.setText(mainMineItemBean.noLoginBuy);
            tvBuy.setTextColor(mainMineItemBean.nameColor);
        }

    }

    @OnClick(R.id.cv_item)
    public void goMineProduct(View v) {
        // Switching on a null String throws NullPointerException, so a missing tag is skipped
        // here; tags not listed below also do nothing.
        if (mainMineItemBean.tag != null) {
            switch (mainMineItemBean.tag) {
                case "savings"://存钱助手
                    HoardAssistantDetailActivity.invoke();
                    break;
                case "wallet"://钱包计划
                    GHAppUtils.UmengoOnClickEvent("click_detail_wallet");
                    GHHelper.intentTo(MineWalletActivity.class);
                    break;
                case "smfund"://私募基金
                    GHHelper.intentTo(SMFundMyFundDetailActivtiy.class);
                    break;
                case "fund"://基金投顾计划
                    GHHelper.intentTo(FundSuperActivity.class);
                    break;
                case "insurance"://保险计划
                    // The insurance card opens only when a URL is present; an empty or null goUrl
                    // leaves the tap without effect.
                    if (StringUtils.isNotEmpty(mainMineItemBean.goUrl)) {
                        GHAppUtils.goWebForParameter(mainMineItemBean.goUrl);
                    }
                    break;
            }
        }
    }

    /**
     * Bound to tv_buy, which is visible only in the logged-out state; it opens the login or
     * registration screen without reading the bean.
     */
    @OnClick(R.id.tv_buy)
    public void goBuy(View v) {
        GHHelper.intentTo(LoginOrRegisteredActivity.class);
    }

}
