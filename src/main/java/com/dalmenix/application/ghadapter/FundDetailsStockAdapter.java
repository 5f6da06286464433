/*
 * Turns one FundDetalisStockBean into a flat, mixed list of row objects and picks each row's
 * layout from the object's runtime class. setData rebuilds mDatas in a fixed order: the stock
 * total header, the stock rows, the bond, bank and other headers, and then, when industry_pie is
 * present, one pie-chart marker followed by one legend row per pie entry. getItemViewType maps
 * each object to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the object and binds it. The chart row ignores its own row object and
 * draws from the mPieGraphBeans field that setData stores, so the chart and its legend rows come
 * from the same list.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenix.application.ghbean.FundDetalisStockBean;
import com.dalmenix.application.ghbean.FundDetalisStockListBean;
import com.dalmenix.application.ghbean.PieDataBean;
import com.dalmenix.application.ghbean.PieGraphBean;
import com.dalmenix.application.ghcustomview.PieChart;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 基金详细页持仓
 */

public class FundDetailsStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_STOCK = 1;
    private final static int TYPE_PIE_CHART = 2;
    private final static int TYPE_PIE = 3;

    /**
     * Holds ItemData, FundDetalisStockListBean, PieChartData and PieGraphBean objects in display
     * order; getItemViewType recognises only these four classes.
     */
    private final List mDatas = new ArrayList();

    private Context mContext;
    /**
     * Set in setData and read by PieChartViewHolder. It is null when there is no industry pie, and
     * then no chart row is added, so the chart bind never runs on a null list.
     */
    private List<PieGraphBean> mPieGraphBeans;

    public FundDetailsStockAdapter(Context context) {
        mContext = context;
    }

    /**
     * The data argument must be non-null. For example, 2 stocks and 3 pie entries give 1 + 2 + 3 +
     * 1 + 3 = 10 rows.
     */
    public void setData(FundDetalisStockBean data) {
        mDatas.clear();
        mDatas.add(new ItemData("股票持仓", data.total));
        // A null or empty stock list adds no stock rows, but the header above them is still shown.
        if (data.stocks != null && data.stocks.size() > 0) {
            mDatas.addAll(data.stocks);
        }
        mDatas.add(new ItemData("债券", data.bond_ratio));
        mDatas.add(new ItemData("银行存款", data.bank_ratio));
        mDatas.add(new ItemData("其他", data.other_ratio));

        // Assigning inside the condition keeps the field in step with the rows. An empty pie list
        // still adds the chart marker, but no legend rows.
        if ((mPieGraphBeans = data.industry_pie) != null) {
            mDatas.add(new PieChartData());
            mDatas.addAll(data.industry_pie);
        }

        // The whole list is replaced, so a full refresh is used rather than ranged notifications.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_fund_stock_title, parent, false);
                return new ItemViewHolder(view);
            case TYPE_STOCK:
                view = LayoutInflater.from(mContext).inflate(R.layout.fund_details_stock_item, parent, false);
                return new StockViewHolder(view);
            case TYPE_PIE_CHART:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_fund_stock_piechart,parent,false);
                return new PieChartViewHolder(view);
            case TYPE_PIE:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_configure_piechart_item, parent, false);
                return new PieViewHolder(view);
        }
        // Reached only for type -1, which getItemViewType returns for an object of none of the
        // four classes.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each case relies on getItemViewType having chosen the type from this same
        // object.
        final Object o = mDatas.get(position);
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                ((ItemViewHolder) holder).bindData((ItemData) o);
                break;
            case TYPE_STOCK:
                ((StockViewHolder) holder).bindData((FundDetalisStockListBean) o);
                break;
            case TYPE_PIE_CHART:
                ((PieChartViewHolder) holder).bindData();
                break;
            case TYPE_PIE:
                ((PieViewHolder) holder).bindData((PieGraphBean) o);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object bean = mDatas.get(position);
        if (bean instanceof ItemData) {
            return TYPE_ITEM;
        }
        if (bean instanceof PieGraphBean){
            return TYPE_PIE;
        }
        if (bean instanceof PieChartData) {
            return TYPE_PIE_CHART;
        }
        if (bean instanceof FundDetalisStockListBean) {
            return TYPE_STOCK;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ItemData {
        String name;
        Double ratio;

        ItemData(String name, Double ratio) {
            this.name = name;
            this.ratio = ratio;
        }
    }

    /**
     * Marker row with no fields; its position in mDatas decides where the chart is drawn.
     */
    class PieChartData {}

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name, ratio;
        View line;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.stock_title_tv_name);
            ratio = (TextView) itemView.findViewById(R.id.stock_title_tv_ratio);
            line = itemView.findViewById(R.id.stock_title_line);
        }

        void bindData(ItemData data) {
            name.setText(data.name);
            ratio.setText(GHStringUtils.percentFormat(data.ratio, 2));
            // Every header hides its divider. INVISIBLE still keeps the divider's space in the
            // layout.
            line.setVisibility(View.INVISIBLE);
        }
    }

    class StockViewHolder extends RecyclerView.ViewHolder {
        TextView section, yieldData;
        ProgressBar rank;

        public StockViewHolder(View itemView) {
            super(itemView);
            section = (TextView) itemView.findViewById(R.id.fund_details_stock_item_tv_name);
            yieldData = (TextView) itemView.findViewById(R.id.fund_details_stock_item_tv_rate);
            rank = (ProgressBar) itemView.findViewById(R.id.fund_details_stock_item_seekbar);
        }

        void bindData(FundDetalisStockListBean mFundDetalisStockListBean) {
            // Shows the row as "name(code)".
            section.setText(mFundDetalisStockListBean.stock_name + "(" + mFundDetalisStockListBean.stock_wind_code + ")");
            // The bar and the text both come from stock_to_nav; the text uses two decimals.
            setProgress(mFundDetalisStockListBean.stock_to_nav, rank);
            yieldData.setText(GHStringUtils.percentFormat(mFundDetalisStockListBean.stock_to_nav, 2));
        }
    }

    class PieChartViewHolder extends RecyclerView.ViewHolder {
        PieChart mPieChart;
        public PieChartViewHolder(View itemView) {
            super(itemView);
            mPieChart = (PieChart) itemView.findViewById(R.id.piechart);
            mPieChart.setIsText(false);
        }

        void bindData() {
            // Rebuilt on every bind from the shared field, so the chart always shows the latest
            // setData.
            ArrayList<PieDataBean> tempList = new ArrayList<>();
            for (PieGraphBean bean : mPieGraphBeans) {
                // Color.parseColor throws IllegalArgumentException unless the string is a form it
                // accepts, such as "#RRGGBB". A null color, which the legend rows allow too, draws
                // the slice transparent.
                int color = bean.color != null ? Color.parseColor(bean.color) : Color.TRANSPARENT;
                tempList.add(new PieDataBean(bean.name, bean.ratio, color));
            }
            mPieChart.setDataList(tempList);
        }
    }

    class PieViewHolder extends RecyclerView.ViewHolder {
        ImageView mColorIv;
        TextView mNameTv, mRateTv;

        public PieViewHolder(View itemView) {
            super(itemView);
            mColorIv = (ImageView) itemView.findViewById(R.id.item_pie_iv_color);
            mNameTv = (TextView) itemView.findViewById(R.id.item_pie_tv_name);
            mRateTv = (TextView) itemView.findViewById(R.id.item_pie_tv_rate);
        }

        void bindData(PieGraphBean bean) {
            mNameTv.setText(bean.name);
            // The ratio is a fraction, so 0.1234 becomes "12.34%". The fixed locale keeps the
            // decimal separator a point.
            mRateTv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%.2f%%", bean.ratio*100));
            // With a null color the swatch background is not set, so it keeps whatever it had
            // before.
            if (bean.color != null) {
                int color = Color.parseColor(bean.color);
                mColorIv.setBackgroundColor(color);
            }
        }
    }

    /**
     * Maps a fraction to a 0–100 bar. The value is scaled to percent, turned into a string,
     * rounded by numberRounding and parsed as an int, then clamped at 100. A result of 1 or less
     * shows 1 unless the value is exactly zero, so a small non-zero holding still shows a sliver;
     * negative values also land on 1. The value must be non-null because it is unboxed.
     */
    public void setProgress(Double value, ProgressBar seekBar) {
        // For example, 0.5 gives "50.0". Integer.parseInt on the next line needs numberRounding to
        // return a whole-number string.
        String s = "" + (Double) (value * 100);
        int progress = Integer.parseInt(GHStringUtils.numberRounding(s));
        if (progress >= 100) {
            seekBar.setProgress(100);
        } else if (progress <= 1) {
            // The Double is unboxed here and compared numerically with 0.
            if (value == 0) {
                seekBar.setProgress(0);
            } else {
                seekBar.setProgress(1);
            }
        } else {
            seekBar.setProgress(progress);
        }
    }
}
