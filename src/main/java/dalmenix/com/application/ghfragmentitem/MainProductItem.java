/*
 * Renders one product row in a list adapter. After init binds the fields, bindData chooses the row
 * style: recommended, with a title header and orange figures, or default. It then fills the annual
 * return, the purchase term, the buy button and the coupon marker from a MainListBean. bindData
 * stores the row position. The buy button's click path goes through goBuy to the listener given to
 * the constructor, which receives that stored position.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.MainListBean;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.presenter.GHHelper;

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
     * Set by each bindData call and read by goBuy, so a click reports the row this item was last
     * bound to.
     */
    private int position;

    /**
     * May be null. goBuy then does nothing when the buy button is tapped.
     */
    private MainProductItemListener mainProductItemListener;

    @Override
    public int getItemLayout() {
        return R.layout.item_main;
    }

    /**
     * The adapter supplies the listener at construction time. It is the only way a buy click
     * leaves this item.
     */
    public MainProductItem(MainProductItemListener mainProductItemListener) {
        this.mainProductItemListener = mainProductItemListener;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(MainListBean mainListBean, int position) {
        // Must be stored before any click can happen, because goBuy has no other way to know which
        // row it belongs to.
        this.position = position;

        // Newcomer products and redeemable products from the "sxb" partner use the recommended
        // style. Only the "sxb" branch uses the today_year_return label. Every other product gets
        // the default style, which also hides the title header.
        if (mainListBean.is_newcomer) {
            setItemRecommend(mainListBean);
            tvYearReturn.setText(GHHelper.getInstance().getString(R.string.year_return));
        } else if ("sxb".equals(mainListBean.partner) && mainListBean.is_able_redeemed) {
            tvYearReturn.setText(GHHelper.getInstance().getString(R.string.today_year_return));
            setItemRecommend(mainListBean);
        } else {
            tvYearReturn.setText(GHHelper.getInstance().getString(R.string.year_return));
            setItemDefault();
        }

        //年化收益
        if (StringUtils.isEmpty(mainListBean.yearReturn.max + "") || mainListBean.yearReturn.max == 0) {
            if (StringUtils.isEmpty(mainListBean.annual_rate)) {
                tv_year_return_content.setText("");
            } else {
                tv_year_return_content.setText(mainListBean.annual_rate);

            }
        } else {
            // A single value shows larger. Example: min 6 and max 8 show "6~8" at size 18, while
            // min 8 and max 8 show "8" at size 20.
            if (mainListBean.yearReturn.max == mainListBean.yearReturn.min) {
                tv_year_return_content.setText(mainListBean.yearReturn.max + "");
                tv_year_return_content.setTextSize(20);
            } else {
                tv_year_return_content.setText(mainListBean.yearReturn.min + "~" + mainListBean.yearReturn.max);
                tv_year_return_content.setTextSize(18);
            }
        }
        // Redeemable products show the current label instead of a term, and this branch clears
        // the unit view.
        if (mainListBean.is_able_redeemed) {
            tv_buy_month_limit.setText(GHHelper.getInstance().getString(R.string.current));
            tv_buy_month_limit.setTextSize(18);
            tv_buy_month_limit_company.setText("");
        } else {
            if (StringUtils.isEmpty(mainListBean.buyTimeLimit.max.value + "")) {
                tv_buy_month_limit.setText("");
                tv_buy_month_limit_company.setText("");
            } else {
                // Same rule as the return range, applied to the term values. The unit text is
                // taken from the max entry only.
                if (mainListBean.buyTimeLimit.max.value == mainListBean.buyTimeLimit.min.value) {
                    tv_buy_month_limit.setText(mainListBean.buyTimeLimit.max.value + "");
                    tv_buy_month_limit.setTextSize(20);
                } else {
                    tv_buy_month_limit.setText(mainListBean.buyTimeLimit.min.value + "~" + mainListBean.buyTimeLimit.max.value);
                    tv_buy_month_limit.setTextSize(18);
                }
                // Only the units "day" and "month" set the unit label here. Any other unit leaves
                // the text the view already had.
                if ("day".equals(mainListBean.buyTimeLimit.max.unit)) {
                    tv_buy_month_limit_company.setText(GHHelper.getInstance().getString(R.string.day));
                }
                if ("month".equals(mainListBean.buyTimeLimit.max.unit)) {
                    tv_buy_month_limit_company.setText(GHHelper.getInstance().getString(R.string.each_month));
                }
            }
        }


        tv_buy.setText(mainListBean.button_display_text);
        // Button labels longer than three characters are shrunk to size 16 so they fit the button.
        if (mainListBean.button_display_text.length() > 3) {
            tv_buy.setTextSize(16);
        }
        // The button and coupon-marker colours follow purchasability. Purchasable products get an
        // orange outlined button and an orange marker. The others get white text on a gray button
        // and a gray marker.
        if (mainListBean.is_able_purchased) {

            tv_buy.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
            tv_buy.setBackgroundResource(R.drawable.selector_btn_gray_line);
            tvCouponUsed.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_ed7572));

        } else {
            tv_buy.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_white_ffffff));
            tv_buy.setBackgroundResource(R.drawable.selector_btn_gray);
            tvCouponUsed.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_gray_c6c6c6));

        }
        tv_buy.setClickable(true);
        // The coupon marker appears only when the product has at least one annotation. A null list
        // is treated the same as an empty one.
        if (mainListBean.annotations != null && mainListBean.annotations.size() > 0) {
            tvCouponUsed.setVisibility(View.VISIBLE);

        } else {
            tvCouponUsed.setVisibility(View.GONE);
        }
    }

    /**
     * Recommended style: shows the title header with the product's title and introduction, and
     * colours all four figure views orange.
     */
    private void setItemRecommend(MainListBean mainListBean) {
        rlItemTitle.setVisibility(View.VISIBLE);
        tvItemTitle.setText(mainListBean.title);
        tvItemContent.setText(mainListBean.introduction);
        tv_buy_month_limit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
        tv_buy_month_limit_company.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
        tv_year_return_content.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
        tv_year_return_content_unit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
    }

    /**
     * Default style: hides the header and sets the same four figure views to dark gray, undoing
     * any orange left from an earlier binding.
     */
    private void setItemDefault() {
        rlItemTitle.setVisibility(View.GONE);
        tv_buy_month_limit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_black_6a6a6a));
        tv_buy_month_limit_company.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_black_6a6a6a));
        tv_year_return_content.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_black_6a6a6a));
        tv_year_return_content_unit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_black_6a6a6a));
    }

    /**
     * MainProductItem$$ViewInjector wires this method to tv_buy through a debounced click
     * listener.
     */
    @OnClick(R.id.tv_buy)
    public void goBuy(View view) {
        if (mainProductItemListener != null) {
            mainProductItemListener.goBuyCallBack(position);
        }
    }

    /**
     * Implemented by the adapter's owner. It receives the row position stored by the latest
     * bindData.
     */
    public interface MainProductItemListener {
        void goBuyCallBack(int position);

    }
}
