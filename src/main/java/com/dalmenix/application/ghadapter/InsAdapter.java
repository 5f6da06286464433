/*
 * Builds icon-over-label cells in code instead of inflating a layout. setData must be called
 * first, because the list stays null until then and getCount returns 0. getView builds a vertical
 * LinearLayout with an ImageView and a TextView once per new cell, keeps the two views in a
 * ViewHolder tag, and reuses them when a view is recycled. Subclasses change only the icon size
 * through iconSizeDp.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghbean.InsCateGroyBean;
import com.dalmenix.framework.mvp.presenter.GHHelper;

import java.util.List;

/**
 * 图标加名称的宫格adapter（保险品类、首页导航）：
 * isLocal为true时图标取本地资源localPic，否则按url加载网络图片
 */
public class InsAdapter extends BaseAdapter {

    /**
     * Used for network image loads; null until setData.
     */
    protected Context context;
    protected List<InsCateGroyBean> list;
    protected boolean isLocal;

    /**
     * Stores the references without copying them and without notifying, so an adapter that is
     * already attached needs notifyDataSetChanged to redraw.
     */
    public void setData(Context context, List<InsCateGroyBean> list, boolean isLocal) {
        this.context = context;
        this.list = list;
        this.isLocal = isLocal;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public InsCateGroyBean getItem(int position) {
        // No bounds check; it relies on position being below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 图标边长（dp）
     */
    protected int iconSizeDp() {
        return 40;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = dp(parent.getContext(), 8);
            item.setPadding(0, padding, 0, padding);
            holder = new ViewHolder();
            holder.ivIcon = new ImageView(parent.getContext());
            holder.ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Square icon in pixels; for example, 40 dp at density 3.0 gives 120 px on each side.
            int size = dp(parent.getContext(), iconSizeDp());
            item.addView(holder.ivIcon, new LinearLayout.LayoutParams(size, size));
            holder.tvName = new TextView(parent.getContext());
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Opaque dark grey written as an ARGB int.
            holder.tvName.setTextColor(0xFF333333);
            holder.tvName.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(parent.getContext(), 6);
            item.addView(holder.tvName, lp);
            // The holder is stored as the tag so that a recycled view skips rebuilding its
            // children.
            item.setTag(holder);
            convertView = item;
        } else {
            // Assumes convertView came from this adapter; any other view would have no ViewHolder
            // tag.
            holder = (ViewHolder) convertView.getTag();
        }
        InsCateGroyBean bean = getItem(position);
        holder.tvName.setText(bean.name);
        // The local resource is used when isLocal is true or the url is null or empty. For
        // example, isLocal false with url "" still takes this branch.
        if (isLocal || bean.url == null || bean.url.length() == 0) {
            if (bean.localPic != 0) {
                holder.ivIcon.setImageResource(bean.localPic);
            } else {
                // The icon is cleared because a recycled view could still show the previous item's
                // icon.
                holder.ivIcon.setImageDrawable(null);
            }
        } else {
            // Network path, taken only when isLocal is false and the url is non-empty.
            GHHelper.getGlideHelper().with(context).load(bean.url).into(holder.ivIcon);
        }
        return convertView;
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels and drops the fraction; for example, 6 dp at density 1.75 is 10.5,
        // which becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Holds a cell's two child views so getView does not look them up again.
     */
    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
    }
}
