/*
 * Shows a manager's fund tenures in a RecyclerView with an optional header row on top. mDatas
 * holds a HeaderData marker when a header view has been set, followed by either the tenure beans
 * from setData or a single EmptyData placeholder from setEmpty. Only two view types exist: the
 * header, and everything else, which shares one item layout. At bind time the placeholder is told
 * apart from a real bean by instanceof. setHeader must be called before setData or setEmpty,
 * because only those two methods rebuild the rows.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenix.application.ghbean.FundManagerRetributionBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金经理适配器
 * RecyclerView
 */

public class FundManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_OTHER = 1;

    /**
     * Contains HeaderData, EmptyData or FundManagerRetributionBean objects.
     */
    private final List mDatas = new ArrayList();

    private Context mContext;

    private String emptyMessage;
    /**
     * Setting the header does not refresh anything by itself; it only affects the next setData or
     * setEmpty call.
     */
    private View mHeaderView;

    public FundManagerAdapter(Context context) {
        mContext = context;
    }

    public void setEmpty(String message) {
        emptyMessage = message;

        mDatas.clear();
        if (mHeaderView != null) {
            // The list was just cleared, so index 0 is the same as appending.
            mDatas.add(0, new HeaderData());
        }
        mDatas.add(new EmptyData());

        notifyDataSetChanged();
    }

    public void setHeader(View view) {
        mHeaderView = view;
    }

    public void setData(List<FundManagerRetributionBean> data) {
        mDatas.clear();
        if (mHeaderView != null) {
            mDatas.add(0, new HeaderData());
        }
        // A null list leaves only the header row, or no rows at all when there is no header.
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    class HeaderData {}

    class EmptyData {}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                // The same supplied view is wrapped each time this type is created, so the list
                // assumes a single header row.
                return new HeaderViewHolder(mHeaderView);
            case TYPE_OTHER:
                // The EmptyData placeholder also gets this layout and shows the empty message.
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_fund_manager_item, parent, false);
                return new OtherViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object o = mDatas.get(position);
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((HeaderViewHolder) holder).bindData();
                break;
            case TYPE_OTHER:
                // the empty placeholder shares this view type but carries no data
                if (o instanceof FundManagerRetributionBean) {
                    ((OtherViewHolder) holder).bindData((FundManagerRetributionBean) o);
                } else {
                    // Every field is cleared because the holder may be recycled from a real tenure
                    // row.
                    OtherViewHolder emptyHolder = (OtherViewHolder) holder;
                    emptyHolder.name.setText(emptyMessage);
                    emptyHolder.yieldOnJob.setText("");
                    emptyHolder.mHs300.setText("");
                    emptyHolder.date.setText("");
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object bean = mDatas.get(position);
        if (bean instanceof HeaderData) {
            return TYPE_HEADER;
        }
        // EmptyData and the tenure beans both fall through to the shared item type.
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Empty body; the header view is shown as supplied.
         */
        void bindData() {

        }
    }

    class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView yieldOnJob, mHs300, name, date;

        public OtherViewHolder(View itemView) {
            super(itemView);
            yieldOnJob = (TextView) itemView.findViewById(R.id.tv_yield_on_job);
            mHs300 = (TextView) itemView.findViewById(R.id.tv_hs300);
            name = (TextView) itemView.findViewById(R.id.tv_fund_name);
            date = (TextView) itemView.findViewById(R.id.tv_fund_date);
        }

        void bindData(FundManagerRetributionBean managerData) {
            // The first color marks positive returns; zero and negative returns use the second.
            int textColorR = mContext.getResources().getColor(R.color.text_da5162);
            int textColorG = mContext.getResources().getColor(R.color.GH4175054);

            Double rate = managerData.yield_on_job;
            // A null value leaves this field empty.
            if (rate != null) {
                yieldOnJob.setText(GHStringUtils.percentFormat(rate, 2));
                // A return of exactly 0.0 uses the second color, not the first.
                if (rate > 0) {
                    yieldOnJob.setTextColor(textColorR);
                } else {
                    yieldOnJob.setTextColor(textColorG);
                }
            } else {
                yieldOnJob.setText("");
            }

            Double hs300 = managerData.hs300;
            if (hs300 != null) {
                mHs300.setText(GHStringUtils.percentFormat(hs300, 2));
                if (hs300 > 0) {
                    mHs300.setTextColor(textColorR);
                } else {
                    mHs300.setTextColor(textColorG);
                }
            } else {
                mHs300.setText("");
            }

            name.setText(managerData.nickname);

            // A missing start date shows as empty. A missing leave date shows the "to present"
            // label, giving "start~至今".
            String dateStr = managerData.start_date != null ?
                    GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(managerData.start_date)) : "";
            String deadline = managerData.leave_date != null ?
                    GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(managerData.leave_date)) : "至今";
            date.setText(dateStr + "~" + deadline);
        }
    }
}
