/*
 * Shows the terms of one product, passed in the intent as a Serializable under "productBean", and
 * routes the bottom buttons into the next step. initData picks one of two layouts. A product whose
 * partner is "sxb" and that can be redeemed gets a two-button bar. Any other product gets a single
 * buy button, and this path may ask the presenter for a due date. Both branches fill the injected
 * views and append inflated name/value rows to llProductInfo. Clicks reach goToActivity, which
 * checks phone binding, identity and card binding in that order; the presenter calls back through
 * setData and setDueDate.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivityipresenter.ProductDescriptionIPresenter;
import com.dalmenix.application.ghactivityiview.ProductDescriptionIView;
import com.dalmenix.application.ghactivitypresenter.ProductDescripitionPresenter;
import com.dalmenix.application.ghbean.ProductDescriptionBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghcustomview.EarningsIncomeAdapter;
import com.dalmenix.application.ghcustomview.EarningsIncomeView;
import com.dalmenix.application.ghfragment.BindFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

/**
 * 产品说明或活动说明
 */
@Presenter(ProductDescripitionPresenter.class)
public class ProductDescriptionActivity extends GHABActivity<ProductDescriptionIPresenter> implements ProductDescriptionIView, View.OnClickListener {

    /**
     * 产品的信息
     */
    private ProductBeanApp productBeanApp;
    /**
     * This is the label of the year-return figure; each branch writes a different string into it.
     */
    @InjectView(R.id.tv_year_return)
    TextView tvYearReturn;
    /**
     * 年化回报数据
     */
    @InjectView(R.id.tv_year_return_content)
    TextView tvYearReturnContent;
    /**
     * 日期
     */
    @InjectView(R.id.tv_custom_product_date)
    TextView tvCustomProductDate;
    /**
     * 日期内容
     */
    @InjectView(R.id.tv_custom_product_date_content)
    TextView tvCustomProductDateContent;
    /**
     * 日期内容后面的单位
     */
    @InjectView(R.id.tv_custom_product_date_content_unit)
    TextView tvCustomProductDateContentUnit;
    /**
     * 收益说明的容器
     */
    @InjectView(R.id.card_earnings_income)
    CardView cardEarningsIncome;
    /**
     * 显示产品内容的容器
     */
    @InjectView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    /**
     * 入门介绍
     */
    @InjectView(R.id.tv_newcomer_introduction)
    TextView tvNewcomerIntroduction;
    /**
     * 新手专享的
     */
    @InjectView(R.id.card_newcomer)
    CardView cardNewcomer;
    /**
     * 入门标题
     */
    @InjectView(R.id.tv_newcomer_title)
    TextView tvNewcomerTitle;
    /**
     * 标题
     */
    @InjectView(R.id.tv_title)
    TextView tv_title;
    /**
     * 分阶段的
     */
    @InjectView(R.id.lv_earnings_income)
    EarningsIncomeView lv_earnings_income;
    /**
     * 立即购买
     */
    @InjectView(R.id.tv_go_next)
    TextView tvGoNext;
    /**
     * 预期到期时间的内容展示位置
     */
    private TextView tvExpectedExpirationTimeContent;
    /**
     * 活期宝修改
     */
    @InjectView(R.id.rl_purse_bottom)
    RelativeLayout rlPurseBottom;
    /**
     * This is the left button of rlPurseBottom; setSXBMoveClickable controls both its clickability
     * and its colors.
     */
    @InjectView(R.id.tv_left_button)
    TextView tvLeftButton;
    /**
     * This is the right button of rlPurseBottom; setSXBGoBuy styles it but never changes whether
     * it is clickable.
     */
    @InjectView(R.id.tv_right_button)
    TextView tvRightButton;

