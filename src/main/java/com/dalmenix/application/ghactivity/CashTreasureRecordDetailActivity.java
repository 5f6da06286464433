/*
 * Shows the details of one cash-fund transaction record. initData pulls a
 * CashTreasureTransactionRecordBean out of the intent extras into mRecordBean, and setData renders
 * it as a revoke label, the fund name, a coloured type badge, a list of label/value rows, and
 * either a three-step progress view or a failure card. getStatusMap and getProgressBean pick their
 * builder from three things: whether trade_type is PURCHASE, whether from_code is set (a
 * transfer), and whether product_code is m_wallet. confirm_flag then chooses the success, pending,
 * failed or cancelled variant. The progress builders also switch card visibility as a side effect.
 * revoke asks for confirmation and calls the presenter, and updateView redraws the screen as
 * cancelled.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.SMFundRevokeIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundRecordDetailsIView;
import com.dalmenix.application.ghactivitypresenter.SMFundRevokePresenter;
import com.dalmenix.application.ghapibean.CashTreasureTransactionRecordBean;
import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Names SMFundRevokePresenter as this screen's presenter. getPresenter() is typed through the
 * SMFundRevokeIPresenter generic, and revoke uses it.
 */
@Presenter(value = {SMFundRevokePresenter.class})
public class CashTreasureRecordDetailActivity extends GHABActivity<SMFundRevokeIPresenter> implements SMFundRecordDetailsIView {
    // These fields are package-visible so the view injector can assign them. They are null before
    // injection and after reset.
    LinearLayout smLlRecordDetail;
    TextView smTvRecordDetailStatus;
    TextView smTvRecordDetailTitle;
    TextView smTvRecordDetailCount;
    SMFundProgress smRecordProgress;
    CardView smFundFailed;
    CardView smFundSuccess;
    TextView tvSmFundProgressFailed;
    TextView tvSmFundProgressFailedDescription;

    TextView tv_title;
    TextView tvRight;
    TextView tvSmFundProgressFailedTime;
    ImageView failIcon;
    // Set only in initData, and only when the intent extra has the right type. Every builder below
    // dereferences it, so none of them may run while it is null.
    private CashTreasureTransactionRecordBean mRecordBean;

