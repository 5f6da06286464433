/*
 * Screen for moving an amount out of the fund ("draw"), paying into it ("save"), or creating or
 * editing a monthly fixed-investment plan. The intent's TYPE extra picks the mode, and the mode
 * decides which views show, which limits apply and which presenter call goNext makes. initData
 * reads the extras, configures the views and asks the presenter for bank cards. The presenter
 * answers through setBankInfo, which fills the selected card, mParmBean's trade account and the
 * amount limits. Text and focus changes then check the input against those limits to colour the
 * button. goNext re-checks the input and hands mParmBean to the presenter.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivityipresenter.CashTreasureDrawIPresenter;
import com.dalmenix.application.ghactivityiview.CashTreasureDrawIView;
import com.dalmenix.application.ghactivitypresenter.CashTreasureDrawPresenter;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.InvestDetailBean;
import com.dalmenix.application.ghbean.SuperCashFundReqParmBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghcustomview.FundBankChooseView;
import com.dalmenix.application.ghcustomview.ShuoMClickableSpan;
import com.dalmenix.application.ghfragment.ChooseBankDialogFragment;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghibean.ICashFundBankInfo;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHDoubleUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * The activity passes itself as the callback for the bank sheet (onSelected), the input's text
 * watcher, the confirm/cancel dialog and the input's focus listener.
 */
@Presenter(value = CashTreasureDrawPresenter.class)
public class CashTreasureDrawActivity extends GHABActivity<CashTreasureDrawIPresenter> implements CashTreasureDrawIView, ChooseBankDialogFragment.BottomSheetClickListener, TextWatcher, ConfirmCancelDialogFragment.ConfirmCancelCallBack,View.OnFocusChangeListener{
    /**
     * Key of the extra whose value is one of DRAW_TYPE, SAVE_TYPE, INVEST_MANGER or SET_INVEST.
     * Any other value leaves the layout unconfigured, and then goNext at most warns about a
     * missing card.
     */
    public static final String TYPE = "CASH_TREASURE_TYPE";//判断是存／取
    public static final String DRAW_TYPE = "draw";//取
    public static final String SAVE_TYPE = "save"; //存
    public static final String INVEST_MANGER = "invest_manger";//定投管理
    public static final String SET_INVEST = "set_invest";//设置定投
    public static final String TAG = "CASH_TAG";
    public static final String PRODUCT_RISK = "risk_level";
    private String mType;//判断是存／取
    TextView tvTitle;
    TextView tvRight;//右边按钮
    EditText inputEdt;//输入框
    TextView agreementTxt;//协议
    TextView tvSaveCashDate;//定投日期
    TextView agreementTxt1;//协议
    TextView drawAllTxt;//取出所有金额
    TextView feeNoticeTxt;//手续费
    RelativeLayout rlSaveDate;//定投日期
    TextView bankNameTxt;//到账银行卡还是付款方式
    TextView noticeTxt;//提示说明
    TextView goNext;//确定按钮
    ImageView bankIcon;//银行卡图标
    TextView bankDetailTxt;//银行名字
    TextView bankAmountTxt;//银行卡限额
    View arraw_img;//箭头
    View line;//分割线
    TextView tvCashCharge;//定投短信提示
    FundBankChooseView bankChooseView;
    View hasBankInfo;