    /**
     * A new dialog is created each time goToActivity finds no bound card, and the field keeps only
     * the latest one.
     */
    private BindFragment bindFragment;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_product_description;
    }

    /**
     * This also writes the custom title view; title must be a String, or the cast throws
     * ClassCastException.
     */
    @Override
    public void setActionbarTitle(Object title, int from) {
        super.setActionbarTitle(title, from);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The default title is set before the product is read, so it shows even when the extra is
        // missing.
        setActionbarTitle(getResources().getString(R.string.product_description), 0);
        // Without a "productBean" extra, no branch runs and no rows are added; only the layout
        // defaults and the default title remain.
        productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        if (productBeanApp != null)
            initData();
    }

    /**
     * Bound to the back view; because it takes a View, it overloads rather than overrides
     * Activity.finish().
     */
    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * Both tests are needed for the "sxb" layout; an "sxb" product that cannot be redeemed falls
     * through to the normal layout.
     */
    private void initData() {
        //活期宝
        if ("sxb".equals(productBeanApp.partner) && productBeanApp.is_able_redeemed) {
            showProductInfoForCurrentSXB();

        } else {
            showProductInfoForNormal();
        }

    }

    /**
     * 立即购买跳转
     *
     * @param view
     */
    @OnClick(R.id.tv_go_next)
    public void goToActivity(View view) {

//        1.判断是否可以存钱
//        2.判断是否绑定手机号
//        3.判断是否实名认证
//        4.判断是否绑定银行卡
//        5.判断是存钱还是捞钱
//        6.友盟统计
        if (productBeanApp.is_able_redeemed && productBeanApp.ismove || productBeanApp.is_able_purchased) {
            // The guard above reads as (is_able_redeemed && ismove) || is_able_purchased. For
            // example, a redeemable product with ismove false that cannot be purchased fails the
            // guard, so button_click_text is toasted instead.
            HashMap<String, String> parameterMap = new HashMap<>();
            // getProductType fills parameterMap before the click source is added, and the event is
            // logged before any of the setup checks run.
            GHStringUtils.getProductType(productBeanApp, parameterMap);
            parameterMap.put("click_from", "productDescriptionPage");
            GHAppUtils.UmengoOnClickEvent("click_purchase_savings", parameterMap);

            Bundle bundle = new Bundle();

//         如果手机号进行绑定，判断身份验证
            if (!productBeanApp.has_mobile_phone) {
                // The first missing prerequisite wins: no phone goes to BindPhoneActivity, then no
                // identity goes to AuthenicationActivity, then no card opens BindFragment. Only a
                // fully set-up user reaches goProduct.
                bundle.putSerializable("userState", productBeanApp);
                intent2Activity(BindPhoneActivity.class, bundle);
            } else
//             查看是否需要身份验证
                if (!productBeanApp.has_identity) {
                    bundle.putSerializable("userState", productBeanApp);
                    intent2Activity(AuthenicationActivity.class, bundle);
                } else
//                判断是否绑定有银行卡
                    if (!productBeanApp.isBindSuccess()) {
                        // The card dialog receives the product under "productBean", while the two
                        // earlier screens receive it under "userState".
                        bundle.putSerializable("productBean", productBeanApp);
                        bindFragment = BindFragment.newInstance();
                        bindFragment.setArguments(bundle);
                        FragmentManager fragmentManager = getFManager();
                        // When bindFragment is a DialogFragment, it is shown through
                        // VdsAgent.showDialogFragment; otherwise its own show is called, with an
                        // empty tag either way.
                        if (!(bindFragment instanceof DialogFragment)) {
                            bindFragment.show(fragmentManager, "");
                        } else {
                            VdsAgent.showDialogFragment((DialogFragment) bindFragment, fragmentManager, "");
                        }
                    } else {
//                            判断存和取
                        GHAppUtils.goProduct(bundle, productBeanApp);
                    }
        } else {
            GHToast.show(productBeanApp.button_click_text);
        }
    }

    /**
     * 按产品代码取回的详情（presenter 的 getProduct）：标题、年化回报、期限和购买按钮
     */
    @Override
    public void setData(ProductDescriptionBean bean) {
        // These values overwrite the ones the init branches set, including tvGoNext's text and
        // background; the date unit text is left as it was.
        setActionbarTitle(bean.title, 0);
        tvYearReturn.setText(bean.leftTitle);
        tvYearReturnContent.setText(bean.leftTitleContent);
        tvCustomProductDateContent.setText(bean.rightTitleContent);
        tvGoNext.setText(bean.buyStr);
        tvGoNext.setBackgroundResource(bean.buyBgRes);
    }

    /**
     * 返回的时间设置
     *
     * @param dueDate
     */
    @Override
    public void setDueDate(String dueDate) {
        // tvExpectedExpirationTimeContent is assigned only in showProductInfoForNormal, which is
        // also the only place that calls getDueDate, so this callback depends on that branch
        // having run.
        tvExpectedExpirationTimeContent.setText(dueDate);
    }

    /**
     * 正常数据加载
     */
    private void showProductInfoForNormal() {
        tvYearReturn.setText(getString(R.string.year_return));
        String yearReturn = "";
        String productDate = "";
        // A product counts as fixed-term only when both buyTime and yearReturn are non-empty, yet
        // the figure shown comes from yearReturnScope.max, not from yearReturn.
        if (StringUtils.isNotEmpty(productBeanApp.buyTime) && StringUtils.isNotEmpty(productBeanApp.yearReturn)) {//精定
            tvCustomProductDate.setText(GHHelper.getInstance().getString(R.string.product_date));
            yearReturn = productBeanApp.yearReturnScope.max + "";
            productDate = productBeanApp.buyTime;
            cardEarningsIncome.setVisibility(View.GONE);
        } else {//分段
            tvCustomProductDate.setText(GHHelper.getInstance().getString(R.string.custom_product_date));
            cardEarningsIncome.setVisibility(View.VISIBLE);
            // Ranges are built as min~max; for example, term values 3 and 6 give "3~6" when the
            // values print as whole numbers.
            yearReturn = new StringBuilder().append(productBeanApp.yearReturnScope.min).append("~").append(productBeanApp.yearReturnScope.max).toString();
            productDate = new StringBuilder().append(productBeanApp.buyTimeLimit.min.value).append("~").append(productBeanApp.buyTimeLimit.max.value).toString();

            // The stage rows come from profitRate and the same min and max term values. The
            // alternate row background is set before the list data is given to lv_earnings_income.
            ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> earningsIncomeBeanList = GHStringUtils.getEarningsIncomeBean(productBeanApp.profitRate, productBeanApp.buyTimeLimit.min.value, productBeanApp.buyTimeLimit.max.value);
            lv_earnings_income.setTwoBackground(R.color.bg_orange_0cf5a623);
            lv_earnings_income.setListData(earningsIncomeBeanList);
        }

        // Here the newcomer card depends on is_newcomer, whereas the "sxb" branch always shows it.
        if (productBeanApp.is_newcomer) {

            cardNewcomer.setVisibility(View.VISIBLE);
            tvNewcomerIntroduction.setText(productBeanApp.activity_introduction);
            tvNewcomerTitle.setText(productBeanApp.activity_title);
        } else {
            cardNewcomer.setVisibility(View.GONE);
        }
        tvYearReturnContent.setText(yearReturn);
        tvCustomProductDateContent.setText(productDate);
        // Only "day" and "month" set the unit text; any other unit keeps whatever text the layout
        // had.
        if ("day".equals(productBeanApp.buyTimeUnit))
            tvCustomProductDateContentUnit.setText(GHHelper.getInstance().getString(R.string.day));
        if ("month".equals(productBeanApp.buyTimeUnit))
            tvCustomProductDateContentUnit.setText(GHHelper.getInstance().getString(R.string.each_month));


        //计息时间
        View inflateProduct1 = View.inflate(this, R.layout.item_product_info, null);
        // Each row is inflated without a parent and added to llProductInfo at the end, in this
        // order: interest start, expected due date, minimum amount, fees.
        TextView productInfo1 = (TextView) inflateProduct1.findViewById(R.id.tv_name);
        TextView productInfo1Content = (TextView) inflateProduct1.findViewById(R.id.tv_content);
        productInfo1.setText(getString(R.string.interest_bearing_time));
        // The calendar starts at the current time and moves to startDate only when the date
        // parses.
        Calendar calendar = Calendar.getInstance();
        Date date = GHStringUtils.getDateforString(productBeanApp.startDate);
        if (date != null) {
            calendar.setTime(date);
        } else {
            // activityFinish does not return from this method, so the remaining rows are still
            // built and the calendar stays at the current time.
            GHToast.show("数据有问题");
            L.i("ProductDescriptionActivity productBeanApp.startDate have problem");
            activityFinish();
        }
        productInfo1Content.setText(productBeanApp.startDate);


        //预期到期时间，月按30天计算
        View inflateProduct2 = View.inflate(this, R.layout.item_product_info, null);
        TextView productInfo2 = (TextView) inflateProduct2.findViewById(R.id.tv_name);
        TextView productInfo2Content = (TextView) inflateProduct2.findViewById(R.id.tv_content);
        // The row's content view is kept in the field so that setDueDate can fill it in later.
        tvExpectedExpirationTimeContent = productInfo2Content;
        productInfo2.setText(getString(R.string.expected_expiration_date));
        SimpleDateFormat simpleDateFomat = new SimpleDateFormat("yyyy-MM-dd");
        // A due date is computed only when the term's min and max are equal. For example, a max
        // value of 3 with unit "month" adds 90 days to startDate, while unit "day" adds the value
        // itself. The yyyy-MM-dd result goes to the presenter, which answers through setDueDate.
        if (productBeanApp.buyTimeLimit.isEqualForMax2Min()) {
            if ("month".equals(productBeanApp.buyTimeLimit.max.unit)) {
                calendar.add(Calendar.DAY_OF_MONTH, (int) (productBeanApp.buyTimeLimit.max.value * 30));
            }
            if ("day".equals(productBeanApp.buyTimeLimit.max.unit)) {
                calendar.add(Calendar.DAY_OF_MONTH, (int) productBeanApp.buyTimeLimit.max.value);
            }
            getPresenter().getDueDate(simpleDateFomat.format(calendar.getTime()));
        } else {
            // A term range has no single end date, so this row shows a fixed label instead.
            tvExpectedExpirationTimeContent.setText(GHHelper.getInstance().getString(R.string.coustom_time));
        }


        //起投金额
        View inflateProduct3 = View.inflate(this, R.layout.item_product_info, null);
        TextView productInfo3 = (TextView) inflateProduct3.findViewById(R.id.tv_name);
        TextView productInfo3Content = (TextView) inflateProduct3.findViewById(R.id.tv_content);
        productInfo3.setText(getString(R.string.from_investment_amount));
        // min_amount is passed to DecimalNumberParse as a string, with 0 as the second argument,
        // and the yuan string is appended to the result.
        productInfo3Content.setText(GHStringUtils.DecimalNumberParse(productBeanApp.min_amount + "", 0) + GHHelper.getInstance().getString(R.string.yuan));


        //购买和赎回费
        View inflateProduct4 = View.inflate(this, R.layout.item_product_info, null);
        TextView productInfo4 = (TextView) inflateProduct4.findViewById(R.id.tv_name);
        TextView productInfo4Content = (TextView) inflateProduct4.findViewById(R.id.tv_content);
        productInfo4.setText(getString(R.string.subscription_and_redemption_fees));
        // The fee text is a constant and is not read from the product.
        productInfo4Content.setText("0元");

        llProductInfo.addView(inflateProduct1);
        llProductInfo.addView(inflateProduct2);
        llProductInfo.addView(inflateProduct3);
        llProductInfo.addView(inflateProduct4);
//底部的活期宝按钮隐藏，显示立即购买
        rlPurseBottom.setVisibility(View.GONE);
        tvGoNext.setVisibility(View.VISIBLE);
        tvGoNext.setText(GHHelper.getInstance().getText(R.string.buy_now));
        tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        tvGoNext.setClickable(true);

        // A product that cannot be purchased keeps a clickable but grayed button labelled
        // button_display_text. goToActivity then toasts unless the redeem condition holds.
        if (!productBeanApp.is_able_purchased) {
            tvGoNext.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_white_ffffff));
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_gray);
            tvGoNext.setClickable(true);
            tvGoNext.setText(productBeanApp.button_display_text);
        }
    }

    /**
     * 活期宝的展示数据
     */
    private void showProductInfoForCurrentSXB() {

        // In this branch the year return shows the raw yearReturn string, and the term area shows
        // a fixed withdraw-anytime text at size 16 with an empty unit.
        tvYearReturn.setText(getString(R.string.today_year_return));
        tvCustomProductDate.setText(GHHelper.getInstance().getString(R.string.product_date));
        cardEarningsIncome.setVisibility(View.GONE);
        tvYearReturnContent.setText(productBeanApp.yearReturn);

        tvCustomProductDateContent.setTextSize(16);
        tvCustomProductDateContent.setText(getString(R.string.current_withdraw_cash_at_any_time));
        tvCustomProductDateContentUnit.setText("");

        // Unlike the normal branch, this branch shows the newcomer card unconditionally.
        cardNewcomer.setVisibility(View.VISIBLE);
        tvNewcomerIntroduction.setText(productBeanApp.activity_introduction);
        tvNewcomerTitle.setText(productBeanApp.activity_title);

        //计息时间
        View inflateProduct1 = View.inflate(this, R.layout.item_product_info, null);
        TextView productInfo1 = (TextView) inflateProduct1.findViewById(R.id.tv_name);
        TextView productInfo1Content = (TextView) inflateProduct1.findViewById(R.id.tv_content);
        productInfo1.setText(getString(R.string.interest_bearing_time));
        productInfo1Content.setText(productBeanApp.startDate);

        //首笔捞钱在
        View inflateProduct2 = View.inflate(this, R.layout.item_product_info, null);
        TextView productInfo2 = (TextView) inflateProduct2.findViewById(R.id.tv_name);
        TextView productInfo2Content = (TextView) inflateProduct2.findViewById(R.id.tv_content);
        productInfo2.setText(getString(R.string.first_time_revence));
        productInfo2Content.setText(productBeanApp.check_benifit_date);

        //持有上限
        View inflateProduct3 = View.inflate(this, R.layout.item_product_info, null);
        TextView productInfo3 = (TextView) inflateProduct3.findViewById(R.id.tv_name);
        TextView productInfo3Content = (TextView) inflateProduct3.findViewById(R.id.tv_content);
        productInfo3.setText(getString(R.string.holding_limit));
        productInfo3Content.setText(productBeanApp.max_amount + getString(R.string.yuan));

        //预期到账时间
        View inflateProduct4 = View.inflate(this, R.layout.item_product_info, null);
        TextView productInfo4 = (TextView) inflateProduct4.findViewById(R.id.tv_name);
        TextView productInfo4Content = (TextView) inflateProduct4.findViewById(R.id.tv_content);
        productInfo4.setText(getString(R.string.expected_arrival_time));
        productInfo4Content.setText(getString(R.string.withdrawals_day));

        //提现规则
        View inflateProduct5 = View.inflate(this, R.layout.item_product_info, null);
        TextView productInfo5 = (TextView) inflateProduct5.findViewById(R.id.tv_name);
        TextView productInfo5Content = (TextView) inflateProduct5.findViewById(R.id.tv_content);
        // Only this row swaps its content text for the icon; its "vWithdrawRule" tag is how
        // onClick recognises it.
        ImageView productInfo5Icon = (ImageView) inflateProduct5.findViewById(R.id.iv_icon);
        productInfo5.setText(getString(R.string.withdraw_rule));
        productInfo5Content.setText("");
        productInfo5Content.setVisibility(View.GONE);
        productInfo5Icon.setVisibility(View.VISIBLE);
        productInfo5Icon.setImageResource(R.drawable.back_icon);

        inflateProduct5.setTag("vWithdrawRule");
        // The activity itself is the listener, so clicks on this row land in onClick below.
        inflateProduct5.setOnClickListener(this);

        llProductInfo.addView(inflateProduct1);
        llProductInfo.addView(inflateProduct2);
        llProductInfo.addView(inflateProduct3);
        llProductInfo.addView(inflateProduct4);
        llProductInfo.addView(inflateProduct5);

        rlPurseBottom.setVisibility(View.VISIBLE);
        tvGoNext.setVisibility(View.GONE);

        // The left button is enabled only while remaining_amount_today is above zero; zero or less
        // grays it out and makes it unclickable.
        if (productBeanApp.remaining_amount_today > 0) {
            setSXBMoveClickable(true);
        } else {
            setSXBMoveClickable(false);
        }
        // The right button stays clickable in both cases; when the product cannot be purchased it
        // is grayed and relabelled with button_display_text.
        if (productBeanApp.is_able_purchased) {
            setSXBGoBuy(true);
        } else {
            setSXBGoBuy(false);
            tvRightButton.setText(productBeanApp.button_display_text);
        }
    }

    /**
     * 捞钱的点击事件
     *
     * @param isclickable
     */
    public void setSXBMoveClickable(boolean isclickable) {
        // Clickability is set before styling. In the enabled style, the text color comes from a
        // color state list, with a fallback to a single color if loading the list throws.
        tvLeftButton.setClickable(isclickable);
        if (isclickable) {
            tvLeftButton.setBackgroundResource(R.drawable.selector_btn_orange_white);
            try {
                tvLeftButton.setTextColor(getResources().getColorStateList(R.color.text_orange_f5a623));
            } catch (Exception e) {
                tvLeftButton.setTextColor(getResources().getColor(R.color.text_orange_f5a623));
            }
        } else {
            tvLeftButton.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            tvLeftButton.setTextColor(getResources().getColor(R.color.text_white_ffffff));
        }

    }

    /**
     * 存钱的点击对象
     */
    private void setSXBGoBuy(boolean isclickable) {
        // Unlike setSXBMoveClickable, this changes only the background and text color, never
        // clickability.
        if (isclickable) {
            tvRightButton.setBackgroundResource(R.drawable.selector_btn_orange_white);
            try {
                tvRightButton.setTextColor(getResources().getColorStateList(R.color.text_orange_f5a623));
            } catch (Exception e) {
                tvRightButton.setTextColor(getResources().getColor(R.color.text_orange_f5a623));
            }

        } else {
            tvRightButton.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            tvRightButton.setTextColor(getResources().getColor(R.color.text_white_ffffff));
        }
    }


    /**
     * 活期宝修改后的点击跳转
     * 左边是捞钱，右边是存钱
     *
     * @param v
     */
    @OnClick({R.id.tv_left_button, R.id.tv_right_button})
    public void sxbGo(View v) {
        // Each button sets ismove before the shared purchase path. Left sets it to true, so a
        // redeemable product passes goToActivity's guard; right sets it to false, so only
        // is_able_purchased lets the click through. Any other id leaves ismove as it was.
        switch (v.getId()) {
            case R.id.tv_left_button:
                // ismove is stored on productBeanApp itself, so it persists to later clicks and
                // travels with the bundles built in goToActivity.
                productBeanApp.ismove = true;
                break;
            case R.id.tv_right_button:
                productBeanApp.ismove = false;
                break;
        }

        goToActivity(v);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent.onClick runs on every click routed here, before the tag check.
        VdsAgent.onClick(this, v);
        // Only the withdraw-rule row carries this tag; any other view routed here does nothing
        // further.
        if ("vWithdrawRule".equals(v.getTag())) {
//            跳转提现规则的界面
            Bundle bundle = new Bundle();
            // The web page opens with withdrawRuleUrl and the same withdraw-rule string used as
            // the row label for its title.
            bundle.putString(WebForParameterActivity.URL, productBeanApp.withdrawRuleUrl);
            bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.withdraw_rule));
            intent2Activity(WebForParameterActivity.class, bundle);
        }
    }
}
