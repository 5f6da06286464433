/*
 * Shows the outcome of a cash-treasure purchase, draw or redemption. initData reads a progress
 * bean and a purchase-info bean from the launching Intent, and setPurchaseInfo then fills the
 * amount, payment and type views. setPurchaseInfo stores the info's type in mType before it calls
 * setButton and setPurchaseProgress, because both branch on that string to choose the labels and
 * the three progress steps handed to mProgress. Clicks on the bound buttons reach mineWallet,
 * which also uses mType to decide between going back to the main screen's Mine tab and opening
 * MineWalletActivity.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.CashTreasureDrawResultIPresenter;
import com.dalmenix.application.ghactivityiview.CashTreasureDrawResultIView;
import com.dalmenix.application.ghactivitypresenter.CashTreasureDrawResultPresenter;
import com.dalmenix.application.ghapibean.CashTreasurePurchaseFinishApiBean;
import com.dalmenix.application.ghbean.CashTreasurePurchaseParmBean;
import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghevent.MineEvent;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * The Presenter annotation names CashTreasureDrawResultPresenter for this screen's
 * CashTreasureDrawResultIPresenter type parameter.
 */
@Presenter(CashTreasureDrawResultPresenter.class)
public class CashTreasureDrawResultActivity extends GHABActivity<CashTreasureDrawResultIPresenter> implements CashTreasureDrawResultIView{

    /**
     * Intent extra key for the CashTreasurePurchaseFinishApiBean that initData reads into
     * progressBean.
     */
    public static String PURCHASE_INFO_PROGRESS = "purchase_info_progress";
    public static final String PURCHASE_INFO = "purchase_info";
    /**
     * These view fields are assigned by the generated ViewInjector and nulled by its reset, which
     * is why they are package-visible rather than private.
     */
    TextView tvTitle;
    SMFundProgress mProgress;
    TextView typeTxt;
    TextView amountTxt;
    TextView payTxt;
    TextView tvRight;
    TextView titleTxt;
    TextView saveTxt;
    TextView payTypeTxt;

    /**
     * Purchase details from the PURCHASE_INFO extra; setButton and setPurchaseProgress null-check
     * it before reading is_crash, name and bottom_button_color.
     */
    private CashTreasurePurchaseParmBean infoBean;
    private CashTreasurePurchaseFinishApiBean progressBean;
    /**
     * Copy of infoBean.type set in setPurchaseInfo; it selects the labels in setButton, the steps
     * in setPurchaseProgress and the navigation in mineWallet.
     */
    private String mType;

    @Override
    public int layoutId() {
        return R.layout.activity_cash_treasure_draw_result;
    }

    @Override
    public void setActionbarTitle(Object title, int colorID) {
        super.setActionbarTitle(title, colorID);
        // The cast accepts only String titles; any other Object throws ClassCastException here,
        // after the base class has already received it.
        tvTitle.setText((String) title);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionbarTitle("结果详情",0);
        // Both extras are read before setPurchaseInfo runs, because that call ends in
        // setPurchaseProgress, which needs progressBean and returns early while it is null.
        if (getIntent() != null){
            progressBean = (CashTreasurePurchaseFinishApiBean) getIntent().getSerializableExtra(PURCHASE_INFO_PROGRESS);
            infoBean = (CashTreasurePurchaseParmBean) getIntent().getSerializableExtra(PURCHASE_INFO);
        }

        setPurchaseInfo(infoBean);
    }

    public void setTypeColor(String color){
        GradientDrawable backgroundGradientDrawable =
                (GradientDrawable)  typeTxt.getBackground();
        backgroundGradientDrawable.setColor(Color.parseColor(color));
    }

    public void setPurchaseProgress() {
        if(progressBean == null) return;
        // Step one is the same for every type: the application label with creation_time parsed as
        // ISO 8601 and formatted by getStringForMediuminuteSecond. If a type matches none of the
        // branches below, the bean passed to mProgress has only step one and the images set.
        SMFundBean bean = new SMFundBean();
        bean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        bean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils
                .getDateForISO8601(progressBean.data.creation_time));
        bean.default_image_one = R.drawable.sm_default_one;
        bean.default_image_two = R.drawable.sm_income_default_two;
        bean.default_image_three = R.drawable.sm_income_default_three;

