/*
 * Renders one product card in an adapter list from a MainProductBaseItemBean and handles taps on
 * it. init injects the views, and bindData then writes each bean field into them. A placeholder
 * bean shows only the init panel. Otherwise bindData lays out the annual rate, splitting off any
 * bonus rate, sizes the term text, rebuilds the label strip and styles the buy button for a
 * time-limited countdown. bindData stores the bean in a field that both click handlers read, so
 * they act on the bean from the most recent bind. A click that comes before any bind finds that
 * field still null.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghbean.MainProductBaseItemBean;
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
 * The same instance is bound again for different positions, so every branch in bindData sets
 * visibility and text explicitly to avoid showing values left over from an earlier bean.
 */
public class MainProductSecInvestItem extends GHAdapterItem<MainProductBaseItemBean>{

    @InjectView(R.id.tv_category)
    TextView tvCategory;
    @InjectView(R.id.tv_item_title)
    TextView tvItemTitle;

    @InjectView(R.id.iv_volume)
    ImageView ivVolume;
    @InjectView(R.id.tv_year_return)
    TextView tvYearReturn;
    @InjectView(R.id.tv_year_return_content)
    TextView tvYearReturnContent;

    @InjectView(R.id.tv_year_return_content_unit)
    TextView tvYearReturnContentUnit;
    @InjectView(R.id.tv_buy_month_limit_content)
    TextView tvBuyMonthLimitContent;
    @InjectView(R.id.tv_buy_month_limit_content_unit)
    TextView tvBuyMonthLimitContentUnit;
    @InjectView(R.id.tv_buy)
    TextView tvBuy;

    @InjectView(R.id.hsv_label)
    HorizontalScrollView hsv_label;
    @InjectView(R.id.ll_label)
    LinearLayout llLabel;
    @InjectView(R.id.rl_content)
    RelativeLayout rlContent;
    @InjectView(R.id.rl_show_init)
    RelativeLayout rlShowInit;


    @InjectView(R.id.iv_is_batch_back)
    ImageView ivIsBatchBack;
    @InjectView(R.id.tv_year_return_content_plus)
    TextView tvYearReturnContentPlus;
    @InjectView(R.id.tv_year_return_content_plus_content)
    TextView tvYearReturnContentPlusContent;
    @InjectView(R.id.tv_year_return_content_plus_content_code)
    TextView tvYearReturnContentPlusContentCode;

    /**
     * Has no annotation of its own: the injector assigns it from rl_buy because the goProduct
     * click binding also names this field.
     */
    View buyViewGroup;



    @Override
    public int getItemLayout() {
        return R.layout.item_main_product_sec;
    }

    /**
     * Written only by bindData and read by both click handlers.
     */
    private MainProductBaseItemBean mainProductBaseItemBean;

