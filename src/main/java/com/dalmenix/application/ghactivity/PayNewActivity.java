/*
 * Runs the purchase screen of a product. initData reads the product id, name and an optional fixed
 * amount from the launch extras and asks the presenter for product and coupon data, and onResume
 * asks for bank cards and banlance; the presenter answers through the PayNewIView setters. Each
 * change to the amount field runs afterTextChanged, which has the presenter recompute coupon,
 * expected return, buy button and red-packet state. The amount the presenter reports is kept in
 * money, and setBankMoney compares it with banlance to tint the bank card icon and choose the
 * top-up text.
 */
package com.dalmenix.application.ghactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivityipresenter.PayNewIPresenter;
import com.dalmenix.application.ghactivityiview.PayNewIView;
import com.dalmenix.application.ghactivitypresenter.PayNewPresenter;
import com.dalmenix.application.ghapibean.BanlanceApiBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghcustomview.PurchaseSelectorPopupWindow;
import com.dalmenix.application.ghcustomview.XMShowViewNew;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghevent.PayOrderEvent;
import com.dalmenix.application.ghevent.RefreshEvent;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang.StringUtils;

/**
 * The activity is its own listener for the amount field (TextWatcher), for cbUseRed and cbBanlance
 * (OnCheckedChangeListener), for clicks inside the bank chooser popup (OnClickListener) and for
 * the leave-purchase dialog (ConfirmCancelCallBack).
 */
