package com.dalmenix.application.ghutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghactivity.AuthenicationActivity;
import com.dalmenix.application.ghactivity.CashTreasureProductDescriptionActivity;
import com.dalmenix.application.ghactivity.CashTreasureProfitDetailActivity;
import com.dalmenix.application.ghactivity.DictsGroupActivity;
import com.dalmenix.application.ghactivity.EveryCardActivity;
import com.dalmenix.application.ghactivity.FinancialClassActivity;
import com.dalmenix.application.ghactivity.FundAssetDetailActivity;
import com.dalmenix.application.ghactivity.FundDynamicActivtiy;
import com.dalmenix.application.ghactivity.FundPlanDetailsActivity;
import com.dalmenix.application.ghactivity.GHAddBankActivity;
import com.dalmenix.application.ghactivity.GHFundDetailsActivity;
import com.dalmenix.application.ghactivity.GHFundPositionActivity;
import com.dalmenix.application.ghactivity.HoardAssistantDetailActivity;
import com.dalmenix.application.ghactivity.InsuranceListActivity;
import com.dalmenix.application.ghactivity.InvestmentManagementActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.MineWalletActivity;
import com.dalmenix.application.ghactivity.MyCouponActivity;
import com.dalmenix.application.ghactivity.MyRedActivity;
import com.dalmenix.application.ghactivity.MyRedTaskActivity;
import com.dalmenix.application.ghactivity.MyRewardActivity;
import com.dalmenix.application.ghactivity.NoticeCenterActivtiy;
import com.dalmenix.application.ghactivity.PreferenceActivity;
import com.dalmenix.application.ghactivity.ProductDescripitionSaveActivity;
import com.dalmenix.application.ghactivity.PurseRecordActivtiy;
import com.dalmenix.application.ghactivity.SMFundSmilePlanInstructionActivity;
import com.dalmenix.application.ghactivity.SMFundTransactionAndBonusActivtiy;
import com.dalmenix.application.ghactivity.SaveRecordActivtiy;
import com.dalmenix.application.ghactivity.SmallTargetHistoryActivity;
import com.dalmenix.application.ghactivity.TenThousandIncomeActivtiy;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.lanbelio.feedback.CustService;

import org.apache.commons.lang.StringUtils;

/**
 * 跳转连接
 */

public class GHNoticeUtils {


