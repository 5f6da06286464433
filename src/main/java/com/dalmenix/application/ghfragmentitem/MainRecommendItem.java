/*
 * Renders one recommended product in a list row and handles its detail and buy taps. init injects
 * the views. bindData accepts any MainRecommendProductItemBean but renders only a
 * MainRecommedItemBean, which it keeps for the click handlers; anything else gets a placeholder
 * image. Labels are built as TextViews by getLabel, and the shown return is split into a base part
 * and a bonus part. Time-limited products get a countdown text, and their limit_time also decides
 * whether clicks proceed: both handlers stop with a toast once no time is left.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghapibean.WalletFundProductBean;
import com.dalmenix.application.ghapibean.WalletProductBean;
import com.dalmenix.application.ghbean.MainRecommedItemBean;
import com.dalmenix.application.ghbean.MainRecommendProductItemBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * Description :MainRecommendItem
 */
public class MainRecommendItem extends GHAdapterItem<MainRecommendProductItemBean> {


    TextView tvProductTitle;

    ImageView ivConerMark;


    LinearLayout llLabel;

    TextView tvReturn;

    TextView tvReturnUnit;

    TextView tvTimeLimit;

    TextView tvMoneyLimit;

    TextView tvPartLimit;

    TextView tvBuy;
    /**
     * Holds the container of the buy text. It takes the button background and the click, while
     * tvBuy carries the text, its color and the clock icon.
     */
    View buyView;
    ImageView ivRecommendItem;

    RelativeLayout rlItemContent;

    ImageView ivProductTitleHascoupon;
    TextView tvReturnPlus;
    TextView tvReturnPlusContent;

    TextView tvStrategyDescription;

    /**
     * Null when nothing or a different bean subtype was bound. getLabel and both click handlers
     * read it.
     */
    MainRecommedItemBean mainRecommedItemBean;
    int postion;

    @Override
    public int getItemLayout() {
        return R.layout.item_main_recommend;
    }

    @Override
    public void init(View view) {

        ButterKnife.inject(this, view);
    }