    @Override
    public void init(View view) {
        // Must run before bindData, because it assigns every view field that bindData uses.
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(final MainProductBaseItemBean mainProductBaseItemBean, int position) {
        this.mainProductBaseItemBean = mainProductBaseItemBean;

        // A placeholder bean returns early, so none of the fields below are updated. They keep
        // whatever an earlier bind wrote, but they are hidden inside rlContent.
        if (mainProductBaseItemBean.isShowInit == true) {
            rlContent.setVisibility(View.GONE);
            rlShowInit.setVisibility(View.VISIBLE);
            return;
        }
        rlContent.setVisibility(View.VISIBLE);
        rlShowInit.setVisibility(View.GONE);

        if (mainProductBaseItemBean.isShowCategory == true) {
            tvCategory.setVisibility(View.VISIBLE);
            // Only the "savings" partner sets text. Any other value leaves tvCategory visible with
            // the text from its previous bind.
            switch (mainProductBaseItemBean.partner){
                case "savings":
                    tvCategory.setText(GHHelper.getInstance().getString(R.string.save_assistant));
                    break;
            }
        } else {
            tvCategory.setVisibility(View.GONE);
        }
        // With a bonus, the base rate is shown as the total minus the bonus, and the bonus appears
        // in the plus views. For example, yearReturnContent "8.5" and add_bonus_rate 1.5 show 7.0,
        // formatted by getDoubleToString, next to "1.5". In this branch yearReturnContent must
        // parse as a double.
        if (mainProductBaseItemBean.add_bonus_rate > 0) {
            double yearReturnContent = Double.parseDouble(mainProductBaseItemBean.yearReturnContent);
            yearReturnContent = yearReturnContent - mainProductBaseItemBean.add_bonus_rate;
            tvYearReturnContent.setText(GHStringUtils.getDoubleToString(yearReturnContent));
            tvYearReturnContentPlus.setVisibility(View.VISIBLE);
            tvYearReturnContentPlusContent.setVisibility(View.VISIBLE);
            tvYearReturnContentPlusContentCode.setVisibility(View.VISIBLE);
            // The plus views replace the unit in the bonus layout, so yearReturnUint is ignored
            // here even when it is set.
            tvYearReturnContentUnit.setVisibility(View.GONE);
            // String concatenation uses Java's double formatting, so a bonus of 2 is shown as
            // "2.0" and 1.5 as "1.5".
            tvYearReturnContentPlusContent.setText(""+mainProductBaseItemBean.add_bonus_rate);
            tvYearReturnContentPlus.setTextColor(mainProductBaseItemBean.add_bonus_rate_color);
            tvYearReturnContentPlusContent.setTextColor(mainProductBaseItemBean.add_bonus_rate_color);
            tvYearReturnContentPlusContentCode.setTextColor(mainProductBaseItemBean.add_bonus_rate_color);
        } else {
            if (StringUtils.isNotEmpty(mainProductBaseItemBean.yearReturnUint)) {
                tvYearReturnContentUnit.setVisibility(View.VISIBLE);
                tvYearReturnContentUnit.setText(mainProductBaseItemBean.yearReturnUint);
            } else {
                tvYearReturnContentUnit.setVisibility(View.GONE);
            }
            tvYearReturnContent.setText( mainProductBaseItemBean.yearReturnContent);
            tvYearReturnContentPlus.setVisibility(View.GONE);
            tvYearReturnContentPlusContent.setVisibility(View.GONE);
            tvYearReturnContentPlusContentCode.setVisibility(View.GONE);
        }
        tvItemTitle.setText(mainProductBaseItemBean.productName);

        if (mainProductBaseItemBean.isShowVolume == true) {
            ivVolume.setVisibility(View.VISIBLE);
        } else {
            ivVolume.setVisibility(View.GONE);
        }

        if (mainProductBaseItemBean.is_batch_back == true) {
            ivIsBatchBack.setVisibility(View.VISIBLE);
        } else {
            ivIsBatchBack.setVisibility(View.GONE);
        }

        // Set after both branches, so the rate color applies whether or not a bonus is shown. The
        // bonus views keep their own add_bonus_rate_color.
        tvYearReturnContent.setTextColor(mainProductBaseItemBean.yearReturnContentColor);
        tvYearReturnContentUnit.setTextColor(mainProductBaseItemBean.yearReturnContentColor);

        if (StringUtils.isNotEmpty(mainProductBaseItemBean.yearReturnTitle)) {
            tvYearReturn.setText(mainProductBaseItemBean.yearReturnTitle);
        } else {
            tvYearReturn.setText(GHHelper.getInstance().getString(R.string.expect_annual_rate));
        }

        // A unit gives the large text_size_26 term. Without one, a buy label of at most two
        // characters gives text_size_18 and a longer one gives text_size_14. If both strings are
        // empty, the size and unit visibility stay as an earlier bind left them.
        if (StringUtils.isNotEmpty(mainProductBaseItemBean.buyMonthLimitUnit)) {
            tvBuyMonthLimitContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_26)));
            tvBuyMonthLimitContentUnit.setVisibility(View.VISIBLE);
            tvBuyMonthLimitContentUnit.setText(mainProductBaseItemBean.buyMonthLimitUnit);
        } else if (StringUtils.isNotEmpty(mainProductBaseItemBean.tvBuy)) {
            if (mainProductBaseItemBean.tvBuy.length() <= 2) {
                tvBuyMonthLimitContentUnit.setVisibility(View.GONE);
                tvBuyMonthLimitContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_18)));
            } else {
                tvBuyMonthLimitContentUnit.setVisibility(View.GONE);
                tvBuyMonthLimitContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_14)));
            }
        }
        tvBuyMonthLimitContent.setText(mainProductBaseItemBean.buyMonthLimitContent);
        tvBuy.setText(mainProductBaseItemBean.tvBuy);

        // The default button background, which the time-limit branch below may replace.
        buyViewGroup.setBackgroundResource(mainProductBaseItemBean.buyBackgroundRes);

        // Clearing first keeps recycled rows from piling up labels from earlier binds. Each label
        // in the list becomes one TextView, and all of them share the bottomRes background.
        llLabel.removeAllViews();
        if (mainProductBaseItemBean.bottomLabel == null
                || mainProductBaseItemBean.bottomLabel.size() <= 0) {
            hsv_label.setVisibility(View.GONE);
        } else {
            hsv_label.setVisibility(View.VISIBLE);
            for(String s : mainProductBaseItemBean.bottomLabel){
                View heartView = getLabel(s, mainProductBaseItemBean.bottomRes);
                llLabel.addView(heartView);
            }
        }

        // Restores the plain white button style on every bind, so an icon or color from a
        // time-limited product does not carry over to the next bean.
        tvBuy.setCompoundDrawables(null,null,null,null);
        tvBuy.setTextColor(GHHelper.getColor(R.color.text_ffffff));

        // Time-limited products show a countdown; once it has run out the button turns gray
        if (mainProductBaseItemBean.isTimeLimit == true && mainProductBaseItemBean.onSale == true) {
            // Replaces the tvBuy text set above with the formatted remaining time.
            tvBuy.setText(GHStringUtils.formatTimeForHoarder(mainProductBaseItemBean.timeLimitSeconds));

            if (mainProductBaseItemBean.timeLimitSeconds > 0) {
                buyViewGroup.setBackgroundResource(mainProductBaseItemBean.buyBackgroundRes);
                Drawable drawable = GHHelper.getDrawable(R.drawable.alarm_clock);
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds must
                // be set first or the clock icon would not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvBuy.setCompoundDrawables(drawable, null,null,null);
                tvBuy.setCompoundDrawablePadding((int) GHViewUtils.dp2px(8));
                tvBuy.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_12)));
                tvBuy.setTextColor(GHHelper.getColor(R.color.FF8B572A));
            } else {
                tvBuy.setCompoundDrawables(null, null,null,null);
                // With the timer at zero or below, the button turns gray. This is the same
                // condition under which both click handlers show the laid-down toast instead of
                // navigating.
                buyViewGroup.setBackgroundResource(R.drawable.shape_btn_gray_depth_normal);
            }
        }
    }

    /**
     * Builds one bottom label as a wrap-content TextView, created from the application's base
     * context because the item holds no context of its own.
     */
    private View getLabel(String text, int backgroundRes) {
        TextView textView = new TextView(GHHelper.getInstance().getBaseContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(backgroundRes);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
        // The int cast truncates the pixel dimension, so 16.5 px of padding becomes 16.
        int LeftRightPadding = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_11);
        int TopBottomPadding = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_3);
        textView.setPadding(LeftRightPadding, TopBottomPadding, LeftRightPadding, TopBottomPadding);
        textView.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_10)));
        textView.setText(text);
        return textView;
    }

    @OnClick(R.id.cv_product)
    public void productDescription(View view) {
        // Placeholder rows ignore taps.
        if (mainProductBaseItemBean.isShowInit) { return; }
        // An on-sale, time-limited product whose timer has run out is treated as withdrawn: the
        // user gets a toast and no detail screen opens.
        if (mainProductBaseItemBean.onSale == true && mainProductBaseItemBean.isTimeLimit == true && mainProductBaseItemBean.timeLimitSeconds <= 0) {
            GHToast.show(GHHelper.getString(R.string.product_laid_down));
            return;
        }
        GHGoActivityUtils.goProductDescription(mainProductBaseItemBean.manageProductBaseBean);
        // The analytics event is sent only for savings beans, and only after navigation, since the
        // early returns skip it.
        if (mainProductBaseItemBean.manageProductBaseBean instanceof HoarderProductBean) {
            GHAppUtils.UmengoOnClickEvent("click_detail_savings");
        }
    }

    @OnClick(R.id.rl_buy)
    public void goProduct(View view) {
        // Only the "savings" partner has a buy path. For any other partner the switch does nothing
        // and the method goes straight to the analytics check.
        switch (mainProductBaseItemBean.partner){
            case "savings":
                if (mainProductBaseItemBean.isShowInit) { return; }
                if (mainProductBaseItemBean.onSale == true && mainProductBaseItemBean.isTimeLimit == true && mainProductBaseItemBean.timeLimitSeconds <= 0) {
                    GHToast.show(GHHelper.getString(R.string.product_laid_down));
                    return;
                }
                GHGoActivityUtils.goBuy(mainProductBaseItemBean.manageProductBaseBean);
                break;
        }

        // The early returns inside the case skip this event. For a non-savings partner it can
        // still fire even though nothing was opened.
        if (mainProductBaseItemBean.manageProductBaseBean instanceof HoarderProductBean) {
            GHAppUtils.UmengoOnClickEvent("click_purchase_savings");
        }
    }
}
