/*
 * Renders one recommended-product card from a RecommendcardApiBean and runs an optional countdown.
 * setData replaces any previous card view, fills texts and parsed colors, and makes a click open
 * the card's url. If an end time is present, it schedules a TimerTask that fires every second.
 * Each tick hops to the main thread through GHHelper.getMainLooper() and writes the remaining time
 * into tvRecommendCardCountDown. The timer is cancelled when setData runs again or when the view
 * detaches from the window.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghapibean.RecommendcardApiBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;

public class GHRecommendProduct extends LinearLayout {
    /**
     * Container inflated in init; each setData empties it and adds one fresh card.
     */
    LinearLayout customRecommendProduct;
    TextView tvRecommendCardCountDown;
    /**
     * A new Timer is made on each setData call, and its background thread lives until cancel is
     * called.
     */
    Timer timer;
    RecommendcardApiBean recommendcardApiBean;
    public GHRecommendProduct(Context context) {
        super(context);
        init();
    }

    public GHRecommendProduct(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GHRecommendProduct(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout to this view, so findViewById
        // searches the inflated tree.
        customRecommendProduct=(LinearLayout)inflate(getContext(), R.layout.custom_recommend_product,this).findViewById(R.id.custom_recommend_product);
    }

    public void setData(final RecommendcardApiBean recommendcardApiBean){
        this.recommendcardApiBean=recommendcardApiBean;
        // Cancels the previous timer so an older countdown cannot keep writing to the card after
        // new data arrives.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        timer=new Timer();
        customRecommendProduct.removeAllViews();
        // Inflated with a null parent, so the view gets no layout params from
        // customRecommendProduct until addView.
        View view=inflate(getContext(),R.layout.custom_recommend_product_item,null);
        //卡片标题
        TextView tvRecommendCardname=(TextView)view.findViewById(R.id.tv_recommend_card_name);
        //卡片子标题
        TextView tvRecommendCardSubName=(TextView)view.findViewById(R.id.tv_recommend_card_sub_name);
        //内容区域年化收益率标题
        TextView tvRecommendRroductRate=(TextView)view.findViewById(R.id.tv_recommend_product_rate);
        //内容区域年化收益率单位
        TextView tvRecommendProductRateUnit=(TextView)view.findViewById(R.id.tv_recommend_product_rate_unit);
        //内容区域年化收益率描述
        TextView tvRecommendProductDes=(TextView)view.findViewById(R.id.tv_recommend_product_des);
        //内容区域期次额度标题
        TextView tvRecommendProductMoney=(TextView)view.findViewById(R.id.tv_recommend_product_money);
        //内容区域期次额度单位
        TextView tvRecommendProductMoneyUnit=(TextView)view.findViewById(R.id.tv_recommend_product_money_unit);
        //内容区域期次额度描述
        TextView tvRecommendProductMoneyDes=(TextView)view.findViewById(R.id.tv_recommend_product_money_des);
        //卡片购买按钮
        TextView tvRecommendCardBuy=(TextView)view.findViewById(R.id.tv_recommend_card_buy);
        //卡片标题文本设置
        tvRecommendCardname.setText(recommendcardApiBean.data.title);
        //卡片子标题文本设置
        tvRecommendCardSubName.setText(recommendcardApiBean.data.tag);
        //内容区域年化收益率标题文本设置
        tvRecommendRroductRate.setText(recommendcardApiBean.data.yield_rate.value);
        // yield_rate and period are read without null checks, so data must carry them.
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
        tvRecommendRroductRate.setTextColor(Color.parseColor(recommendcardApiBean.data.yield_rate.color));
        //内容区域年化收益率单位文本设置
        tvRecommendProductRateUnit.setTextColor(Color.parseColor(recommendcardApiBean.data.yield_rate.color));
        tvRecommendProductRateUnit.setText(recommendcardApiBean.data.yield_rate.unit);
        //内容区域年化收益率描述文本设置
        tvRecommendProductDes.setText(recommendcardApiBean.data.yield_title);
        //内容区域期次额度标题文本设置
        tvRecommendProductMoney.setText(recommendcardApiBean.data.period.value);
        //内容区域期次额度单位文本设置
        if (StringUtils.isNotEmpty(recommendcardApiBean.data.period.unit)) {
            tvRecommendProductMoneyUnit.setText(recommendcardApiBean.data.period.unit);
        }else{
            tvRecommendProductMoneyUnit.setVisibility(GONE);
        }
        //内容区域期次额度描述设置
        tvRecommendProductMoneyDes.setText(recommendcardApiBean.data.sub_desc);
        //购买按钮
        if (recommendcardApiBean.data.button!=null){
            tvRecommendCardBuy.setText(recommendcardApiBean.data.button.text);
            tvRecommendCardBuy.setBackgroundColor(Color.parseColor(recommendcardApiBean.data.button.color));
        }
        //倒计时设置
        tvRecommendCardCountDown=(TextView)view.findViewById(R.id.tv_recommend_card_count_down);
        // The countdown shows only when a countdown object with a non-empty end_time exists.
        // Otherwise the label is hidden and no task is scheduled, though the new Timer has still
        // been created.
        if (recommendcardApiBean.data.countdown!=null&& StringUtils.isNotEmpty(recommendcardApiBean.data.countdown.end_time)){
            tvRecommendCardCountDown.setVisibility(VISIBLE);
            long endtime=GHStringUtils.getDateForISO8601(recommendcardApiBean.data.countdown.end_time).getTime();
            // The first tick comes after 1000 ms and then one every 1000 ms; for example, an end
            // time 90 seconds away shows about 89 seconds at the first update.
            timer.schedule(new MyTimerTask(recommendcardApiBean.data.countdown.name,endtime),1000,1000);
        }else{
            tvRecommendCardCountDown.setVisibility(GONE);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before navigating to the card's url.
                VdsAgent.onClick(this, v);
                GHAppUtils.urlGoActivity(recommendcardApiBean.data.url,false);
            }
        });
        customRecommendProduct.addView(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks so they no longer post text updates for a view that has left the window.
        cancelTimer();
    }
   /**
    * Cancels the timer but does not null the field; a later setData cancels it again, which Timer
    * allows.
    */
   public void cancelTimer(){
       if (timer!=null){
           timer.cancel();
       }
   }

    class MyTimerTask extends TimerTask {
        private long time;
        private String name;

        public MyTimerTask(String title, long time) {
            super();
            this.time = time;
            this.name=title;
        }

        @Override
        public void run() {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    // The remaining time is computed on the main thread. Once the end has passed,
                    // the label keeps its last text and the task keeps running until the timer is
                    // cancelled.
                    if (System.currentTimeMillis() < time) {
                        long futureTime=time-System.currentTimeMillis();
                        String planTime = GHStringUtils.FormatTime(futureTime, true);
                        handlePlanTime(name,planTime);
                    }
                }

            });
        }
    }
    public void handlePlanTime(String planName,String planTime){
        // Joins the name and the formatted time with a full-width colon; for example, planName
        // "Ends in" and planTime "00:05:00" give "Ends in：00:05:00".
        tvRecommendCardCountDown.setText(planName+"："+planTime);
    }
}