    /**
     * Fills intent for fullUrl and returns a flag, but never starts the intent itself; the caller
     * does that. The result is false unless the branch reached sets isReturn or returns true
     * directly (mfund intro, identity, feedback short link, asset_mine_detail, fund_positions, and
     * some logged-in or parameter-checked cases). fullUrl must not be null, because the first test
     * calls matches on it. A URL that fits no pattern is still handled by the final else, so every
     * non-null input ends in some branch.
     */
    public static boolean urlGoActivity(String fullUrl, Intent intent, Context contents, LocalLockBean.LockBean mLockBean) {
        boolean isReturn = false;

        if (fullUrl.matches("^gh://smile/intro\\?.*") || fullUrl.matches("^gh://smile/intro")) {
            //笑脸计划
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    // Same pattern as most branches: the lock target is recorded only when the
                    // user is logged in and the caller passed a lock bean. The target is a class
                    // name string on a shared singleton, so a later call overwrites an earlier
                    // one.
                    GesturePasswordHelper.getInstance().showLockActivity = SMFundSmilePlanInstructionActivity.class.getName();
                }
            }
            // The intro screen is set whatever the login state; only the lock target depends on
            // login.
            intent.setClass(contents, SMFundSmilePlanInstructionActivity.class);
        } else if (fullUrl.matches("^gh://pdt_list")) {//证券产品
            // Product list is a tab of the main screen, so the code does not open a new page; it
            // selects the tab and clears the screens above main.
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MainNewActivity.class.getName();
                }
            }
            // Pops every activity except MainNewActivity, so the main screen is on top when the
            // intent reaches it.
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);

            intent.setClass(contents, MainNewActivity.class);
            // The tab choice travels by event rather than by an intent extra, so MainNewActivity
            // must be subscribed to receive it.
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.ProductsList));

        } else if (fullUrl.matches("^gh://pdt_list_fund")) { //基金
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MainNewActivity.class.getName();
                }
            }
            // Here the tab event is posted before the stack is popped, the reverse of the
            // product-list branch; keep the order if the event receiver depends on it.
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Fund));
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);

            intent.setClass(contents, MainNewActivity.class);
        } else if (fullUrl.matches("^gh://asset")) {//我的账户
            // Unlike the tab branches above, this one needs login; a guest is sent to the login
            // screen instead of the Mine tab.
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MainNewActivity.class.getName();
                }
                intent.setClass(contents, MainNewActivity.class);
                GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Mine));
                GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
                intent.setClass(contents, MainNewActivity.class);

            } else {
                // Guest path: the intent is pointed at the login screen and carries fullUrl as an
                // extra.
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://mfund/intro\\?.*")) {
            //旗舰存储
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
            // Sets no class on the intent; the caller only gets the popped stack, the ProductsList
            // tab event and a true result.
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.ProductsList));
            // The only branch that reports true through isReturn rather than an early return.
            isReturn = true;
        } else if (fullUrl.matches("^gh://dailycard/index")) {//财富感悟
            // The lock target here depends on the subscribe flag, not on login, so it is recorded
            // for guests too whenever a lock bean is present.
            if (!LocalUserBean.getIntance().is_subscribe) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = PreferenceActivity.class.getName();
                }
            } else {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = EveryCardActivity.class.getName();
                }
            }
            // Unsubscribed users get the preference screen first; subscribed users go straight to
            // the daily card screen.
            if (!LocalUserBean.getIntance().is_subscribe) {
                intent.setClass(contents, PreferenceActivity.class);
            } else {
                intent.setClass(contents, EveryCardActivity.class);
            }

        } else if (fullUrl.matches("^gh://fund_info/news\\?.*")) {//基金动态
            if (LocalContantsConfig.getIntance().isLogn) {

                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = FundDynamicActivtiy.class.getName();
                }
                Uri uri = Uri.parse(fullUrl);
                intent.putExtra("code", uri.getQueryParameter("fund_code"));
                intent.setClass(contents, FundDynamicActivtiy.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://supercash/history_yield")) {//现金宝详情
            // Login-gated: guests reach the login screen with this URL attached.
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = CashTreasureProfitDetailActivity.class.getName();
                }
                intent.setClass(contents, CashTreasureProfitDetailActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }

        } else if (fullUrl.matches("^gh://dict/index")) {//理财知识
            // Same login rule as the profit-detail branch above, targeting the dictionary group
            // screen.
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = DictsGroupActivity.class.getName();
                }
                intent.setClass(contents, DictsGroupActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }

        } else if (fullUrl.matches("^gh://pdt_list_ins")) {//保险列表页
            // Insurance list is another main-screen tab; the lock and tab handling match the
            // fund-tab branch.
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MainNewActivity.class.getName();
                }
            }
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.INS));
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);

            intent.setClass(contents, MainNewActivity.class);

        } else if (fullUrl.matches("^gh://targets_more")) {//小目标列表页
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = SmallTargetHistoryActivity.class.getName();
                }
            }
            // Small-target history opens for guests too; login only controls the lock target.
            intent.setClass(contents, SmallTargetHistoryActivity.class);
        } else if (fullUrl.matches("^gh://recommend")) {//跳转发现页面
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MainNewActivity.class.getName();
                }
            }
            // The same Recommend tab is the fallback for unknown links in the final else.
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Recommend));
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);

            intent.setClass(contents, MainNewActivity.class);
        } else if (fullUrl.startsWith("http")) {//跳转Web页面
            // Branches are tested in order, so any URL beginning with "http" (including https) is
            // handled here before the later short-link test.
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = WebForParameterActivity.class.getName();
                }
            }
            intent.setClass(contents, WebForParameterActivity.class);
            // The full URL is handed to the web screen under its URL key; it is not parsed here.
            intent.putExtra(WebForParameterActivity.URL, fullUrl);
        } else if (fullUrl.matches("^gh://redpacket/redpacket_task")) {//现金红包
            if (LocalContantsConfig.getIntance().isLogn) {

                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MyRedTaskActivity.class.getName();
                }
                // Login-gated like the other wallet pages.
                intent.setClass(contents, MyRedTaskActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://welfare/index")) {//现金(我的红包)
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MyRedActivity.class.getName();
                }
                intent.setClass(contents, MyRedActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://welfare/coupon")) {//优惠券页
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MyCouponActivity.class.getName();
                }
                // Coupon list, login-gated.
                intent.setClass(contents, MyCouponActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://redpacket/recommend_task")) {//赚现金
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MyRedActivity.class.getName();
                }

                intent.setClass(contents, MyRedActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://saving/asset")) {//存钱赚
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = HoardAssistantDetailActivity.class.getName();
                }
                // Saving asset detail screen, login-gated.
                intent.setClass(contents, HoardAssistantDetailActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://saving/records/undue")) {//存钱赚封闭期
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = SaveRecordActivtiy.class.getName();
                }
                // One screen serves two links; this tag value picks the unexpired-records view,
                // and "saveTag" in the next branch picks trade records.
                intent.putExtra("SaveRecordActivtiyTag", "unexpiredTag");
                intent.setClass(contents, SaveRecordActivtiy.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://saving/records/trans")) {//存钱赚交易记录
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = SaveRecordActivtiy.class.getName();
                }
                // Same activity as the branch above, told apart only by this tag.
                intent.putExtra("SaveRecordActivtiyTag", "saveTag");
                intent.setClass(contents, SaveRecordActivtiy.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://sxz/asset")) {//智权资产
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MineWalletActivity.class.getName();
                }
                Bundle bundle = new Bundle();
                bundle.putInt(MineWalletActivity.TYPE, 3);
                intent.putExtras(bundle);
                intent.setClass(contents, MineWalletActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://mfund/asset")) {//基金资产
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MineWalletActivity.class.getName();
                }
                Bundle bundle = new Bundle();
                // TYPE 2 selects the fund-asset view of the same wallet screen.
                bundle.putInt(MineWalletActivity.TYPE, 2);
                intent.putExtras(bundle);
                intent.setClass(contents, MineWalletActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://mfund/records") || fullUrl.matches("^gh://sxz/records")) {//基金智权已完成订单
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = PurseRecordActivtiy.class.getName();
                }
                intent.setClass(contents, PurseRecordActivtiy.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }

        } else if (fullUrl.matches("^gh://smile/records/trans")) {//基金笑脸交易记录
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = SMFundTransactionAndBonusActivtiy.class.getName();
                }
                Bundle bundle = new Bundle();
                // SMFUNDRECORD_TYPE 1 selects transaction records; the dividend branch below uses
                // 2 on the same activity.
                bundle.putInt(SMFundTransactionAndBonusActivtiy.SMFUNDRECORD_TYPE, 1);
                intent.putExtras(bundle);
                intent.setClass(contents, SMFundTransactionAndBonusActivtiy.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://smile/records/div")) {//基金笑脸分红记录
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = SMFundTransactionAndBonusActivtiy.class.getName();
                }
                Bundle bundle = new Bundle();
                // SMFUNDRECORD_TYPE 2 selects dividend records.
                bundle.putInt(SMFundTransactionAndBonusActivtiy.SMFUNDRECORD_TYPE, 2);
                intent.putExtras(bundle);
                intent.setClass(contents, SMFundTransactionAndBonusActivtiy.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://fof/intro\\?.*")) {//基金定投计划
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = FundPlanDetailsActivity.class.getName();
                }
            }
            // The code query parameter picks which plan page opens. All three plans use the same
            // activity and differ only in the tag extra.
            Uri uri = Uri.parse(fullUrl);
            // defaultString turns a missing code into an empty string, because switching on a null
            // String throws NullPointerException. An unknown or missing code matches no case, so
            // the intent gets no class and the method returns false.
            switch (StringUtils.defaultString(uri.getQueryParameter("code"))) {
                case "f_001":
                    intent.putExtra("FundPlanDetailsActivityTag", "f_001");
                    intent.setClass(contents, FundPlanDetailsActivity.class);
                    break;
                case "f_003":
                    intent.putExtra("FundPlanDetailsActivityTag", "f_003");
                    intent.setClass(contents, FundPlanDetailsActivity.class);
                    break;
                case "f_004":
                    intent.putExtra("FundPlanDetailsActivityTag", "f_004");
                    intent.setClass(contents, FundPlanDetailsActivity.class);
                    break;
            }
        } else if ( fullUrl.matches("^gh://allstar/intro")) {//大盘基金定投/精选基金定投/活期基金定投
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = FundPlanDetailsActivity.class.getName();
                }
            }
            intent.putExtra("FundPlanDetailsActivityTag", "f_004");
            intent.setClass(contents, FundPlanDetailsActivity.class);
        } else if (fullUrl.matches("^gh://abroad/intro")) {//海淘基金定投
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = FundPlanDetailsActivity.class.getName();
                }
            }
            // Maps to the f_003 plan page.
            intent.putExtra("FundPlanDetailsActivityTag", "f_003");
            intent.setClass(contents, FundPlanDetailsActivity.class);
        }  else if (fullUrl.matches("^gh://wenna/intro")) {//稳健基金定投
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = FundPlanDetailsActivity.class.getName();
                }
            }
            // Maps to the f_001 plan page.
            intent.putExtra("FundPlanDetailsActivityTag", "f_001");
            intent.setClass(contents, FundPlanDetailsActivity.class);
        }

        else if (fullUrl.matches("^dalmenix://open/hoarder/detail\\?.*")) { //现金宝持仓单
            // Only link here with the dalmenix scheme. It has no guest branch, so a guest gets an
            // intent without a class and a false result.
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = ProductDescripitionSaveActivity.class.getName();
                }

                Uri uri = Uri.parse(fullUrl);
                // Both parameters are copied as they are; a missing one is stored as null in the
                // bundle.
                String pid = uri.getQueryParameter("product_id");
                String partner = uri.getQueryParameter("partner");
                Bundle bundle = new Bundle();
                bundle.putString("product_id",pid);
                bundle.putString("partner",partner);
                intent.putExtras(bundle);
                intent.setClass(contents, ProductDescripitionSaveActivity.class);
            }
        }
        else if (fullUrl.matches("^gh://trade/records\\?.*")) {//基金交易记录
            if (LocalContantsConfig.getIntance().isLogn) {
                    if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = SMFundTransactionAndBonusActivtiy.class.getName();
                }
                Uri uri = Uri.parse(fullUrl);
                // The fund code goes under FUND_CODE alongside record type 1, so the transaction
                // list can be narrowed to one fund.
                String code = uri.getQueryParameter("code");
                Bundle bundle = new Bundle();
                bundle.putInt(SMFundTransactionAndBonusActivtiy.SMFUNDRECORD_TYPE, 1);
                bundle.putString(SMFundTransactionAndBonusActivtiy.FUND_CODE,code);
                intent.putExtras(bundle);
                intent.setClass(contents, SMFundTransactionAndBonusActivtiy.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://trade/dividends\\?.*")) {//基金分红记录
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = SMFundTransactionAndBonusActivtiy.class.getName();
                }

                Uri uri = Uri.parse(fullUrl);
                String code = uri.getQueryParameter("code");
                Bundle bundle = new Bundle();
                // Dividend records use type 2 with the same FUND_CODE extra.
                bundle.putInt(SMFundTransactionAndBonusActivtiy.SMFUNDRECORD_TYPE, 2);
                bundle.putString(SMFundTransactionAndBonusActivtiy.FUND_CODE,code);

                intent.putExtras(bundle);
                intent.setClass(contents, SMFundTransactionAndBonusActivtiy.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://pdt_list_coupon\\?.*")) {//优惠券持仓单
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = ProductDescripitionSaveActivity.class.getName();
                }
                // Coupon holdings are opened by GHGoActivityUtils itself, and the branch returns
                // true. A guest gets no intent class and a false result.
                Uri uri = Uri.parse(fullUrl);
                String pid = uri.getQueryParameter("coupon_id");
                GHGoActivityUtils.goAvailableCouponHoarderActivity(pid);
                return true;
            }

        } else if (fullUrl.matches("^gh://identity")) {
            //身份信息
            if (LocalContantsConfig.getIntance().isLogn) {
                // A user who already has identity data sees a toast instead; the intent gets no
                // class on that path.
                if (LocalUserBean.getIntance().hasIdentity) {

                    // Message text comes from the app's string resources through GHHelper.
                    GHToast.show(GHHelper.getInstance().getString(R.string.bind_identiy_des));
                } else {
                    if (null != mLockBean) {
                        GesturePasswordHelper.getInstance().showLockActivity = AuthenicationActivity.class.getName();
                    }
                    intent.setClass(contents, AuthenicationActivity.class);
                }
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
            // True is returned for every identity outcome, whether toast, authentication screen or
            // login redirect.
            return true;
        } else if (fullUrl.matches("^gh://bankcard_add\\?.*")){
                if (LocalContantsConfig.getIntance().isLogn) {
                    if (null != mLockBean) {
                        GesturePasswordHelper.getInstance().showLockActivity = GHAddBankActivity.class.getName();
                    }
                    // business_code is forwarded as a serializable String; a missing parameter is
                    // stored as null.
                    Uri uri=Uri.parse(fullUrl);
                    String businessCode=uri.getQueryParameter("business_code");
                    Bundle bundle=new Bundle();
                    // Stored with putSerializable, so the receiver must read it with the same key,
                    // "business_code".
                    bundle.putSerializable("business_code",businessCode);
                    intent.putExtras(bundle);
                    intent.setClass(contents, GHAddBankActivity.class);
                }else {
                    setUrlForLoginOrRegistered(contents, intent, fullUrl);
                }
        } else if (fullUrl.matches("^gh://trade/positions\\?.*")) { //基金赎回跳转到持仓列表
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean){
                    GesturePasswordHelper.getInstance().showLockActivity = GHFundPositionActivity.class.getName();
                }
                // The fund code goes under the upper-case key "CODE". A guest falls through with
                // no intent class and a false result.
                Uri uri = Uri.parse(fullUrl);
                String code = uri.getQueryParameter("code");
                Bundle bundle = new Bundle();
                bundle.putString("CODE",code);
                intent.putExtras(bundle);
                intent.setClass(contents,GHFundPositionActivity.class);
            }
        } else if (fullUrl.matches("^gh://jijindou/trade_aip_management\\?.*")){
            //跳转基金定投设置详情
            if (LocalContantsConfig.getIntance().isLogn){

                if (null != mLockBean){
                    GesturePasswordHelper.getInstance().showLockActivity = InvestmentManagementActivity.class.getName();
                }
                Uri uri = Uri.parse(fullUrl);
                // The product_code query parameter is stored under the key "fund_code".
                String product_code = uri.getQueryParameter("product_code");
                Bundle bundle = new Bundle();
                bundle.putString("fund_code",product_code);
                intent.putExtras(bundle);
                intent.setClass(contents,InvestmentManagementActivity.class);
            }
        } else if (fullUrl.matches("^gh://target_recruit\\?.*")) {//金享计划定投
            if (LocalContantsConfig.getIntance().isLogn) {

                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = InvestmentManagementActivity.class.getName();
                }
                // Same target as the jijindou link, but the extras keep their names, product_code
                // and source, so the receiving screen sees different keys for the two links.
                Uri uri = Uri.parse(fullUrl);
                String product_code = uri.getQueryParameter("product_code");
                String source = uri.getQueryParameter("source");
                Bundle bundle = new Bundle();
                bundle.putString("product_code", product_code);
                bundle.putString("source", source);
                intent.putExtras(bundle);
                intent.setClass(contents, InvestmentManagementActivity.class);
            }
        } else if (fullUrl.matches("^gh://mfund/ttp\\?.*")) { //万元收益
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = TenThousandIncomeActivtiy.class.getName();
                }

                Uri uri=Uri.parse(fullUrl);
                intent.putExtra("fund_code",uri.getQueryParameter("code"));
                intent.setClass(contents, TenThousandIncomeActivtiy.class);

            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://fund_detail.*")) {

            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = GHFundDetailsActivity.class.getName();
                }
            }

            Uri uri = Uri.parse(fullUrl);
            String fundCode = uri.getQueryParameter("code");
            String sourceTitle = uri.getQueryParameter("source");
            // Navigation is left to GHGoActivityUtils and only happens when code is present. The
            // intent gets no class either way, and the result stays false.
            if (StringUtils.isNotEmpty(fundCode)) {
                GHGoActivityUtils.go2SingleFundDetails(fundCode, sourceTitle);
            }

        } else if (fullUrl.matches("^gh://supercash/asset")) { //现金宝跳转到我的资产
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MineWalletActivity.class.getName();
                }
                intent.setClass(contents,MineWalletActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        }
        //现金宝的产品介绍
        else if (fullUrl.matches("^gh://supercash/intro")) {
            // Product intro is open to guests; the lock target is recorded whenever a lock bean is
            // present.
            if (null != mLockBean) {
                GesturePasswordHelper.getInstance().showLockActivity = CashTreasureProductDescriptionActivity.class.getName();
            }
            intent.setClass(contents, CashTreasureProductDescriptionActivity.class);
        } else if (fullUrl.matches("^gh://ins/list\\?code=accident") ||
                fullUrl.matches("^gh://ins/list\\?code=criticalillness") ||
                fullUrl.matches("^gh://ins/list\\?code=medical") ||
                fullUrl.matches("^gh://ins/list\\?code=life") ||
                fullUrl.matches("^gh://ins/list\\?code=child") ||
                fullUrl.matches("^gh://ins/list\\?code=others")) {//保险列表
            if (null != mLockBean) {
                GesturePasswordHelper.getInstance().showLockActivity = InsuranceListActivity.class.getName();
            }
            Uri uri = Uri.parse(fullUrl);
            String category_id = uri.getQueryParameter("code");
            // Guards the class assignment even though every matching URL carries a non-empty code.
            if (StringUtils.isNotEmpty(category_id)) {
                intent.putExtra("category_id", category_id);
                intent.setClass(contents, InsuranceListActivity.class);
            }
        } else if (fullUrl.matches("^gh://notification")) { //通知中心
            if (LocalContantsConfig.getIntance().isLogn) {

                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = NoticeCenterActivtiy.class.getName();
                }
                // Notification centre, login-gated.
                intent.setClass(contents, NoticeCenterActivtiy.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.startsWith(CustService.getInstance(GHApplication.appContext).SHORT_LINK)) {
            // The short link is given to the feedback service to open; the intent is left
            // untouched and true is returned.
            CustService.getInstance(GHApplication.appContext).openFeedbackShortLink(fullUrl);
            return true;

        } else if (fullUrl.matches("^gh://asset_mine_detail")) {//资产2.0

            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MainNewActivity.class.getName();
                }
                intent.setClass(contents, MainNewActivity.class);
                GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Mine));
                GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
                intent.setClass(contents, MainNewActivity.class);

            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
            return true;
        } else if (fullUrl.matches("^gh://fund_positions")) {//基金资产

            // Fund asset detail; the login result is ignored for the return value, which is true
            // either way.
            if (LocalContantsConfig.getIntance().isLogn) {
                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = FundAssetDetailActivity.class.getName();
                }
                intent.setClass(contents, FundAssetDetailActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
            return true;
        } else if (fullUrl.matches("^gh://reward/card")) {//我的抵用券
            if (LocalContantsConfig.getIntance().isLogn) {

                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MyRewardActivity.class.getName();
                }
                // Voucher list, login-gated.
                intent.setClass(contents, MyRewardActivity.class);
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://reward/gift")) {//我的实物礼包
            if (LocalContantsConfig.getIntance().isLogn) {

                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MyRewardActivity.class.getName();
                }

                // The "phy" tab value picks the physical-gift tab. The screen is started here
                // through GHHelper.intentTo, so the intent is not used and true is returned;
                // guests get the login redirect and false.
                Bundle bundle = new Bundle();
                bundle.putString("tab", "phy");
                GHHelper.intentTo(MyRewardActivity.class, bundle);
                return true;
            } else {
                setUrlForLoginOrRegistered(contents, intent, fullUrl);
            }
        } else if (fullUrl.matches("^gh://course/index")) {//理财课堂
            if (LocalContantsConfig.getIntance().isLogn) {

                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = FinancialClassActivity.class.getName();
                }
            }
            // Financial class screen opens for guests as well.
            intent.setClass(contents, FinancialClassActivity.class);
        }
        //大盘基金定投详情
        else if (fullUrl.matches("^gh://hoarder/detail\\?.*")){
            if (LocalContantsConfig.getIntance().isLogn) {

                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = FinancialClassActivity.class.getName();
                }
            }
            // fixed_amount may be null when absent; it is passed on unchanged.
            Uri uri = Uri.parse(fullUrl);
            String product_id = uri.getQueryParameter("product_id");
            String fixed_amount = uri.getQueryParameter("fixed_amount");
            // Without a product_id nothing is opened and the intent gets no class, so the method
            // returns false.
            if (StringUtils.isNotEmpty(product_id)){
                //是否为固定金额
                ProductDescripitionSaveActivity.startProductDescriptionZQOrSXBActivity(product_id,"",fixed_amount);
                return true;
            }
        }
        else {
            if (LocalContantsConfig.getIntance().isLogn) {

                if (null != mLockBean) {
                    GesturePasswordHelper.getInstance().showLockActivity = MainNewActivity.class.getName();
                }
            }
            intent.setClass(contents, MainNewActivity.class);
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Recommend));
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
        }
        return isReturn;
    }

    /**
     * Redirects a guest to the login screen. The URL they asked for goes under the same URL key
     * the web branch uses.
     */
    private static void setUrlForLoginOrRegistered(Context contents, Intent intent, String fullUrl) {
        // An empty URL adds no extra; a null one would already have failed in urlGoActivity before
        // reaching here.
        if (!TextUtils.isEmpty(fullUrl)) {
            intent.putExtra(WebForParameterActivity.URL, fullUrl);
        }
        // Set last, so the login screen replaces any class an earlier step may have put on the
        // intent.
        intent.setClass(contents, LoginOrRegisteredActivity.class);
    }

}
