/*
 * Builds the product tab as a multi-type list of header shortcuts, fund cards, savings product
 * cards, flow rows and default rows. convert switches on the view type; TYPE_DEFAULT has no case,
 * so its layout shows as inflated. The header row nests a HeaderAdapter in a two-column grid, and
 * header taps go through the shared clickListener. That listener opens the tapped link when logged
 * in, or routes through login with the link in the bundle. The fund card registers child clicks
 * for its help icon, button and info area.
 */
package com.dalmenix.application.ghadapter.quickadapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghapibean.ProductListInfo;
import com.dalmenix.application.ghapibean.ProductTabBean;
import com.dalmenix.application.ghapibean.ProductTabFlowsBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.ImageOptions;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.List;

/**
 * 产品 tab 页 adapter
 */

public class ProductTabAdapter extends BaseMultiItemQuickAdapter<ProductListInfo, BaseViewHolder> {

    private final Activity mActivity;

    /**
     * Each ProductListInfo type constant is mapped to its layout; the item's own type decides
     * which one a row uses.
     */
    public ProductTabAdapter(Activity activity, List<ProductListInfo> productListInfos) {
        super(productListInfos);
        mActivity = activity;
        addItemType(ProductListInfo.TYPE_HEAD, R.layout.item_tab_product_header_list);
        addItemType(ProductListInfo.TYPE_FUND, R.layout.item_tab_product_fund);
        addItemType(ProductListInfo.TYPE_PRODUCT, R.layout.item_tab_product_center);
        addItemType(ProductListInfo.TYPE_FLOWS, R.layout.item_tab_product_flows);
        addItemType(ProductListInfo.TYPE_DEFAULT, R.layout.item_tab_product_default);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListInfo item) {
        switch (helper.getItemViewType()) {
            case ProductListInfo.TYPE_HEAD://顶部快捷按钮
                // A new HeaderAdapter and GridLayoutManager are created on every bind of the
                // header row, replacing whatever the recycled view held.
                RecyclerView reccylerView = helper.getView(R.id.reccylerView_header_list);
                HeaderAdapter adapter = new HeaderAdapter(item.head);
                reccylerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                reccylerView.setAdapter(adapter);

                // Removing before adding keeps one copy of the listener on this RecyclerView;
                // adding on each rebind alone would stack duplicates and fire one click several
                // times.
                reccylerView.removeOnItemTouchListener(clickListener);
                reccylerView.addOnItemTouchListener(clickListener);
                break;
            case ProductListInfo.TYPE_PRODUCT://中间模块 活期
                // tabSavings, its yield_rate and its period are dereferenced without checks, so
                // they must be non-null for product rows.
                ProductTabBean.ChildItems savings = item.tabSavings;

                String categoryTitle = item.categoryTitle;
                boolean isCategoryTitle = !TextUtils.isEmpty(categoryTitle);
                TextView tvCategory = helper.getView(R.id.tv_category);
                // Both branches set visibility because holders are recycled; a title left visible
                // from another row would otherwise remain.
                if (isCategoryTitle) {
                    tvCategory.setText(item.categoryTitle);
                    tvCategory.setVisibility(View.VISIBLE);
                } else {
                    tvCategory.setVisibility(View.GONE);
                }

                // Period value and unit are concatenated with no separator, e.g. "30" and "天" give
                // "30天".
                helper.setText(R.id.tv_yield_title, savings.yield_title)
                        .setText(R.id.tv_rate_ext, savings.yield_rate.unit)
                        .setText(R.id.tv_remote_id,savings.remote_id)
                        .setText(R.id.tv_rate, savings.yield_rate.value)
                        .setText(R.id.tv_product_name, savings.period.value + savings.period.unit)
                        .setText(R.id.tv_period_desc, savings.sub_desc)
                        .setText(R.id.tv_title, savings.title);
                break;
            case ProductListInfo.TYPE_FUND://基金
                ProductTabBean.ChildItem fund = item.tabFund.item;

                helper.setText(R.id.tv_title_desc, fund.title_desc)
                        .setText(R.id.tv_period, fund.period)
                        .addOnClickListener(R.id.iv_help, R.id.tv_button, R.id.ll_fund_info)
                        .setText(R.id.tv_button, fund.button_text)
                        .setText(R.id.tv_bottom_desc, fund.bottom_desc)
                        .setText(R.id.tv_period_desc, fund.period_desc)
                        .setText(R.id.tv_yield_title, fund.yield_title)
                        .addOnClickListener(R.id.iv_help)
                        .setText(R.id.tv_yield, fund.yield_rate_value + fund.yield_rate_unit)
                        .setText(R.id.tv_fund_name, fund.title);

                // The help icon is shown only for codes starting with "t_": "t_001" shows it,
                // while "" or "f_1" hides it.
                if (!TextUtils.isEmpty(fund.code) && fund.code.startsWith("t_")) {//code 以 t_ 开头时显示帮助图标
                    helper.setGone(R.id.iv_help, true);
                } else {
                    helper.setGone(R.id.iv_help, false);
                }

                // The tag is shown and given text only when is_yingmi is true; otherwise it is
                // hidden so a recycled row does not keep another fund's tag.
                if (fund.is_yingmi) {
                    helper.setGone(R.id.tv_yingmi_tag, true)
                            .setText(R.id.tv_yingmi_tag, fund.yingmi_tag);
                } else {
                    helper.setGone(R.id.tv_yingmi_tag, false);
                }
                break;
            case ProductListInfo.TYPE_FLOWS://动态
                ProductTabFlowsBean flows = item.flow;
                // v_place is visible only when the layout position equals getData().size(). Layout
                // position counts adapter header views, so with one header view this holds for the
                // last data row.
                helper.setText(R.id.tv_flow_title, flows.title)
                        .setGone(R.id.v_place, helper.getLayoutPosition() == getData().size() ? true : false)
                        .setText(R.id.tv_flow_content, flows.content)
                        .setText(R.id.tv_flow_time, GHStringUtils.friendlyTime(flows.creation_time));

                ImageView iv_flow_icon = helper.getView(R.id.iv_flow_icon);
                // Loaded without asBitmap, using the shared options_radius4 request options.
                GHHelper.getGlideHelper()
                        .with(mContext)
                        .load(flows.icon)
                        .apply(ImageOptions.options_radius4)
                        .into(iv_flow_icon);
                break;
        }
    }

