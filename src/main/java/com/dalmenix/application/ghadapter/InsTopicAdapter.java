/*
 * Shows a list of topic images, one per InsCateGroyBean, loading each url with Glide over a grey
 * placeholder. Each image's width depends on the item count: two-fifths of the screen width when
 * there are more than two items, half otherwise, minus 20dp in both cases. setData supplies both
 * the list and the Activity used for dp conversion and image loading. Clicks reach the listener
 * through the position tag that is set during binding.
 */
package com.dalmenix.application.ghadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghbean.InsCateGroyBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class InsTopicAdapter extends RecyclerView.Adapter<InsTopicAdapter.ViewHolder> implements View.OnClickListener {

    private List<InsCateGroyBean> mList;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Set only by setData. Binding cannot run before then, because getItemCount returns 0 while
     * mList is null.
     */
    private Activity context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ins_topic, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final int[] res = GHAppUtils.getDisplayMetrics();
        RelativeLayout.LayoutParams ivStartParams = (RelativeLayout.LayoutParams) holder.ivInsTopic.getLayoutParams();
        // 多于两项时每项占屏宽的五分之二，否则占一半
        if (null != mList && mList.size() > 2) {
            // Example: with res[0] at 1080 and 20dp at 60px, the width is 1080 * 2 / 5 - 60 = 372;
            // multiplying before dividing keeps the integer result exact.
            ivStartParams.width = res[0] * 2 / 5 - GHAppUtils.dip2px(context, 20);
        } else {
            ivStartParams.width = res[0] * 1 / 2 - GHAppUtils.dip2px(context, 20);
        }
        // The params are set back on the view so the changed width takes effect.
        holder.ivInsTopic.setLayoutParams(ivStartParams);
        RequestOptions options = new RequestOptions().dontAnimate().placeholder(R.drawable.ins_grey_background);

        GHHelper.getGlideHelper().with(context).load(mList.get(position).url).apply(options).into(holder.ivInsTopic);

        // onClick reads this tag to report the position.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty list, so the adapter can be attached before setData.
        return mList != null ? mList.size() : 0;
    }


    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivInsTopic;

        public ViewHolder(View v) {
            super(v);
            ivInsTopic = (ImageView) v.findViewById(R.id.iv_ins_topic);
        }
    }

    /**
     * 将数据与控件绑定
     */
    public void setData(List<InsCateGroyBean> list, Activity context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        //注意这里使用getTag方法获取position
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