        // A color of 0 keeps the button's layout background; any other int is applied as the
        // background color.
        if (infoBean != null && infoBean.bottom_button_color != 0) {
            saveTxt.setBackgroundColor(infoBean.bottom_button_color);
        }
        // For save and super_fund_purchase, is_crash chooses between two dated steps prefixed with
        // the estimate label (from confirm_time and confirm_share_time) and a form where only step
        // two is dated and step three is fixed text.
        if("save".equals(mType) || "super_fund_purchase".equals(mType)){
            if(infoBean != null && infoBean.is_crash){
                bean.title_two = GHHelper.getInstance().getString(R.string.super_cash_treasure_to_fund);
                bean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_share_confirm);
                bean.time_two = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils
                        .getStringForMediuDate(GHStringUtils
                        .getDateForISO8601(progressBean.data.confirm_time));
                bean.time_three = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils
                        .getStringForMediuDate(GHStringUtils
                        .getDateForISO8601(progressBean.data.confirm_share_time));
            }else {
                bean.time_two = GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(progressBean.data.confirm_time));
                bean.title_two = GHHelper.getInstance().getString(R.string.super_purchase_begin_profit);
                bean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit);
                bean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit_des);
            }

        }
        // Example: for "draw", step two shows cash_treasure_draw2 with confirm_time's date, and
        // step three shows the arrival title with a fixed description.
        if("draw".equals(mType)){
            bean.title_two = GHHelper.getInstance().getString(R.string.cash_treasure_draw2);
            bean.title_three = GHHelper.getInstance().getString(R.string.cash_treasure_draw_arrival);
            bean.time_three = GHHelper.getInstance().getString(R.string.cash_treasure_sell_amount_des_three);
            bean.time_two = GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(progressBean.data.confirm_time));
        }
        // For super_fund_redeem, is_crash picks the titles and the step-three time, while time_two
        // is set from confirm_time after either branch; with is_crash true, title_two is
        // cash_treasure_trans_in formatted with infoBean.name.
        if("super_fund_redeem".equals(mType)){
            if(infoBean != null && infoBean.is_crash){
                bean.time_three = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) +GHStringUtils
                        .getStringForMediuDate(GHStringUtils
                        .getDateForISO8601(progressBean.data.confirm_share_time));
                bean.title_two =GHHelper.getInstance().getString(R.string.cash_treasure_trans_in,infoBean.name) ;
                bean.title_three = GHHelper.getInstance().getString(R.string.purchase_trans_in,GHHelper.getInstance()
                        .getString(R.string.super_cash_treasure));
            }else{
                bean.title_two = GHHelper.getInstance().getString(R.string.redeem_confirm);
                bean.title_three =GHHelper.getInstance()
                        .getString(R.string.super_fund_redeem_to_account);
                bean.time_three =GHHelper.getInstance()
                        .getString(R.string.sm_progress_bank_three);
            }
            bean.time_two = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) +GHStringUtils
                    .getStringForMediuDate(GHStringUtils
                    .getDateForISO8601(progressBean.data.confirm_time));
        }
        mProgress.setData(bean);
    }

    // refresh purchase info
    public void setPurchaseInfo(CashTreasurePurchaseParmBean info) {
        // Redeemed amounts are shown in shares, so the sm_share suffix follows the number (an
        // amount of "100" gives "100" then that suffix); every other type shows the money_unit
        // string, a space and then the amount.
        if("super_fund_redeem".equals(info.type)){
            amountTxt.setText(info.amount +getString(R.string.sm_share));
        }else{
            amountTxt.setText(getString(R.string.money_unit) + " " + info.amount);
        }
        payTxt.setText(info.pay);
        typeTxt.setText(info.type_text);
        setTypeColor(info.type_color);
        // mType has to be set here, before setButton and setPurchaseProgress, because they read
        // the field rather than the info argument.
        mType = info.type;
        // Only the two super fund types put info.name into titleTxt; for other types it keeps the
        // text from the layout.
        switch (mType){
            case "super_fund_purchase":
            case "super_fund_redeem": {
                titleTxt.setText(info.name);
                break;
            }
        }
        setButton();
        setPurchaseProgress();
    }

    /**
     * The three checks match distinct values; a type outside them leaves saveTxt and payTypeTxt as
     * they are in the layout.
     */
    private void setButton(){
        if("save".equals(mType) || "super_fund_purchase".equals(mType)){
            saveTxt.setText(getString(R.string.cash_treasure_mine));
            payTypeTxt.setText(getString(R.string.payment_method));
        }
        if("draw".equals(mType)){
            saveTxt.setText(getString(R.string.complete));
            payTypeTxt.setText(getString(R.string.arrival_bank_card));
        }
        if("super_fund_redeem".equals(mType)){
            saveTxt.setText(getString(R.string.complete));
            if(infoBean != null && infoBean.is_crash) {
                payTypeTxt.setText(getString(R.string.trans_arrival));
            }else{
                payTypeTxt.setText(getString(R.string.super_fund_redeem_to));
            }
        }
    }

    private void intentMineWallet(){
        Intent intent = new Intent();
        intent.setClass(this, MineWalletActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android remove any activities above an existing
        // MineWalletActivity in the task instead of stacking another one, and finish() then closes
        // this screen as well.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Shared click target for save_txt and tv_left. The two super fund types post a
     * MainNewTabEvent for the Mine tab and call popAllActiviryExceptMain with MainNewActivity.
     * Every other type, including a null mType, opens MineWalletActivity and then posts MineEvent.
     */
    public void mineWallet(View v){
        if("super_fund_purchase".equals(mType) || "super_fund_redeem".equals(mType)){
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Mine));
            GHHelper.getScreenHelper()
                    .popAllActiviryExceptMain(MainNewActivity.class);
        }else {
            intentMineWallet();
            GHHelper.eventPost(new MineEvent());
        }
    }
}
