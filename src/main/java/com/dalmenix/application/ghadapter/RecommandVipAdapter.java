/*
 * Shows recommended VIP product cards in a RecyclerView. Each bind sizes the card from the screen
 * width, wider when it is the only card, and then fills its views from one
 * RecommendVipProductApiBean.Item. The holder keeps only the root view, so bindDataToView looks up
 * the child views each time and attaches a new click listener that opens the item's url. setData
 * replaces the list and context and refreshes the whole list.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.RecommendVipProductApiBean;
import com.dalmenix.application.ghcustomview.LimitPurchaseButton;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecommandVipAdapter extends RecyclerView.Adapter<RecommandVipAdapter.ViewHolder> {

    private List<RecommendVipProductApiBean.Item> mList;
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_recommend_product_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int[] resolution = GHAppUtils.getDisplayMetrics();   // 获取屏幕的宽高
        ViewGroup.MarginLayoutParams recommendViewParams = (ViewGroup.MarginLayoutParams) holder.view.getLayoutParams();
        // A width of 0 or less skips resizing and keeps the layout's own params.
        if (resolution[0] > 0) {
            if (mList != null && mList.size() > 1) {
                // Example: for a 1080 width, 1080 / 2 * 1.7 = 918.0, minus 20dp at 60px gives 858;
                // the halving is integer division, so a 1081 width gives the same result.
                recommendViewParams.width = (int) (resolution[0] / 2 * 1.7 - GHAppUtils.dip2px(context, 20));
            }else{
                // A lone card spans the screen width minus 15dp on each side.
                recommendViewParams.width = resolution[0] - GHAppUtils.dip2px(context, 15)*2;
            }
        }
        holder.view.setLayoutParams(recommendViewParams);
        //处理数据
        bindDataToView(holder.view, position);
    }

    private void bindDataToView(View recommendView, int position) {
        TextView tvVipTag;
        TextView tvTitle;
        TextView tvRecommendSubName;
        TextView tvRecommendProductRate;
        TextView tvRecommendProductRateUnit;
        TextView tvRecommendProductDes;
        TextView tvRecommendPeroid;
        TextView tvRecommendPeroidUnit;
        TextView tvRecommendPeroidDes;
        LimitPurchaseButton tvLimitBuy;
        tvVipTag = (TextView) recommendView.findViewById(R.id.tv_vip_tag);
        tvTitle = (TextView) recommendView.findViewById(R.id.tv_title);
        tvRecommendSubName = (TextView) recommendView.findViewById(R.id.tv_recommend_sub_name);
        tvRecommendProductRate = (TextView) recommendView.findViewById(R.id.tv_recommend_product_rate);
        tvRecommendProductRateUnit = (TextView) recommendView.findViewById(R.id.tv_recommend_product_rate_unit);
        tvRecommendProductDes = (TextView) recommendView.findViewById(R.id.tv_recommend_product_des);
        tvRecommendPeroid = (TextView) recommendView.findViewById(R.id.tv_recommend_peroid);
        tvRecommendPeroidUnit = (TextView) recommendView.findViewById(R.id.tv_recommend_peroid_unit);
        tvRecommendPeroidDes = (TextView) recommendView.findViewById(R.id.tv_recommend_peroid_des);
        tvLimitBuy = (LimitPurchaseButton) recommendView.findViewById(R.id.tv_limit_buy);
        //开始绑定数据
        RecommendVipProductApiBean.Item item = mList.get(position);
        tvTitle.setText(item.title);
        tvRecommendSubName.setText(item.tag);
        // The rate and period views are only set when those objects are present; otherwise they
        // are cleared.
        if (item.yield_rate != null) {
            tvRecommendProductRate.setText(item.yield_rate.value);
            // Color.parseColor throws on a color string it cannot parse, so yield_rate.color must
            // be a valid color whenever yield_rate is present.
            tvRecommendProductRate.setTextColor(Color.parseColor(item.yield_rate.color));
            tvRecommendProductRateUnit.setText(item.yield_rate.unit);
            tvRecommendProductRateUnit.setTextColor(Color.parseColor(item.yield_rate.color));
            tvRecommendProductDes.setText(item.yield_title);
        } else {
            tvRecommendProductRate.setText("");
            tvRecommendProductRateUnit.setText("");
            tvRecommendProductDes.setText("");
        }
        if (item.period != null) {
            tvRecommendPeroid.setText(item.period.value);
            tvRecommendPeroidUnit.setText(item.period.unit);
            tvRecommendPeroidDes.setText(item.sub_desc);
        } else {
            tvRecommendPeroid.setText("");
            tvRecommendPeroidUnit.setText("");
            tvRecommendPeroidDes.setText("");
        }
        // Receives the countdown, the button text and the url on every bind, including rows that
        // are being recycled.
        tvLimitBuy.setLimitTime(item.countdown,item.button,item.url);
        // Both branches set visibility explicitly so that a recycled card does not keep a tag from
        // its previous item.
        if (item.recommend_tag != null) {
            if(StringUtils.isNotEmpty(item.recommend_tag.text)){
                tvVipTag.setVisibility(View.VISIBLE);
                tvVipTag.setText(item.recommend_tag.text);
            }else{
                tvVipTag.setVisibility(View.GONE);
            }
        }else{
            tvVipTag.setVisibility(View.GONE);
        }
        // The url is copied to a local variable so that the listener uses this item's url; each
        // bind replaces the listener on the reused view.
        String url = item.url;
        recommendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)){
                    // The fixed label passed as the third argument goes to urlGoActivity along
                    // with the url.
                    GHAppUtils.urlGoActivity(url, false, "首页-专享推荐");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ViewHolder(View v) {
            super(v);
            view = v;
        }
    }

    /**
     * 将数据与控件绑定
     */
    public void setData(List<RecommendVipProductApiBean.Item> list, Context context) {
        this.mList = list;
        this.context = context;
        // Unlike the other setData methods here, this one refreshes the list itself, so callers
        // need not call notifyDataSetChanged.
        notifyDataSetChanged();
    }

}