@Presenter(PayNewPresenter.class)
public class PayNewActivity extends GHABActivity<PayNewIPresenter> implements PayNewIView,
        TextWatcher, ConfirmCancelDialogFragment.ConfirmCancelCallBack,
        XMShowViewNew.XMShowViewCallBack,
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The view fields below are package-visible so PayNewActivity$$ViewInjector can fill them.
     * They are null until it has run, and null again after its reset.
     */
    TextView tv_title;

    EditText etBuyMoney;//投资金额

    TextView tvExpectedReturnContent;//预期收益

    TextView tvGoNext;//立即购买

    TextView tvSaleAgreement;//服务协议

    CheckBox cbUseRed;//使用红包

    CheckBox cbBanlance;//使用余额金额支付

    TextView tvRedContent;//红包

    TextView tvCertificateContent;//证券议券

    RelativeLayout rlCertificate;//证券议券

    TextView tvRight;//帮助

    TextView tvExpertRate;//利率

    TextView tvProductLimit;

    TextView tvProductName;//产品名称

    View redLayout;//红包

    ImageView ivFundPurchaseArrow;//右边箭头或者主动添加银行卡图标

    RelativeLayout rlNoBank;//添加银行卡

    LinearLayout llPayBank;//已添加的银行卡

    ImageView ivFundPurchaseMethod;//已添加的银行卡 左边图标

    TextView tvFundPurchaseMethodName;//已添加的银行卡 银行卡名字

    TextView tvFundPurchaseMethodAmount;//已添加的银行卡 银行限额

    CheckBox cbAgree;//已阅读并同意 协议

    ImageView ivBanlance;//余额 图标

    TextView tvBanlanceAmount;//余额 总金额

    TextView tvBankPayDes;//银行卡多出的钱 转换多少钱到余额

    TextView tvBanlanceName;//余额 名称

    TextView tvTransitAmount;//在途的资金
    /**
     * Created once in initData, with this activity passed twice to its constructor. The popup's
     * add-bank and close ids are handled in onClick.
     */
    private PurchaseSelectorPopupWindow purchaseSelectorPopupWindow;//选择银行卡的

    /**
     * Latest banlance reported through setBanlance(double). It is 0 until then, so setBankMoney
     * treats any positive amount as exceeding it before the first report.
     */
    private double banlance;
    /**
     * Bank card in use: the first setBankInfo result, later replaced by cards arriving as a
     * FundPurchaseItemBean event. Its singleAmount caps the shortfall in setBankMoney and
     * goCharge, and while it is null both skip the over-limit case.
     */
    private FundPurchaseItemBean fundPurchaseItemBean;
    /**
     * Lets only the first setBankInfo call adopt a card, so a later reload does not override a
     * card the user picked.
     */
    private boolean isOnlyFirst = true;
    private String url;
    private String channel;
    private String business_code;
    /**
     * Extra keys written by startPayNewActivityForId and read back in initData.
     */
    public static final String PRODUCTID = "productId";
    public static final String PRODUCTNAME = "productName";
    public static final String AMOUNT = "amount";
    private String id;
    private String name;
    /**
     * Fixed amount from the AMOUNT extra. When it is non-empty it must parse as a double, because
     * setBanlance(double) parses it and initData copies it into money, which setBankMoney parses.
     */
    private String fix_amount;
    @Override
    public void showCompleted() {

    }
    @Override
    public boolean isOpenEventBus() {
        return true;
    }
    @Override
    public void showCouponAdd(boolean have) {

    }

    private String helpUrl;

    @Override
    public void setHelpData(String url) {
        helpUrl=url;
        // An empty or null url hides the help button, and right() then does nothing because
        // helpUrl is empty as well.
        if (StringUtils.isNotEmpty(helpUrl)){
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(GHHelper.getInstance().getString(R.string.help));
        }else
        {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBanlance(double num) {
        // Example: fix_amount "500" with num 300 gives the bank card icon full colour because the
        // fixed amount exceeds the banlance. Otherwise the icon keeps its current tint.
        if (StringUtils.isNotEmpty(fix_amount)) {
            if (Double.parseDouble(fix_amount) > num) {
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(1);//饱和度 0灰色 1正常
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                ivFundPurchaseMethod.setColorFilter(colorMatrixColorFilter);
            }
        }
        banlance = num;
        // Uses Double's default text form, so 300.0 displays as ¥300.0.
        tvBanlanceAmount.setText("¥" + num);
    }
    BanlanceApiBean.BanlanceBeanEntrance banlancEntrance;

    @Override
    public void setIconUrl(BanlanceApiBean.BanlanceBeanEntrance banlancEntrance) {
        // The entrance is kept so setBankMoney and goCharge can use its url for the top-up link.
        // Its icon is then loaded into ivBanlance without animation, so banlancEntrance must not
        // be null here.
        this.banlancEntrance = banlancEntrance;
        RequestOptions requestOptions2 = new RequestOptions();
        requestOptions2.dontAnimate();
        GHHelper.getGlideHelper().with(getApplicationContext()).load(banlancEntrance.icon).apply(requestOptions2).into(ivBanlance);
    }

    /**
     * Makes the amount field focusable, focuses it and asks the input method to show the soft
     * keyboard for it.
     */
    private void showKeyboard() {
        etBuyMoney.setFocusable(true);
        etBuyMoney.setFocusableInTouchMode(true);
        etBuyMoney.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etBuyMoney, 0);
    }
//显示标题
    @Override
    public void setActionbarTitle(Object o, int resId) {
        super.setActionbarTitle(o, resId);
        // o must be a String, as initData passes; any other type fails the cast.
        tv_title.setText((String) o);
    }
    //同意协议
    public void onClickAgreeBox(CheckBox cbAgree) {
        // The check box has already toggled when this runs, so changeBuyButton sees the new state.
        // changGoBuyClickable reads cbAgree for the button colour.
        getPresenter().changeBuyButton();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_new;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }
//初始化界面
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.pay), 0);
        // Any of these may be null if the launcher left the extra out. getProduct runs only for a
        // non-empty id, while getOrderCoupon runs in every case.
        id = getIntent().getStringExtra(PRODUCTID);
        name = getIntent().getStringExtra(PRODUCTNAME);
        fix_amount = getIntent().getStringExtra(AMOUNT);
        // The watcher is registered before any text is set, so later setText calls (showKeySet,
        // setPurchaseAmount, setLimitAmount, clearData) also run afterTextChanged and the
        // presenter's recalculation.
        etBuyMoney.addTextChangedListener(this);
        if (StringUtils.isNotEmpty(id)) {
            getPresenter().getProduct(id, name);
        }
        switchPaymentView();
        getPresenter().getOrderCoupon(id, name);
        // This listener reports every checked change of both boxes, including programmatic ones
        // from setRedChecked and setRedClickable.
        cbUseRed.setOnCheckedChangeListener(this);
        cbBanlance.setOnCheckedChangeListener(this);
        // The bank card icon starts grey and is recoloured by setBankMoney, setBanlance(double) or
        // setBanlance(View) as the amount and banlance allow.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);//饱和度 0灰色 1正常
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        ivFundPurchaseMethod.setColorFilter(colorMatrixColorFilter);//设置为灰色

        purchaseSelectorPopupWindow = new PurchaseSelectorPopupWindow(PayNewActivity.this,PayNewActivity.this);//弹出选择银行ui
        // Seeding money lets setBankInfo run setBankMoney for a fixed amount before the presenter
        // has called setGoNextText.
        if (StringUtils.isNotEmpty(fix_amount)){
            money=fix_amount;
        }
    }

    private void switchPaymentView() {
            ivFundPurchaseArrow.setVisibility(View.VISIBLE);//右边箭头或者主动添加银行卡图标
    }
