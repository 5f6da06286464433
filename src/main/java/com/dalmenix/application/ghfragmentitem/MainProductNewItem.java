/*
 * Renders one HoardProductItemBean as a product row in a list adapter. init binds the row's views
 * into the package-private fields through ButterKnife, and bindData then fills them from the bean,
 * switching between a loading placeholder and the full content. bindData keeps the bean for
 * productDescription, which opens the bean's url on a card tap. It also starts a one-second Timer
 * whose task posts back through GHHelper.getMainLooper() to refresh the countdown text until
 * end_time passes. setShowProduct toggles an expand state held in a static flag shared by every
 * row and posts it as a GeneralEvent. init must run before bindData, and bindData must run before
 * any click handler.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.HoardProductItemBean;
import com.dalmenix.application.ghbean.OperationTagsBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghevent.GeneralEvent;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;

public class MainProductNewItem extends GHAdapterItem<HoardProductItemBean>
{
    /**
     * These fields are filled by the view injector from item_main_product. They are null before
     * init and after the injector's reset.
     */
    TextView tvCategory;
    LinearLayout llCategory;
    TextView tvItemTitle;
    TextView tvYearReturn;
    TextView tvYearReturnContent;
    TextView tvYearReturnContentUnit;
    TextView tvBuyMonthLimitContent;
    TextView tvBuyMonthLimitContentUnit;
    LinearLayout llLabel;
    RelativeLayout rlContent;
    RelativeLayout rlShowInit;
    ImageView ivIsBatchBack;
    ImageView ivSoldOut;
    ImageView ivProductArrow;
    TextView tvYearReturnContentPlus;
    TextView tvYearReturnContentPlusContent;
    TextView tvYearReturnContentPlusContentCode;

    LinearLayout llMainProductFooter;
    TextView tvProductDate;
    TextView tvRecommendProductCountdown;
    TextView tvRemoteId;
    LinearLayout llTags;

    LinearLayout llLine;
    LinearLayout llProductContent;


    /**
     * This stays null until the first bindData, so productDescription needs a prior bind.
     */
    private HoardProductItemBean mainProductBaseItemBean; //用于构造产品描述url

    /**
     * Holds only the timer from the most recent bind; each bind cancels it before possibly
     * starting a new one.
     */
    private Timer timer;

    /**
     * Timer.cancel may be called more than once. The field is not cleared, so later calls cancel
     * the same stopped timer again.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 处理预约产品的时间
     */
    public void handlePlanTime(String text) {
        // Called from the timer task's posted runnable, once a second while end_time is still in
        // the future.
        tvRecommendProductCountdown.setText("倒计时：" + text);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_main_product;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(HoardProductItemBean itemBean, int postion) {
        mainProductBaseItemBean = itemBean;
        //remote_id

        if (!TextUtils.isEmpty(itemBean.remote_id)) {
            tvRemoteId.setVisibility(View.VISIBLE);
            tvRemoteId.setText(itemBean.remote_id);
        } else {
            tvRemoteId.setVisibility(View.GONE);
        }


        // A bean that is still loading shows only rlShowInit and returns before every later step.
        // The hidden content views keep whatever an earlier bind put in them.
        if (itemBean.isShowInit) {
            rlContent.setVisibility(View.GONE);
            rlShowInit.setVisibility(View.VISIBLE);

            return;
        } else {
            rlContent.setVisibility(View.VISIBLE);
            rlShowInit.setVisibility(View.GONE);
        }

        //控制背景
        if (itemBean.showLine) {
            llLine.setVisibility(View.VISIBLE);
            llProductContent.setBackgroundResource(R.drawable.bg_product_bottom);
        } else {
            llProductContent.setBackgroundResource(R.drawable.bg_product_middle);
            llLine.setVisibility(View.GONE);
        }

        tvProductDate.setText(itemBean.sub_desc);

        // A sold-out product never shows the footer, even when onShowFooter is set.
        if (itemBean.onShowFooter && !itemBean.is_sold_out) {
            llMainProductFooter.setVisibility(View.VISIBLE);
        } else {
            llMainProductFooter.setVisibility(View.GONE);
        }

        if (itemBean.is_sold_out) {
            ivSoldOut.setVisibility(View.VISIBLE);
        } else {
            ivSoldOut.setVisibility(View.GONE);
        }

        if (itemBean.isShowCategory) {
            llCategory.setVisibility(View.VISIBLE);
            tvCategory.setText(itemBean.category);
        } else {
            llCategory.setVisibility(View.GONE);
        }


        // With a bonus, the base figure is shown as the total minus the bonus. For example,
        // yearReturnContent "8.5" and add_bonus_rate 1.5 give origin 7.0, which getDoubleToString
        // formats. A yearReturnContent that is not numeric makes parseDouble throw
        // NumberFormatException.
        if (itemBean.add_bonus_rate > 0) {
            double origin = Double.parseDouble(itemBean.yearReturnContent) - itemBean.add_bonus_rate;
            tvYearReturnContent.setText(GHStringUtils.getDoubleToString(origin));
            tvYearReturnContentPlus.setVisibility(View.VISIBLE);
            tvYearReturnContentPlusContent.setVisibility(View.VISIBLE);
            tvYearReturnContentPlusContentCode.setVisibility(View.VISIBLE);
            tvYearReturnContentUnit.setVisibility(View.GONE);
            tvYearReturnContentPlusContent.setText(itemBean.add_bonus_rate + "");
            tvYearReturnContentPlus.setTextColor(itemBean.add_bonus_rate_color);
            tvYearReturnContentPlusContent.setTextColor(itemBean.add_bonus_rate_color);
            tvYearReturnContentPlusContentCode.setTextColor(itemBean.add_bonus_rate_color);
        } else {
            if (StringUtils.isNotEmpty(itemBean.yield_unit)) {
                tvYearReturnContentUnit.setVisibility(View.VISIBLE);
                tvYearReturnContentUnit.setText(itemBean.yield_unit);
            } else {
                tvYearReturnContentUnit.setVisibility(View.GONE);
            }
            tvYearReturnContent.setText(itemBean.yearReturnContent);
            tvYearReturnContentPlus.setVisibility(View.GONE);
            tvYearReturnContentPlusContent.setVisibility(View.GONE);
            tvYearReturnContentPlusContentCode.setVisibility(View.GONE);
        }

        tvItemTitle.setText(itemBean.title);

        if (itemBean.is_batch_back) {
            ivIsBatchBack.setVisibility(View.VISIBLE);
        } else {
            ivIsBatchBack.setVisibility(View.GONE);
        }

        //设置yield_title
        if (itemBean.add_bonus_rate <= 0) {
            tvYearReturnContent.setText(itemBean.yield_value);
        }
        // Color.parseColor throws IllegalArgumentException for an unparsable yield_color, so the
        // bean must carry a color string such as "#FF5500".
        tvYearReturnContent.setTextColor(Color.parseColor(itemBean.yield_color));
        tvYearReturnContentUnit.setTextColor(Color.parseColor(itemBean.yield_color));
        tvYearReturnContentUnit.setText(itemBean.yield_unit);
        tvYearReturn.setText(itemBean.yield_title);

        //操作标签
        if (itemBean.operation_tags != null && itemBean.operation_tags.size() > 0) {

            // Tags are removed in both branches so that a recycled row never keeps the previous
            // product's tags.
            llTags.removeAllViews();

            for (OperationTagsBean tag : itemBean.operation_tags) {
                // Each tag is inflated with the application context and no parent. bg_color is
                // applied only when it is non-empty; otherwise the layout's own background stays.
                View viewTag = View.inflate(GHHelper.getInstance().getApplicationContext(), R.layout.item_main_item_textview, null);
                TextView tvTag = (TextView) viewTag.findViewById(R.id.tv_tag);
                tvTag.setText(tag.text);
                if (!TextUtils.isEmpty(tag.bg_color)) {
                    tvTag.setBackgroundColor(Color.parseColor(tag.bg_color));
                }
                llTags.addView(viewTag);
            }
        } else {
            llTags.removeAllViews();
        }

        tvBuyMonthLimitContent.setText(itemBean.peroid_value);
        tvBuyMonthLimitContentUnit.setText(itemBean.peroid_unit);

        // a recycled item may still run the countdown of the product bound before
        cancelTimer();
        // end_time is parsed as ISO 8601 into epoch milliseconds. The first tick comes one second
        // after binding, then one follows every second.
        if (StringUtils.isNotEmpty(itemBean.end_time)) {
            llLabel.setVisibility(View.VISIBLE);
            timer = new Timer();
            long time = GHStringUtils.getDateForISO8601(itemBean.end_time).getTime();
            timer.schedule(new MyTimerTask(time), 1000, 1000);

        } else {
            llLabel.setVisibility(View.GONE);
        }

        // isFresh is only read here; setShowProduct is where it is cleared.
        if (ContantsConfig.isFresh) {
            ivProductArrow.setBackgroundResource(R.drawable.arrow_bottom);
        }
    }

    private View getLabel(String name, int bgId) {
        TextView textView = new TextView(GHHelper.getInstance().getBaseContext());
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParam);
        textView.setBackgroundResource(bgId);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
        int leftAndRightPX = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_11);
        int topAndBottom = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_3);
        textView.setPadding(leftAndRightPX, topAndBottom, leftAndRightPX, topAndBottom);
        textView.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_10)));
        textView.setText(name);
        return textView;
    }

    /**
     * run executes on the Timer's own thread, so it only hands a runnable to
     * GHHelper.getMainLooper(), where the view is updated. For example, an end_time 90000 ms ahead
     * calls FormatTime(90000, true). Once the current time reaches time, the runnable cancels the
     * timer instead.
     */
    class MyTimerTask extends TimerTask {
        private long time;

        public MyTimerTask(long time) {
            this.time = time;
        }

        @Override
        public void run() {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() < time) {
                        long now = System.currentTimeMillis();
                        String text = GHStringUtils.FormatTime(Long.valueOf(time - now), true);
                        handlePlanTime(text);
                    } else {
                        cancelTimer();
                    }
                }
            });
        }
    }

    /**
     * Static, so the flag is shared by all rows and is not reset on bind. When it is true, the
     * next footer tap posts ProductClick true.
     */
    private static boolean isClick = true;

    /**
     * Posts the current expand state and toggles the arrow.
     */
    public void setShowProduct() {
        // Trace after a refresh: isClick is reset to true and the event posts true. isClick then
        // becomes false and the arrow points up. The next tap posts false and turns the arrow back
        // down.
        if (ContantsConfig.isFresh) {
            isClick = true;
            ContantsConfig.isFresh = false;
        }
        GeneralEvent generalEvent = new GeneralEvent();
        generalEvent.ProductClick = isClick;
        GHHelper.eventPost(generalEvent);
        isClick = !isClick;
        if (isClick) {
            ivProductArrow.setBackgroundResource(R.drawable.arrow_bottom);
        } else {
            ivProductArrow.setBackgroundResource(R.drawable.arrow_top);
        }
    }

    /**
     * The tapped view argument is not used. Taps on a loading row do nothing. Otherwise the bean's
     * url is opened via GHAppUtils.urlGoActivity with false and a fixed title string.
     */
    public void productDescription(View view) {
        //投资加载中
        if (mainProductBaseItemBean.isShowInit) {
            return;
        }
        String url = mainProductBaseItemBean.url;
        GHAppUtils.urlGoActivity(url, false, "理财-稳健收益");
    }
}
