/*
 * Shows one product's details, opens related web pages, and starts the purchase once an agreement
 * checkbox is ticked. onCreateView binds views through the generated injector. initData reads the
 * product id, amount and source from the arguments and builds one shared PopupWindow. Each
 * onResume asks the presenter for the product; setData and goNext implement the view interface.
 * setData stores the bean in mBean, fills the text views and configures the ruler. The buy handler
 * depends on mBean being set by setData.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.ProductDescripitionSaveActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghbean.ProductDescriptionBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.FundRuler;
import com.dalmenix.application.ghevent.AuthenicationEvent;
import com.dalmenix.application.ghfragmentipresenter.ProductDescripitionSaveIPresenter;
import com.dalmenix.application.ghfragmentiview.ProductDescripitionSaveIView;
import com.dalmenix.application.ghfragmentpresenter.ProductDescripitionSavePresenter;
import com.dalmenix.application.ghservice.AccountChangeService;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getPresenter() in this class is typed by the presenter interface named in GHFragment's type
 * argument.
 */
@Presenter(ProductDescripitionSavePresenter.class)
@SensorsDataIgnoreTrackAppViewScreen
public class ProductDescripitionSaveFragment extends GHFragment<ProductDescripitionSaveIPresenter> implements ProductDescripitionSaveIView, CompoundButton.OnCheckedChangeListener {

    /**
     * Fields are package-private because the injector assigns them directly; setData only ever
     * makes this row visible, when yx_url is non-empty.
     */
    RelativeLayout tvYixinPlatform;
    // 固定产品期限段的静态字段
    TextView tvCustomProductDate;
    // 固定产品期限段的动态字段
    TextView tvCustomProductDateContent;
    // 固定年化收益的静态字段
    TextView tvYearReturn;
    // 固定年化收益的动态字段
    TextView tvYearReturnContent;
    /**
     * setData places the bonus rate in front of the unit when one is present.
     */
    TextView tvYearReturnContentUnit;

    /*** 最低购买额*/
    TextView minPurchaseMoney;

    /**
     * setData shows the quota number, or a "sufficient" string above 5,000,000.
     */
    TextView surplusAmountTxt;
    TextView startBuyDateTxt;
    TextView startDateTxt;
    TextView checkBenefitDateTxt;

    ImageView noticeImg;
    ImageView noticeImg1;

    View line1;

    /**
     * 借款信息
     */
    TextView tvLoanInfo;
    /**
     * 还款方式
     */
    TextView backMethodTxt;

    FundRuler ruler;

    TextView depositoryTxt;
    TextView plusTxt;
    TextView buyTxt;

    /*** 理财协议*/
    TextView tvProductAgreement;
    TextView tvRemoteid;
    CheckBox cbAgreemnet;
    /**
     * One popup is shared by onEvent and showNotice; each call replaces its content view.
     */
    PopupWindow popupWindow;

    RelativeLayout rlLoanBox;

    /**
     * Stays null until the first setData, and that null test is what limits view tracking to the
     * first delivery.
     */
    private ProductDescriptionBean mBean;
    /**
     * Copied into productBaseBean.amount before the buy screen opens.
     */
    private String amount;
    private String uid;
    private String source;

    private String intro_url;

