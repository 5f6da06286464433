/*
 * Shows the detail screen for one product: paired left and right header figures, an optional
 * notice card, an optional repayment-plan card, a list of info rows, three tabbed fragments and a
 * buy button. initData(Bundle) reads a ProductDescriptionZQOrSXBBean from the launching intent,
 * and the private initData fills the screen from it when present; then initFragment adds or
 * recovers the fragments. Click handlers switch tabs, open the help page, open a row's URL, or
 * start buying. While rows are built the presenter is asked for a due date, and it answers through
 * setDueDate into the row kept for that purpose.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivityipresenter.ProductDescriptionIPresenter;
import com.dalmenix.application.ghactivityiview.ProductDescriptionIView;
import com.dalmenix.application.ghactivitypresenter.ProductDescripitionPresenter;
import com.dalmenix.application.ghbean.ProductDescriptionBean;
import com.dalmenix.application.ghapibean.BatchBackPlanApiBean;
import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghapibean.ProductBaseBean;
import com.dalmenix.application.ghcustomview.ReturnMoneyView;
import com.dalmenix.application.ghfragment.PaymentDetailsFragment;
import com.dalmenix.application.ghfragment.ProjectIntroductionFragment;
import com.dalmenix.application.ghfragment.SecurityGuaranteeFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Implements ProductDescriptionIView so the presenter can call setData and setDueDate back. It
 * also implements View.OnClickListener for the URL rows it builds itself.
 */
@Presenter(ProductDescripitionPresenter.class)
public class ProductDescriptionZQOrSXBActivity extends GHABActivity<ProductDescriptionIPresenter> implements ProductDescriptionIView, View.OnClickListener {