//点红包
    public void clickRedLayout(View view) {
        getPresenter().clickRedLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after adding a card, so the card list
        // and banlance reload. setBankInfo still adopts only the first card.
        getPresenter().getBanksCardList(name, id);//通过接口检查 已有或者添加银行卡
        getPresenter().getBanlance();//通过接口获取余额
    }

    @Override
    public void goBuyNoCoupon() {
        getPresenter().goBuyNoCoupon();
    }

    private ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * Set by setAvailAmount and returned boxed by getAvailAmount; 0.0 until the first call.
     */
    private double mAvailAmount;//可用余额，最大可投余额
    /**
     * Shortfall of the amount over banlance, written by setBankMoney and compared with the card
     * limit in goCharge.
     */
    private double lessMoney;

    //关掉 弹出提示
    public void finish(View view) {
        getPresenter().clearError();
        // Builds one confirm dialog lazily and reuses it. Confirming calls comfirm, which closes
        // the activity, while cancel leaves the user on the screen.
        if (confirmCancelDialogFragment == null) {
            String title;
            title = GHHelper.getInstance().getString(R.string.is_confirm_buy);
            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.is_cancle_buy), title, GHHelper.getInstance().getString(R.string.is_finish_buy), this);
        }
        confirmCancelDialogFragment.show(getFManager(),"");
    }

    /***
     * 问号，帮助按钮。
     */
    public void right(View view) {
        if (StringUtils.isNotEmpty(helpUrl)) {
            GHGoActivityUtils.goWebActivity(helpUrl,true);
        }
    }

    /**
     * Packs the three values under the keys that initData reads and opens the screen through
     * GHHelper.intentTo. fix_amount may be null for a free amount.
     */
    public static void startPayNewActivityForId(String id, String name, String fix_amount) {
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCTID, id);
        bundle.putString(PRODUCTNAME, name);
        bundle.putString(AMOUNT, fix_amount);
        GHHelper.intentTo(PayNewActivity.class, bundle);
    }

    @Override
    public void clearData() {
        // clearing the text also triggers afterTextChanged, whose changeBuyButton calls clearData again
        // for an empty amount: clear only what is not yet empty
        if (etBuyMoney.length() > 0) etBuyMoney.setText("");
        // Restores the default label and the grey background whatever the current button state is.
        tvGoNext.setText("立即出借");
        tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_pay_pressed);
    }

    @Override
    public void setProductData(double rate,double extraRate) {
        // Example: rate 8.5 and extraRate 1.2 show 8.5%+1.2%, with the extra part in red via
        // Html.fromHtml. An extraRate of 0 or less shows only 8.5%.
        if(extraRate > 0) {
            tvExpertRate.setText(Html.fromHtml(rate + "%" + "+" + "<font color='red'>" + extraRate + "%" + "</font>"));
        }else{
            tvExpertRate.setText(rate + "%");
        }
    }

    @Override
    public String getPurchaseAmount() {
        return etBuyMoney.getText().toString();
    }

    @Override
    public void setPurchaseAmount(String s) {
        // setText runs afterTextChanged, and the cursor is then moved to the end so typing
        // continues after the inserted amount.
        etBuyMoney.setText(s);
        Editable etext = etBuyMoney.getText();
        Selection.setSelection(etext, etext.length());
    }

    @Override
    public void setPurchaseAmountHint(String s) {
        etBuyMoney.setHint(s);
    }

    //预期收益
    @Override
    public void setExpectedReturn(String s) {
        tvExpectedReturnContent.setText(s + GHHelper.getInstance().getString(R.string.yuan));
    }

    @Override
    public void changGoBuyClickable(boolean isBuy) {
        // Clickability follows isBuy alone, but the yellow background also needs cbAgree checked.
        // Example: isBuy true with the box unchecked leaves a grey but clickable button, and goBuy
        // then shows the agree-first toast.
        tvGoNext.setClickable(isBuy);
        if (isBuy) {
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
            if (!cbAgree.isChecked()) {
                tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_pay_pressed);
            }
        } else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_pay_pressed);
        }

    }

    @Override
    public void isShowBankDefault(boolean isShow) {
        // true shows the add-card row and hides the card row, and false does the reverse, so
        // exactly one of the two is visible after each call.
        if (isShow) {
            llPayBank.setVisibility(View.GONE);
            rlNoBank.setVisibility(View.VISIBLE);
        } else {
            llPayBank.setVisibility(View.VISIBLE);
            rlNoBank.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCertificate(String s) {
        tvCertificateContent.setText(s);
    }

    @Override
    public void setRed(String s, boolean isShow) {
        // The colour is read from the check box state at the moment of this call, checked first,
        // then clickable, then neither. A later setRedChecked or setRedClickable does not recolour
        // the text.
        if (cbUseRed.isChecked()) {
            tvRedContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
        } else {
            if (cbUseRed.isClickable()) {
                tvRedContent.setTextColor(getResources().getColor(R.color.text_c6c6c6));
            } else {
                tvRedContent.setTextColor(getResources().getColor(R.color.text_ebebeb));
            }
        }
        tvRedContent.setText(s);
        if (isShow) {
            cbUseRed.setVisibility(View.VISIBLE);
        } else {
            cbUseRed.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean getIsUseRed() {
        // Besides answering, this pushes the checked state into the presenter, so every read also
        // syncs it.
        getPresenter().setChecked(cbUseRed.isChecked());
        return cbUseRed.isChecked();
    }

    @Override
    public boolean getIsBanlance() {
        return cbBanlance.isChecked();
    }

    @Override
    public void setTransitAmount(double transit) {
        tvTransitAmount.setVisibility(View.VISIBLE);
        // %s prints the double in its default form, so 120.5 shows as 120.5.
        tvTransitAmount.setText(String.format("在途资金 ￥%s",transit));
    }

    /**
     * Amount text from setGoNextText, or seeded from fix_amount. While it is null or empty,
     * setBankMoney takes its empty-amount branch.
     */
    private String money;

    @Override
    public void setGoNextText(String s, String money) {
        // Stores the amount so setBanlance(View), setBankInfo and the card event can redo the bank
        // text later, then applies it at once.
        this.money = money;
        tvGoNext.setText(s);
        setBankMoney(money);
    }

    @Override
    public void setRedClickable(boolean b) {
        cbUseRed.setClickable(b);
        // Making the box unclickable also unchecks it, which fires onCheckedChanged and therefore
        // redPacketsCheckedChanged.
        if (!b) {
            cbUseRed.setChecked(false);
        }
    }

    @Override
    public void setRedChecked(boolean b) {
        cbUseRed.setChecked(b);
    }

    @Override
    public void setCouponClickableRed(boolean b) {
        rlCertificate.setClickable(b);
        if (b) {
            tvCertificateContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
        } else {
            tvCertificateContent.setTextColor(getResources().getColor(R.color.text_ebebeb));
        }
    }

    /**
     * Hides the soft keyboard of the current activity, passes the presenter's bank list, uid and
     * the key is_bank_checked to the popup, and shows it at the bottom of main_view. uid is null
     * until a card has been adopted.
     */
    public void showPayMthod(){
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) GHHelper.getScreenHelper().currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(GHHelper.getScreenHelper().currentActivity().getWindow().getDecorView().getWindowToken(), 0);
        purchaseSelectorPopupWindow.setData(getPresenter().getBankList(),
                uid,"is_bank_checked");
        purchaseSelectorPopupWindow.showAtLocation((View) findViewById(R.id.main_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void setLimitAmount(String s) {
        etBuyMoney.setText(s);
    }

    /**
     * Makes the characters from start to end of textView clickable. A tap opens
     * WebForParameterActivity with urlCC, and the span is drawn blue without underline.
     */
    private void setClick(TextView textView, SpannableString spannableString, int start, int end, final String urlCC){
        GHStringUtils.setClickableTextView(textView, spannableString, start, end, new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
            @Override
            public void clickTextView() {
                Bundle bundle = new Bundle();
                bundle.putString(WebForParameterActivity.URL, urlCC);
                intent2Activity(WebForParameterActivity.class, bundle);
            }

            @Override
            public void setStyle(TextPaint ds) {
                ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                ds.setUnderlineText(false);
            }
        }));
    }

    @Override
    public void setAvailAmount(double amount) {
        // Stores the value returned by getAvailAmount and shows the account-balance entry in the
        // card row, replacing the icon and texts there.
        this.mAvailAmount = amount;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.dontAnimate();
        GHHelper.getGlideHelper().with(getApplicationContext()).load(Integer.valueOf(R.drawable.money_icon)).apply(requestOptions).into(ivFundPurchaseMethod);
        tvFundPurchaseMethodName.setText(R.string.hengfeng_account_balance);
        tvFundPurchaseMethodAmount.setText(this.getString(R.string.hengfeng_balance, amount));

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so every RESULT_OK result goes through this branch, and data
        // must then carry a MyCouponBeanApp under coupontag.
        if (resultCode==ChooseCouponActivity.RESULT_OK){//选择优惠券结束
            MyCouponBeanApp myCouponBeanApp= (MyCouponBeanApp) data.getSerializableExtra("coupontag");
            getPresenter().setCouponDefault(myCouponBeanApp);//修改选择的优惠券
            getPresenter().changeBuyButton();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {//输入投资金额回调
        // Runs on typing and on every setText into etBuyMoney. The presenter reads the selected
        // coupon first, then computes expected return, button state and red-packet deduction from
        // the new amount.
        getPresenter().getSelectCoupon();
        getPresenter().changeExpectedReturn();//输入投资金额回调计算预期收益
        getPresenter().changeBuyButton();//输入投资金额回调
        getPresenter().changeRedUse();//输入投资金额回调计算代金券抵扣
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void setBuyMoney(String s) {

    }

    public void goBuy(View view) {
        // The checks run in order, agreement first and then a non-blank amount. Each failure shows
        // a toast, records a message through sensorMsg and stops. goBuy(false) starts the normal
        // purchase, while the PayOrderEvent path passes true.
        if (!cbAgree.isChecked()) {
            GHToast.show("请先同意签署服务协议");
            getPresenter().sensorMsg("请先同意签署服务协议");
            return;
        }
        if (StringUtils.isEmpty(etBuyMoney.getText().toString().trim())) {
            GHToast.show("请输入出借金额");
            getPresenter().sensorMsg("请修改出借金额后重试");
            return;
        }else {
            getPresenter().goBuy(false);
        }
    }

    public void useRed(View view) {
        getPresenter().changeExpectedReturn();
    }

    private String uid;

    public void setBanlance(View view) {
        // The box has already toggled here. When checked, the banlance icon and name turn full
        // colour and setBankMoney recomputes the card text from money. When unchecked, the
        // banlance icon greys, the card icon returns to colour and the top-up text is hidden.
        ColorMatrix colorMatrix = new ColorMatrix();
        if (cbBanlance.isChecked()) {//使用余额使用
            colorMatrix.setSaturation(1);//饱和度 0灰色 1正常
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            ivBanlance.setColorFilter(colorMatrixColorFilter);
            tvBanlanceName.setTextColor(getResources().getColor(R.color.GHFF6A6A6A));
            setBankMoney(money);
            tvBankPayDes.setVisibility(View.VISIBLE);
        } else {
            colorMatrix.setSaturation(0);//饱和度 0灰色 1正常
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            ivBanlance.setColorFilter(colorMatrixColorFilter);
            tvBanlanceName.setTextColor(getResources().getColor(R.color.GHC7C7C7));
            //余额未选 银行卡图标恢复彩色
            colorMatrix.setSaturation(1);//饱和度 0灰色 1正常
            ColorMatrixColorFilter colorMatrixColorFilter2 = new ColorMatrixColorFilter(colorMatrix);
            ivFundPurchaseMethod.setColorFilter(colorMatrixColorFilter2);
            tvBankPayDes.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the bank card's role from the amount text, which must parse as a double when
     * non-empty. Example: "1500" with banlance 1000 gives a shortfall of 500. With a card
     * singleAmount of 300 the over-limit text is shown with a top-up link; otherwise the text
     * offers a top-up of 500. "800" is covered by the banlance, so the card greys unless
     * cbBanlance is checked.
     */
    private void setBankMoney(String money1) {
        if (StringUtils.isNotEmpty(money1)) {
            ColorMatrix colorMatrix = new ColorMatrix();
            double totalMoney = Double.parseDouble(money1);

            if (totalMoney > banlance) {//如果输入金额大于余额  则启用银行卡
                colorMatrix.setSaturation(1);//饱和度 0灰色 1正常
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                ivFundPurchaseMethod.setColorFilter(colorMatrixColorFilter);

                // lessMoney keeps its previous value whenever the amount does not exceed banlance.
                lessMoney = GHStringUtils.DecimalNumberParse(totalMoney - banlance, 2);
                tvBankPayDes.setTextColor(getResources().getColor(R.color.GHF5AB30));//银行卡多出的钱 转换多少钱到余额 字体颜色变黄
                if (fundPurchaseItemBean != null && lessMoney > fundPurchaseItemBean.singleAmount) {
                    tvBankPayDes.setText("超过银行卡单笔限额,请更换一张更高限额的银行卡,或者充值" + lessMoney + "元后再进行出借,去充值");
                    if (banlancEntrance != null) {
                        SpannableString spannableString = new SpannableString(tvBankPayDes.getText());
                        // The clickable range is the last three characters, which are the trailing
                        // link words of the text just set.
                        setClick(tvBankPayDes,spannableString,tvBankPayDes.getText().toString().length()-3,tvBankPayDes.getText().toString().length(), banlancEntrance.url);
                    }
                } else {
                    tvBankPayDes.setText("余额不足,将使用该卡充值" + lessMoney + "元到余额账户并完成出借");
                }
                tvFundPurchaseMethodName.setTextColor(getResources().getColor(R.color.GHFF6A6A6A));//字体颜色黑

            } else {//金额不超过余额 未使用余额时银行卡置灰
                // With cbBanlance checked, the icon keeps whatever tint it already had.
                if (!cbBanlance.isChecked()) {
                    colorMatrix.setSaturation(0);//饱和度 0灰色 1正常
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                    ivFundPurchaseMethod.setColorFilter(colorMatrixColorFilter);
                }
                tvBankPayDes.setText("若余额不足，将使用该卡充值并完成出借。余额充足时不会从银行卡扣款");
                tvFundPurchaseMethodName.setTextColor(getResources().getColor(R.color.GHFF9B9B9B));//字体颜色灰色
            }
        } else {//金额为空 则不启用银行卡
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);//饱和度 0灰色 1正常
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            ivFundPurchaseMethod.setColorFilter(colorMatrixColorFilter);
            tvBankPayDes.setText("余额充足时不会从银行卡扣款");
            tvFundPurchaseMethodName.setTextColor(getResources().getColor(R.color.GHFF9B9B9B));//字体颜色灰色
        }
    }
    public void goCharge() {
        // Opens the banlance entrance url only when a card is known, the stored shortfall exceeds
        // its singleAmount and the url is non-empty. Otherwise the tap does nothing.
        if (fundPurchaseItemBean != null) {
            if (lessMoney > fundPurchaseItemBean.singleAmount) {
                if (banlancEntrance != null){
                    if (StringUtils.isNotEmpty(banlancEntrance.url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebForParameterActivity.URL, banlancEntrance.url);
                        intent2Activity(WebForParameterActivity.class, bundle);
                    }
                }
            }
        }
    }
    public void chooseCoupon(View view) {
        getPresenter().selectCoupon();
    }

    @Override
    public void setAgreement(String name, String url) {
        tvSaleAgreement.setText(name);
        this.url = url;
    }

    public void goWeb() {
        // url comes from setAgreement, and taps before that call are ignored.
        if (StringUtils.isNotEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString(WebForParameterActivity.URL, url);
            intent2Activity(WebForParameterActivity.class, bundle);
        }
    }
    @Override
    public void onClick(View v) {//选择支付方式弹窗 事件
        // The add-bank id starts adding a card and closes the popup, and the close id only closes
        // it. Every click, matched or not, is then reported to the analytics helper.
        switch (v.getId()) {
            case R.id.tv_fund_purchase_pop_add_bank:
                addBankCard();

                purchaseSelectorPopupWindow.dismiss();
                break;
            case R.id.iv_fund_purchase_pop:
                purchaseSelectorPopupWindow.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void goAddBank() {
        addBankCard();
    }

    @Override
    public void initChannel(String channel,String business_code) {
        this.channel = channel;
        this.business_code = business_code;
    }

    @Override
    public void setBankInfo(FundPurchaseItemBean fundPurchaseItemBean) {
        // Only the first call adopts the card, registers its id and limit with the presenter and
        // fills the card row. fundPurchaseItemBean must be non-null then. Later calls only refresh
        // the top-up text from money.
        if (isOnlyFirst) {
            isOnlyFirst = false;
            getPresenter().setBank(fundPurchaseItemBean.bankId, fundPurchaseItemBean.singleAmount);//设置默认银行id及限额

            this.fundPurchaseItemBean = fundPurchaseItemBean;
            uid = fundPurchaseItemBean.uid;
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontAnimate();
            GHHelper.getGlideHelper().with(getApplicationContext()).load(fundPurchaseItemBean.bankIcon).apply(requestOptions).into(ivFundPurchaseMethod);
            tvFundPurchaseMethodName.setText(fundPurchaseItemBean.bankName);
            tvFundPurchaseMethodAmount.setText(GHStringUtils.getBankLimit(fundPurchaseItemBean.singleAmount, fundPurchaseItemBean.dayAmount));
        }
        if (StringUtils.isNotEmpty(money)) {
            setBankMoney(money);
        }
    }

    private String is_checked;

    public void onEvent(PayOrderEvent event) {
        if (event != null) {
            // goBuy(true) starts immediately, while loadDialog is posted to run 500 ms later on
            // the amount field's handler.
            etBuyMoney.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPresenter().loadDialog();
                }
            },500);
            getPresenter().goBuy(true);
        }
    }

    public void onEvent(FundPurchaseItemBean fundPurchaseItemBean) {
        // A card picked in the popup replaces the current one without the isOnlyFirst check,
        // registers its id and limit with the presenter, and redraws the card row and top-up text.
        if (fundPurchaseItemBean != null) {
            this.fundPurchaseItemBean = fundPurchaseItemBean;
            getPresenter().setBank(fundPurchaseItemBean.bankId, fundPurchaseItemBean.singleAmount);//选择的银行卡id和限额
            uid = fundPurchaseItemBean.uid;
            //支付方式选择不是默认的
            is_checked = fundPurchaseItemBean.is_checked;
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontAnimate();
            GHHelper.getGlideHelper().with(getApplicationContext()).load(fundPurchaseItemBean.bankIcon).apply(requestOptions).into(ivFundPurchaseMethod);
            tvFundPurchaseMethodName.setText(fundPurchaseItemBean.bankName);
            tvFundPurchaseMethodAmount.setText(GHStringUtils.getBankLimit(fundPurchaseItemBean.singleAmount, fundPurchaseItemBean.dayAmount));
            if (StringUtils.isNotEmpty(money)) {
                setBankMoney(money);
            }
        }
    }

    //调取通道添加银行卡方法
    private void addBankCard() {
        // business_code comes from initChannel. The literal yixin goes to the presenter's
        // gfBindBankCard, and anything else, including null, opens GHAddBankActivity with the code
        // as an extra.
        if ("yixin".equals(business_code)) {
            getPresenter().gfBindBankCard();//通道
        }else
        {
            Bundle bundle = new Bundle();
            bundle.putString("business_code",business_code);
            intent2Activity(GHAddBankActivity.class,bundle);
        }
    }

    @Override
    public void comfirm() {
        // Clears the presenter's error state before closing, as finish(View) does before showing
        // the dialog.
        getPresenter().clearError();
        activityFinish();
    }
    @Override
    public void cancle() {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, while the window's soft input mode is not SOFT_INPUT_STATE_VISIBLE, opens the
        // leave dialog and consumes the key. Any other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            finish(null);
            return true;
        }
        return false;
    }
    @Override
    public Double getAvailAmount() {
        return mAvailAmount;
    }

    /**
     * 有固定金额时填入并禁止修改
     */
    @Override
    public void showKeySet() {
        if (StringUtils.isNotEmpty(fix_amount)) {
            // setText runs afterTextChanged before the field is disabled, so the presenter
            // recomputes everything for the fixed amount.
            etBuyMoney.setText(fix_amount);
            etBuyMoney.setEnabled(false);
        }
    }

    @Override
    public void setProductTitle(String name,String term) {
        tvProductLimit.setText(term);
        tvProductName.setText(name);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shared by cbUseRed and cbBanlance, and buttonView is not inspected, so a change of
        // either box triggers the same presenter call.
        getPresenter().redPacketsCheckedChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public void onEvent(RefreshEvent event) {
        // event must be non-null. isRisk reloads the product when an id is known, and isCharge
        // only re-shows the arrow through switchPaymentView.
        if (event.isRisk && StringUtils.isNotEmpty(id)) {
            getPresenter().getProduct(id, name);
        }

        if (event.isCharge){
            switchPaymentView();
        }
    }

    public void onEvent(EventType eventType) {
        // Other event types are ignored.
        if (eventType == EventType.reinvest_finish) {
            activityFinish();
        }
    }

}
