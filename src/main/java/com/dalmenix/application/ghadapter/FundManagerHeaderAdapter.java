/*
 * Shows fund manager names as a horizontal strip of tabs and highlights the one at index current.
 * A tap only passes the holder's bound position to the registered listener; the highlight moves
 * only when setCurrent is called, and that call rebinds every tab. The list is copied element by
 * element in setData.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.FundDetalisManagerBean;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金经理页顶部适配器
 * 横向RecyclerView
 */

public class FundManagerHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<FundDetalisManagerBean> mDatas = new ArrayList<>();
    /**
     * Defaults to 0, so the first tab is highlighted until setCurrent is called.
     */
    private int current = 0;

    public FundManagerHeaderAdapter(Context context) {
        mContext = context;
    }

    /**
     * data must be non-null, since addAll is called on it directly.
     */
    public void setData(List<FundDetalisManagerBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds a single listener; addListener replaces any earlier one.
     */
    private OnItemClickListener listener;

    public void addListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCurrent(int current) {
        this.current = current;
        // A full refresh rebinds both the old and the new highlighted tab.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_header_fund_manager_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FundDetalisManagerBean data = mDatas.get(position);
        ((ViewHolder) holder).bindData(data, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mLabelTv;
        View line;
        /**
         * Updated on each bind and read by onClick; the full refreshes keep it in step with the
         * adapter position.
         */
        int position = 0;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            RelativeLayout rlLabel = (RelativeLayout) itemView.findViewById(R.id.manager_rl_label);
            mLabelTv = (TextView) itemView.findViewById(R.id.manager_tv_label);
            line = (View) itemView.findViewById(R.id.manager_view_line);
        }

        void bindData(FundDetalisManagerBean data, int position) {
            this.position = position;
            mLabelTv.setText(data.name);
            // The selected tab gets dark text and a visible underline. The others get grey text
            // and an invisible underline that still keeps its space.
            if (position == current) {
                mLabelTv.setTextColor(mContext.getResources().getColor(R.color.GH000000));
                line.setVisibility(View.VISIBLE);
            } else {
                mLabelTv.setTextColor(mContext.getResources().getColor(R.color.GHFF9B9B9B));
                line.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position);
            }
            // Tracking runs on every click, whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