    /**
     * Intent extra key under which the launching screen must put a ProductDescriptionZQOrSXBBean;
     * the bean is Serializable so it can travel as that extra.
     */
    public static final String productDescriptionZQOrSXBTag = "ProductDescriptionZQOrSXBTag";
    /**
     * Marker value in productInfoList: a row whose value equals this string shows a computed due
     * date instead of literal text.
     */
    public static final String GETDUEDATE = "getDueDate";
    @InjectView(R.id.tv_year_return)
    TextView tvYearReturn;
    @InjectView(R.id.tv_year_return_content)
    TextView tvYearReturnContent;
    @InjectView(R.id.tv_year_return_content_unit)
    TextView tvYearReturnContentUnit;
    @InjectView(R.id.tv_custom_product_date)
    TextView tvCustomProductDate;
    @InjectView(R.id.tv_custom_product_date_content)
    TextView tvCustomProductDateContent;
    @InjectView(R.id.tv_custom_product_date_content_unit)
    TextView tvCustomProductDateContentUnit;
    @InjectView(R.id.tv_description_title)
    TextView tvDescriptionTitle;
    @InjectView(R.id.cv_newcomer)
    CardView cvNewcomer;
    @InjectView(R.id.tv_description_introduction)
    TextView tvDescriptionIntroduction;
    @InjectView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @InjectView(R.id.tv_go_next)
    TextView tvGoNext;
    @InjectView(R.id.tv_left)
    ImageView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.v_line_product_info)
    View vLineProductInfo;
    /**
     * Read once from the intent in initData(Bundle). It is null when the extra is absent, in which
     * case the private initData is skipped and the header keeps its layout text.
     */
    private ProductDescriptionZQOrSXBBean productDescriptionZQOrSXBBean;
    @InjectView(R.id.rb_project_introduction)
    RadioButton rbProjectIntroduction;
    @InjectView(R.id.rb_payment_details)
    RadioButton rbPaymentDetails;
    @InjectView(R.id.rb_security_guarantee)
    RadioButton rbSecurityGuarantee;
    @InjectView(R.id.rg_title)
    RadioGroup rgTitle;
    @InjectView(R.id.v_line_left)
    View vLineLeft;
    @InjectView(R.id.v_line_center)
    View vLineCenter;
    @InjectView(R.id.v_line_right)
    View vLineRight;
    @InjectView(R.id.ll_title_line)
    LinearLayout llTitleLine;
    @InjectView(R.id.ll_title_gray_line)
    View llTitleGrayLine;
    @InjectView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Set in initFragment, either freshly created or recovered. The tab handlers hide and show all
     * three, so they rely on initFragment having run first.
     */
    ProjectIntroductionFragment projectIntroductionFragment;
    PaymentDetailsFragment paymentDetailsFragment;
    SecurityGuaranteeFragment securityGuaranteeFragment;
    @InjectView(R.id.rmv_content)
    ReturnMoneyView rmvContent;
    /**
     * Right-hand TextView of the due-date row, kept so setDueDate can fill it when the presenter
     * answers. It stays null until such a row is built, and if several rows carry the marker only
     * the last one is kept.
     */
    private TextView tvExpectedExpirationTimeContent;
    @InjectView(R.id.card_return_plan)
    CardView cardReturnPlan;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_description_zq_sxb;
    }

    /**
     * Casts value to String, so callers must pass a String or null; initData and setData pass the
     * bean titles.
     */
    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tvTitle.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The help label is set unconditionally; the private initData later decides whether it is
        // visible.
        tvRight.setText(GHHelper.getInstance().getString(R.string.help));
        productDescriptionZQOrSXBBean = (ProductDescriptionZQOrSXBBean) getIntent().getSerializableExtra(productDescriptionZQOrSXBTag);
        if (productDescriptionZQOrSXBBean != null) {
            initData();
        }
        initFragment();
    }

    /**
     * Leaves exactly one fragment visible: after create-or-recover, two are hidden and the
     * introduction is shown. Each change is its own transaction; commitAllowingStateLoss does not
     * throw after state has been saved, but the change may then be lost on recreation.
     */
    private void initFragment() {
        // A recreated screen gets all three back from the fragment manager, found by their tags.
        projectIntroductionFragment = (ProjectIntroductionFragment) getFManager().findFragmentByTag(ProjectIntroductionFragment.class.getSimpleName());
        paymentDetailsFragment = (PaymentDetailsFragment) getFManager().findFragmentByTag(PaymentDetailsFragment.class.getSimpleName());
        securityGuaranteeFragment = (SecurityGuaranteeFragment) getFManager().findFragmentByTag(SecurityGuaranteeFragment.class.getSimpleName());
        // Only the first fragment is checked. If it is missing, all three are created and added to
        // fl_content in this order, and the hide and show calls below settle which one is seen.
        if (projectIntroductionFragment == null) {
            projectIntroductionFragment = new ProjectIntroductionFragment();
            paymentDetailsFragment = new PaymentDetailsFragment();
            securityGuaranteeFragment = new SecurityGuaranteeFragment();
            commitFragment(R.id.fl_content, projectIntroductionFragment);
            commitFragment(R.id.fl_content, paymentDetailsFragment);
            commitFragment(R.id.fl_content, securityGuaranteeFragment);
        }
        getFManager().beginTransaction().hide(paymentDetailsFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().hide(securityGuaranteeFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().show(projectIntroductionFragment).commitAllowingStateLoss();
    }


    /**
     * Each tab handler colors its own underline view blue and the other two white, then shows its
     * fragment and hides the other two. The three handlers differ only in which of the three
     * positions they pick.
     */
    @OnClick(R.id.rb_project_introduction)
    public void setProjectIntroduction(View v) {
        vLineLeft.setBackgroundColor(getResources().getColor(R.color.line_blue_6192b3));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        vLineCenter.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        getFManager()
                .beginTransaction()
                .hide(paymentDetailsFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(securityGuaranteeFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .show(projectIntroductionFragment)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.rb_payment_details)
    public void setPaymentDetails(View v) {

        vLineLeft.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        vLineCenter.setBackgroundColor(getResources().getColor(R.color.line_blue_6192b3));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        getFManager()
                .beginTransaction()
                .show(paymentDetailsFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(securityGuaranteeFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(projectIntroductionFragment)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.rb_security_guarantee)
    public void setSecurityGuarantee(View v) {

        vLineLeft.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        vLineCenter.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.line_blue_6192b3));
        getFManager()
                .beginTransaction()
                .show(securityGuaranteeFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(paymentDetailsFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(projectIntroductionFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Takes a View, so it overloads Activity.finish() rather than overriding it. The back icon
     * closes the screen through activityFinish.
     */
    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    /**
     * Fills every part of the screen from the bean. productBaseBean and its vendor must be
     * non-null, because vendor.name is read unconditionally below.
     */
    private void initData() {
        setActionbarTitle(productDescriptionZQOrSXBBean.title, 0);
        if (StringUtils.isNotEmpty(productDescriptionZQOrSXBBean.helpUrl)) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        // A titleColor of 0 keeps the layout colors. Any other value recolors all six header
        // texts.
        if (productDescriptionZQOrSXBBean.titleColor != 0) {
            tvYearReturn.setTextColor(productDescriptionZQOrSXBBean.titleColor);
            tvYearReturnContent.setTextColor(productDescriptionZQOrSXBBean.titleColor);
            tvYearReturnContentUnit.setTextColor(productDescriptionZQOrSXBBean.titleColor);
            tvCustomProductDate.setTextColor(productDescriptionZQOrSXBBean.titleColor);
            tvCustomProductDateContent.setTextColor(productDescriptionZQOrSXBBean.titleColor);
            tvCustomProductDateContentUnit.setTextColor(productDescriptionZQOrSXBBean.titleColor);
        }
        // Only a positive lineColor replaces the divider's layout color.
        if (productDescriptionZQOrSXBBean.lineColor > 0) {
            vLineProductInfo.setBackgroundColor(productDescriptionZQOrSXBBean.lineColor);
        }
        tvYearReturn.setText(productDescriptionZQOrSXBBean.leftTitle);
        tvYearReturnContent.setText(productDescriptionZQOrSXBBean.leftTitleContent);
        if (StringUtils.isNotEmpty(productDescriptionZQOrSXBBean.leftTitleContentUnit)) {
            tvYearReturnContentUnit.setVisibility(View.VISIBLE);
            tvYearReturnContentUnit.setText(productDescriptionZQOrSXBBean.leftTitleContentUnit);
        } else {
            tvYearReturnContentUnit.setVisibility(View.GONE);
        }
        tvCustomProductDate.setText(productDescriptionZQOrSXBBean.rightTitle);
        tvCustomProductDateContent.setText(productDescriptionZQOrSXBBean.rightTitleContent);
        // The right value's size depends on whether a unit is shown: text_size_26 with a unit,
        // text_size_14 without. In both cases the dimension goes through GHViewUtils.px2dp before
        // setTextSize.
        if (StringUtils.isNotEmpty(productDescriptionZQOrSXBBean.rightTitleContentUnit)) {
            tvCustomProductDateContentUnit.setVisibility(View.VISIBLE);
            tvCustomProductDateContentUnit.setText(productDescriptionZQOrSXBBean.rightTitleContentUnit);
            tvCustomProductDateContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_26)));
        } else {
            tvCustomProductDateContentUnit.setVisibility(View.GONE);
            tvCustomProductDateContent.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_14)));
        }
        // The notice card shows only when both its title and its content are non-empty.
        if (StringUtils.isNotEmpty(productDescriptionZQOrSXBBean.descriptionTitle) && StringUtils.isNotEmpty(productDescriptionZQOrSXBBean.descriptionContent)) {
            cvNewcomer.setVisibility(View.VISIBLE);
            tvDescriptionTitle.setText(productDescriptionZQOrSXBBean.descriptionTitle);
            tvDescriptionIntroduction.setText(productDescriptionZQOrSXBBean.descriptionContent);
        } else {
            cvNewcomer.setVisibility(View.GONE);
            cvNewcomer.setVisibility(View.GONE);
        }
        // The tab strip, its lines and the fragment container are visible only for the vendor
        // named "yqy". For any other vendor the three fragments stay added but unseen.
        if (productDescriptionZQOrSXBBean.productBaseBean.vendor.name.equals("yqy")) {
            llTitleLine.setVisibility(View.VISIBLE);
            rgTitle.setVisibility(View.VISIBLE);
            llTitleGrayLine.setVisibility(View.VISIBLE);
            flContent.setVisibility(View.VISIBLE);
        } else {
            llTitleLine.setVisibility(View.GONE);
            rgTitle.setVisibility(View.GONE);
            llTitleGrayLine.setVisibility(View.GONE);
            flContent.setVisibility(View.GONE);
        }

        // The repayment-plan card appears only for a HoarderProductBean with is_batch_back set;
        // every other product hides it.
        if (productDescriptionZQOrSXBBean.productBaseBean instanceof HoarderProductBean) {
            HoarderProductBean hoarderProductBean = (HoarderProductBean) productDescriptionZQOrSXBBean.productBaseBean;
            if (hoarderProductBean.is_batch_back) {
                cardReturnPlan.setVisibility(View.VISIBLE);
                // The summary wraps min_amount between two string resources. Each batch_back_plan
                // entry then becomes one item with date and amount labels. The amount is turned
                // into text by concatenation (for example 100.0 becomes "100.0"), passed through
                // DecimalNumberParse and suffixed with the yuan string.
                rmvContent.setDetails(GHHelper.getInstance().getString(R.string.payment_plan_money_front) + GHStringUtils.getDoubleToString(productDescriptionZQOrSXBBean.productBaseBean.min_amount) + GHHelper.getInstance().getString(R.string.payment_plan_money_behind));
                ArrayList<ReturnMoneyView.ItemBean> arrayList = new ArrayList<>();
                for (BatchBackPlanApiBean batch_back_plan : hoarderProductBean.batch_back_plan) {
                    ReturnMoneyView.ItemBean itemBean = new ReturnMoneyView.ItemBean();
                    itemBean.leftOne = GHHelper.getInstance().getString(R.string.payment_date);
                    itemBean.leftTwo = GHHelper.getInstance().getString(R.string.payment_money);
                    itemBean.rightOne = batch_back_plan.back_date;
                    itemBean.rightTwo = GHStringUtils.DecimalNumberParse("" + batch_back_plan.amount) + GHHelper.getInstance().getString(R.string.yuan);
                    arrayList.add(itemBean);
                }
                rmvContent.setContent(arrayList);
            } else {
                cardReturnPlan.setVisibility(View.GONE);
            }
        } else {
            cardReturnPlan.setVisibility(View.GONE);
        }
        // Rows are appended in the LinkedHashMap's insertion order. A null map hides the
        // container, while an empty map leaves it visible with no rows.
        if (productDescriptionZQOrSXBBean.productInfoList != null) {
            llProductInfo.setVisibility(View.VISIBLE);
            View product;
            for (Map.Entry<String, String> stringStringEntry : productDescriptionZQOrSXBBean.productInfoList.entrySet()) {
                product = getProductInfo(stringStringEntry.getKey(), stringStringEntry.getValue());
                // Only rows whose value is a URL become clickable. The entry itself is stored as
                // the tag so onClick can recover both the title and the URL.
                if (GHAppUtils.isUrl(stringStringEntry.getValue())) {
                    product.setTag(stringStringEntry);
                    product.setOnClickListener(this);
                }
                llProductInfo.addView(product);
            }
        } else {
            llProductInfo.setVisibility(View.GONE);
        }
        // buyBgRes is a drawable resource id; a value of 0 removes the button's background.
        tvGoNext.setText(productDescriptionZQOrSXBBean.buyStr);
        tvGoNext.setBackgroundResource(productDescriptionZQOrSXBBean.buyBgRes);
    }

    /**
     * Inflates one item_product_info row labelled leftStr. The right side shows one of three
     * things: rightStr as text, an icon when rightStr is a URL, or, for the GETDUEDATE marker, a
     * due date requested from the presenter.
     */
    private View getProductInfo(String leftStr,String rightStr){
        View view = View.inflate(this, R.layout.item_product_info, null);
        TextView viewLeft = (TextView) view.findViewById(R.id.tv_name);
        TextView viewRight = (TextView) view.findViewById(R.id.tv_content);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        viewLeft.setText(leftStr);
        switch (rightStr) {
            case GETDUEDATE:
                //固定日期
                Calendar calendar = Calendar.getInstance();
                tvExpectedExpirationTimeContent = viewRight;
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // The due date is today plus the term in rightTitleContent. With unit "month" each
                // month counts as 30 days, so "3" adds 90 days; with "day" the number is added as
                // is; any other unit leaves today's date. For those two units rightTitleContent
                // must parse as an integer, or parseInt throws.
                if ("month".equals(productDescriptionZQOrSXBBean.rightTitleContentUnit)) {
                    calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(productDescriptionZQOrSXBBean.rightTitleContent) * 30);
                }
                if ("day".equals(productDescriptionZQOrSXBBean.rightTitleContentUnit)) {
                    calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(productDescriptionZQOrSXBBean.rightTitleContent));
                }
                // The yyyy-MM-dd date goes to the presenter, and the text arrives later through
                // setDueDate, so the marker row starts with no text of its own.
                getPresenter().getDueDate(df.format(calendar.getTime()));
                break;
            default:
                viewRight.setText(rightStr);
                break;
        }
        // For URL values the text is hidden and the icon shown, which signals that the row can be
        // tapped.
        if (GHAppUtils.isUrl(rightStr)) {
            viewRight.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            viewRight.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
        }
        return view;

    }

    /**
     * A non-empty bugToast blocks buying: the message is shown and goBuy is not called.
     */
    @OnClick(R.id.tv_go_next)
    public void goToActivity(View v) {
        if (StringUtils.isNotEmpty(productDescriptionZQOrSXBBean.bugToast)) {
            GHToast.show(productDescriptionZQOrSXBBean.bugToast);
        } else {
            GHGoActivityUtils.goBuy(productDescriptionZQOrSXBBean.productBaseBean);
        }
    }

    /**
     * Only the URL rows built in initData register this listener, and each of them carries its
     * Map.Entry tag. The web page opens with the entry key as its title and the value as its URL.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before it is handled.
        VdsAgent.onClick(this, v);
        Map.Entry<String, String > stringStringEntry= (Map.Entry<String, String>) v.getTag();
        if (stringStringEntry != null) {
            Bundle bundle = new Bundle();
            bundle.putString(WebForParameterActivity.URL,stringStringEntry.getValue());
            bundle.putString(WebForParameterActivity.TITLE,stringStringEntry.getKey());
            intent2Activity(WebForParameterActivity.class, bundle);
        }
    }

    /**
     * 按产品代码取回的详情（presenter 的 getProduct）：标题、年化回报、期限和购买按钮
     */
    @Override
    public void setData(ProductDescriptionBean bean) {
        // Overwrites only the title, the left label and value, the right value and the buy button.
        // Units, colors, cards and rows set by initData stay as they were.
        setActionbarTitle(bean.title, 0);
        tvYearReturn.setText(bean.leftTitle);
        tvYearReturnContent.setText(bean.leftTitleContent);
        tvCustomProductDateContent.setText(bean.rightTitleContent);
        tvGoNext.setText(bean.buyStr);
        tvGoNext.setBackgroundResource(bean.buyBgRes);
    }

    @Override
    public void setDueDate(String dueDate) {
        // Ignored when no due-date row has been built.
        if (tvExpectedExpirationTimeContent != null) {
            tvExpectedExpirationTimeContent.setText(dueDate);
        }
    }


    /**
     * Everything the screen displays, passed in one piece as the intent extra. Header texts come
     * in left and right triples of label, value and unit; an empty unit hides its unit view.
     */
    public static class ProductDescriptionZQOrSXBBean implements Serializable {
        public String leftTitle;
        public String leftTitleContent;
        public String leftTitleContentUnit;
        public String rightTitle;
        public String rightTitleContent;
        public String rightTitleContentUnit;
        public String descriptionTitle;
        public String descriptionContent;

        public String title;
        public String helpUrl;
        public String bugToast;
        public String buyStr;
        /**
         * Drawable resource id used as the buy button's background.
         */
        public int buyBgRes;
        /**
         * Drives the vendor check, the repayment-plan card and goBuy; its concrete type decides
         * whether a plan can appear.
         */
        public ProductBaseBean productBaseBean;
        /**
         * Maps each row label to its value, which is plain text, a URL, or the GETDUEDATE marker.
         */
        public LinkedHashMap<String, String> productInfoList;
        /**
         * 0 means keep the layout's text colors.
         */
        public int titleColor;
        public int lineColor;
    }



    /**
     * Opens helpUrl only when it is non-empty, matching the visibility set in initData, and logs a
     * "click_help_detail" event after opening it.
     */
    @OnClick(R.id.tv_right)
    public void right(View v) {
        if (StringUtils.isNotEmpty(productDescriptionZQOrSXBBean.helpUrl)) {
            GHAppUtils.goWebForParameter(productDescriptionZQOrSXBBean.helpUrl);
            GHAppUtils.UmengoOnClickEvent("click_help_detail");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and @OnClick handlers through the view injector once
        // super.onCreate has returned.
        ButterKnife.inject(this);
    }


}
