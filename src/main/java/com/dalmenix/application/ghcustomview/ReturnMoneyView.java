/*
 * Builds a card with a title, an optional details line and a numbered list of rows, each row
 * holding four text cells. Every constructor runs initView, which inflates one layout, keeps the
 * title, details and content views in fields and adds the layout to this RelativeLayout. The
 * setters only change those kept views, so they can be called in any order and repeated.
 * setContent inflates one row per ItemBean, and a bean of one of the four subclasses restyles only
 * the cell its type names.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratalio.app.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class ReturnMoneyView extends RelativeLayout {
    /**
     * Public so callers can style these views directly; they are set only in initView.
     */
    public TextView tvDetails;
    public LinearLayout llContent;
    public TextView tvTitle;

    public ReturnMoneyView(Context context) {
        super(context);
        initView();
    }

    public ReturnMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReturnMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflated with a null parent, so the layout root's own layout params are dropped; addView
        // below gives it default ones.
        View view = View.inflate(getContext(), R.layout.view_return_money, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvDetails = (TextView) view.findViewById(R.id.tv_details);
        llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        addView(view);
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置详情--相当于备注
     *
     * @param details
     */
    public void setDetails(String details) {
        // isNotEmpty is false for both null and "", so either one hides the details view; text of
        // only spaces is still shown.
        if (StringUtils.isNotEmpty(details)) {
            tvDetails.setVisibility(VISIBLE);
            tvDetails.setText(details);
        } else {
            tvDetails.setVisibility(GONE);
        }
    }

    /**
     * 按列表逐行填充内容，列表为空时隐藏
     *
     * @param list
     */
    public void setContent(ArrayList<ItemBean> list) {
        // Clearing first makes a repeat call replace the rows instead of adding to them; a null or
        // empty list leaves the container empty and hidden.
        llContent.removeAllViews();
        if (list != null && list.size() > 0) {
            llContent.setVisibility(VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                ItemBean bean = list.get(i);
                View v = View.inflate(getContext(), R.layout.item_return_money_details, null);
                TextView tvNumber = (TextView) v.findViewById(R.id.tv_number);
                // Numbers start at 1, and i + 1 is added as ints before the string is joined, so
                // index 9 shows "10", not "91".
                tvNumber.setText(i + 1 + "");
                TextView tvLeftOne = (TextView) v.findViewById(R.id.tv_left_one);
                TextView tvLeftTwo = (TextView) v.findViewById(R.id.tv_left_two);
                TextView tvRightOne = (TextView) v.findViewById(R.id.tv_right_one);
                TextView tvRightTwo = (TextView) v.findViewById(R.id.tv_right_two);

                tvLeftOne.setText(bean.leftOne);
                tvLeftTwo.setText(bean.leftTwo);
                tvRightOne.setText(bean.rightOne);
                tvRightTwo.setText(bean.rightTwo);

                // Only the first matching branch runs, so a bean restyles at most one cell and a
                // plain ItemBean keeps the row layout's styling. Left and right padding share one
                // value, and so do top and bottom.
                if (bean instanceof LeftOne) {
                    LeftOne leftOne = (LeftOne) bean;
                    tvLeftOne.setTextColor(leftOne.textColor);
                    // Subclass fields the caller never set stay 0, which setTextColor takes as a
                    // fully transparent color and setBackgroundResource as no background.
                    tvLeftOne.setBackgroundResource(leftOne.textbg);
                    tvLeftOne.setPadding(leftOne.textLeftRightPadding,leftOne.textTopBottomPadding,leftOne.textLeftRightPadding,leftOne.textTopBottomPadding);
                } else if (bean instanceof LeftTwo) {
                    LeftTwo leftTwo = (LeftTwo) bean;
                    tvLeftTwo.setTextColor(leftTwo.textColor);
                    tvLeftTwo.setBackgroundResource(leftTwo.textbg);
                    tvLeftTwo.setPadding(leftTwo.textLeftRightPadding,leftTwo.textTopBottomPadding,leftTwo.textLeftRightPadding,leftTwo.textTopBottomPadding);
                } else if (bean instanceof RightOne) {
                    RightOne rightOne = (RightOne) bean;
                    tvRightOne.setTextColor(rightOne.textColor);
                    tvRightOne.setBackgroundResource(rightOne.textbg);
                    tvRightOne.setPadding(rightOne.textLeftRightPadding,rightOne.textTopBottomPadding,rightOne.textLeftRightPadding,rightOne.textTopBottomPadding);
                } else if (bean instanceof RightTwo) {
                    RightTwo rightTwo = (RightTwo) bean;
                    tvRightTwo.setTextColor(rightTwo.textColor);
                    tvRightTwo.setBackgroundResource(rightTwo.textbg);
                    tvRightTwo.setPadding(rightTwo.textLeftRightPadding,rightTwo.textTopBottomPadding,rightTwo.textLeftRightPadding,rightTwo.textTopBottomPadding);
                }
                llContent.addView(v);
            }
        } else {
            llContent.setVisibility(GONE);
        }
    }


    /**
     * Texts for one row, filled into the tv_left_one, tv_left_two, tv_right_one and tv_right_two
     * cells.
     */
    public static class ItemBean {
        public String leftOne;
        public String leftTwo;
        public String rightOne;
        public String rightTwo;
    }

    /**
     * Each subclass has the same four fields, and only its type picks the cell: textbg is a
     * drawable resource id, textColor a color int, and both paddings are pixels.
     */
    public static class LeftOne extends ItemBean {
        public int textbg;
        public int textColor;
        public int textTopBottomPadding;
        public int textLeftRightPadding;
    }

    public static class LeftTwo extends ItemBean {
        public int textbg;
        public int textColor;
        public int textTopBottomPadding;
        public int textLeftRightPadding;
    }

    public static class RightOne extends ItemBean {
        public int textbg;
        public int textColor;
        public int textTopBottomPadding;
        public int textLeftRightPadding;
    }

    public static class RightTwo extends ItemBean {
        public int textbg;
        public int textColor;
        public int textTopBottomPadding;
        public int textLeftRightPadding;
    }
}
