/*
 * Fills one product row from a MainListBean: an optional highlighted title block, the annual
 * return, the buy term with its unit, a buy button and a coupon label. bindData first picks a
 * recommended or a default style, then sets each value, taking text and sizes from the bean's
 * ranges and flags. The buy button does not act by itself. goBuy hands the row position saved by
 * the last bindData to the listener given at construction, so the owner decides what buying does.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.MainListBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class MainProductItem extends GHAdapterItem<MainListBean> {

    @InjectView(R.id.tv_year_return_content)
    TextView tv_year_return_content;
    @InjectView(R.id.tv_buy_month_limit)
    TextView tv_buy_month_limit;
    @InjectView(R.id.tv_buy_month_limit_company)
    TextView tv_buy_month_limit_company;
    @InjectView(R.id.tv_buy)
    TextView tv_buy;
    @InjectView(R.id.tv_item_title)
    TextView tvItemTitle;
    @InjectView(R.id.tv_item_content)
    TextView tvItemContent;
    @InjectView(R.id.rl_item_title)
    RelativeLayout rlItemTitle;
    @InjectView(R.id.tv_year_return)
    TextView tvYearReturn;
    @InjectView(R.id.tv_year_return_content_unit)
    TextView tv_year_return_content_unit;
    @InjectView(R.id.tv_coupon_used)
    TextView tvCouponUsed;


    /**
     * May be null, in which case goBuy ignores taps.
     */
    private MainProductItemListener mainProductItemListener;
    /**
     * Position from the most recent bindData, read by goBuy when the button is tapped.
     */
    private int position;

    public MainProductItem(MainProductItemListener mainProductItemListener) {
        this.mainProductItemListener = mainProductItemListener;
    }


    @Override
    public int getItemLayout() {
        return R.layout.item_main;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(MainListBean mainListBean, int position) {
        this.position = position;
        // Newcomer products, and redeemable products from partner "sxb", get the recommended
        // style, but only the latter get the today-return label. Every other product uses the
        // default style.
        if (mainListBean.is_newcomer) {
            setItemRecommend(mainListBean);
            tvYearReturn.setText(GHHelper.getInstance().getString(R.string.year_return));
        } else {
            if ("sxb".equals(mainListBean.partner) && mainListBean.is_able_redeemed) {
                tvYearReturn.setText(GHHelper.getInstance().getString(R.string.today_year_return));
                setItemRecommend(mainListBean);
            } else {
                tvYearReturn.setText(GHHelper.getInstance().getString(R.string.year_return));
                setItemDefault();
            }
        }

        // The return range sets the text. A max of 0 falls back to annual_rate, or to an empty
        // text if annual_rate is empty. Equal min and max show one value at size 20. Different
        // bounds show min, a tilde and max at size 18, so a min of 4 and a max of 6 print the two
        // bounds joined by "~". In the fallback case the text size is left as it was.
        if (StringUtils.isEmpty(mainListBean.yearReturn.max + "") || mainListBean.yearReturn.max == 0) {
            if (StringUtils.isEmpty(mainListBean.annual_rate)) {
                tv_year_return_content.setText("");
            }else{
                tv_year_return_content.setText(mainListBean.annual_rate);
            }
        } else if (mainListBean.yearReturn.max == mainListBean.yearReturn.min) {
            tv_year_return_content.setText(mainListBean.yearReturn.max + "");
            tv_year_return_content.setTextSize(20f);
        } else {
            tv_year_return_content.setText(mainListBean.yearReturn.min + "~" + mainListBean.yearReturn.max);
            tv_year_return_content.setTextSize(18f);
        }


        // Redeemable products show the "current" label instead of a term. The unit view is
        // cleared here.
        if (mainListBean.is_able_redeemed) { //秒赎产品
            tv_buy_month_limit.setText(GHHelper.getInstance().getString(R.string.current));
            tv_buy_month_limit_company.setText("");
            tv_buy_month_limit.setTextSize(18f);

        } else {
            // The term follows the same rule on buyTimeLimit values: equal bounds show one value
            // at size 20, and different bounds show min~max at size 18.
            if (StringUtils.isEmpty(mainListBean.buyTimeLimit.max.value + "")) {
                tv_buy_month_limit.setText("");
                tv_buy_month_limit_company.setText("");
            } else {
                if (mainListBean.buyTimeLimit.max.value == mainListBean.buyTimeLimit.min.value) {
                    tv_buy_month_limit.setText(mainListBean.buyTimeLimit.max.value + "");
                    tv_buy_month_limit.setTextSize(20f);
                } else {
                    tv_buy_month_limit.setText(mainListBean.buyTimeLimit.min.value + "~" + mainListBean.buyTimeLimit.max.value);
                    tv_buy_month_limit.setTextSize(18f);
                }

                //期限单位：天或月
                if ("day".equals(mainListBean.buyTimeLimit.max.unit)) {
                    tv_buy_month_limit_company.setText(GHHelper.getInstance().getString(R.string.day));
                }
                if ("month".equals(mainListBean.buyTimeLimit.max.unit)) {
                    tv_buy_month_limit_company.setText(GHHelper.getInstance().getString(R.string.each_month));
                }
            }
        }

        tv_buy.setText(mainListBean.button_display_text);
        // Labels longer than three characters shrink to size 16; shorter ones keep their current
        // size.
        if (mainListBean.button_display_text.length() > 3) {
            tv_buy.setTextSize(16f);
        }
        // Purchasable rows get text_f5a623 text on selector_btn_gray_line with a text_ed7572
        // coupon label. Other rows get text_ffffff on selector_btn_gray with a text_c6c6c6 coupon
        // label.
        if (mainListBean.is_able_purchased) {//可以购买
            tv_buy.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_f5a623));
            tv_buy.setBackgroundResource(R.drawable.selector_btn_gray_line);

            tvCouponUsed.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_ed7572));
        } else {
            tv_buy.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_ffffff));
            tv_buy.setBackgroundResource(R.drawable.selector_btn_gray);


            tvCouponUsed.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_c6c6c6));
        }
        // The button stays clickable even when the product is not purchasable, so taps on such
        // rows still reach goBuy.
        tv_buy.setClickable(true);


        // The coupon label shows only when annotations has at least one entry; a null or empty
        // list hides it.
        if (mainListBean.annotations == null || mainListBean.annotations.size() <= 0) {
            tvCouponUsed.setVisibility(View.GONE);
        } else {
            tvCouponUsed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the title bar with the bean's title and introduction and sets the return and term
     * texts to text_f5a623. setItemDefault hides the bar and sets the same four views to
     * text_6a6a6a instead, and every bind calls one of the two.
     */
    private void setItemRecommend(MainListBean mainListBean) {
        rlItemTitle.setVisibility(View.VISIBLE);
        tvItemTitle.setText(mainListBean.title);
        tvItemContent.setText(mainListBean.introduction);

        tv_buy_month_limit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_f5a623));
        tv_buy_month_limit_company.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_f5a623));
        tv_year_return_content.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_f5a623));
        tv_year_return_content_unit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_f5a623));
    }

    private void setItemDefault() {
        rlItemTitle.setVisibility(View.GONE);

        tv_buy_month_limit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
        tv_buy_month_limit_company.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
        tv_year_return_content.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
        tv_year_return_content_unit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
    }

    /**
     * Forwards the stored row position rather than the tapped view.
     */
    @OnClick(R.id.tv_buy)
    public void goBuy(View v) {
        if (mainProductItemListener != null)
            mainProductItemListener.goBuyCallBack(position);
    }

    /**
     * Implemented by whoever builds the row; it receives the position of the row whose buy button
     * was tapped.
     */
    public interface MainProductItemListener {
        public void goBuyCallBack(int position);
    }
}
