/*
 * Routes the app to its screens. Each static method packs what a target activity needs into a
 * Bundle or a small bean and starts it through GHHelper.intentTo, or shows a dialog on the current
 * activity's fragment manager. Purchase and account paths share gates read from singletons:
 * LocalContantsConfig.isLogn sends logged-out users to login first, and LocalUserBean flags decide
 * whether the user must bind a phone, verify identity or open a fund account before reaching the
 * target. Several entry points lead into shared helpers, such as goBuy into goCashTreasureSave and
 * the fund paths into goFundOpenAccount. The dialog paths depend on GHHelper's screen helper
 * having a current activity.
 */
package com.dalmenix.application.ghutils;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenix.application.ghactivity.AssetDetailActivity;
import com.dalmenix.application.ghactivity.AuthenicationActivity;
import com.dalmenix.application.ghactivity.AvailableCouponHoarderActivity;
import com.dalmenix.application.ghactivity.BindPhoneActivity;
import com.dalmenix.application.ghactivity.CashTreasureDrawActivity;
import com.dalmenix.application.ghactivity.CashTreasureProductDescriptionActivity;
import com.dalmenix.application.ghactivity.CashTreasureRecordDetailActivity;
import com.dalmenix.application.ghactivity.CouponAlreadyForceActivity;
import com.dalmenix.application.ghactivity.CouponInEffectiveActivity;
import com.dalmenix.application.ghactivity.DictsDetailActivity;
import com.dalmenix.application.ghactivity.FlowRedeemActivity;
import com.dalmenix.application.ghactivity.FundAssetDetailActivity;
import com.dalmenix.application.ghactivity.FundConversionDetail;
import com.dalmenix.application.ghactivity.FundRecordDetailsActivity;
import com.dalmenix.application.ghactivity.FundSelectBankActivity;
import com.dalmenix.application.ghactivity.GHFundDetailsActivity;
import com.dalmenix.application.ghactivity.GHFundPositionActivity;
import com.dalmenix.application.ghactivity.GestureLockActivity;
import com.dalmenix.application.ghactivity.HengFengAccountActivity;
import com.dalmenix.application.ghactivity.HengFengBankAccountSuccessActivity;
import com.dalmenix.application.ghactivity.HengFengBankListActivity;
import com.dalmenix.application.ghactivity.HengFengFindPasswordActivity;
import com.dalmenix.application.ghactivity.HengFengFindPasswordIdentityActivity;
import com.dalmenix.application.ghactivity.HengFengFindPasswordPhoneActivity;
import com.dalmenix.application.ghactivity.HengFengReChargeWithDrawalsSuccessActivity;
import com.dalmenix.application.ghactivity.InsuranceListActivity;
import com.dalmenix.application.ghactivity.InvestmentManagementActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.PayNewActivity;
import com.dalmenix.application.ghactivity.PayPurseActivity;
import com.dalmenix.application.ghactivity.PaySxbActivity;
import com.dalmenix.application.ghactivity.ProductDescripitionSaveActivity;
import com.dalmenix.application.ghactivity.ProductDescriptionPurseActivity;
import com.dalmenix.application.ghactivity.RedeemDetailsActivity;
import com.dalmenix.application.ghactivity.SMFundBonusDetailActivtiy;
import com.dalmenix.application.ghactivity.SMFundMyFundDetailActivtiy;
import com.dalmenix.application.ghactivity.SMFundOpenFundActivity;
import com.dalmenix.application.ghactivity.SMFundRecordDetailActivtiy;
import com.dalmenix.application.ghactivity.SMFundSetFixInvestmentMangerActivity;
import com.dalmenix.application.ghactivity.SMFundSetFixInvestmentSuccessfulActivity;
import com.dalmenix.application.ghactivity.SuperFundPurchaseActivity;
import com.dalmenix.application.ghactivity.SuperFundRedeemConfirmActivity;
import com.dalmenix.application.ghactivity.SuperFundSingleRedeemActivity;
import com.dalmenix.application.ghactivity.TenThousandIncomeActivtiy;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.CashTreasureTransactionRecordBean;
import com.dalmenix.application.ghapibean.FundTransferRecordBean;
import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.application.ghapibean.PointRecordBean;
import com.dalmenix.application.ghapibean.ProductBaseBean;
import com.dalmenix.application.ghapibean.SMFundBonusRecordBean;
import com.dalmenix.application.ghapibean.SMFundProductBean;
import com.dalmenix.application.ghapibean.SMFundTransactionRecordBean;
import com.dalmenix.application.ghapibean.VendorBean;
import com.dalmenix.application.ghapibean.WalletFundProductBean;
import com.dalmenix.application.ghapibean.WalletProductBean;
import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.application.ghbean.FlowRedeemBeanApp;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.application.ghbean.FundRedeemBean;
import com.dalmenix.application.ghbean.HengFengReChargeWithDrawalsBean;
import com.dalmenix.application.ghbean.IntegralFlowBeanApp;
import com.dalmenix.application.ghbean.InvestDetailBean;
import com.dalmenix.application.ghbean.ManageProductBaseBean;
import com.dalmenix.application.ghbean.MyAssertBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghbean.ProductDescriptionBean;
import com.dalmenix.application.ghbean.ProductNewStateBean;
import com.dalmenix.application.ghbean.PurseBean;
import com.dalmenix.application.ghbean.RedeemDetailsActivityBeanApp;
import com.dalmenix.application.ghbean.SMFundSetFixedInvestmentSuccessFulBean;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmBean;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmTypeBean;
import com.dalmenix.application.ghbeanConstraint.RedeemProductInf;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.FundAuthorizeDialogFragment;
import com.dalmenix.application.ghfragment.GuangfaAccountDialogFragment;
import com.dalmenix.application.ghfragment.HalfDialogFragment;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghservice.AccountChangeService;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.commons.lang.StringUtils;

