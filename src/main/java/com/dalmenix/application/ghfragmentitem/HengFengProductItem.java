/*
 * Fills one product item, as a GHAdapterItem, from a MainProductBaseItemBean and turns taps on it
 * into navigation. init must run first to bind the view fields through ButterKnife. bindData then
 * stores the bean and sets texts, colours, text sizes and visibilities, building one label
 * TextView per bottomLabel entry with getLabel. The stored bean is the only state shared with the
 * click handlers productDescription and goProduct, and both do nothing while the bean is in its
 * isShowInit placeholder state. getItemLayout names the layout whose ids the injector expects.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.MainProductBaseItemBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class HengFengProductItem extends GHAdapterItem<MainProductBaseItemBean> {
    /**
     * These view fields are set by the injector from item_hengfeng_product ids during init and
     * cleared by its reset, so all of them are null before init.
     */
    TextView tvItemTitle;
    ImageView ivVolume;
    TextView tvYearReturn;
    TextView tvYearReturnContent;
    TextView tvYearReturnContentUnit;
    TextView tvBuyMonthLimitContent;
    TextView tvBuyMonthLimitContentUnit;
    TextView tvBuy;
    View vContentLine;
    HorizontalScrollView hsv_label;
    LinearLayout llLabel;
    ImageView ivSafeLine;
    RelativeLayout rlContent;
    RelativeLayout rlShowInit;
    ImageView ivIsBatchBack;
    TextView tvYearReturnContentPlus;
    TextView tvYearReturnContentPlusContent;
    TextView tvYearReturnContentPlusContentCode;

    /**
     * Holds the bean from the latest bindData. The click handlers read it, so a tap before any
     * bindData would dereference null.
     */
    private MainProductBaseItemBean mainProductBaseItemBean;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(MainProductBaseItemBean bean, int position) {
        this.mainProductBaseItemBean = bean;
        // ivSafeLine is hidden on every bind and is not shown again anywhere in this class.
        ivSafeLine.setVisibility(View.GONE);
        // In the placeholder state only rlShowInit is shown and the method returns early. The
        // rate, title, buy text and labels therefore keep whatever an earlier bind put in them.
        if (bean.isShowInit) {
            rlContent.setVisibility(View.GONE);
            rlShowInit.setVisibility(View.VISIBLE);
            return;
        } else {
            rlContent.setVisibility(View.VISIBLE);
            rlShowInit.setVisibility(View.GONE);
        }

        // Example of the bonus branch: yearReturnContent "8.5" with a bonus of 2 gives a base of
        // 6.5, which is passed to getDoubleToString, and the bonus is shown through string
        // concatenation in its own coloured views while the plain unit is hidden.
        // yearReturnContent must parse as a double, or Double.parseDouble throws
        // NumberFormatException.
        if (bean.add_bonus_rate > 0) {
            // Show the base rate separately from the bonus rate
            double showYearRate = Double.parseDouble(bean.yearReturnContent) - bean.add_bonus_rate;
            tvYearReturnContent.setText(GHStringUtils.getDoubleToString(showYearRate));
            tvYearReturnContentPlus.setVisibility(View.VISIBLE);
            tvYearReturnContentPlusContent.setVisibility(View.VISIBLE);
            tvYearReturnContentPlusContentCode.setVisibility(View.VISIBLE);
            tvYearReturnContentUnit.setVisibility(View.GONE);
            tvYearReturnContentPlusContent.setText(bean.add_bonus_rate + "");
            tvYearReturnContentPlus.setTextColor(bean.add_bonus_rate_color);
            tvYearReturnContentPlusContent.setTextColor(bean.add_bonus_rate_color);
            tvYearReturnContentPlusContentCode.setTextColor(bean.add_bonus_rate_color);
        } else {
            // Without a bonus, the unit is shown only when yearReturnUint is non-empty, and
            // yearReturnContent is displayed as given without parsing.
            if (StringUtils.isNotEmpty(bean.yearReturnUint)) {
                tvYearReturnContentUnit.setVisibility(View.VISIBLE);
                tvYearReturnContentUnit.setText(bean.yearReturnUint);
            } else {
                tvYearReturnContentUnit.setVisibility(View.GONE);
            }
            tvYearReturnContent.setText(bean.yearReturnContent);
            tvYearReturnContentPlus.setVisibility(View.GONE);
            tvYearReturnContentPlusContent.setVisibility(View.GONE);
            tvYearReturnContentPlusContentCode.setVisibility(View.GONE);
        }

        tvItemTitle.setText(bean.productName);

        if (bean.isShowVolume) {
            ivVolume.setVisibility(View.VISIBLE);
        } else {
            ivVolume.setVisibility(View.GONE);
        }
        if (bean.is_batch_back) {
            ivIsBatchBack.setVisibility(View.VISIBLE);
        } else {
            ivIsBatchBack.setVisibility(View.GONE);
        }

        // The colour is applied after both branches, so the rate and its unit share
        // yearReturnContentColor whichever branch ran.
        tvYearReturnContent.setTextColor(bean.yearReturnContentColor);
        tvYearReturnContentUnit.setTextColor(bean.yearReturnContentColor);

        // Falls back to the year_return string resource when the bean gives no title.
        if (StringUtils.isNotEmpty(bean.yearReturnTitle)) {
            tvYearReturn.setText(bean.yearReturnTitle);
        } else {
            tvYearReturn.setText(GHHelper.getInstance().getString(R.string.year_return));
        }
        // A non-empty buyMonthLimitUnit shows the unit and sizes the term value with text_size_26.
        // Otherwise a non-empty tvBuy hides the unit and picks text_size_18 for at most two
        // characters or text_size_14 for more. When both are empty, neither the size nor the unit
        // visibility is touched, so both keep their earlier state.
        if (StringUtils.isNotEmpty(bean.buyMonthLimitUnit)) {
            tvBuyMonthLimitContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_26)));
            tvBuyMonthLimitContentUnit.setVisibility(View.VISIBLE);
            tvBuyMonthLimitContentUnit.setText(bean.buyMonthLimitUnit);
        } else if (StringUtils.isNotEmpty(bean.tvBuy)) {
            if (bean.tvBuy.length() <= 2) {
                tvBuyMonthLimitContentUnit.setVisibility(View.GONE);
                tvBuyMonthLimitContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_18)));
            } else if (bean.tvBuy.length() > 2) {
                tvBuyMonthLimitContentUnit.setVisibility(View.GONE);
                tvBuyMonthLimitContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_14)));
            }
        }
        tvBuyMonthLimitContent.setText(bean.buyMonthLimitContent);

        tvBuy.setText(bean.tvBuy);
        tvBuy.setTextColor(bean.tvBuyColor);
        // The buy text size steps down with length: up to 2 characters gets text_size_18, 3 to 5
        // gets text_size_16 and anything longer gets text_size_12, so "Buy now" at 7 characters
        // gets text_size_12. Each dimension is read in pixels and passed through GHViewUtils.px2dp
        // before setTextSize.
        if (StringUtils.isNotEmpty(bean.tvBuy)) {
            if (bean.tvBuy.length() <= 2) {
                tvBuy.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_18)));
            } else if (bean.tvBuy.length() <= 5) {
                tvBuy.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_16)));
            } else {
                tvBuy.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_12)));
            }
        }

        // Clearing first stops labels from a previous bind from piling up when the same item is
        // bound again.
        llLabel.removeAllViews();
        // A null or empty bottomLabel hides both the divider line and the scrolling label row.
        // Otherwise each string becomes one label, and all labels share bottomRes as their
        // background.
        if (bean.bottomLabel != null && bean.bottomLabel.size() > 0) {
            vContentLine.setVisibility(View.VISIBLE);
            hsv_label.setVisibility(View.VISIBLE);
            for (String text : bean.bottomLabel) {
                View view = getLabel(text, bean.bottomRes);
                llLabel.addView(view);
            }
        } else {
            vContentLine.setVisibility(View.GONE);
            hsv_label.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one label TextView with GHHelper's base context. It has wrap-content size, the given
     * background resource, centred text in colour text_6a6a6a and the text_size_10 size.
     */
    private View getLabel(String text, int background) {
        TextView textView = new TextView(GHHelper.getInstance().getBaseContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(background);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
        // The int casts truncate the dimensions to whole pixels; dimen_11 pads the left and right
        // sides and dimen_3 pads the top and bottom.
        int padding = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_11);
        int paddingV = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_3);
        textView.setPadding(padding, paddingV, padding, paddingV);
        textView.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_10)));
        textView.setText(text);
        return textView;
    }

    /**
     * Opens the product description for the bound bean's manageProductBaseBean unless the item is
     * the placeholder.
     */
    public void productDescription(View view) {
        if (mainProductBaseItemBean.isShowInit) {
            return;
        }
        GHGoActivityUtils.goProductDescription(mainProductBaseItemBean.manageProductBaseBean);
    }

    /**
     * Only the partners "savings" and "wallet" lead to goBuy, and only outside the placeholder
     * state. Any other partner makes the tap do nothing, and a null partner throws
     * NullPointerException in the string switch.
     */
    public void goProduct(View view) {
        String partner = mainProductBaseItemBean.partner;
        switch (partner) {
            case "savings":
            case "wallet":
                if (mainProductBaseItemBean.isShowInit) {
                    return;
                }
                GHGoActivityUtils.goBuy(mainProductBaseItemBean.manageProductBaseBean);
                break;
        }
    }

    /**
     * The injector looks up its required ids in this layout, so any replacement layout must keep
     * every one of those ids.
     */
    @Override
    public int getItemLayout() {
        return R.layout.item_hengfeng_product;
    }
}
