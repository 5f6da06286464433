/*
 * Fills the "mine" screen: asset totals, product summary cards, an insurance card, service entries
 * and the invite flow. Each request method runs in the background and pushes its results to the
 * view. getAsset and getIns store their cards in fields and both call setData, which rebuilds the
 * whole card list from whichever fields are set so far. The insurance card depends on insSwitch,
 * which only getInsSwitch sets, so getIns makes no request until getInsSwitch has stored true.
 * goInvite reads the stored user flags to choose the next screen.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.AuthenicationActivity;
import com.dalmenix.application.ghactivity.BindPhoneActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.AssetProfileApiBean;
import com.dalmenix.application.ghapibean.InsSwitchApiBean;
import com.dalmenix.application.ghapibean.MyInsApiBean;
import com.dalmenix.application.ghapibean.ServiceSwitchApiBean;
import com.dalmenix.application.ghbean.InviteUserState;
import com.dalmenix.application.ghbean.MainMineItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.MainMineFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.MainMineFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class MainMineFragmentPresenter extends GHPresenter<MainMineFragmentIView> implements MainMineFragmentIPresenter {

    /**
     * Cards are kept between calls so that each setData shows every card built so far, whichever
     * request finished last.
     */
    protected MainMineItemBean mainMineItemZq;
    protected MainMineItemBean mainMineItemPurse;
    /**
     * Set only by getInsSwitch; it controls both the insurance request and whether the insurance
     * card is listed.
     */
    private boolean insSwitch;
    protected MainMineItemBean mainMineItemIns;
    protected MainMineItemBean mainMineItemFund;
    protected MainMineItemBean mainMineItemSMFund;

    /**
     * Loads the asset profile. On success it saves balance_switch to the stored user and commits
     * it, sends the totals and account balances to the view, rebuilds the four product cards and
     * lists them. Refreshing is stopped in the finally block even when the request throws or
     * returns an unsuccessful result.
     */
    @Override
    @Background
    public void getAsset() {
        try {
            AssetProfileApiBean assetProfileApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAsset();
            if(assetProfileApiBean != null){
                if(assetProfileApiBean.success){
                    LocalUserBean.getIntance().balance_switch = assetProfileApiBean.data.balance_switch;
                    LocalUserBean.getIntance().commit();
                    // These numbers reach the view as plain string concatenations; the card
                    // amounts below go through DecimalNumberParse instead.
                    getView().setAsset(assetProfileApiBean.data.total_amount+"",assetProfileApiBean.data.total_yesterday_profit+"",assetProfileApiBean.data.total_profit+"",assetProfileApiBean.data.asset_analysis_url);
                    getView().showHengFengAccount(assetProfileApiBean.data.balance_investable+"",assetProfileApiBean.data.balance_freeze+"",assetProfileApiBean.data.balance_total+"",assetProfileApiBean.data.balance_switch);
                    mainMineItemZq = new MainMineItemBean();
                    mainMineItemZq.isLogin = true;
                    mainMineItemZq.nameColor = GHHelper.getInstance().getResources().getColor(R.color.text_f5a623);
                    mainMineItemZq.name = GHHelper.getInstance().getString(R.string.save_assistant);
                    mainMineItemZq.bgRes = R.drawable.bg_login_zq;
                    mainMineItemZq.totalTitle = GHHelper.getInstance().getString(R.string.total_zq);
                    mainMineItemZq.total = GHStringUtils.DecimalNumberParse(assetProfileApiBean.data.hoard_amount+"",2,4);
                    mainMineItemZq.gains = GHHelper.getInstance().getString(R.string.yesterday_gains);
                    mainMineItemZq.gainsContent = GHStringUtils.DecimalNumberParse(assetProfileApiBean.data.hoard_yesterday_profit+"",2,4);
                    // The tag identifies the card for the view; each card built here gets a
                    // different tag.
                    mainMineItemZq.tag = "savings";
                    mainMineItemZq.arrowBg = R.drawable.hoard_arrow_icon;

                    mainMineItemPurse = new MainMineItemBean();
                    mainMineItemPurse.isLogin = true;
                    mainMineItemPurse.nameColor = GHHelper.getInstance().getResources().getColor(R.color.text_6192b3);
                    mainMineItemPurse.name = GHHelper.getInstance().getString(R.string.pocket_purse);
                    mainMineItemPurse.bgRes = R.drawable.bg_login_purse;
                    mainMineItemPurse.totalTitle = GHHelper.getInstance().getString(R.string.total_wallet);
                    mainMineItemPurse.total = GHStringUtils.DecimalNumberParse(assetProfileApiBean.data.wallet_amount+"",2,4);
                    mainMineItemPurse.gains = GHHelper.getInstance().getString(R.string.yesterday_gains);
                    mainMineItemPurse.gainsContent = GHStringUtils.DecimalNumberParse(assetProfileApiBean.data.wallet_yesterday_profit+"",2,4);
                    mainMineItemPurse.tag = "wallet";
                    mainMineItemPurse.arrowBg = R.drawable.jiantou_blue;

                    mainMineItemSMFund = new MainMineItemBean();
                    mainMineItemSMFund.isLogin = true;
                    mainMineItemSMFund.nameColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                    mainMineItemSMFund.name = GHHelper.getInstance().getString(R.string.smfund);
                    mainMineItemSMFund.bgRes = R.drawable.bg_fund_login;
                    mainMineItemSMFund.totalTitle = GHHelper.getInstance().getString(R.string.amount);
                    mainMineItemSMFund.total = GHStringUtils.DecimalNumberParse(assetProfileApiBean.data.smile_plan_amount+"",2,4);
                    mainMineItemSMFund.gains = GHHelper.getInstance().getString(R.string.yesterday_gains);
                    mainMineItemSMFund.gainsContent = GHStringUtils.DecimalNumberParse(assetProfileApiBean.data.smile_plan_yesterday_profit+"",2,4);
                    mainMineItemSMFund.tag = "smfund";
                    mainMineItemSMFund.arrowBg = R.drawable.jiantou_red;

                    mainMineItemFund = new MainMineItemBean();
                    mainMineItemFund.isLogin = true;
                    mainMineItemFund.nameColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                    mainMineItemFund.name = GHHelper.getInstance().getString(R.string.product_super_fund);
                    mainMineItemFund.bgRes = R.drawable.mine_super_fund;
                    mainMineItemFund.totalTitle = GHHelper.getInstance().getString(R.string.amount);
                    mainMineItemFund.total = GHStringUtils.DecimalNumberParse(assetProfileApiBean.data.super_fund_total_amount+"",2,4);
                    mainMineItemFund.gains = GHHelper.getInstance().getString(R.string.yesterday_gains);
                    mainMineItemFund.gainsContent = GHStringUtils.DecimalNumberParse(assetProfileApiBean.data.super_fund_yesterday_profit+"",2,4);
                    mainMineItemFund.tag = "fund";
                    mainMineItemFund.arrowBg = R.drawable.jiantou_red;
                    // Only this card and the insurance card set isShowRecord to false.
                    mainMineItemFund.isShowRecord = false;

                    // Lists the cards now; an insurance card built earlier is included if
                    // insSwitch is true.
                    setData();
                }
            }
        } finally {
            getView().setRefreshing(false);
        }
    }

    @Override
    @Background
    public void getIns() {
        // Skipped while insSwitch is false, which is also its value before getInsSwitch has
        // succeeded.
        if(insSwitch){
            MyInsApiBean myInsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMyIns();
            if (myInsApiBean != null && myInsApiBean.success) {
                mainMineItemIns = new MainMineItemBean();
                mainMineItemIns.isLogin = true;
                mainMineItemIns.nameColor = GHHelper.getInstance().getResources().getColor(R.color.text_81c784);
                mainMineItemIns.name = GHHelper.getInstance().getString(R.string.insurance_selection);
                mainMineItemIns.bgRes = R.drawable.bg_login_ins;
                mainMineItemIns.totalTitle = GHHelper.getInstance().getString(R.string.payment_ins);
                // Order counts are shown as plain integers rather than formatted amounts.
                mainMineItemIns.total = myInsApiBean.data.order_count + "";
                mainMineItemIns.gains = GHHelper.getInstance().getString(R.string.unpayment_ins);
                mainMineItemIns.gainsContent = myInsApiBean.data.paying_order_count + "";
                mainMineItemIns.tag = "insurance";
                mainMineItemIns.goUrl = myInsApiBean.data.url;
                mainMineItemIns.arrowBg = R.drawable.jiantou_green;
                mainMineItemIns.isShowRecord = false;
                // Includes the asset cards if getAsset has already built them, so the order in
                // which the two responses arrive does not change the order of the cards.
                setData();
            }
        }
    }

    @Override
    @Background
    public void getServices() {
        ServiceSwitchApiBean serviceBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getServiceSwitch();
        if (serviceBean != null) {
            // An empty list sends nothing, so any service entries already shown stay on screen.
            if (serviceBean.data.size() > 0) {
                getView().setServiceData(serviceBean.data);
            }
        }
    }

    @Override
    @Background
    public void getInsSwitch() {
        InsSwitchApiBean insSwitchApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getInsSwitch();
        if(insSwitchApiBean != null && insSwitchApiBean.success){
            // Stored before the view is told, so a later getIns or setData sees the new value.
            insSwitch = insSwitchApiBean.data.is_ins_on;
            getView().showIns(insSwitch);
            // The classroom value is passed on as a string; a null or empty value hides the entry.
            if(StringUtils.isNotEmpty(insSwitchApiBean.data.is_classroom_on)) {
                getView().showClassRoom(insSwitchApiBean.data.is_classroom_on);
            }else{
                getView().hideClassRoom();
            }
        }
    }

    /**
     * The order is fixed: savings, wallet, smfund, fund, then insurance. Null fields are left out,
     * so before getAsset succeeds the list holds at most the insurance card.
     */
    public void setData(){
        ArrayList<MainMineItemBean> arrayList = new ArrayList<>();
        if(mainMineItemZq != null) {
            arrayList.add(mainMineItemZq);
        }
        if(mainMineItemPurse != null) {
            arrayList.add(mainMineItemPurse);
        }
        if(mainMineItemSMFund != null){
            arrayList.add(mainMineItemSMFund);
        }
        if(mainMineItemFund != null) {
            arrayList.add(mainMineItemFund);
        }
        if(insSwitch && mainMineItemIns != null) {
            arrayList.add(mainMineItemIns);
        }
        getView().setData(arrayList);
        getView().showassets();
    }

    /**
     * The phone check comes first, so a user with neither phone nor identity goes to phone
     * binding. Both incomplete cases show the same prompt and pass the flags under the key
     * userState; a user with both opens the invite page in the web screen.
     */
    @Override
    public void goInvite() {
        InviteUserState inviteUserState = new InviteUserState();
        inviteUserState.has_identity = LocalUserBean.getIntance().hasIdentity;
        inviteUserState.has_mobile_phone = LocalUserBean.getIntance().hasMobilePhone;
        Bundle bundle = new Bundle();
        if(!inviteUserState.has_mobile_phone){
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
            bundle.putSerializable("userState", inviteUserState);
            getView().intent2Activity(BindPhoneActivity.class,bundle);
        }else if(!inviteUserState.has_identity){
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
            bundle.putSerializable("userState", inviteUserState);
            getView().intent2Activity(AuthenicationActivity.class,bundle);
        }else {
            bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL+ContantsConfig.INVITE);
            bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.invite));
            getView().intent2Activity(WebForParameterActivity.class, bundle);
        }
    }
}