    @Override
    public int layoutId() {
        return R.layout.fragment_super_fund_record_detail;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    // strID is cast to String, so callers must pass text rather than a resource id. Clearing
    // tvRight hides the revoke label until setHeadText decides whether to show it.
    @Override
    public void setActionbarTitle(Object strID, int unUsed) {
        super.setActionbarTitle(strID, unUsed);
        tv_title.setText((String) strID);
        tvRight.setText("");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The super call runs first, and the title is set before setData. This order matters
        // because setActionbarTitle blanks tvRight, and setData may then put the revoke label
        // back.
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.record_detail), 0);
        Bundle extras = getIntent().getExtras();
        // If there are no extras, or the extra is missing or of another type, mRecordBean stays
        // null. setData is then skipped and the screen keeps its inflated defaults.
        if (extras != null && extras.getSerializable("smfundtransationdetail") != null && extras.getSerializable("smfundtransationdetail") instanceof CashTreasureTransactionRecordBean) {
            mRecordBean = (CashTreasureTransactionRecordBean) extras.getSerializable("smfundtransationdetail");
            setData();
        }

    }

    // Rendering order: the revoke label from cancel_deadline, the fund name, the hidden count, the
    // type badge, the rows, and finally the progress view. The failed and cancelled builders
    // return null after filling the failure card, so in those cases smRecordProgress is never
    // given data.
    protected void setData() {

        setHeadText(mRecordBean.cancel_deadline);
        smTvRecordDetailTitle.setText(mRecordBean.fund_name);
        // INVISIBLE rather than GONE keeps the count's space in the layout, so the views around it
        // do not shift.
        smTvRecordDetailCount.setVisibility(View.INVISIBLE);
        setTypeView(mRecordBean.trade_type_text, mRecordBean.trade_type_text_color);
        HashMap<String, String> maps = getStatusMap();
        bindStatusMap(maps);
        SMFundBean bean = getProgressBean();
        // 显示进度
        if (bean != null)
            smRecordProgress.setData(bean);
    }


    // Routes the record to one of four row builders. For example, trade_type "PURCHASE" with a
    // non-empty from_code and product_code "m_wallet" goes to getTransIntoStatusMap(true). Any
    // trade_type other than PURCHASE takes the outgoing side, and a null or empty from_code counts
    // as a plain purchase or redeem.
    public HashMap<String, String> getStatusMap() {

        // equals is called on trade_type and product_code, so both must be non-null for any record
        // that reaches here.
        if (mRecordBean.trade_type.equals("PURCHASE")) {
            if (StringUtils.isNotEmpty(mRecordBean.from_code)) { // 转入
                if (mRecordBean.product_code.equals("m_wallet")) {
                    return getTransIntoStatusMap(true);
                } else {
                    return getTransIntoStatusMap(false);
                }
            } else {
                if (mRecordBean.product_code.equals("m_wallet")) {
                    return getPurchaseStatusMap(true);
                } else {
                    return getPurchaseStatusMap(false);
                }
            }
        } else {
            if (StringUtils.isNotEmpty(mRecordBean.from_code)) { // 转出
                if (mRecordBean.product_code.equals("m_wallet")) {
                    return getTransOutoStatusMap(true);
                } else {
                    return getTransOutoStatusMap(false);
                }
            } else {
                if (mRecordBean.product_code.equals("m_wallet")) {
                    return getRedeemStatusMap(true);
                } else {
                    return getRedeemStatusMap(false);
                }
            }

        }
    }

    // Uses exactly the same branching as getStatusMap. Keep the two in step, so the rows and the
    // progress view describe the same case.
    public SMFundBean getProgressBean() {

        if (mRecordBean.trade_type.equals("PURCHASE")) {
            if (StringUtils.isNotEmpty(mRecordBean.from_code)) { // 转入
                if (mRecordBean.product_code.equals("m_wallet")) {
                    return getTransIntoProgressBean(true);
                } else {
                    return getTransIntoProgressBean(false);
                }
            } else {
                if (mRecordBean.product_code.equals("m_wallet")) {
                    return getPurchaseProgressBean(true);
                } else {
                    return getPurchaseProgressBean(false);
                }
            }
        } else {
            if (StringUtils.isNotEmpty(mRecordBean.from_code)) { // 转出
                if (mRecordBean.product_code.equals("m_wallet")) {
                    return getTransOutoProgressBean(true);
                } else {
                    return getTransOutoProgressBean(false);
                }
            } else {
                if (mRecordBean.product_code.equals("m_wallet")) {
                    return getRedeemProgressBean(true);
                } else {
                    return getRedeemProgressBean(false);
                }
            }

        }
    }

    // Maps confirm_flag to a redeem progress state. SUCCESSFUL gives success; PAYING, EXAMINING,
    // UNPROCESSED and REALTIME give pending; FAILED gives fail; CANCELLED gives cancelled. Any
    // other value, including PAY_FAILED, returns null without touching either card.
    private SMFundBean getRedeemProgressBean(boolean isWallet) {
        if (mRecordBean.confirm_flag.equals("SUCCESSFUL")) {
            return getRedeemProgressSuccessBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("PAYING")
                || mRecordBean.confirm_flag.equals("EXAMINING")
                || mRecordBean.confirm_flag.equals("UNPROCESSED")
                || mRecordBean.confirm_flag.equals("REALTIME")) {
            return getRedeemProgressPayingBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("FAILED")) {
            return getRedeemProgressFailBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("CANCELLED")) {
            return getRedeemProgressCanceledBean(mRecordBean);
        }
        return null;
    }


    // Transfer-out uses the same flag mapping as redeem. A cancelled transfer-out reuses the
    // redeem cancellation card, since that card does not depend on the trade type.
    private SMFundBean getTransOutoProgressBean(boolean isWallet) {
        if (mRecordBean.confirm_flag.equals("SUCCESSFUL")) {
            return getTransProgressSuccessBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("PAYING")
                || mRecordBean.confirm_flag.equals("EXAMINING")
                || mRecordBean.confirm_flag.equals("UNPROCESSED")
                || mRecordBean.confirm_flag.equals("REALTIME")) {
            return getTransProgressPayingBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("FAILED")) {
            return getTransProgressFailedBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("CANCELLED")) {
            return getRedeemProgressCanceledBean(mRecordBean);
        }
        return null;
    }


    // Hides the success card and shows the failure card with the fail icon. The description is
    // complete_time, parsed as ISO 8601 and then formatted. It returns null so that setData draws
    // no progress.
    private SMFundBean getTransProgressFailedBean(boolean isWallet) {
        smFundSuccess.setVisibility(View.GONE);
        smFundFailed.setVisibility(View.VISIBLE);
        failIcon.setImageResource(R.drawable.sm_default_fail);
        tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.trans_confirm_fail));
        tvSmFundProgressFailedDescription.setText(GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.complete_time)));
        tvSmFundProgressFailedTime.setVisibility(View.GONE);
        return null;
    }


    // Builds the pending three-step bean. Step one shows apply_time. Steps two and three add the
    // estimate prefix to departure_date and confirm_share_date. The default images and is_success
    // false mark the later steps as not reached yet.
    private SMFundBean getTransProgressPayingBean(boolean isWallet) {
        SMFundBean bean = new SMFundBean();
        bean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        bean.title_two = GHHelper.getInstance().getString(R.string.cash_treasure_trans_in, mRecordBean.from_name);
        bean.title_three = GHHelper.getInstance().getString(R.string.purchase_trans_in, mRecordBean.to_name);
        bean.time_one = GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.apply_time));
        bean.time_two = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils.getStringForMediuDate1(GHStringUtils.getDateForISO8601(mRecordBean.departure_date));
        bean.time_three = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils.getStringForMediuDate1(GHStringUtils.getDateForISO8601(mRecordBean.confirm_share_date));
        bean.default_image_one = R.drawable.sm_default_one;
        bean.default_image_two = R.drawable.sm_income_default_two;
        bean.default_image_three = R.drawable.sm_income_default_three;
        bean.is_success = false;
        smFundFailed.setVisibility(View.GONE);
        return bean;
    }

    // Differs from the pending version in three ways: step three is dated from complete_time
    // instead of confirm_share_date, the images are the non-default set, and is_success is true.
    private SMFundBean getTransProgressSuccessBean(boolean isWallet) {
        SMFundBean bean = new SMFundBean();
        bean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        bean.title_two = GHHelper.getInstance().getString(R.string.cash_treasure_trans_in, mRecordBean.from_name);
        bean.title_three = GHHelper.getInstance().getString(R.string.purchase_trans_in, mRecordBean.to_name);
        bean.time_one = GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.apply_time));
        bean.time_two = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils.getStringForMediuDate1(GHStringUtils.getDateForISO8601(mRecordBean.departure_date));
        bean.time_three = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils.getStringForMediuDate1(GHStringUtils.getDateForISO8601(mRecordBean.complete_time));
        bean.default_image_two = R.drawable.sm_income_two;
        bean.default_image_one = R.drawable.sm_default_one;
        bean.default_image_three = R.drawable.sm_income_three;
        bean.is_success = true;
        smFundFailed.setVisibility(View.GONE);
        return bean;

    }

    // Takes the record as a parameter, and callers pass the mRecordBean field itself. It shows the
    // cancellation title and hides the time. Unlike the fail builders, it does not set failIcon,
    // so the image stays as it was.
    private SMFundBean getRedeemProgressCanceledBean(CashTreasureTransactionRecordBean mRecordBean) {
        smFundSuccess.setVisibility(View.GONE);
        smFundFailed.setVisibility(View.VISIBLE);
        tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_kill_order));
        tvSmFundProgressFailedTime.setVisibility(View.GONE);
        tvSmFundProgressFailedDescription.setText(GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.complete_time)));
        return null;
    }

    // Only the failure title depends on isWallet. The description is always the formatted
    // complete_time.
    private SMFundBean getRedeemProgressFailBean(boolean isWallet) {
        smFundSuccess.setVisibility(View.GONE);
        smFundFailed.setVisibility(View.VISIBLE);
        if (isWallet) {
            tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.cash_treasure_record_fail));
        } else {
            tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.redeem_confirm_fail));
        }
        tvSmFundProgressFailedTime.setVisibility(View.GONE);
        tvSmFundProgressFailedDescription.setText(GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.complete_time)));
        return null;
    }

    // isWallet chooses the step two and three titles and the fixed step-three text. Step two's
    // time is a literal prefix plus complete_time formatted by getStringForMediuDate2, rather than
    // the resource prefix that the transfer builders use.
    private SMFundBean getRedeemProgressPayingBean(boolean isWallet) {
        SMFundBean bean = new SMFundBean();
        bean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        if (isWallet) {
            bean.title_two = GHHelper.getInstance().getString(R.string.cash_treasure_draw2);
            bean.title_three = GHHelper.getInstance().getString(R.string.cash_treasure_draw_arrival);
            bean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_des_one);
        } else {

            bean.title_two = GHHelper.getInstance().getString(R.string.redeem_confirm);
            bean.title_three = GHHelper.getInstance().getString(R.string.super_fund_redeem_to_account);
            bean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_bank_three);
        }
        bean.time_one = GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.apply_time));
        bean.time_two = "预计" + GHStringUtils.getStringForMediuDate2(GHStringUtils.getDateForISO8601(mRecordBean.complete_time));
        bean.default_image_one = R.drawable.sm_default_one;
        bean.default_image_two = R.drawable.sm_income_default_two;
        bean.default_image_three = R.drawable.sm_income_default_three;
        bean.is_success = false;
        smFundFailed.setVisibility(View.GONE);
        return bean;
    }

    // Matches the pending redeem bean, except that step two shows complete_time with no prefix,
    // through getStringForMediuDate1, and the success images and flag are set.
    private SMFundBean getRedeemProgressSuccessBean(boolean isWallet) {
        SMFundBean bean = new SMFundBean();
        bean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        if (isWallet) {
            bean.title_two = GHHelper.getInstance().getString(R.string.cash_treasure_draw2);
            bean.title_three = GHHelper.getInstance().getString(R.string.cash_treasure_draw_arrival);
            bean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_des_one);
        } else {
            bean.title_two = GHHelper.getInstance().getString(R.string.redeem_confirm);
            bean.title_three = GHHelper.getInstance().getString(R.string.super_fund_redeem_to_account);
            bean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_bank_three);
        }
        bean.time_one = GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.apply_time));
        bean.time_two = GHStringUtils.getStringForMediuDate1(GHStringUtils.getDateForISO8601(mRecordBean.complete_time));
        bean.default_image_two = R.drawable.sm_income_two;
        bean.default_image_one = R.drawable.sm_default_one;
        bean.default_image_three = R.drawable.sm_income_three;
        bean.is_success = true;
        smFundFailed.setVisibility(View.GONE);
        return bean;
    }

    // Purchases are the only path besides transfer-in that treats PAY_FAILED as failed. Unknown
    // flags return null and leave both cards as they are.
    private SMFundBean getPurchaseProgressBean(boolean isWallet) {
        if (mRecordBean.confirm_flag.equals("SUCCESSFUL")) {
            return getPurchaseProgressSuccessBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("PAYING")
                || mRecordBean.confirm_flag.equals("EXAMINING")
                || mRecordBean.confirm_flag.equals("UNPROCESSED")
                || mRecordBean.confirm_flag.equals("REALTIME")) {
            return getPurchaseProgressPayingBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("PAY_FAILED") || mRecordBean.confirm_flag.equals("FAILED")) {
            return getPurchaseProgressFailedBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("CANCELLED")) {
            return getPurchaseProgressCancelBean(isWallet);
        }
        return null;
    }

    // The success and pending builders take the record explicitly, while the failed and cancelled
    // ones take isWallet, because only their failure text depends on the wallet case.
    private SMFundBean getTransIntoProgressBean(boolean isWallet) {
        if (mRecordBean.confirm_flag.equals("SUCCESSFUL")) {
            return getTransIntoProgressSuccessBean(mRecordBean);
        } else if (mRecordBean.confirm_flag.equals("PAYING")
                || mRecordBean.confirm_flag.equals("EXAMINING")
                || mRecordBean.confirm_flag.equals("UNPROCESSED")
                || mRecordBean.confirm_flag.equals("REALTIME")) {
            return getTransIntoProgressPayingBean(mRecordBean);
        } else if (mRecordBean.confirm_flag.equals("PAY_FAILED") || mRecordBean.confirm_flag.equals("FAILED")) {
            return getTransIntoProgressFailedBean(isWallet);
        } else if (mRecordBean.confirm_flag.equals("CANCELLED")) {
            return getTransIntoProgressCancelBean(isWallet);
        }

        return null;
    }

    // Step three joins to_name directly to a resource string. The times use
    // getStringForMediuminuteSecond and getStringForMediuDate rather than the numbered variants
    // the other builders call.
    private SMFundBean getTransIntoProgressSuccessBean(CashTreasureTransactionRecordBean mRecordBean) {
        SMFundBean bean = new SMFundBean();
        bean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        bean.title_two = GHHelper.getInstance().getString(R.string.cash_treasure_trans_in, mRecordBean.from_name);
        bean.title_three = mRecordBean.to_name + GHHelper.getInstance().getString(R.string.super_fund_dentify_share);
        bean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(mRecordBean.apply_time));
        bean.time_two = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(mRecordBean.departure_date));
        bean.time_three = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(mRecordBean.complete_time));
        bean.default_image_two = R.drawable.sm_income_two;
        bean.default_image_one = R.drawable.sm_default_one;
        bean.default_image_three = R.drawable.sm_income_three;
        bean.is_success = true;
        smFundFailed.setVisibility(View.GONE);
        return bean;
    }

    // Step three is estimated from confirm_share_date through getStringForMediuDate2. In the
    // success version it comes from complete_time.
    private SMFundBean getTransIntoProgressPayingBean(CashTreasureTransactionRecordBean mRecordBean) {
        SMFundBean bean = new SMFundBean();
        bean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        bean.title_two = GHHelper.getInstance().getString(R.string.cash_treasure_trans_in, mRecordBean.from_name);
        bean.title_three = mRecordBean.to_name + GHHelper.getInstance().getString(R.string.super_fund_dentify_share);
        bean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(mRecordBean.apply_time));
        bean.time_two = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(mRecordBean.departure_date));
        bean.time_three = GHHelper.getInstance().getString(R.string.super_fund_purchase_estimate) + GHStringUtils.getStringForMediuDate2(GHStringUtils.getDateForISO8601(mRecordBean.confirm_share_date));
        bean.default_image_one = R.drawable.sm_default_one;
        bean.default_image_two = R.drawable.sm_income_default_two;
        bean.default_image_three = R.drawable.sm_income_default_three;
        bean.is_success = false;
        smFundFailed.setVisibility(View.GONE);
        return bean;
    }

    // For the wallet case, the description is filled with from_name and the bank name and card.
    // The other case uses only the bank name and card. Either way bank_info must be non-null.
    private SMFundBean getTransIntoProgressFailedBean(boolean isWallet) {


        smFundSuccess.setVisibility(View.GONE);
        smFundFailed.setVisibility(View.VISIBLE);
        failIcon.setImageResource(R.drawable.sm_default_fail);
        if (isWallet) {
            tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.cash_treasure_record_turn_in_fail));
            tvSmFundProgressFailedDescription.setText(GHHelper.getInstance().getString(R.string.cash_treasure_cancel, mRecordBean.from_name, GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card)));

        } else {
            tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_progress_purchase_fail));
            tvSmFundProgressFailedDescription.setText(GHHelper.getInstance().getString(R.string.super_fund_purchase_cancel, GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card)));
        }
        tvSmFundProgressFailedTime.setVisibility(View.GONE);
        return null;
    }

    // Uses the same two descriptions as the transfer-in failure, but with the cancellation title
    // and without changing failIcon.
    private SMFundBean getTransIntoProgressCancelBean(boolean isWallet) {
        smFundSuccess.setVisibility(View.GONE);
        smFundFailed.setVisibility(View.VISIBLE);
        tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_kill_order));
        tvSmFundProgressFailedTime.setVisibility(View.GONE);
        if (isWallet) {

            tvSmFundProgressFailedDescription.setText(GHHelper.getInstance().getString(R.string.cash_treasure_cancel, mRecordBean.from_name, GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card)));
        } else {

            tvSmFundProgressFailedDescription.setText(GHHelper.getInstance().getString(R.string.super_fund_purchase_cancel, GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card)));
        }
        return null;
    }

    // Step three's title and text are fixed resources. Only steps one and two carry dates:
    // apply_time and complete_time.
    private SMFundBean getPurchaseProgressSuccessBean(boolean isWallet) {
        SMFundBean bean = new SMFundBean();
        bean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        bean.title_two = GHHelper.getInstance().getString(R.string.cash_treasure_begin_profit);
        bean.title_two = GHHelper.getInstance().getString(R.string.super_purchase_begin_profit);
        bean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit_des);
        bean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit);
        bean.time_one = GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.apply_time));
        bean.time_two = GHStringUtils.getStringForMediuDate1(GHStringUtils.getDateForISO8601(mRecordBean.complete_time));
        bean.default_image_two = R.drawable.sm_income_two;
        bean.default_image_one = R.drawable.sm_default_one;
        bean.default_image_three = R.drawable.sm_income_three;
        bean.is_success = true;
        smFundFailed.setVisibility(View.GONE);
        return bean;
    }

    // Sets the payment-failure title and the fail icon. The description is the formatted
    // complete_time, whatever the value of isWallet.
    private SMFundBean getPurchaseProgressFailedBean(boolean isWallet) {
        smFundSuccess.setVisibility(View.GONE);
        smFundFailed.setVisibility(View.VISIBLE);
        tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.super_purchase_pay_fail));
        failIcon.setImageResource(R.drawable.sm_default_fail);

        tvSmFundProgressFailedTime.setVisibility(View.GONE);
        tvSmFundProgressFailedDescription.setText(GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.complete_time)));
        return null;
    }

    // The title is a literal string rather than a resource. updateView sets the same literal, so
    // change both together.
    private SMFundBean getPurchaseProgressCancelBean(boolean isWallet) {
        smFundSuccess.setVisibility(View.GONE);
        smFundFailed.setVisibility(View.VISIBLE);
        tvSmFundProgressFailed.setText("交易已撤单，如有扣款，退款将在2~7个工作日返回付款银行卡");

        tvSmFundProgressFailedTime.setVisibility(View.GONE);
        tvSmFundProgressFailedDescription.setText(GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.complete_time)));
        return null;
    }

    // Same titles as the purchase success bean. Step two's time is the literal estimate prefix
    // plus complete_time through getStringForMediuDate2, and the pending images are set with
    // is_success false.
    private SMFundBean getPurchaseProgressPayingBean(boolean isWallet) {
        SMFundBean bean = new SMFundBean();
        bean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        bean.title_two = GHHelper.getInstance().getString(R.string.super_purchase_begin_profit);
        bean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit_des);
        bean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit);
        bean.time_one = GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(mRecordBean.apply_time));
        bean.time_two = "预计" + GHStringUtils.getStringForMediuDate2(GHStringUtils.getDateForISO8601(mRecordBean.complete_time));
        bean.default_image_one = R.drawable.sm_default_one;
        bean.default_image_two = R.drawable.sm_income_default_two;
        bean.default_image_three = R.drawable.sm_income_default_three;
        bean.is_success = false;
        smFundFailed.setVisibility(View.GONE);
        return bean;
    }

    // A null map leaves the existing rows in place. Otherwise all rows are removed and one row is
    // added per entry, in iteration order. The builders return LinkedHashMap, so rows appear in
    // put order. A successful wallet redeem, for example, gives five rows with status first.
    private void bindStatusMap(HashMap<String, String> maps) {
        if (maps == null) return;
        smLlRecordDetail.removeAllViews();
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            smLlRecordDetail.addView(getProductInfo(entry.getKey(), entry.getValue()));
        }
    }


    // The badge background must be a GradientDrawable or the cast throws. btnBgColor must be a
    // form Color.parseColor accepts, such as "#FF8800"; any other string throws.
    private void setTypeView(String ts, String btnBgColor) {

        GradientDrawable textDrawable = (GradientDrawable) smTvRecordDetailStatus.getBackground();
        textDrawable.setColor(Color.parseColor(btnBgColor));
        smTvRecordDetailStatus.setText(ts);


    }

    // The revoke label appears only when cancel_deadline is non-empty. A null or empty deadline
    // leaves tvRight blank. The deadline's value is never compared with anything.
    private void setHeadText(String cancel_deadline) {
        if (StringUtils.isEmpty(cancel_deadline)) {
            tvRight.setText("");
        } else
            tvRight.setText(GHHelper.getInstance().getString(R.string.sm_revoke));
    }


    // Only SUCCESSFUL gets the real figures. Every other flag, including FAILED and CANCELLED,
    // gets the placeholder map.
    public HashMap<String, String> getRedeemStatusMap(boolean isWallet) {
        if (mRecordBean.confirm_flag.equals("SUCCESSFUL")) {
            return getRedeemSuccessStatusMap(isWallet);
        } else {
            return getRedeemUnprocessedStatusMap(isWallet);
        }
    }

    // The wallet variant has five rows. The non-wallet variant has six, adding the recognised net
    // value from nav. The share and amount values are raw bean fields passed into the detail_share
    // and detail_amount format strings.
    private HashMap<String, String> getRedeemSuccessStatusMap(boolean isWallet) {

        // Declared as HashMap but created as a LinkedHashMap, so the row order follows the puts. A
        // plain HashMap would shuffle the rows.
        HashMap<String, String> maps = new LinkedHashMap<>();
        if (isWallet) {
            maps.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            maps.put(GHHelper.getInstance().getString(R.string.extraction), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.apply_shares));
            maps.put(GHHelper.getInstance().getString(R.string.sm_confirm_amount), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.confirm_amount));
            maps.put(GHHelper.getInstance().getString(R.string.fee_title), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.poundage));
            maps.put(GHHelper.getInstance().getString(R.string.record_arrival_bank_card), GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card));
        } else {
            maps.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            maps.put(GHHelper.getInstance().getString(R.string.sm_redeem_share), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.apply_shares));
            maps.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), GHHelper.getInstance().getString(R.string.recognized_worth_amount, mRecordBean.nav));
            maps.put(GHHelper.getInstance().getString(R.string.sm_confirm_amount), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.confirm_amount));
            maps.put(GHHelper.getInstance().getString(R.string.redemption_fee), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.poundage));
            maps.put(GHHelper.getInstance().getString(R.string.super_fund_redeem_to), GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card));

        }

        return maps;
    }

    // Uses the same labels and the same order as the success map, with "--" in place of figures
    // not yet confirmed. The shared status label as the first key lets updateView overwrite that
    // row in place.
    private HashMap<String, String> getRedeemUnprocessedStatusMap(boolean isWallet) {

        HashMap<String, String> maps = new LinkedHashMap<>();
        if (isWallet) {
            maps.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            maps.put(GHHelper.getInstance().getString(R.string.extraction), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.apply_shares));
            maps.put(GHHelper.getInstance().getString(R.string.sm_confirm_amount), "--");
            maps.put(GHHelper.getInstance().getString(R.string.fee_title), "--");
            maps.put(GHHelper.getInstance().getString(R.string.record_arrival_bank_card), GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card));

        } else {
            maps.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            maps.put(GHHelper.getInstance().getString(R.string.sm_redeem_share), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.apply_shares));
            maps.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), "--");
            maps.put(GHHelper.getInstance().getString(R.string.sm_confirm_amount), "--");
            maps.put(GHHelper.getInstance().getString(R.string.redemption_fee), "--");
            maps.put(GHHelper.getInstance().getString(R.string.super_fund_redeem_to), GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card));
        }
        return maps;
    }

    // Picks between the two purchase row maps using confirm_flag alone; isWallet is passed
    // straight through.
    public HashMap<String, String> getPurchaseStatusMap(boolean isWallet) {
        if (mRecordBean.confirm_flag.equals("SUCCESSFUL")) {
            return getPurchaseSuccessStatusMap(isWallet);
        } else {
            return getPurchaseUnprocessedStatusMap(isWallet);
        }
    }

    // Any flag other than SUCCESSFUL shows the transfer-in placeholder rows.
    public HashMap<String, String> getTransIntoStatusMap(boolean isWallet) {
        if (mRecordBean.confirm_flag.equals("SUCCESSFUL")) {
            return getTransIntoSuccessStatusMap(isWallet);
        } else {
            return getTransIntoUnprocessedStatusMap(isWallet);

        }
    }

    // Any flag other than SUCCESSFUL shows the transfer-out placeholder rows.
    public HashMap<String, String> getTransOutoStatusMap(boolean isWallet) {
        if (mRecordBean.confirm_flag.equals("SUCCESSFUL")) {
            return getTransOutoSuccessStatusMap(isWallet);
        } else {
            return getTransOutoUnprocessedStatusMap(isWallet);

        }
    }


    // Wallet purchases have five rows. Non-wallet purchases have six, adding nav and using a
    // different label for the amount and the fee. The payment row is always the bank name and card
    // from getBankAndNum.
    private HashMap<String, String> getPurchaseSuccessStatusMap(boolean isWallet) {

        HashMap<String, String> maps = new LinkedHashMap<>();
        if (isWallet) {
            maps.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            maps.put(GHHelper.getInstance().getString(R.string.purse_save_money), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.apply_amount));
            maps.put(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.confirm_shares));
            maps.put(GHHelper.getInstance().getString(R.string.fee_title), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.poundage));
            maps.put(GHHelper.getInstance().getString(R.string.payment_method), GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card));

        } else {
            maps.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            maps.put(GHHelper.getInstance().getString(R.string.paypurse_purchase_new), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.apply_amount));
            maps.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), GHHelper.getInstance().getString(R.string.recognized_worth_amount, mRecordBean.nav));
            maps.put(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.confirm_shares));
            maps.put(GHHelper.getInstance().getString(R.string.sm_purchase_cost), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.poundage));
            maps.put(GHHelper.getInstance().getString(R.string.payment_method), GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card));

        }

        return maps;
    }

    // Placeholder version of the purchase rows. The applied amount and payment method are known
    // before confirmation, so they keep their real values.
    private HashMap<String, String> getPurchaseUnprocessedStatusMap(boolean isWallet) {

        HashMap<String, String> maps = new LinkedHashMap<>();
        if (isWallet) {
            maps.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            maps.put(GHHelper.getInstance().getString(R.string.purse_save_money), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.apply_amount));
            maps.put(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), "--");
            maps.put(GHHelper.getInstance().getString(R.string.fee_title), "--");
            maps.put(GHHelper.getInstance().getString(R.string.payment_method), GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card));

        } else {
            maps.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            maps.put(GHHelper.getInstance().getString(R.string.paypurse_purchase_new), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.apply_amount));
            maps.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), "--");
            maps.put(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), "--");
            maps.put(GHHelper.getInstance().getString(R.string.sm_purchase_cost), "--");
            maps.put(GHHelper.getInstance().getString(R.string.payment_method), GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card));
        }
        return maps;
    }


    // Inflates a fresh row for each entry. The row layout must contain tv_name and tv_content, or
    // findViewById returns null and setText throws.
    protected View getProductInfo(String name, String content) {
        View view = View.inflate(this, R.layout.item_transation_detail, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_name.setText(name);
        tv_content.setText(content);
        return view;
    }

    public void revoke(View v) {
        // Shows a confirm/cancel dialog with the revoke notice. Only confirm acts, calling
        // revokeSms on the presenter with the current record and true. The dialog is shown with an
        // empty tag.
        ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), GHHelper.getInstance().getString(R.string.confirm), GHHelper.getInstance().getString(R.string.notice_revoke), new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
            @Override
            public void comfirm() {
                getPresenter().revokeSms(mRecordBean, true);
            }

            @Override
            public void cancle() {
            }
        }).show(getFManager(), "");

    }

    // Overloads Activity.finish with a View parameter so it can serve as the back click handler.
    // It delegates to activityFinish.
    public void finish(View v) {
        activityFinish();
    }


    // Redraws the screen as cancelled. It blanks the revoke label, shows the failure card with the
    // literal cancellation notice, and rebuilds the rows. The refreshed rows stop the revoke label
    // from coming back.
    @Override
    public void updateView(String confirm_date, String remark) {
        tvRight.setText("");
        smFundSuccess.setVisibility(View.GONE);
        smFundFailed.setVisibility(View.VISIBLE);
        tvSmFundProgressFailed.setText("交易已撤单，如有扣款，退款将在2~7个工作日返回付款银行卡");
        tvSmFundProgressFailedTime.setVisibility(View.GONE);
        HashMap<String, String> hashMap = getStatusMap();
        // put on a key already in the LinkedHashMap replaces the value but keeps its place. The
        // status row therefore stays first and shows the cancelled text.
        hashMap.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), GHHelper.getInstance().getString(R.string.kill_order));
        bindStatusMap(hashMap);
        // Only wallet transfer-ins (PURCHASE, m_wallet, non-empty from_code) show the source and
        // bank message. Every other record shows confirm_date, parsed as ISO 8601.
        if (mRecordBean.product_code.equals("m_wallet") && StringUtils.isNotEmpty(mRecordBean.from_code) && mRecordBean.trade_type.equals("PURCHASE")) {
            tvSmFundProgressFailedDescription.setText(GHHelper.getInstance().getString(R.string.cash_treasure_cancel, mRecordBean.from_name, GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card)));
        } else {
            tvSmFundProgressFailedDescription.setText(GHStringUtils.getStringForMediuminuteSecond1(GHStringUtils.getDateForISO8601(confirm_date)));
        }
    }


    // The wallet variant lists from_name as the source. The non-wallet variant builds the payment
    // row from product_code: codes starting "t_" give from_name, from_code in brackets, then a
    // fixed suffix, so "A" and "001" give "A(001)" plus the suffix. Other codes give the bank and
    // card behind a fixed prefix.
    private HashMap<String, String> getTransIntoSuccessStatusMap(boolean isWallet) {
        HashMap<String, String> map = new LinkedHashMap<>();
        if (isWallet) {
            map.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            map.put(GHHelper.getInstance().getString(R.string.trans_save_money), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.apply_amount));
            map.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), GHHelper.getInstance().getString(R.string.recognized_worth_amount, mRecordBean.nav));
            map.put(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.confirm_shares));
            map.put(GHHelper.getInstance().getString(R.string.fee_title), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.poundage));
            map.put(GHHelper.getInstance().getString(R.string.trans_sources), mRecordBean.from_name);
        } else {
            map.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            map.put(GHHelper.getInstance().getString(R.string.trans_save_money), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.apply_amount));
            map.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), GHHelper.getInstance().getString(R.string.recognized_worth_amount, mRecordBean.nav));
            map.put(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.confirm_shares));
            map.put(GHHelper.getInstance().getString(R.string.subscription_fee), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.poundage));
            if (mRecordBean.product_code.startsWith("t_")) {
                map.put(GHHelper.getInstance().getString(R.string.hengfeng_recharge_pay_method), mRecordBean.from_name + "(" + mRecordBean.from_code + ")" + "转入");
            } else {
                map.put(GHHelper.getInstance().getString(R.string.hengfeng_recharge_pay_method), GHStringUtils.getBankAndNum("超级现金宝-" + mRecordBean.bank_info.name, mRecordBean.bank_card));
            }
        }
        return map;
    }

    // Same rows and the same "t_" rule as the success map, with "--" for nav, shares and fee.
    private HashMap<String, String> getTransIntoUnprocessedStatusMap(boolean isWallet) {

        HashMap<String, String> map = new LinkedHashMap<>();
        if (isWallet) {
            map.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            map.put(GHHelper.getInstance().getString(R.string.trans_save_money), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.apply_amount));
            map.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), "--");
            map.put(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), "--");
            map.put(GHHelper.getInstance().getString(R.string.fee_title), "--");
            map.put(GHHelper.getInstance().getString(R.string.trans_sources), mRecordBean.from_name);
        } else {
            map.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
            map.put(GHHelper.getInstance().getString(R.string.trans_save_money), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.apply_amount));
            map.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), "--");
            map.put(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), "--");
            map.put(GHHelper.getInstance().getString(R.string.subscription_fee), "--");
            if (mRecordBean.product_code.startsWith("t_")) {
                map.put(GHHelper.getInstance().getString(R.string.hengfeng_recharge_pay_method), mRecordBean.from_name + "(" + mRecordBean.from_code + ")" + "转入");
            } else {
                map.put(GHHelper.getInstance().getString(R.string.hengfeng_recharge_pay_method), GHStringUtils.getBankAndNum("超级现金宝-" + mRecordBean.bank_info.name, mRecordBean.bank_card));
            }
        }
        return map;
    }

    // Five rows are shared by both cases. The arrival row is to_name for a wallet and the prefixed
    // bank and card otherwise. A product_code starting "t_" then overwrites the arrival value with
    // to_name, whatever isWallet is, and the row stays last.
    private HashMap<String, String> getTransOutoSuccessStatusMap(boolean isWallet) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
        map.put(GHHelper.getInstance().getString(R.string.trans_move_amount), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.apply_shares));
        map.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), GHHelper.getInstance().getString(R.string.recognized_worth_amount, mRecordBean.nav));
        map.put(GHHelper.getInstance().getString(R.string.sm_confirm_amount), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.confirm_amount));
        map.put(GHHelper.getInstance().getString(R.string.trans_move_fee), GHHelper.getInstance().getString(R.string.detail_amount, mRecordBean.poundage));
        if (isWallet) {
            map.put(GHHelper.getInstance().getString(R.string.trans_arrival), mRecordBean.to_name);
        } else {
            map.put(GHHelper.getInstance().getString(R.string.trans_arrival), GHStringUtils.getBankAndNum("超级现金宝-" + mRecordBean.bank_info.name, mRecordBean.bank_card));
        }
        if (mRecordBean.product_code.startsWith("t_"))
            map.put(GHHelper.getInstance().getString(R.string.trans_arrival), mRecordBean.to_name);
        return map;
    }


    // Placeholder version of the transfer-out rows. The arrival row follows the same wallet and
    // "t_" overwrite rules.
    private HashMap<String, String> getTransOutoUnprocessedStatusMap(boolean isWallet) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put(GHHelper.getInstance().getString(R.string.conversion_transtion_status), mRecordBean.status_text);
        map.put(GHHelper.getInstance().getString(R.string.trans_move_amount), GHHelper.getInstance().getString(R.string.detail_share, mRecordBean.apply_shares));
        map.put(GHHelper.getInstance().getString(R.string.sm_recognized_worth), "--");
        map.put(GHHelper.getInstance().getString(R.string.sm_confirm_amount), "--");
        map.put(GHHelper.getInstance().getString(R.string.trans_move_fee), "--");
        if (isWallet) {
            map.put(GHHelper.getInstance().getString(R.string.trans_arrival), mRecordBean.to_name);
        } else {
            map.put(GHHelper.getInstance().getString(R.string.trans_arrival), GHStringUtils.getBankAndNum("超级现金宝-" + mRecordBean.bank_info.name, mRecordBean.bank_card));
        }
        if (mRecordBean.product_code.startsWith("t_"))
            map.put(GHHelper.getInstance().getString(R.string.trans_arrival), mRecordBean.to_name);
        return map;
    }
}