/**
 * Holds only static methods and no fields; all shared state it uses lives in the singletons it
 * reads, such as LocalContantsConfig, LocalUserBean and LocalLockBean.
 */
public class GHGoActivityUtils {

    /**
     * The one-argument entry always goes through goBuyWrap, so the account change or merge check
     * runs before the purchase flow, which then gets an empty source.
     */
    public static void goBuy(final ManageProductBaseBean manageProductBaseBean) {
        goBuyWrap(manageProductBaseBean);
    }

    /**
     * Hands the purchase to AccountChangeService with an empty first argument. The two-argument
     * goBuy runs only when the service calls onNext, so if it never calls back, nothing opens.
     */
    public static void goBuyWrap(final ManageProductBaseBean manageProductBaseBean) {
        AccountChangeService.checkNeedChangeOrMerge("", new AccountChangeService.ChangeOrMergeListener() {
            @Override
            public void onNext() {
                goBuy(manageProductBaseBean, "");
            }
        });
    }
    /**
     * This two-argument purchase flow skips the account check. It handles ProductBaseBean and
     * WalletFundProductBean and does nothing for other ManageProductBaseBean types. source reaches
     * the login screen as "from" only when the user is logged out.
     */
    public static void goBuy(final ManageProductBaseBean manageProductBaseBean,String source) {
        if (manageProductBaseBean instanceof ProductBaseBean) {
            ProductBaseBean productBaseBean = (ProductBaseBean) manageProductBaseBean;
            // A product whose status is not "onsale" is blocked only when it also carries a tip.
            // For example, a status other than "onsale" with a non-empty tip shows the tip and
            // returns. The same status with an empty tip continues into the login and purchase
            // checks below.
            if (!"onsale".equals(productBaseBean.display_status.st) && StringUtils.isNotEmpty(productBaseBean.display_status.tip)) {
                GHToast.show(productBaseBean.display_status.tip);
                return;
            }
            // Logged-out users are sent to login with the caller's source, and no purchase screen
            // opens in that call.
            if (!LocalContantsConfig.getIntance().isLogn) {
                Bundle bundle = new Bundle();
                bundle.putString("from",source);
                GHHelper.intentTo(LoginOrRegisteredActivity.class,bundle);
            } else {
                //yixin 渠道的产品交给光发弹框处理
                if ((productBaseBean instanceof HoarderProductBean) && "yixin".equals(((HoarderProductBean) manageProductBaseBean).channel)){
                    // For a HoarderProductBean in this channel, the dialog fragment takes over
                    // before the phone, identity and risk checks below, so none of them run for
                    // it.
                    GuangfaAccountDialogFragment.newInstance().goBuy(productBaseBean);
                } else {
                    Bundle bundle = new Bundle();
                    // The state bean copies the product and both user flags, and travels under
                    // "userState" to whichever verification screen opens next.
                    ProductNewStateBean productNewStateBean = new ProductNewStateBean();
                    productNewStateBean.productBaseBean = productBaseBean;
                    productNewStateBean.has_mobile_phone = LocalUserBean.getIntance().hasMobilePhone;
                    productNewStateBean.has_identity = LocalUserBean.getIntance().hasIdentity;
                    // Phone binding is checked before identity, so a user missing both sees the
                    // bind-phone screen first.
                    if (!LocalUserBean.getIntance().hasMobilePhone) {//绑定手机号码
                        bundle.putSerializable("userState", productNewStateBean);
                        GHHelper.intentTo(BindPhoneActivity.class, bundle);
                    } else if (!LocalUserBean.getIntance().hasIdentity) {//实名认证
                        bundle.putSerializable("userState", productNewStateBean);
                        // The authentication screen always gets source "hoard" on this path,
                        // whatever the product subtype.
                        bundle.putString("source", "hoard");
                        GHHelper.intentTo(AuthenicationActivity.class, bundle);
                    } else {
                        if (productBaseBean instanceof HoarderProductBean) {
                            HoarderProductBean hoarderProductBean = (HoarderProductBean) manageProductBaseBean;
                            //开启风险测评且尚未测评时弹出风险测评
                            if (productBaseBean.is_open_risk && productBaseBean.risk_info.rating_level == 0) {
                                // A rating_level of 0 with risk checks enabled shows this dialog.
                                // Confirm opens the hybrid risk page under ContantsConfig.HTTPURL
                                // and cancel does nothing, so the purchase does not continue from
                                // this call.
                                RiskEvaluationDialogFragment.newInstance("",
                                        GHHelper.getInstance().getString(R.string.risk_evaluation_dialog_go),
                                        GHHelper.getInstance().getString(R.string.risk_evaluation_dialog_yixin_title),
                                        GHHelper.getInstance().getString(R.string.risk_evaluation_dialog_yixin_content), "",
                                        new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                                    @Override
                                    public void comfirm() {
                                        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/hybrid/savings/risk");
                                    }

                                    @Override
                                    public void cancle() {
                                    }
                                }).show((GHHelper.getScreenHelper().currentActivity()).getSupportFragmentManager(), "");
                            } else {
                                if ("yixin".equals(hoarderProductBean.channel)) {
                                    GuangfaAccountDialogFragment.newInstance().getGuangfaAccountInfo(productBaseBean);
                                }else {
                                    // Other channels go to the payment screen with the product
                                    // uid, vendor name and amount.
                                    PayNewActivity.startPayNewActivityForId(productBaseBean.uid, productBaseBean.vendor.name, productBaseBean.amount);
                                }
                            }
                        } else if (productBaseBean instanceof WalletProductBean) {
                            // A wallet product without a vendor name throws instead of continuing.
                            // With a name, only "sxb" and "ms" match, and any other vendor opens
                            // nothing because the switch has no default.
                            if (productBaseBean.vendor == null || productBaseBean.vendor.name == null) {
                                throw new RuntimeException("roductBaseBean.vendor.name==null");
                            }
                            switch (productBaseBean.vendor.name) {
                                case "sxb":
                                    // For "sxb" the product is wrapped in a ProductBeanApp with
                                    // ismove false. withdrawalsForSxb sends the same screen the
                                    // same key with ismove true.
                                    ProductBeanApp productBeanApp = new ProductBeanApp();
                                    productBeanApp.setOldChangeNew(productBaseBean);
                                    productBeanApp.partner = productBaseBean.vendor.name;
                                    productBeanApp.ismove = false;
                                    productBeanApp.productBaseBean = productBaseBean;
                                    bundle.putSerializable("productBean", productBeanApp);
                                    GHHelper.intentTo(PaySxbActivity.class, bundle);
                                    break;
                                case "ms":
                                    goBuyPurse((WalletProductBean) productBaseBean);
                                    break;
                            }
                        }
                    }
                }
            }
        } else if (manageProductBaseBean instanceof WalletFundProductBean) {//现金宝
            // Wallet fund products skip every check above and go straight to goCashTreasureSave,
            // which does its own sale and login checks.
            goCashTreasureSave(manageProductBaseBean);
        }
    }

    /**
     * Opens the ten-thousand income screen for a fund code once logged in. Logged-out users get
     * the login screen without the code.
     */
    public static void goTenThousandIncome(String code) {
        if (!LocalContantsConfig.getIntance().isLogn) {
            GHHelper.intentTo(LoginOrRegisteredActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("fund_code", code);
            GHHelper.intentTo(TenThousandIncomeActivtiy.class, bundle);
        }
    }

    //购买微笑基金
    public static void goBuySMFund(SMFundProductBean smFundProductBean) {
        // Logged-out users are tracked as a purchase click and sent to login, and the method
        // returns without reading the product.
        if (!LocalContantsConfig.getIntance().isLogn) {
            SensorsUtils.trackFundApplyClick("p_smile", "微笑定投", "purchase", "");
            GHHelper.intentTo(LoginOrRegisteredActivity.class);
            return;
        }

        // With an open account, status decides. "NORMAL" or "PAUSE" opens investment management
        // for the fixed code "p_smile". Any other status opens buy_h5_url when is_onsell is true
        // and aip_url otherwise, each tracked with its own action.
        if (smFundProductBean.is_open_account) {
            if ("NORMAL".equals(smFundProductBean.status) || "PAUSE".equals(smFundProductBean.status)) {
                //正常或暂停，跳转到管理定投页面
                Bundle bundle = new Bundle();
                bundle.putString("fund_code", "p_smile");
                GHHelper.intentTo(InvestmentManagementActivity.class, bundle);
            } else {
                if (smFundProductBean.is_onsell) {
                    SensorsUtils.trackFundApplyClick("p_smile", "微笑定投", "purchase", "");
                    GHAppUtils.urlGoActivity(smFundProductBean.buy_h5_url, false);
                } else {
                    SensorsUtils.trackFundApplyClick("p_smile", "微笑定投", "aip", "");
                    GHAppUtils.urlGoActivity(smFundProductBean.aip_url, false);
                }
            }
        } else {
            //没有开户,则先开户
            SensorsUtils.trackFundApplyClick("p_smile", "微笑定投", "purchase", "");
            // Without an account the click is still tracked as a purchase, then the shared fund
            // account flow decides which dialog to show.
            goFundOpenAccount();
        }
    }

    /*
    * 跳转到购买钱袋子页面
    * */
    private static void goBuyPurse(WalletProductBean walletProductBean) {
        // Copies name, code, risk level and minimum amount from the wallet product into a
        // PurseBean with isSave set true, and sends it under "purseBean".
        Bundle bundle = new Bundle();
        PurseBean purseBean = new PurseBean();
        purseBean.name = walletProductBean.name;
        purseBean.code = walletProductBean.code;
        purseBean.risk_level = walletProductBean.risk_level;
        purseBean.purchase_amount_min = walletProductBean.min_amount;
        purseBean.isSave = true;
        bundle.putSerializable("purseBean", purseBean);
        GHHelper.intentTo(PayPurseActivity.class, bundle);
    }

    /**
     * 将钱拿出水星宝
     */
    public static void withdrawalsForSxb(String uid, double buyMoney, double remaining_amount_today) {
        // Builds a minimal WalletProductBean holding only uid and vendor "sxb", then runs it
        // through setOldChangeNew as the purchase path does. buyMoney and remaining_amount_today
        // are passed into the bean as given.
        Bundle bundle = new Bundle();
        ProductBeanApp productBeanApp = new ProductBeanApp();
        WalletProductBean walletProductBean = new WalletProductBean();
        walletProductBean.uid = uid;
        walletProductBean.vendor = new VendorBean();
        walletProductBean.vendor.name = "sxb";
        productBeanApp.setOldChangeNew(walletProductBean);
        productBeanApp.partner = walletProductBean.vendor.name;
        // ismove is true here and false in goBuy's "sxb" case. The bundle key "productBean" and
        // the target screen are the same on both paths.
        productBeanApp.ismove = true;
        productBeanApp.buyMoney = buyMoney;
        productBeanApp.remaining_amount_today = remaining_amount_today;
        bundle.putSerializable("productBean", productBeanApp);
        GHHelper.intentTo(PaySxbActivity.class, bundle);
    }

    /**
     * Delegates with an empty source.
     */
    public static void goProductDescription(final ManageProductBaseBean manageProductBaseBean) {
        goProductDescription(manageProductBaseBean, "");
    }

    public static void goProductDescription(final ManageProductBaseBean manageProductBaseBean, String source) {
        // A NullPointerException anywhere in the reads below is caught and printed, for example a
        // null period, annotations, points, vendor or display_status. If it happens before a
        // launch call, no screen opens.
        try {
            if (manageProductBaseBean instanceof HoarderProductBean) {//攒宝等
                HoarderProductBean hoarderProductBean = (HoarderProductBean) manageProductBaseBean;
                ProductDescriptionBean productDescriptionBean = new ProductDescriptionBean();
                // The description bean is filled with colours, titles and an ordered map of rows.
                // The launch call at the end of this branch passes the uid, the source and an
                // empty string.
                productDescriptionBean.titleColor = GHHelper.getInstance().getResources().getColor(R.color.text_f5a623);
                productDescriptionBean.lineColor = GHHelper.getInstance().getResources().getColor(R.color.line_66f5a623);
                productDescriptionBean.title = GHHelper.getInstance().getString(R.string.save_assistant);
                productDescriptionBean.helpUrl = ContantsConfig.helpUrl;
                productDescriptionBean.leftTitle = GHHelper.getInstance().getString(R.string.year_return);
                productDescriptionBean.leftTitleContent = "" + hoarderProductBean.annual_rate;
                productDescriptionBean.leftTitleContentUnit = "%";
                productDescriptionBean.rightTitle = GHHelper.getInstance().getString(R.string.product_lock_period);
                // A positive period shows its value plus unit. Zero or a negative value shows the
                // withdraw-any-time text instead, with no unit set.
                if (hoarderProductBean.period.value > 0) {
                    productDescriptionBean.rightTitleContent = "" + hoarderProductBean.period.value;
                    productDescriptionBean.rightTitleContentUnit = hoarderProductBean.period.unit;
                } else {
                    productDescriptionBean.rightTitleContent = GHHelper.getInstance().getString(R.string.current_withdraw_cash_at_any_time);
                }
                productDescriptionBean.descriptionTitle = hoarderProductBean.activity_title;
                productDescriptionBean.descriptionContent = hoarderProductBean.activity_introduction;
                // LinkedHashMap keeps rows in insertion order: start date, optional expected due
                // date, minimum amount, optional quota text, fee, optional points, then optional
                // company link.
                productDescriptionBean.productInfoList = new LinkedHashMap<>();
                productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.interest_bearing_time), hoarderProductBean.start_date);
                // Batch-back products leave out the expected due date row.
                if (!hoarderProductBean.is_batch_back) {
                    productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.expected_expiration_date), hoarderProductBean.expect_due_date);
                }
                // If min_amount holds a fraction, the int cast drops it, so 100.5 shows as "100元".
                productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.from_investment_amount), (int) hoarderProductBean.min_amount + "元");
                if (StringUtils.isNotEmpty(hoarderProductBean.quota_update_text)) {
                    productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.product_introduction_update), hoarderProductBean.quota_update_text);
                }
                productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.subscription_and_redemption_fees), "0元");
                if (hoarderProductBean.annotations.is_points_obtained) {
                    // The points row formats amount and then points into the
                    // integral_number_content resource, in that order.
                    productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.pay_get_integral), String.format(GHHelper.getInstance().getString(R.string.integral_number_content), "" + hoarderProductBean.points.amount, "" + hoarderProductBean.points.points));
                }
                // The company link row needs a non-empty intro_url and a vendor other than "yqy".
                // A null vendor name throws here and ends in the catch.
                if (StringUtils.isNotEmpty(hoarderProductBean.intro_url) && !hoarderProductBean.vendor.name.equals("yqy")) {
                    productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.company_description), hoarderProductBean.intro_url);
                }
                // Only "onsale" gets the buy-now text and yellow selector. Every other status
                // shows its own display text on a gray button.
                if ("onsale".equals(hoarderProductBean.display_status.st)) {
                    productDescriptionBean.buyStr = GHHelper.getInstance().getString(R.string.buy_now);
                    productDescriptionBean.buyBgRes = R.drawable.selector_btn_yellow;
                } else {
                    productDescriptionBean.buyStr = hoarderProductBean.display_status.text;
                    productDescriptionBean.buyBgRes = R.drawable.shape_btn_gray_pressed;
                }
                productDescriptionBean.productBaseBean = hoarderProductBean;
                ProductDescripitionSaveActivity.startProductDescriptionZQOrSXBActivity(hoarderProductBean.uid, source, "");
            } else if (manageProductBaseBean instanceof WalletProductBean) {
                WalletProductBean walletProductBean = (WalletProductBean) manageProductBaseBean;
                // Only the "ms" vendor builds a purse description, so other wallet vendors reach
                // no launch in this branch.
                if ("ms".equals(walletProductBean.vendor.name)) {
                    ProductDescriptionPurseActivity.ProductDescriptionPurseBean productDescriptionPurseBean = new ProductDescriptionPurseActivity.ProductDescriptionPurseBean();
                    productDescriptionPurseBean.titleColor = GHHelper.getInstance().getResources().getColor(R.color.text_6192b3);
                    productDescriptionPurseBean.lineColor = GHHelper.getInstance().getResources().getColor(R.color.line_666192b3);
                    productDescriptionPurseBean.title = GHHelper.getInstance().getString(R.string.monetary_fund);
                    productDescriptionPurseBean.leftTitle = GHHelper.getInstance().getString(R.string.year_return);
                    productDescriptionPurseBean.leftTitleContent = "" + walletProductBean.annual_rate;
                    productDescriptionPurseBean.leftTitleContentUnit = "%";
                    productDescriptionPurseBean.rightTitle = GHHelper.getInstance().getString(R.string.million_income_rate);
                    // The rate text is fixed at "0.0" and both fee rows at "0元". The fund rows
                    // come from string resources, while the investment scope row holds a URL under
                    // ContantsConfig.HTTPURL.
                    productDescriptionPurseBean.rightTitleContent = "0.0";
                    productDescriptionPurseBean.productFreeList = new LinkedHashMap<>();
                    productDescriptionPurseBean.productFreeList.put(GHHelper.getInstance().getString(R.string.subscription_fee), "0元");
                    productDescriptionPurseBean.productFreeList.put(GHHelper.getInstance().getString(R.string.redemption_fee), "0元");
                    productDescriptionPurseBean.productInfoList = new LinkedHashMap<>();
                    productDescriptionPurseBean.productInfoList.put(GHHelper.getInstance().getString(R.string.fund_company), GHHelper.getInstance().getString(R.string.fund_company_content));
                    productDescriptionPurseBean.productInfoList.put(GHHelper.getInstance().getString(R.string.fund_name), GHHelper.getInstance().getString(R.string.fund_name_content));
                    productDescriptionPurseBean.productInfoList.put(GHHelper.getInstance().getString(R.string.fund_code), GHHelper.getInstance().getString(R.string.fund_code_content));
                    productDescriptionPurseBean.productInfoList.put(GHHelper.getInstance().getString(R.string.fund_type), GHHelper.getInstance().getString(R.string.fund_type_content));
                    productDescriptionPurseBean.productInfoList.put(GHHelper.getInstance().getString(R.string.investment_scope), ContantsConfig.HTTPURL + "/wallet/invest_strategy");
                    if ("onsale".equals(walletProductBean.display_status.st)) {
                        productDescriptionPurseBean.buyStr = GHHelper.getInstance().getString(R.string.buy_now);
                        productDescriptionPurseBean.buyBgRes = R.drawable.selector_btn_blue;
                    } else {
                        productDescriptionPurseBean.buyStr = walletProductBean.display_status.text;
                        productDescriptionPurseBean.buyBgRes = R.drawable.shape_btn_gray_pressed;
                    }
                    // The whole bean, product included, is sent as one Serializable under
                    // "ProductDescriptionPurseTag".
                    productDescriptionPurseBean.manageProductBaseBean = walletProductBean;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ProductDescriptionPurseTag", productDescriptionPurseBean);
                    GHHelper.intentTo(ProductDescriptionPurseActivity.class, bundle);
                }
            }

            // This check stands apart from the chain above and opens the cash treasure description
            // with no arguments.
            if (manageProductBaseBean instanceof WalletFundProductBean) {//现金宝
                GHHelper.intentTo(CashTreasureProductDescriptionActivity.class);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    //钱袋子/微笑基金/现金宝交易记录详情
    public static void goSMFundTransactionDetail(SMFundTransactionRecordBean smFundTransactionRecordBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("smfundtransationdetail", smFundTransactionRecordBean);
        // A non-empty org_apply_serial routes to FundRecordDetailsActivity for any record type.
        // Only otherwise does a CashTreasureTransactionRecordBean get its own screen, with the
        // rest going to the smile fund detail. All three use the same bundle key.
        if (!TextUtils.isEmpty(smFundTransactionRecordBean.org_apply_serial)) {
            GHHelper.intentTo(FundRecordDetailsActivity.class, bundle);
        } else {
            if (smFundTransactionRecordBean instanceof CashTreasureTransactionRecordBean) {
                GHHelper.intentTo(CashTreasureRecordDetailActivity.class, bundle);
            } else {
                GHHelper.intentTo(SMFundRecordDetailActivtiy.class, bundle);
            }
        }
    }

    //组合基金调仓记录详情
    public static void goSMFundTransactionDetail(FundTransferRecordBean fundTransferRecordBean) {
        // The key comes from FundConversionDetail's own constant, so sender and receiver use one
        // key name.
        Bundle bundle = new Bundle();
        bundle.putSerializable(FundConversionDetail.TRANSFERDETAIL, fundTransferRecordBean);
        GHHelper.intentTo(FundConversionDetail.class, bundle);
    }

    /**
     * The overload is chosen by argument type: bonus records go to the bonus detail screen under
     * "bonus_detail".
     */
    public static void goSMFundTransactionDetail(SMFundBonusRecordBean smFundBonusRecordBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bonus_detail", smFundBonusRecordBean);
        GHHelper.intentTo(SMFundBonusDetailActivtiy.class, bundle);
    }

    /**
     * 当前页面是登录手势锁页面时将其关闭，并标记需要显示手势锁
     */
    public static void goActivityForClass(Class<?> cls, boolean lastActivityNeedFinish, Bundle bundle, String from) {
        // isLoginUnlock holds when the current activity is a GestureLockActivity whose tag is
        // "login".
        boolean isLoginUnlock = GHHelper.getScreenHelper().currentActivity() instanceof GestureLockActivity && "login".equals(((GestureLockActivity) GHHelper.getScreenHelper().currentActivity()).getTag());
        // Both lock values need a non-empty uid with a stored lock for it. The first also needs
        // isShowLock; the second needs an empty showLockActivity while MainNewActivity is current.
        boolean isHaveLock = LocalLockBean.getIntance().isShowLock && StringUtils.isNotEmpty(LocalUserBean.getIntance().uid) && LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid) != null;
        boolean isHaveLockCase2 = StringUtils.isEmpty(GesturePasswordHelper.getInstance().showLockActivity) && GHHelper.getScreenHelper().currentActivity() instanceof MainNewActivity && StringUtils.isNotEmpty(LocalUserBean.getIntance().uid) && LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid) != null;
        // The outer test passes on any of the four conditions, but the body changes state only for
        // isLoginUnlock. In that case the lock screen is popped and isShowLock is set and
        // committed; no activity is started here.
        if (lastActivityNeedFinish || isLoginUnlock || isHaveLock || isHaveLockCase2) {
            if (isLoginUnlock) {
                GHHelper.getScreenHelper().popActivity(GHHelper.getScreenHelper().currentActivity());
                LocalLockBean.getIntance().isShowLock = true;
                LocalLockBean.getIntance().commit();
            }
        }
    }

    /**
     * The three goWebActivity overloads each open WebForParameterActivity with the URL plus one
     * extra key: TITLE here, ISHELP or TYPE in the others.
     */
    public static void goWebActivity(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, url);
        bundle.putString(WebForParameterActivity.TITLE, title);
        GHHelper.intentTo(WebForParameterActivity.class, bundle);
    }

    public static void goWebActivity(String url, boolean isHelp) {
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, url);
        bundle.putBoolean(WebForParameterActivity.ISHELP, isHelp);
        GHHelper.intentTo(WebForParameterActivity.class, bundle);
    }

    public static void goWebActivity(String url, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, url);
        bundle.putInt(WebForParameterActivity.TYPE, type);
        GHHelper.intentTo(WebForParameterActivity.class, bundle);
    }

    /*
  * 可用优惠券
  * */
    public static void goAvailableCouponHoarderActivity(String coupon_id) {
        // The coupon id is a String stored through putSerializable, and the tracking event fires
        // after the navigation request.
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupon_id", coupon_id);
        GHHelper.intentTo(AvailableCouponHoarderActivity.class, bundle);
        SensorsUtils.trackProductListView("稳健收益", "我的礼券-去使用");
    }

    /*
    * 已失效 优惠券
    * */
    public static void goInEffectiveCouponActivity() {
        GHHelper.intentTo(CouponInEffectiveActivity.class);

    }

    public static void goCouponAlreadyForceActivity() {
        GHHelper.intentTo(CouponAlreadyForceActivity.class);
    }

    /**
     * Builds the CashTreasureDrawActivity bundle. "set_invest" and "invest_manger" store their
     * type, invest_bean when non-null, and CASH_TAG. Any other type, including null, becomes
     * "save" with neither of those. risk_level is always added, so ("low", "save", null, "")
     * yields only type "save" and risk "low".
     */
    private static void goCashTreasureSave(String risk, String type, InvestDetailBean investDetailBean, String title) {
        Bundle bundle = new Bundle();
        if ("set_invest".equals(type)) {
            bundle.putString("CASH_TREASURE_TYPE", "set_invest");
            if (investDetailBean != null) {
                bundle.putSerializable("invest_bean", investDetailBean);
            }
            bundle.putString("CASH_TAG", title);
        } else if ("invest_manger".equals(type)) {
            bundle.putString("CASH_TREASURE_TYPE", "invest_manger");
            if (investDetailBean != null) {
                bundle.putSerializable("invest_bean", investDetailBean);
            }
            bundle.putString("CASH_TAG", title);
        } else {
            bundle.putString("CASH_TREASURE_TYPE", "save");
        }

        bundle.putString("risk_level", risk);
        GHHelper.intentTo(CashTreasureDrawActivity.class, bundle);
    }

    public static void goCashTreasureSave(final ManageProductBaseBean manageProductBaseBean) {
        if (manageProductBaseBean instanceof WalletFundProductBean) {
            WalletFundProductBean walletFundProductBean = (WalletFundProductBean) manageProductBaseBean;
            // Off-sale products show sale_toast and stop. On-sale products continue in "save" mode
            // with the product's open info and risk level.
            if (!walletFundProductBean.is_onsell) {
                GHToast.show(walletFundProductBean.sale_toast);
                return;
            }
            goCashTreasureSave(walletFundProductBean.account_open_info, walletFundProductBean.risk_level);
        }
    }

    private static void goCashTreasureSave(OpenInfo openInfo, String risk) {
        // Fixed "save" mode with no invest bean and an empty title.
        goCashTreasureSave(openInfo, risk, "save",null, "");
    }

    /**
     * Public entry for all cash treasure modes; openInfo must be non-null for logged-in users,
     * since its flags are read directly. A logged-in user with an account goes straight to the
     * draw screen. Otherwise is_can_open_account and need_authorize choose an authorize dialog, an
     * open-account dialog or an error dialog.
     */
    public static void goCashTreasureSave(OpenInfo openInfo, final String product_risk, final String type, InvestDetailBean defaultInvestList,final String title) {
        if (!LocalContantsConfig.getIntance().isLogn) {
            GHHelper.intentTo(LoginOrRegisteredActivity.class);
        } else {
            if (openInfo.is_open_account) {
                goCashTreasureSave(product_risk, type,defaultInvestList,title);
            } else {
                if (openInfo.is_can_open_account) {
                    if (openInfo.need_authorize) {
                        // Confirming authorization tracks the event and opens the draw screen with
                        // a null invest bean, so defaultInvestList is not passed on this path. The
                        // dialog's last argument is 1 for "set_invest" and 2 for every other type;
                        // goFundOpenAccount passes 0.
                        FundAuthorizeDialogFragment.newInstance(new FundAuthorizeDialogFragment.IntegralDialogBean() {
                            @Override
                            public void comfirm() {
                                SensorsUtils.trackApplyAccount("基金开户");
                                goCashTreasureSave(product_risk, type,null,title);
                            }

                            @Override
                            public void cancle() {
                            }
                        }, true,"set_invest".equals(type)?1:2).show((GHHelper.getScreenHelper().currentActivity()).getSupportFragmentManager(), "");

                    } else {
                        HalfDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.i_know), GHHelper.getInstance().getString(R.string.now_open), GHHelper.getInstance().getString(R.string.please_open_sm_fund), new HalfDialogFragment.IntegralDialogBean() {

                            @Override
                            public void comfirm() {
                                SensorsUtils.trackApplyAccount("基金开户");
                                // Users with a verified identity start account opening at
                                // "selectBank". Others pass null as the first argument.
                                if (LocalUserBean.getIntance().hasIdentity) {
                                    SMFundOpenFundActivity.invoke("selectBank", "sm_fund");
                                } else {
                                    SMFundOpenFundActivity.invoke(null, "sm_fund");
                                }
                            }

                            @Override
                            public void cancle() {

                            }
                        }).show((GHHelper.getScreenHelper().currentActivity()).getSupportFragmentManager(), "");
                    }
                } else {
                    // When opening is not allowed, only this dialog appears and no screen is
                    // started.
                    ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), GHHelper.getInstance().getString(R.string.i_know), GHHelper.getInstance().getString(R.string.open_fund_account_phone_error)).show((GHHelper.getScreenHelper().currentActivity()).getSupportFragmentManager(), "");
                }
            }
        }
    }

    /**
     * Logged-out users go to login. Logged-in users without has_jijindou_account enter
     * goFundOpenAccount, and users who already have the account get no screen.
     */
    public static void goOpenFundAccount(int account_type_for_open) {
        if (!LocalContantsConfig.getIntance().isLogn) {
            GHHelper.intentTo(LoginOrRegisteredActivity.class);
        } else {
            if (!LocalUserBean.getIntance().has_jijindou_account) {
                goFundOpenAccount();
            }

        }
    }

    /**
     * Same flow as goOpenFundAccount(int), except the login screen receives "from" set to "基金".
     */
    public static void goOpenFundAccountType(int account_type_for_open) {
        if (!LocalContantsConfig.getIntance().isLogn) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "基金");
            GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
        } else {
            if (!LocalUserBean.getIntance().has_jijindou_account) {
                goFundOpenAccount();
            }

        }
    }

    public static void goInsuranceListActivity(String category_id) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        GHHelper.intentTo(InsuranceListActivity.class, bundle);
    }

    public static void goAssetDetailActivity(MyAssertBean assertBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("my_assert_bean", assertBean);
        GHHelper.intentTo(AssetDetailActivity.class, bundle);
    }

    /*跳转到字典表详情*/
    public static void goDictsDetailActivity(DictsGroupItemBean.Dict dict) {
        // A null dict opens nothing.
        if (dict == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("dict", dict);
        GHHelper.intentTo(DictsDetailActivity.class, bundle);
    }

    //单只基金详情页
    public static void go2SingleFundDetails(String fund_code, String source) {
        // Opens the single fund detail page with code and source. The one-argument overload below
        // passes an empty source.
        Bundle bundle = new Bundle();
        bundle.putString("code", fund_code);
        bundle.putString("source", source);
        GHHelper.intentTo(GHFundDetailsActivity.class, bundle);
    }

    //单只基金详情页 不带来源
    public static void go2SingleFundDetails(String fund_code) {
        go2SingleFundDetails(fund_code, "");
    }

    //单只基金购买
    public static void goOpenFundAccount(String type, String url) {
        goOpenFundAccount(type, url, "");
    }

    //基金持仓页面
    public static void go2FundPosition(String type) {
        // The argument named type is stored under "CODE".
        Bundle bundle = new Bundle();
        bundle.putString("CODE", type);
        GHHelper.intentTo(GHFundPositionActivity.class, bundle);
    }

    //单只基金购买
    public static void goOpenFundAccount(String type, String url, String source) {
        // Logged-out users go to login with the source. Account holders open url through
        // GHAppUtils.urlGoActivity, and others go through goFundOpenAccount.
        if (!LocalContantsConfig.getIntance().isLogn) {
            Bundle bundle = new Bundle();
            bundle.putString("from", source);
            GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
        } else {
            if (LocalUserBean.getIntance().has_jijindou_account) {
                GHAppUtils.urlGoActivity(url, false);
            } else {
                goFundOpenAccount();
            }
        }
    }

    /*跳到基金开户*/
    public static void goFundOpenAccount() {
        // Reads eligibility from LocalUserBean rather than from an OpenInfo. Confirming the
        // authorize dialog here only tracks the event. The half dialog's confirm starts
        // SMFundOpenFundActivity the same way the cash treasure path does.
        if (LocalUserBean.getIntance().is_can_open_account) {
            if (LocalUserBean.getIntance().need_authorize) {
                FundAuthorizeDialogFragment.newInstance(new FundAuthorizeDialogFragment.IntegralDialogBean() {
                    @Override
                    public void comfirm() {
                        SensorsUtils.trackApplyAccount("基金开户");
                    }

                    @Override
                    public void cancle() {

                    }
                }, true,0).show((GHHelper.getScreenHelper().currentActivity()).getSupportFragmentManager(), "");
            } else {
                HalfDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.i_know), GHHelper.getInstance().getString(R.string.now_open), GHHelper.getInstance().getString(R.string.no_open_account), new HalfDialogFragment.IntegralDialogBean() {


                    @Override
                    public void comfirm() {
                        SensorsUtils.trackApplyAccount("基金开户");
                        if (LocalUserBean.getIntance().hasIdentity) {
                            SMFundOpenFundActivity.invoke("selectBank", "sm_fund");
                        }else {
                            SMFundOpenFundActivity.invoke(null, "sm_fund");
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                }).show((GHHelper.getScreenHelper().currentActivity()).getSupportFragmentManager(), "");
            }
        } else {
            ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), GHHelper.getInstance().getString(R.string.i_know), GHHelper.getInstance().getString(R.string.open_fund_account_phone_error)).show((GHHelper.getScreenHelper().currentActivity()).getSupportFragmentManager(), "");
        }
    }

    /*恒丰账户*/
    public static void goHengFengAccountActivity() {
        GHHelper.intentTo(HengFengAccountActivity.class);
    }

    /*恒丰开户 选择银行卡，选中的卡通过 onActivityResult 返回*/
    public static void goHengFengBankListActivity() {
        GHHelper.intentTo(HengFengBankListActivity.class, 0);
    }

    /*恒丰开户成功*/
    public static void goHengFengBankAccountSuccessActivity() {
        GHHelper.intentTo(HengFengBankAccountSuccessActivity.class);
    }

    /*找回交易密码 身份验证*/
    public static void goHengFengFindPasswordIdentityActivity() {
        GHHelper.intentTo(HengFengFindPasswordIdentityActivity.class);
    }

    /*找回交易密码 短信验证*/
    public static void goHengFengFindPasswordPhoneActivity(String voucher_code) {
        // The voucher code travels under the target's own VOUCHER_CODE constant; the next step,
        // goHengFengFindPasswordActivity, follows the same pattern with its own constant.
        Bundle bundle = new Bundle();
        bundle.putString(HengFengFindPasswordPhoneActivity.VOUCHER_CODE, voucher_code);
        GHHelper.intentTo(HengFengFindPasswordPhoneActivity.class, bundle);
    }

    /*找回交易密码 设置新密码*/
    public static void goHengFengFindPasswordActivity(String voucher_code) {
        Bundle bundle = new Bundle();
        bundle.putString(HengFengFindPasswordActivity.VOUCHER_CODE, voucher_code);
        GHHelper.intentTo(HengFengFindPasswordActivity.class, bundle);
    }

    /*恒丰充值/提现结果*/
    public static void goHengFengReChargeWithDrawalsSuccessActivity(HengFengReChargeWithDrawalsBean hengFengReChargeWithDrawalsBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(HengFengReChargeWithDrawalsSuccessActivity.HENGFENGRESULTBEAN, hengFengReChargeWithDrawalsBean);
        GHHelper.intentTo(HengFengReChargeWithDrawalsSuccessActivity.class, bundle);
    }

    /*定投设置成功*/
    public static void goSMFundSetFixInvestmentSuccessFul(SMFundSetFixedInvestmentSuccessFulBean successFulBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SMFundSetFixInvestmentSuccessfulActivity.INVESTMENTBEAN, successFulBean);
        GHHelper.intentTo(SMFundSetFixInvestmentSuccessfulActivity.class, bundle);
    }

    /*定投管理，diskLevel 为用户风险等级*/
    public static void goSMFundSetFixInvestment(String risk_ability) {
        // The risk_ability string goes under the screen's DISKLEVEL key.
        Bundle bundle = new Bundle();
        bundle.putString(SMFundSetFixInvestmentMangerActivity.DISKLEVEL, risk_ability);
        GHHelper.intentTo(SMFundSetFixInvestmentMangerActivity.class, bundle);
    }

    /*基金添加银行卡*/
    public static void goFundSelectBankActivity() {
        GHHelper.intentTo(FundSelectBankActivity.class);
    }

    /*基金购买*/
    public static void goSuperPurchase(FundPurchaseParmBean fundPurchaseParmBean) {
        // Delegates to the activity's own invoke, which builds the launch itself.
        SuperFundPurchaseActivity.invoke(fundPurchaseParmBean);
    }

    /*单只基金赎回*/
    public static void goSuperFundSingleRedeemActivity(FundRedeemBean fundRedeemBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("fundredeeminfo", fundRedeemBean);
        GHHelper.intentTo(SuperFundSingleRedeemActivity.class, bundle);
    }

    /*赎回确认*/
    public static void goSuperFundRedeemConfirmActivity(ArrayList<SuperFundRedeemConfirmBean> superFundRedeemConfirmBeans, SuperFundRedeemConfirmTypeBean superFundRedeemConfirmTypeBean) {
        Bundle bundle = new Bundle();
        // The list and the type bean go under two separate keys; ArrayList is Serializable, so it
        // fits putSerializable.
        bundle.putSerializable("fundredeemconfirminfo", superFundRedeemConfirmBeans);
        bundle.putSerializable("fundredeemconfirminfo_type", superFundRedeemConfirmTypeBean);
        GHHelper.intentTo(SuperFundRedeemConfirmActivity.class, bundle);
    }

    /*我的微笑定投*/
    public static void goSMFundMyFund() {
        GHHelper.intentTo(SMFundMyFundDetailActivtiy.class);
    }

    /*我的基金资产*/
    public static void goFundMyFund() {
        GHHelper.intentTo(FundAssetDetailActivity.class);
    }

    /*积分兑换流量，剩余积分取积分商城显示的积分*/
    public static void goFlowRedeem(RedeemProductInf redeemProduct) {
        // Only IntegralFlowBeanApp supplies name, price and flow. Any other RedeemProductInf
        // reaches the screen with just the product reference and the remaining points.
        FlowRedeemBeanApp flowRedeemBeanApp = new FlowRedeemBeanApp();
        flowRedeemBeanApp.redeemProductInf = redeemProduct;
        if (redeemProduct instanceof IntegralFlowBeanApp) {
            IntegralFlowBeanApp integralFlowBeanApp = (IntegralFlowBeanApp) redeemProduct;
            flowRedeemBeanApp.name = integralFlowBeanApp.name;
            flowRedeemBeanApp.price = integralFlowBeanApp.price;
            flowRedeemBeanApp.flow = integralFlowBeanApp.goods_value;
        }
        // Remaining points are read from the static ContantsConfig.integral at call time, not from
        // the product.
        flowRedeemBeanApp.surplusIntegral = ContantsConfig.integral;
        Bundle bundle = new Bundle();
        bundle.putSerializable(FlowRedeemActivity.FLOWREDEEMTAG, flowRedeemBeanApp);
        GHHelper.intentTo(FlowRedeemActivity.class, bundle);
    }

    /*积分记录详情*/
    public static void goRedeemDetails(PointRecordBean pointRecordBean) {
        RedeemDetailsActivityBeanApp redeemDetailsActivityBeanApp = new RedeemDetailsActivityBeanApp();
        redeemDetailsActivityBeanApp.integralTitle = pointRecordBean.type_name;
        // Positive points get a plus sign: 20 becomes "+20", while -5 stays "-5" and 0 stays "0".
        redeemDetailsActivityBeanApp.integralTitleContent = pointRecordBean.point > 0 ? "+" + pointRecordBean.point : "" + pointRecordBean.point;
        // A null info_list leaves mapInfo unset. A repeated key keeps its first position but takes
        // the last value, as LinkedHashMap does on re-insert.
        if (pointRecordBean.info_list != null) {
            redeemDetailsActivityBeanApp.mapInfo = new LinkedHashMap<>();
            for (PointRecordBean.PointInfo pointInfo : pointRecordBean.info_list) {
                redeemDetailsActivityBeanApp.mapInfo.put(pointInfo.key, pointInfo.value);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(RedeemDetailsActivity.REDEEMDETAILSTAG, redeemDetailsActivityBeanApp);
        GHHelper.intentTo(RedeemDetailsActivity.class, bundle);
    }
}