    private ICashFundBankInfo cashFundBankInfo;//选中的银行卡
    private ChooseBankDialogFragment mFragment;
    private SuperCashFundReqParmBean mParmBean;//请求参数
    private ArrayList<ICashFundBankInfo> bankInfos;
    /**
     * minSaveAmount is never reassigned. maxSaveAmount starts at 1000000 and is replaced by each
     * selected card's single limit in setBankInfo.
     */
    private double minSaveAmount = 100;//最小存金额
    private double maxSaveAmount = 1000000;//最大存金额
    /**
     * Stays 0 until a card arrives in draw mode, so before then every positive draw amount fails
     * the max check.
     */
    private double drawableAmount;//可提取金额
    private InvestDetailBean investDetailBean;
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;//暂停定投确认dialog
    private String productRisk;//产品风险

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_cash_treasure_draw_save;
    }

    @Override
    public void setActionbarTitle(Object bean, int callerByPage) {
        super.setActionbarTitle(bean, callerByPage);
        // The bean is cast to String, so only string titles may be passed. Every caller here
        // passes a resource string.
        String title = (String) bean;
        tvTitle.setText(title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created before anything else because setBankInfo and goNext write the card and amount
        // into it.
        mParmBean = new SuperCashFundReqParmBean();
        mType = getIntent().getStringExtra(TYPE);
        String tag = getIntent().getStringExtra(TAG);
        getPresenter().initType(tag);
        investDetailBean = (InvestDetailBean) getIntent().getSerializableExtra("invest_bean");
        if(investDetailBean != null) {
            getPresenter().initInvestBean(investDetailBean);
        }
        productRisk = getIntent().getStringExtra(PRODUCT_RISK);
        // Runs after investDetailBean is read, because the INVEST_MANGER branch prefills from it.
        initView();
        showLoading();
        // Passes the existing plan's trade account, or null when no plan bean came with the
        // intent.
        getPresenter().getBankInfo(mType, investDetailBean == null ? null :investDetailBean.trade_account);
    }

    private void initView() {
        // The draw hint first shows maxSaveAmount, which is 1000000 at this point, until
        // setBankInfo rewrites it with the card's drawable amount.
        if (DRAW_TYPE.equals(mType)) {
            setActionbarTitle(getResources().getString(R.string.move_str), 0);
            drawAllTxt.setVisibility(View.VISIBLE);//取出提示
            feeNoticeTxt.setVisibility(View.GONE);//手续费
            bankNameTxt.setText(getString(R.string.arrival_bank_card));
            inputEdt.setHint(getString(R.string.cash_treasure_draw_hint, maxSaveAmount));
            agreementTxt.setVisibility(View.GONE);//转出协议
            noticeTxt.setVisibility(View.VISIBLE);//转出备注
            goNext.setText(getString(R.string.cash_treasure_confirm));
        } else if (SAVE_TYPE.equals(mType)  || INVEST_MANGER.equals(mType) || SET_INVEST.equals(mType)) {
            switch (mType) {
                case SAVE_TYPE:
                    setActionbarTitle(getResources().getString(R.string.save_str), 0);
                    goNext.setText(getString(R.string.save_str));
                    agreementTxt.setVisibility(View.VISIBLE);
                    initAgreement();//转入协议
                    break;
                case INVEST_MANGER:
                    setActionbarTitle(getResources().getString(R.string.fixed_investment_manger), 0);
                    initAgreement(mType);
                    agreementTxt.setVisibility(View.GONE);
                    agreementTxt1.setVisibility(View.VISIBLE);//定投协议
                    goNext.setText(R.string.ok_modify);
                    rlSaveDate.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                    tvCashCharge.setVisibility(View.GONE);
                    tvRight.setText(getResources().getString(R.string.fixed_investment_pause));
                    if (investDetailBean != null ) {
                        // Only a plan with status "NORMAL" is prefilled. selectDate is what
                        // attaches the date row's click listener, so for other statuses the row
                        // opens no picker.
                        if (investDetailBean.status.equals("NORMAL")) {
                            setInvestData(investDetailBean);
                            selectDate(investDetailBean);
                        }

                    }
                    break;
                case SET_INVEST:
                    setActionbarTitle(getResources().getString(R.string.fixed_investment_setting), 0);
                    initAgreement(mType);
                    agreementTxt.setVisibility(View.GONE);
                    agreementTxt1.setVisibility(View.VISIBLE);//定投协议
                    goNext.setText(R.string.ok);
                    rlSaveDate.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                    tvCashCharge.setVisibility(View.GONE);
                    tvSaveCashDate.setTextColor(getResources().getColor(R.color.GHC7C7C7));
                    tvSaveCashDate.setText(getResources().getString(R.string.invest_suggest_day));
                    // With no plan, the picker opens on index 14, the fifteenth day, until the
                    // user picks one.
                    selectDate(null);
                    break;
                default:
                    break;
            }
            drawAllTxt.setVisibility(View.GONE);//取出提示
            feeNoticeTxt.setVisibility(View.GONE);//手续费
            inputEdt.setHint(getString(R.string.min_save_amount, minSaveAmount));
            bankNameTxt.setText(getString(R.string.payment_method));
            noticeTxt.setVisibility(View.GONE);//提示说明
        }
        // The listeners are attached after setInvestData has filled the input, so that prefill
        // does not trigger onTextChanged. setInvestData sets the button colour itself instead.
        inputEdt.addTextChangedListener(this);
        inputEdt.setOnFocusChangeListener(this);
    }

    private void setInvestData(InvestDetailBean investDetailBean) {
        // The presenter gets the raw schedule_day, while the label appends "日" to it.
        getPresenter().initInvestDate(investDetailBean.schedule_day);
        tvSaveCashDate.setText(getString(R.string.every_month_save_date, investDetailBean.schedule_day)+"日");
        inputEdt.setText(GHStringUtils.getDoubleToString(investDetailBean.amount));
        goNext.setBackgroundResource(R.drawable.shape_btn_blue_normal);
    }

    public void finish(View v) {
        activityFinish();
    }

    /**
     * The dialog is built once and reused on later taps. Its cancel action reaches cancle(), which
     * pauses the investment.
     */
    public void showDialog() {
        if (confirmCancelDialogFragment == null) {
            String resumeText = GHHelper.getInstance().getString(R.string.fixed_investment_continue);
            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.fixed_investment_pause_confirm),
                    resumeText,
                    GHHelper.getInstance().getString(R.string.invest_investment_pause_content),
                    this);
        }
        confirmCancelDialogFragment.show(getFManager(), "");
    }



    public void selectBank(View v) {//RelativeLayout点击事件
        // In the save and plan modes the sheet always opens. In draw mode it opens only with more
        // than one card, so a single card makes the tap do nothing.
        if (SAVE_TYPE.equals(mType) || INVEST_MANGER.equals(mType) || SET_INVEST.equals(mType) || (getPresenter().getBankList() != null && getPresenter().getBankList().size() > 1)) {//存
            if (mFragment == null) {
                mFragment = ChooseBankDialogFragment.newInstance(mType);
                mFragment.setBottomSheetClick(this);
            }
            // Data is set again on every open so the sheet reflects the current list and marks the
            // trade account now in mParmBean.
            mFragment.setData(getPresenter().getBankList(), mParmBean.trade_account);
            mFragment.show(getFManager(), null);
        }
    }
    private OptionsPickerView pvOptions;
    public void selectDate(final InvestDetailBean investDetailBean) {//RelativeLayout定投日期点击事件
        // Builds 28 labels, "1日" to "28日", so a day d sits at index d - 1.
        final ArrayList<String> options1Items = new ArrayList<>();
        options1Items.clear();
        for (int i = 1; i <29 ; i++) {
            options1Items.add(i+"日");
        }
        // Each call replaces the row's previous listener. The picker is rebuilt on every tap,
        // using the plan bean captured here.
        rlSaveDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GHAppUtils.hideSoftInputFromWindow(rlSaveDate);
                pvOptions = new OptionsPickerView.Builder(CashTreasureDrawActivity.this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The picked label keeps its "日" suffix and persists across taps,
                                // so the picker reopens on the last pick.
                                pickedDayLabel = options1Items.get(options1);
                                tvSaveCashDate.setTextColor(getResources().getColor(R.color.GHFF6A6A6A));
                                tvSaveCashDate.setText(getString(R.string.every_month_save_date, pickedDayLabel));
                                getPresenter().initInvestDate(pickedDayLabel);
                            }
                        })
                        .setSubmitText("完成")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setCancelColor(getResources().getColor(R.color.GHFF9B9B9B))
                        .setTitleText("选择每月定投日")//标题
                        .setSubCalSize(16)//确定和取消文字大小
                        .setTitleSize(14)//标题文字大小
                        .setTitleColor(getResources().getColor(R.color.text_4a4a4a))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.text_6192b3))
                        .setTextColorCenter(getResources().getColor(R.color.FF666666))//设置选中项文字颜色
                        .setLineSpacingMultiplier(2.0f)
                        .build();
                pvOptions.setPicker(options1Items);
                if(investDetailBean != null){
                    // A day picked earlier wins. For example, "12日" gives "12" from numberMatch,
                    // so the picker selects index 11. Otherwise the plan's schedule_day, which
                    // must be a numeric string, is used when it is at least 1.
                    if(StringUtils.isNotEmpty(numberMatch(pickedDayLabel))){
                        int day = Integer.valueOf(numberMatch(pickedDayLabel));
                        pvOptions.setSelectOptions(day - 1);
                    }else{
                        int day = Integer.valueOf(investDetailBean.schedule_day);
                        if(day >= 1){
                            pvOptions.setSelectOptions(day - 1);
                        }
                    }
                }else{
                    if(StringUtils.isNotEmpty(numberMatch(pickedDayLabel))){
                        int day = Integer.valueOf(numberMatch(pickedDayLabel));
                        pvOptions.setSelectOptions(day - 1);
                    }else{
                        // Index 14 is the label "15日".
                        pvOptions.setSelectOptions(14);
                    }

                }

                pvOptions.show();//弹出选择器
                // Reports the tap to the analytics helper after the picker is shown.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Null until the first pick, then kept across taps and shared by both selectDate paths.
     */
    private String pickedDayLabel;
    /**
     * Removes every non-digit character, so "15日" becomes "15". Null or empty input gives "".
     */
    private String numberMatch(String original) {
        String  result ="";
        if (StringUtils.isNotEmpty(original)) {
            result = Pattern.compile("[^0-9]").matcher(original).replaceAll("").trim();

        }
        return  result;

    }
    @Override
    public void onSelected(ICashFundBankInfo cashFundBankInfo) {
        setBankInfo(cashFundBankInfo);//选择银行卡选中后赋值
    }

    /**
     * The first check hides the arrow only for draw mode with exactly one card. The second shows
     * it for the save and plan modes or when there is more than one card. Any other case leaves
     * the arrow as it was.
     */
    private void setArrawImgVisiable() {//箭头是否显示
        if (DRAW_TYPE.equals(mType)) {//取钱
            if (getPresenter().getBankList() != null && getPresenter().getBankList().size() == 1) {//取钱仅仅只有一张卡时不显示箭头
                arraw_img.setVisibility(View.GONE);
            }
        }
        if (SAVE_TYPE.equals(mType) || SET_INVEST.equals(mType) || INVEST_MANGER.equals(mType) || (getPresenter().getBankList() != null && getPresenter().getBankList().size() > 1)) {//存 或 可绑定银行卡大于1张
            if (arraw_img.getVisibility() == View.GONE) {
                arraw_img.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The clickable range runs from the first "《" to the end of the string, and tapping it opens
     * the transfer-in protocol page under ContantsConfig.HTTPURL.
     */
    private void initAgreement() {//转入超级账户 获取转入协议
        String noticeStr = getString(R.string.cash_treasure_agreement_next);
        if (noticeStr != null) {
            int start = noticeStr.indexOf("《");
            int end = noticeStr.length();
            agreementTxt.setHighlightColor(getResources().getColor(R.color.bg_00000000));
            SpannableString ss = new SpannableString(noticeStr);
            GHStringUtils.setClickableTextView(agreementTxt, ss, start, end, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/h5/protocol/cjzh.html", "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn without an underline and in the text_1975d1 colour.
                    ds.setUnderlineText(false);
                    ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                }
            });
        }
    }

    /**
     * agreementTxt1 is built as the base text, then the fixed-investment link, then the "and"
     * text, then the transfer link. Each link span covers its whole string.
     */
    private void initAgreement(String mType) {//获取定投转入和取出协议
        String fixedAgreement = getString(R.string.fixed_investment_agreement_url);
        String superTransAgreement = getString(R.string.super_trans_agreement_url);
        SpannableString fixedAgreementSpannableString = new SpannableString(fixedAgreement);
        SpannableString superTransAgreementSpannableString = new SpannableString(superTransAgreement);
        ShuoMClickableSpan fixedShuoMClickableSpan = new ShuoMClickableSpan(fixedAgreement, this, ContantsConfig.HTTPURL + "/h5/protocol/dtwt_xjb.html");
        ShuoMClickableSpan superTransShuoMClickableSpan = new ShuoMClickableSpan(fixedAgreement, this, ContantsConfig.HTTPURL + "/h5/protocol/cjzh.html");
        fixedAgreementSpannableString.setSpan(fixedShuoMClickableSpan, 0, fixedAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        superTransAgreementSpannableString.setSpan(superTransShuoMClickableSpan, 0, superTransAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementTxt1.setText(R.string.fixed_investment_agreement);
        agreementTxt1.append(fixedAgreementSpannableString);
        agreementTxt1.append(getString(R.string.and));
        agreementTxt1.append(superTransAgreementSpannableString);
        // Without LinkMovementMethod, taps on the ClickableSpans in this TextView would not reach
        // their handlers.
        agreementTxt1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setBankInfo(ICashFundBankInfo cashFundBankInfo) {
        this.cashFundBankInfo = cashFundBankInfo;
        if (cashFundBankInfo == null) {//无银行卡
            hasBankInfo.setVisibility(View.GONE);
            bankChooseView.setVisibility(View.VISIBLE);
            goNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            return ;
        }
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        // Glide loads the card icon into bankIcon with animation turned off.
        GHHelper.getGlideHelper().with(getApplicationContext()).load(cashFundBankInfo.getIconStr()).apply(options).into(bankIcon);
        bankDetailTxt.setText(cashFundBankInfo.getBankTitle());
        mParmBean.bankName = cashFundBankInfo.getBankTitle();//请求参数银行名字
        bankAmountTxt.setText(cashFundBankInfo.getBankLimit(mType));
        if (DRAW_TYPE.equals(mType)) {
            inputEdt.setHint(getString(R.string.cash_treasure_draw_hint, cashFundBankInfo.getDrawAmount()));
            drawableAmount = cashFundBankInfo.getDrawAmount();
        }
        mParmBean.trade_account = cashFundBankInfo.getTradeAccount();//请求参数
        // Overwritten in every mode, including draw, where only drawableAmount is checked.
        maxSaveAmount = cashFundBankInfo.getSingleLimit();
        setArrawImgVisiable();//箭头是否显示
    }

    @Override
    public String getPayText() {
        return bankDetailTxt.getText().toString();//获取正在显示的银行名字
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Returns false only when the text parses to a number below 100, for example "50". Null text
     * or a null parse result passes.
     */
    private boolean checkMinLimitSaveAmout(String inputAmount) {
        if (inputAmount != null) {
            Double num = GHDoubleUtils.getDoubleFromString(inputAmount);
            if (num != null) {
                if (num < minSaveAmount) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fails only when the parsed amount exceeds maxSaveAmount. With a card limit of 50000, "60000"
     * fails.
     */
    private boolean checkMaxLimitSaveAmout(String inputAmount) {
        if (inputAmount != null) {
            Double num = GHDoubleUtils.getDoubleFromString(inputAmount);
            if (num != null) {
                if (num > maxSaveAmount) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Compares against drawableAmount. Null text or a null parse result passes.
     */
    private boolean checkMaxLimitDrawAmout(String inputAmount) {
        if (inputAmount != null) {
            Double num = GHDoubleUtils.getDoubleFromString(inputAmount);
            if (num != null) {
                if (num > drawableAmount) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //存
        if (SAVE_TYPE.equals(mType) || SET_INVEST.equals(mType) || INVEST_MANGER.equals(mType)) {
            // The button turns blue only when the amount lies between 100 and the card limit and a
            // card is selected. For example, "80" with a card gives grey.
            if (checkMaxLimitSaveAmout(inputEdt.getText().toString()) && checkMinLimitSaveAmout(inputEdt.getText().toString()) && cashFundBankInfo != null) {
                goNext.setBackgroundResource(R.drawable.shape_btn_blue_normal);
            } else {
                goNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            }
        }

        //取
        if (DRAW_TYPE.equals(mType)) {
            // The max check uses s, the text after the change. With a drawable amount of 500,
            // "300" gives blue and "600" gives grey. Without a card any non-empty text gives blue,
            // but goNext still stops at the missing-card toast.
            if (!TextUtils.isEmpty(inputEdt.getText().toString()) && ( checkMaxLimitDrawAmout(s.toString()) || cashFundBankInfo == null)) {
                goNext.setBackgroundResource(R.drawable.shape_btn_blue_normal);
            } else {
                goNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void drawAll(View v) {
        // String.valueOf on a double gives text such as "1234.5", or "100.0" for 100. The setText
        // also runs onTextChanged, which updates the button. The cursor then moves to the end.
        inputEdt.setText(String.valueOf(drawableAmount));
        inputEdt.setSelection(inputEdt.getText().length());
    }

    public void goNext(View v) {
        // A card is required before any mode-specific check runs.
        if (cashFundBankInfo == null) {
            GHToast.show(GHHelper.getString(R.string.super_fund_purchase_method2));
            return;
        }
        if (SAVE_TYPE.equals(mType) || SET_INVEST.equals(mType) || INVEST_MANGER.equals(mType)) {
            if (TextUtils.isEmpty(inputEdt.getText())) {
                GHToast.show(getString(R.string.input_save_amount));
            } else if (!checkMinLimitSaveAmout(inputEdt.getText().toString())) {
                GHToast.show(getString(R.string.min_save_amount, minSaveAmount));
            } else if (!checkMaxLimitSaveAmout(inputEdt.getText().toString())) {
                GHToast.show(getString(R.string.max_save_amount));
            } else {
                mParmBean.amount = inputEdt.getText().toString();
                // The risk level from the intent is sent only in the save and plan modes.
                mParmBean.risk_level = productRisk;
                getPresenter().save(mParmBean, mType);
            }
        }
        if (DRAW_TYPE.equals(mType)) {
            if (TextUtils.isEmpty(inputEdt.getText())) {
                GHToast.show(getString(R.string.input_draw_amount));
            } else if("0".equals(inputEdt.getText().toString())){
                GHToast.show(getString(R.string.input_draw_amount_error));
            } else if (!checkMaxLimitDrawAmout(inputEdt.getText().toString())){
                GHToast.show(getString(R.string.cash_treasure_draw_max_limit));
            }
            else {
                mParmBean.amount = inputEdt.getText().toString();
                getPresenter().draw(mParmBean);
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The risk level is requested on every resume while in draw mode.
        if (DRAW_TYPE.equals(mType)) {//去取的时候，查询风险等级
            getPresenter().getRisk();
        }
    }

    /**
     * A FundPurchaseItemBean triggers a new bank request for its trade account. The answer arrives
     * through setBankInfo.
     */
    public void onEvent(FundPurchaseItemBean bean) {
        getPresenter().getBankInfo(mType, bean.trade_account);
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Does nothing, so the dialog's confirm action has no effect on the plan.
     */
    @Override
    public void comfirm() {

    }

    @Override
    public void cancle() {
        getPresenter().pauseInvestment();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // On losing focus outside draw mode, out-of-range text is clamped: below 100 becomes "100.0",
        // above the max becomes the max as a double string. The max check runs on the already clamped text.
        if(!b && !DRAW_TYPE.equals(mType)){
            // setText here fires onTextChanged, so the button colour is recomputed for the clamped
            // value.
            if (!checkMinLimitSaveAmout(inputEdt.getText().toString())) {
                inputEdt.setText(minSaveAmount+"");
            }
            if (!checkMaxLimitSaveAmout(inputEdt.getText().toString())) {
                inputEdt.setText(maxSaveAmount+"");
            }
        }


    }
}