    /**
     * One listener instance is shared by every header RecyclerView. It gets the adapter of the
     * list that was touched, and the cast to ProductTabFlowsBean holds because only HeaderAdapter
     * lists get this listener.
     */
    private OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            ProductTabFlowsBean flowsBean = (ProductTabFlowsBean) adapter.getItem(position);
            // The trimmed link is written back into the bean, so later reads see it trimmed; link
            // must be non-null.
            flowsBean.link = flowsBean.link.trim();
            // Logged in opens the link directly; otherwise the login screen opens with a bundle
            // built from the link.
            if (LocalContantsConfig.getIntance().isLogn)
                GHAppUtils.urlGoActivity(flowsBean.link, false, "");
            else
                GHHelper.intentTo(LoginOrRegisteredActivity.class, GHAppUtils.getNextBundleForLoginOrRegistered(flowsBean.link));
        }
    };

    /**
     * Shortcut tiles for the header grid, each sized by how many items there are and coloured from
     * per-item colour strings.
     */
    class HeaderAdapter extends BaseQuickAdapter<ProductTabFlowsBean, BaseViewHolder> {

        public HeaderAdapter(List<ProductTabFlowsBean> datas) {
            super(R.layout.item_tab_prduct_header, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductTabFlowsBean item) {
            ViewGroup linearLayout = helper.getView(R.id.rl_item_box);
            // Tile width depends on item count. On a 1080px screen with dip2px(48)=144 and
            // dip2px(40)=120: one item gives (1080-120)/1=960, two give 480 each, three or more
            // use itemMinWidth (1080-144)/2=468. A count of 0 divides by 1 instead.
            int widthPixelsTotal = mContext.getResources().getDisplayMetrics().widthPixels;
            int itemMinWidth = (widthPixelsTotal - GHAppUtils.dip2px(mContext, 48)) / 2;
            int widtPixelsItem;
            if (getData().size() < 3) {
                widtPixelsItem = (widthPixelsTotal - GHAppUtils.dip2px(mContext, 40)) / (getData().size() == 0 ? 1 : getData().size());
            } else {
                widtPixelsItem = itemMinWidth;
            }
            // The cast requires rl_item_box's parent to supply LinearLayout.LayoutParams; any
            // other parent type throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            params.width = widtPixelsItem;

            linearLayout.setLayoutParams(params);

            // Color.parseColor throws IllegalArgumentException on an empty or unrecognised string,
            // so item.color must be a valid colour such as "#RRGGBB".
            helper.setText(R.id.tv_desc_1, item.desc_1)
                    .setText(R.id.tv_desc_2, item.desc_2)
                    .setText(R.id.tv_title,item.title)
                    .setTextColor(R.id.tv_title, Color.parseColor(item.color));
            // A non-empty bg_color gets a generated rectangle with 4dp corners; otherwise the
            // fixed grey rounded background is used, which also resets recycled tiles.
            if (!TextUtils.isEmpty(item.bg_color))
                linearLayout.setBackground(generateDrawable(Color.parseColor(item.bg_color), GHViewUtils.dp2px(4)));
            else
                linearLayout.setBackgroundResource(R.drawable.bg_a8a8b7_radius4_rect_shape);

            // Both description lines share desc_color, falling back to #3d3d4f so a recycled tile
            // never keeps another item's colour.
            if (!TextUtils.isEmpty(item.desc_color))
                helper.setTextColor(R.id.tv_desc_1, Color.parseColor(item.desc_color))
                          .setTextColor(R.id.tv_desc_2,Color.parseColor(item.desc_color));
            else
                helper.setTextColor(R.id.tv_desc_1, Color.parseColor("#3d3d4f"))
                    .setTextColor(R.id.tv_desc_2,Color.parseColor("#3d3d4f"));

        }

        /**
         * Returns a new solid rectangle drawable on each call; radius is in pixels, so callers
         * convert dp first.
         */
        public GradientDrawable generateDrawable(int color, float radius) {
            GradientDrawable gradientDrawable = new GradientDrawable();

            //长方形
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            //圆角
            gradientDrawable.setCornerRadius(radius);
            //颜色
            gradientDrawable.setColor(color);

            return gradientDrawable;
        }

    }
}
