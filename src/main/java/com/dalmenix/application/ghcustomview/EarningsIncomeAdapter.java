/*
 * Feeds a list view with two-column rows, the term on the left and the annualised yield on the
 * right. The rows are built in code and recycled through a holder kept in each row's tag. The list
 * is shared by reference, so a caller changes it and then calls notifyDataSetChanged. Odd
 * positions can take a background colour through setItemBackgroundForOdd, and the others get a
 * transparent background.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收益列表（EarningsIncomeView）的adapter：每行左边期限（key），右边年化收益率（value）
 */
public class EarningsIncomeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Shared with EarningsIncomeView, which fills it and calls notifyDataSetChanged.
     */
    private final ArrayList<EarningsIncomeBean> list;
    /**
     * Background colour resource for odd rows; 0 leaves every row plain.
     */
    private int oddBackgroundRes;

    public EarningsIncomeAdapter(Context context, ArrayList<EarningsIncomeBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 设置奇数行的背景颜色（颜色资源id）
     */
    public void setItemBackgroundForOdd(int colorRes) {
        this.oddBackgroundRes = colorRes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public EarningsIncomeBean getItem(int position) {
        // There is no bounds check; positions are expected to come from the list view within
        // getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Converts 10dp to pixels; for example, a display density of 2 gives 20px of padding
            // on every side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.tvKey = newCell();
            holder.tvValue = newCell();
            // Width 0 with weight 1 for both cells splits the row into equal halves.
            row.addView(holder.tvKey, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(holder.tvValue, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EarningsIncomeBean bean = getItem(position);
        holder.tvKey.setText(bean.key);
        holder.tvValue.setText(bean.value);
        // Example: with a colour set, positions 1 and 3 (the second and fourth rows) get it.
        if (oddBackgroundRes != 0 && position % 2 == 1) {
            convertView.setBackgroundResource(oddBackgroundRes);
        } else {
            // The reset is needed because a recycled row may still carry the odd-row background
            // from an earlier position.
            convertView.setBackgroundColor(0x00000000);
        }
        return convertView;
    }

    private TextView newCell() {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private static class ViewHolder {
        TextView tvKey;
        TextView tvValue;
    }

    /**
     * 一行数据：key 期限，value 年化收益率
     */
    public static class EarningsIncomeBean implements Serializable {
        public String key;
        public String value;
    }
}
