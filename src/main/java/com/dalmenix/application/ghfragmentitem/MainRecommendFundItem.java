/*
 * Renders one recommended fund in a list row and handles its taps. init must run first, because it
 * injects the views that bindData writes to. bindData then copies text, visibility, colors and a
 * background from a MainRecommedFundItemBean and keeps the bean, which the two click handlers
 * later read to choose where to navigate. A null bean hides the content block and shows a
 * standalone image in its place.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.MainRecommedFundItemBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * Description :MainRecommendFundItem
 */
public class MainRecommendFundItem extends GHAdapterItem<MainRecommedFundItemBean> {


  /**
   * These fields are package-private so the generated view injector in the same package can assign
   * them. They stay null until init runs.
   */
  TextView tvProductTitle;
  ImageView ivConerMark;
  TextView tvReturn;
  TextView tvReturnUnit;
  TextView tvTimeLimit;
  TextView tvMoneyLimit;
  TextView tvPartLimit;
  TextView tvBuy;
  ImageView ivRecommendItem;
  RelativeLayout rlItemContent;
  ImageView ivProducTitleHasfen;
  ImageView ivProductTitleHascoupon;
  TextView tvStrategyDescription;
  TextView tvShortDescription;
  /**
   * Holds the bean passed in the last bindData call; both click handlers act on whatever bean was
   * bound last.
   */
  MainRecommedFundItemBean mainRecommedItemBean;
  int postion;

  @Override
  public int getItemLayout() {
    return R.layout.item_main_fund_recommend;
  }

  @Override
  public void init(View view) {

    ButterKnife.inject(this, view);
  }

  /**
   * Inside the content branch, each visibility is set both ways, so the result depends only on the
   * current bean and not on what an earlier call left behind.
   */
  @SuppressWarnings("ConstantConditions")
  @Override
  public void bindData(MainRecommedFundItemBean mainRecommedItemBean, int position) {
    this.mainRecommedItemBean = mainRecommedItemBean;
    this.postion = position;
    if (mainRecommedItemBean != null) {
      ivRecommendItem.setVisibility(View.GONE);
      rlItemContent.setVisibility(View.VISIBLE);
      tvProductTitle.setText(mainRecommedItemBean.productTitle);
      if (mainRecommedItemBean.isShowConerMark) {
        ivConerMark.setVisibility(View.VISIBLE);
      } else {
        ivConerMark.setVisibility(View.GONE);
      }
      tvProductTitle.setText(mainRecommedItemBean.productTitle);
      if (mainRecommedItemBean.isShowFen) {
        ivProducTitleHasfen.setVisibility(View.VISIBLE);
      } else {
        ivProducTitleHasfen.setVisibility(View.GONE);
      }
      if (mainRecommedItemBean.has_coupons) {
        ivProductTitleHascoupon.setVisibility(View.VISIBLE);
      } else {
        ivProductTitleHascoupon.setVisibility(View.GONE);
      }
      // isNotEmpty is false for both null and the empty string, so either one hides the unit.
      if (StringUtils.isNotEmpty(mainRecommedItemBean.yearReturnUnit)) {
        tvReturnUnit.setVisibility(View.VISIBLE);
        tvReturnUnit.setText(mainRecommedItemBean.yearReturnUnit);
      } else {
        tvReturnUnit.setVisibility(View.GONE);
      }
      tvReturn.setText(mainRecommedItemBean.yearReturn);
      tvShortDescription.setText(mainRecommedItemBean.short_description);
      tvStrategyDescription.setText(mainRecommedItemBean.strategy);
      tvTimeLimit.setText(mainRecommedItemBean.timeLimit);

      tvMoneyLimit.setText(mainRecommedItemBean.moneyLimit);
      tvPartLimit.setText(mainRecommedItemBean.partLimit);
      tvBuy.setText(mainRecommedItemBean.goBuyShow);
      // The bean supplies a drawable resource id for the button and a single color shared by the
      // return figure and its unit.
      tvBuy.setBackgroundResource(mainRecommedItemBean.goBuyBackgroundRes);
      tvReturn.setTextColor(mainRecommedItemBean.yearReturnColor);
      tvReturnUnit.setTextColor(mainRecommedItemBean.yearReturnColor);


    } else {
      rlItemContent.setVisibility(View.GONE);
      ivRecommendItem.setVisibility(View.VISIBLE);
    }


  }

  /**
   * Does nothing when no bean is bound or when its url is null or empty.
   */
  public void goProductDescription(View view) {
    if (mainRecommedItemBean != null) {
      if (StringUtils.isNotEmpty(mainRecommedItemBean.url)) {
        GHAppUtils.urlGoActivity(mainRecommedItemBean.url, false);
      }
    }
  }

  /**
   * A fund bean takes precedence and goes straight to goBuySMFund. Only when there is none does
   * the click fall back to the url, which is passed on here without an emptiness check.
   */
  public void goBuy(View view) {

    if (mainRecommedItemBean != null) {
      if (mainRecommedItemBean.smFundProductBean != null) {
        GHGoActivityUtils.goBuySMFund(mainRecommedItemBean.smFundProductBean);
      } else {
        GHAppUtils.urlGoActivity(mainRecommedItemBean.url, false);
      }
    }
  }

}