    /**
     * Any subtype other than MainRecommedItemBean, or a null item, clears the stored bean and
     * leads to the placeholder branch.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void bindData(MainRecommendProductItemBean recommendProductItemBean, int position) {
        if (recommendProductItemBean instanceof MainRecommedItemBean)
            this.mainRecommedItemBean = (MainRecommedItemBean) recommendProductItemBean;
        else
            this.mainRecommedItemBean = null;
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
            if (mainRecommedItemBean.has_coupons) {
                ivProductTitleHascoupon.setVisibility(View.VISIBLE);
            } else {
                ivProductTitleHascoupon.setVisibility(View.GONE);
            }
            if (mainRecommedItemBean.label != null) {
                llLabel.setVisibility(View.VISIBLE);
                // Old labels are removed first so children do not pile up over repeated binds. An
                // empty list leaves a visible but empty container.
                llLabel.removeAllViews();
                for (String text : mainRecommedItemBean.label) {
                    // getLabel reads labelBackgroundRes from the field assigned above, so that
                    // field must be set before this loop runs.
                    View childView = getLabel(text);
                    llLabel.addView(childView);
                }
            } else {
                llLabel.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(mainRecommedItemBean.yearReturnUnit)) {
                tvReturnUnit.setVisibility(View.VISIBLE);
                tvReturnUnit.setText(mainRecommedItemBean.yearReturnUnit);
            } else {
                tvReturnUnit.setVisibility(View.GONE);
            }
            // Example: yearReturn "8.5" with add_bonus_rate 1.5 gives a base of 7.0, formatted by
            // getDoubleToString, and 1.5 is shown in the plus field. yearReturn must parse as a
            // number here, or parseDouble throws and binding stops.
            if (mainRecommedItemBean.add_bonus_rate > 0) {
                // shown return excludes the bonus rate, which is displayed separately
                double yearReturn = Double.parseDouble(mainRecommedItemBean.yearReturn);
                yearReturn = yearReturn - mainRecommedItemBean.add_bonus_rate;
                tvReturn.setText(GHStringUtils.getDoubleToString(yearReturn));
                tvReturnPlus.setVisibility(View.VISIBLE);
                tvReturnPlusContent.setVisibility(View.VISIBLE);
                // String concatenation gives the rate's default Java text; for example, 1.5
                // becomes "1.5".
                tvReturnPlusContent.setText(mainRecommedItemBean.add_bonus_rate+"");
                tvReturnPlus.setTextColor(mainRecommedItemBean.add_bonus_rate_color);
                tvReturnPlusContent.setTextColor(mainRecommedItemBean.add_bonus_rate_color);
            } else {
                // Without a bonus, the return text is shown exactly as given, with no parsing.
                tvReturn.setText(mainRecommedItemBean.yearReturn);
                tvReturnPlus.setVisibility(View.GONE);
                tvReturnPlusContent.setVisibility(View.GONE);
            }

            if(StringUtils.isNotEmpty(mainRecommedItemBean.strategy)){
                tvStrategyDescription.setVisibility(View.VISIBLE);
                tvStrategyDescription.setText(mainRecommedItemBean.strategy);
            }else{
                tvStrategyDescription.setVisibility(View.GONE);
            }
            tvTimeLimit.setText(mainRecommedItemBean.timeLimit);
            tvMoneyLimit.setText(mainRecommedItemBean.moneyLimit);
            tvPartLimit.setText(mainRecommedItemBean.partLimit);

            // Clears any clock icon an earlier bind may have set, since only one branch below adds
            // it back.
            tvBuy.setCompoundDrawables(null, null, null, null);
            if (mainRecommedItemBean.is_time_limit) {
                tvBuy.setText(GHStringUtils.formatTimeForHoarder(Long.valueOf(mainRecommedItemBean.limit_time)));
                // getDimension returns pixels, while setTextSize(float) expects scaled pixels, so
                // the size is converted with px2dp first.
                tvBuy.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_12)));
                tvBuy.setTextColor(GHHelper.getColor(R.color.FF8B572A));
                // A positive limit_time means time remains, which gives the bean's background plus
                // a clock icon. Zero or less gives the gray background, matching the check in the
                // click handlers.
                if (mainRecommedItemBean.limit_time > 0) {
                    buyView.setBackgroundResource(mainRecommedItemBean.goBuyBackgroundRes);
                    Drawable drawableLeft = GHHelper.getDrawable(R.drawable.alarm_clock);
                    // setCompoundDrawables draws only within the drawable's bounds, so the bounds
                    // must be set first; here they use the intrinsic width and the minimum height.
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getMinimumHeight());
                    tvBuy.setCompoundDrawables(drawableLeft, null, null, null);
                    tvBuy.setCompoundDrawablePadding((int) GHViewUtils.dp2px(8.0F));
                } else {
                    buyView.setBackgroundResource(R.drawable.shape_btn_gray_depth_normal);
                }

            } else {
                // Products without a time limit use white text and the bean's own button label and
                // background.
                tvBuy.setTextColor(GHHelper.getColor(R.color.text_ffffff));
                tvBuy.setText(mainRecommedItemBean.goBuyShow);
                buyView.setBackgroundResource(mainRecommedItemBean.goBuyBackgroundRes);
            }
            tvReturn.setTextColor(mainRecommedItemBean.yearReturnColor);
            tvReturnUnit.setTextColor(mainRecommedItemBean.yearReturnColor);


        } else {
            // In the placeholder state, the content is hidden and the standalone image is shown;
            // all other views keep what they had.
            rlItemContent.setVisibility(View.GONE);
            ivRecommendItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one wrap-content label chip with centered gray text, padding from dimen_11 and
     * dimen_3, and a text size converted as in bindData. The background comes from the bound bean
     * and is skipped when none is set. The view is created with the base context from GHHelper.
     */
    public View getLabel(String text) {
        TextView textView = new TextView(GHHelper.getInstance().getBaseContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        if (mainRecommedItemBean != null) {
            textView.setBackgroundResource(mainRecommedItemBean.labelBackgroundRes);
        }

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
        int horizontal = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_11);
        int vertical = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_3);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_12)));
        textView.setText(text);
        return textView;
    }

    /**
     * Opens the product details, unless the product is time-limited with no time left; in that
     * case it only shows a toast.
     */
    public void productDescription(View view) {
        if (mainRecommedItemBean != null) {
            if (mainRecommedItemBean.is_time_limit) {
                if (mainRecommedItemBean.limit_time <= 0) {
                    GHToast.show(GHHelper.getString(R.string.product_laid_down));
                    return;
                }
            }
            GHGoActivityUtils.goProductDescription(mainRecommedItemBean.managePruductBase);
        }
    }

    /**
     * Applies the same expiry guard as productDescription, then starts the purchase flow for
     * managePruductBase, then records an analytics event chosen by product type.
     */
    public void goBug(View view) {
        if (mainRecommedItemBean != null) {
            if (mainRecommedItemBean.is_time_limit) {
                if (mainRecommedItemBean.limit_time <= 0) {
                    GHToast.show(GHHelper.getString(R.string.product_laid_down));
                    return;
                }
            }
            GHGoActivityUtils.goBuy(mainRecommedItemBean.managePruductBase);
            if (mainRecommedItemBean.managePruductBase instanceof HoarderProductBean) {
                GHAppUtils.UmengoOnClickEvent("click_purchase_savings_index");
            } else if (mainRecommedItemBean.managePruductBase instanceof WalletProductBean) {
                WalletProductBean productBean = (WalletProductBean) mainRecommedItemBean.managePruductBase;
                // Only the vendor name "sxb" records an event; other names record none. vendor and
                // its name must be non-null, since a switch on a null String throws
                // NullPointerException.
                switch (productBean.vendor.name) {
                    case "sxb":
                        GHAppUtils.UmengoOnClickEvent("click_purchase_sxb_index");
                        break;
                }

            } else if (mainRecommedItemBean.managePruductBase instanceof WalletFundProductBean) {
                GHAppUtils.UmengoOnClickEvent("click_purchase_hj");
            }
        }
    }

}