    @Override
    public int layoutId() {
        return R.layout.fragment_product_des_save;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are optional; without them uid stays null and onResume skips the product
        // request.
        if (getArguments() != null) {
            uid = getArguments().getString("product_id");
            amount = getArguments().getString("amount");
            source = getArguments().getString("from");
        }
        popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // onEvent reads this background's intrinsic width to place the popup, so the drawable must
        // stay set.
        popupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.pop_bg));
        // Needs the injected checkbox, so it must run after ButterKnife.inject.
        cbAgreemnet.setOnCheckedChangeListener(ProductDescripitionSaveFragment.this);
    }

    /**
     * Toggles the value-date popup, right-aligning it with the icon. Example: a 300px background
     * and a 40px icon give an x offset of -260.
     */
    public void onEvent(View view) {
        if (popupWindow != null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_value_date, null);
            popupWindow.setContentView(contentView);
            if (!popupWindow.isShowing()) {
                int width = popupWindow.getBackground().getIntrinsicWidth();
                popupWindow.showAsDropDown(noticeImg, -(width - noticeImg.getMeasuredWidth()), 0);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Toggles the notice popup below tvYearReturn, shifted 30px to the left.
     */
    public void showNotice() {
        if (popupWindow != null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_notice, null);
            popupWindow.setContentView(contentView);
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(tvYearReturn, -30, 0);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Runs on every resume and rebuilds the span from the current text. For 40 characters the
     * clickable range is from index 24 to index 30; text shorter than 16 characters gives a
     * negative start.
     */
    private void setAgreeMentClick() {
        SpannableString spannableString = new SpannableString(tvProductAgreement.getText());
        // 协议名称位于文本末尾，只让这一段可点击
        setClick(tvProductAgreement, spannableString, tvProductAgreement.getText().toString().length() - 16, tvProductAgreement.getText().toString().length() - 10,
                ContantsConfig.HTTPURL + "/h5/hybrid/result/protocol_visa_dc_before.html");
    }

    /**
     * A click opens WebForParameterActivity with the URL in its bundle; the style colours the link
     * and removes its underline.
     */
    private void setClick(TextView text, SpannableString spannableString, int protocolStart, int protocolEnd, final String url) {
        GHStringUtils.setClickableTextView(text, spannableString, protocolStart, protocolEnd, new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
            @Override
            public void clickTextView() {
                Bundle bundle = new Bundle();
                bundle.putString(WebForParameterActivity.URL, url);
                intent2Activity(WebForParameterActivity.class, bundle);
            }

            @Override
            public void setStyle(TextPaint style) {
                style.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                style.setUnderlineText(false);
            }
        }));
    }

    /**
     * This handler, goIntroduce and goLoanInfo do nothing until data has loaded or while their URL
     * is empty.
     */
    public void goSecurity(View view) {
        if (mBean != null && !TextUtils.isEmpty(mBean.security_url)) {
            GHAppUtils.goWebForParameter(mBean.security_url);
        }
    }

    public void goIntroduce(View view) {
        if (!TextUtils.isEmpty(intro_url)) {
            GHAppUtils.goWebForParameter(intro_url);
        }
    }

    public void goLoanInfo(View view) {
        if (mBean != null && !TextUtils.isEmpty(mBean.loan_agreement_url)) {
            GHAppUtils.goWebForParameter(mBean.loan_agreement_url);
        }
    }

    /**
     * Starts at 0, so the first accepted click always passes the one-second check.
     */
    private long clickTime = 0;

    public void goToActivity(View view) {
        // The agreement check returns before the debounce, so a rejected tap does not update
        // clickTime.
        if (!cbAgreemnet.isChecked()) {
            GHToast.show("请先阅读并确认个人电子签名证书协议");
            SensorsUtils.trackProductWillBuy(SensorsUtils.getProductViewBean(mBean));
            return;
        }

        // 防止一秒内重复点击
        if (System.currentTimeMillis() - clickTime > 1000) {
            clickTime = System.currentTimeMillis();
            SensorsUtils.trackProductWillBuy(SensorsUtils.getProductViewBean(mBean));

            if (mBean != null) {
                // A non-empty bugToast blocks buying and shows its message instead.
                if (StringUtils.isNotEmpty(mBean.bugToast)) {
                    GHToast.show(mBean.bugToast);
                } else if (LocalContantsConfig.getIntance().isLogn) {
                    getPresenter().getEsgin();
                } else {
                    mBean.productBaseBean.amount = amount;
                    AccountChangeService.checkNeedChangeOrMerge("固收", new AccountChangeService.ChangeOrMergeListener() {
                        @Override
                        public void onNext() {
                            GHGoActivityUtils.goBuy(mBean.productBaseBean, "固收");
                        }
                    });
                }
            }

        }
    }

    @Override
    public void goNext() {
        // Requires mBean to be loaded; unlike goToActivity it calls goBuy without the label.
        mBean.productBaseBean.amount = amount;
        GHGoActivityUtils.goBuy(mBean.productBaseBean);
    }

    public void onEvent(AuthenicationEvent info) {
    }

    public void goPlatform() {
        if (mBean != null && !TextUtils.isEmpty(mBean.yx_url)) {
            GHAppUtils.goWebForParameter(mBean.yx_url);
        }
    }

    @Override
    public void setData(final ProductDescriptionBean result) {
        if (mBean == null && result != null) {
            SensorsUtils.trackProductView(SensorsUtils.getProductViewBean(result), source);
        }
        mBean = result;
        if (StringUtils.isNotEmpty(result.yx_url))
            tvYixinPlatform.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(result.title)) {
            ((ProductDescripitionSaveActivity) getActivity()).setActionbarTitle(result.title, 0);
        }

        // 借款信息只对宜信渠道显示
        if (mBean != null && "yixin".equals(mBean.channel)) {
            tvLoanInfo.setVisibility(View.VISIBLE);
            rlLoanBox.setVisibility(View.VISIBLE);
        }
        tvYearReturnContent.setText(result.leftTitleContent);

        if (StringUtils.isNotEmpty(result.leftTitleContentUnit)) {
            tvYearReturnContentUnit.setVisibility(View.VISIBLE);
            // addBonusRate is parsed as a double, so a non-numeric value throws. Example: "0.5"
            // and "%" show "0.5%" with the plus sign visible.
            if (TextUtils.isEmpty(result.addBonusRate) || Double.parseDouble(result.addBonusRate) <= 0) {
                plusTxt.setVisibility(View.GONE);
                tvYearReturnContentUnit.setText(result.leftTitleContentUnit);
            } else {
                plusTxt.setVisibility(View.VISIBLE);
                tvYearReturnContentUnit.setText(result.addBonusRate + result.leftTitleContentUnit);
            }
        } else {
            tvYearReturnContentUnit.setVisibility(View.GONE);
        }

        tvCustomProductDateContent.setText(result.rightTitleContent);

        minPurchaseMoney.setText(String.valueOf(result.productBaseBean.min_amount));
        if (result.productBaseBean.showing_quota <= 5000000) {
            surplusAmountTxt.setText(String.valueOf(result.productBaseBean.showing_quota));
        } else {
            surplusAmountTxt.setText(getString(R.string.sufficient));
        }

        startBuyDateTxt.setText(result.origin_date);

        startDateTxt.setText(result.productBaseBean.start_date);
        checkBenefitDateTxt.setText(result.expect_due_date);

        // Keeps the button in step with a checkbox the user may already have ticked; here the
        // checked colour comes from the bean, while onCheckedChanged uses selector_btn_yellow.
        if (cbAgreemnet.isChecked()) {
            buyTxt.setBackgroundResource(result.buyBgRes);
        } else {
            buyTxt.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
        buyTxt.setText(result.buyStr);

        intro_url = result.intro_url;
        // Formats back_method into the trial-calculation string resource.
        backMethodTxt.setText(getString(R.string.profit_trial_calculation_content, result.back_method));
        if (!TextUtils.isEmpty(result.remote_id)) {
            tvRemoteid.setText(result.remote_id);
        }
        initRunler(result);
    }

    @Override
    public void setDueDate(String date) {
    }

    /**
     * Passes the bean's minimum and scale, maximum, default amount, period and annual rate to the
     * ruler.
     */
    private void initRunler(ProductDescriptionBean bean) {
        ruler.setMinMoney(bean.min_amount,bean.scale);
        ruler.setMaxMoney(bean.scale_max_amount);
        ruler.setSuggestMoney(bean.scale_default_amount);
        ruler.setTermInvest(bean.period_value);
        ruler.setYearRate(bean.annual_rate);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so each return to the screen refreshes the data through
        // setData.
        if (StringUtils.isNotEmpty(uid)) {
            getPresenter().getProduct(uid);
        }
        setAgreeMentClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class inflates the view; the fields are null before this.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone, so view fields must not be used after
        // this.
        ButterKnife.reset(this);
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return super.getTrackProperties();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switches the button between the active and grey backgrounds, then reports the tap to
        // Sensors analytics.
        if (isChecked) {
            buyTxt.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            buyTxt.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
