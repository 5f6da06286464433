/*
 * Shows one fund transfer record: a progress header tracing money from the source fund to the
 * destination fund, and two detail cards for the outgoing and incoming legs. initData reads the
 * record from the launching intent into mRecordBean, then setData fills the header, the cards and
 * the revoke label from confirm_flag and org_confirm_flag. Tapping the revoke label asks for
 * confirmation and then hands the record to the presenter's revokeSms. updateView, the view
 * callback, redraws the status lines and cards in the cancelled state. Every drawing method reads
 * mRecordBean, so it must be set before any of them runs.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.SMFundRevokeIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundRecordDetailsIView;
import com.dalmenix.application.ghactivitypresenter.SMFundRevokePresenter;
import com.dalmenix.application.ghapibean.CashTreasureTransactionRecordBean;
import com.dalmenix.application.ghconstants.ProductType;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 超级现金宝 交易明细 详情
 */
@Presenter(SMFundRevokePresenter.class)
public class FundRecordDetailsActivity extends GHABActivity<SMFundRevokeIPresenter> implements SMFundRecordDetailsIView {

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * The fields are package-private so the injector in this package can assign them. They stay
     * null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.ll_content)
    LinearLayout contentLayout;
    @InjectView(R.id.source_fund_name)
    TextView sourceFundName;
    @InjectView(R.id.source_bank_name)
    TextView sourceBankName;
    @InjectView(R.id.source_time)
    TextView sourceTime;
    @InjectView(R.id.destination_fund_name)
    TextView destinationFundName;
    @InjectView(R.id.destination_time)
    TextView destinationTime;
    @InjectView(R.id.img_node1)
    ImageView imgNode1;
    @InjectView(R.id.img_node2)
    ImageView imgNode2;
    @InjectView(R.id.img_transfer)
    ImageView imgTransfer;
    @InjectView(R.id.transfer_line1)
    View transferLine1;
    @InjectView(R.id.transfer_line2)
    View transferLine2;
    @InjectView(R.id.ll_head)
    ConstraintLayout llHead;

    @Override
    public int layoutId() {
        return R.layout.fund_record_detail;
    }

    /**
     * The record being shown. It is assigned in initData and read by every helper below, so those
     * helpers need it to be non-null.
     */
    private CashTreasureTransactionRecordBean mRecordBean;


    /**
     * actionbarTitleId must be a String, because it is cast before being set on tv_title; any
     * other type throws ClassCastException. Clearing tvRight hides the revoke label until
     * setRightText decides whether to show it.
     */
    @Override
    public void setActionbarTitle(Object actionbarTitleId, int color) {
        super.setActionbarTitle(actionbarTitleId, color);
        tv_title.setText((String) actionbarTitleId);
        tvRight.setText("");
    }

    /**
     * The order matters: the title is set, then the record is read, then setData uses it. The
     * launching intent must carry extras holding a Serializable record under the key
     * "smfundtransationdetail".
     */
    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setActionbarTitle(getResources().getString(R.string.record_detail), 0);
        mRecordBean = (CashTreasureTransactionRecordBean) this.getIntent().getExtras().getSerializable("smfundtransationdetail");
        setData();
    }

    /**
     * Builds the source-side status line. The first test compares the text that
     * FUND_DETAIL_TYPE_MAP gives for confirm_flag with "确认中", and because it comes first it wins
     * over the later tests on the raw flag. A flag that matches no branch yields an empty string.
     * For example, a "SUCCESSFUL" flag whose mapped text is not "确认中" gives the reformatted
     * confirm_date followed by "确认转出，发起转入".
     */
    private String getFromFundTime() {
        String flag = mRecordBean.confirm_flag;
        String flagStr = ProductType.FUND_DETAIL_TYPE_MAP.get(flag);
        String timeStr = "";
        // In the pending case, departure_date is the expected date. It is parsed as ISO 8601 and
        // reformatted by getStringForMediuTwoYear.
        if ("确认中".equals(flagStr)) {
            timeStr = "预计" + GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(mRecordBean.departure_date)) + "确认转出，发起转入";
        } else if ("SUCCESSFUL".equals(flag)) {
            timeStr = GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(mRecordBean.confirm_date)) + "确认转出，发起转入";
        } else if ("CANCELLED".equals(flag)) {
            timeStr = "交易已撤单";
        } else if ("FAILED".equals(flag)) {
            timeStr = "转出扣款失败，请重新转出";
        }
        return timeStr;
    }

    /**
     * Builds the destination-side status line from both flags. confirm_flag decides the outer
     * case, and only when it is "SUCCESSFUL" does org_confirm_flag pick the inner text. An
     * unmatched flag at either level leaves the result empty.
     */
    private String getToFundTime() {
        String flag = mRecordBean.confirm_flag;
        String orgFlag = mRecordBean.org_confirm_flag;
        String flagStr = ProductType.FUND_DETAIL_TYPE_MAP.get(flag);
        String timeStr = "";
        if ("确认中".equals(flagStr)) {
            timeStr = "预计" + GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(mRecordBean.confirm_share_date)) + "确认份额,份额确认后1个交易日可查看收益";
        } else if ("SUCCESSFUL".equals(flag)) {
            // When the outgoing leg is SUCCESSFUL but the incoming leg is still pending, the line
            // shows the same expected confirm_share_date text as the fully pending case.
            if ("确认中".equals(ProductType.FUND_DETAIL_TYPE_MAP.get(orgFlag))) {
                timeStr = "预计" + GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(mRecordBean.confirm_share_date)) + "确认份额,份额确认后1个交易日可查看收益";
            } else if ("SUCCESSFUL".equals(orgFlag)) {
                timeStr = GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(mRecordBean.org_confirm_date)) + "确认份额,份额确认后1个交易日可查看收益";
            } else if ("FAILED".equals(orgFlag)) {
                // bank_info must be non-null here, because its name is combined with bank_card to
                // show the account the money returns to.
                timeStr = "份额确认失败，转出资金将于2~7个交易日内回款至" + GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card);
            }
        } else if ("CANCELLED".equals(flag)) {//已撤单
            timeStr = "交易已撤单";
        } else if ("FAILED".equals(flag)) {
            timeStr = "份额确认失败";
        }
        return timeStr;
    }

    /**
     * First resets all five progress parts to their idle resources, so a record with no SUCCESSFUL
     * flag shows the complete mark only on the first node. Each SUCCESSFUL flag then lights its
     * own half on its own: confirm_flag colours the first line and the transfer icon, and
     * org_confirm_flag colours the second line and the end node.
     */
    private void setProgressImgColor() {

        String flag = mRecordBean.confirm_flag;
        String orgFlag = mRecordBean.org_confirm_flag;

        imgNode1.setImageDrawable(GHHelper.getDrawable(R.drawable.charge_withdraw_complete_oval));
        transferLine1.setBackgroundResource(R.color.bg_ebebeb);
        imgTransfer.setImageDrawable(GHHelper.getDrawable(R.drawable.fund_not_transfer));
        transferLine2.setBackgroundResource(R.color.bg_ebebeb);
        imgNode2.setImageDrawable(GHHelper.getDrawable(R.drawable.circle_grew));

        // For example, confirm_flag "SUCCESSFUL" with org_confirm_flag "FAILED" lights the first
        // line and the transfer icon but leaves the second line and the end node idle.
        if ("SUCCESSFUL".equals(flag)) {
            transferLine1.setBackgroundResource(R.color.GHFF82BB4E);
            imgTransfer.setImageDrawable(GHHelper.getDrawable(R.drawable.fund_transferring));
        }
        if ("SUCCESSFUL".equals(orgFlag)) {
            transferLine2.setBackgroundResource(R.color.GHFF82BB4E);
            imgNode2.setImageDrawable(GHHelper.getDrawable(R.drawable.charge_withdraw_complete_oval));
        }

    }


    /**
     * Names other than "超级现金宝" get their fund code appended after a space, so from_name "A" with
     * from_code "001" shows "A 001". The same rule applies to the destination name.
     */
    private void setFundRecordHeadData() {
        setProgressImgColor();
        if ("超级现金宝".equals(mRecordBean.from_name)) {
            sourceFundName.setText(mRecordBean.from_name);
        } else {
            sourceFundName.setText(mRecordBean.from_name + " " + mRecordBean.from_code);
        }

        // As in getToFundTime, bank_info must be non-null here.
        sourceBankName.setText(GHStringUtils.getBankAndNum(mRecordBean.bank_info.name, mRecordBean.bank_card));
        sourceTime.setText(getFromFundTime());

        if ("超级现金宝".equals(mRecordBean.to_name)) {
            destinationFundName.setText(mRecordBean.to_name);
        } else {
            destinationFundName.setText(mRecordBean.to_name + " " + mRecordBean.to_code);
        }

        destinationTime.setText(getToFundTime());

    }


    /**
     * Draws the header first, then the detail cards, then the revoke label; each step reads
     * mRecordBean on its own.
     */
    private void setData() {
        setFundRecordHeadData();
        setFundRecordList();
        setRightText();
    }

    /**
     * The revoke label appears only when cancel_deadline is non-empty. StringUtils.isEmpty treats
     * both null and "" as empty.
     */
    private void setRightText() {
        if (StringUtils.isEmpty(mRecordBean.cancel_deadline)) {
            tvRight.setText("");
        } else {
            tvRight.setText(GHHelper.getInstance().getString(R.string.sm_revoke));
        }

    }


    /**
     * Holds the text for one detail card: a type label, the fund name and five key/value rows in
     * display order. Any field left unset stays null.
     */
    class RecordDetailBean {
        private String typeStr;

        private String fundName;

        private String keyStr1;
        private String keyStr2;
        private String keyStr3;
        private String keyStr4;
        private String keyStr5;

        private String valueStr1;
        private String valueStr2;
        private String valueStr3;
        private String valueStr4;
        private String valueStr5;
    }

    /**
     * Rebuilds the two detail cards, outgoing first and then incoming. The keys are fixed, and the
     * values depend on confirm_flag and, when it is SUCCESSFUL, on org_confirm_flag. "--" stands
     * in for figures that are not yet known.
     */
    private void setFundRecordList() {
        // Clearing first stops repeated calls from stacking duplicate cards.
        contentLayout.removeAllViews();

        RecordDetailBean bean = new RecordDetailBean();
        bean.typeStr = "转出";
        bean.fundName = mRecordBean.from_name;
        bean.keyStr1 = "交易状态";
        bean.keyStr2 = "转出份额";
        bean.keyStr3 = "确认净值";
        bean.keyStr4 = "确认金额";
        bean.keyStr5 = "转出费用";
        RecordDetailBean bean2 = new RecordDetailBean();
        bean2.typeStr = "转入";
        bean2.fundName = mRecordBean.to_name;
        bean2.keyStr1 = "交易状态";
        bean2.keyStr2 = "转入金额";
        bean2.keyStr3 = "确认净值";
        bean2.keyStr4 = "确认份额";
        bean2.keyStr5 = "转入费用";

        String flag = mRecordBean.confirm_flag;
        String flagStr = ProductType.FUND_DETAIL_TYPE_MAP.get(flag);

        String orgflag = mRecordBean.org_confirm_flag;
        String orgFlagStr = ProductType.FUND_DETAIL_TYPE_MAP.get(orgflag);

        // As in getFromFundTime, the pending test uses the mapped text of confirm_flag and takes
        // priority over the raw-flag branches.
        if ("确认中".equals(flagStr)) {
            bean.valueStr1 = "确认中";
            bean.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.apply_shares) + "份";
            bean.valueStr3 = "--";
            bean.valueStr4 = "--";
            bean.valueStr5 = "--";

            bean2.valueStr1 = "确认中";
            bean2.valueStr2 = "--";
            bean2.valueStr3 = "--";
            bean2.valueStr4 = "--";
            bean2.valueStr5 = "--";
        } else if ("SUCCESSFUL".equals(flag)) {
            // The three inner checks are separate ifs, not an else-if chain. The first uses the
            // mapped text of org_confirm_flag and the other two use the raw flag. If none matches,
            // both beans keep null values.
            if ("确认中".equals(orgFlagStr)) {
                bean.valueStr1 = "确认成功";
                bean.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.apply_shares) + "份";
                // DecimalNumberParse formats nav with 4 decimal places. Amounts go through
                // getDoubleToString1 and get a unit suffix: "份" for shares and "元" for money.
                bean.valueStr3 = GHStringUtils.DecimalNumberParse(mRecordBean.nav + "", 4);
                bean.valueStr4 = GHStringUtils.getDoubleToString1(mRecordBean.confirm_amount) + "元";
                bean.valueStr5 = GHStringUtils.getDoubleToString1(mRecordBean.poundage) + "元";

                bean2.valueStr1 = "确认中";
                bean2.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.org_apply_amount) + "元";
                bean2.valueStr3 = "--";
                bean2.valueStr4 = "--";
                bean2.valueStr5 = "--";
            }
            if ("SUCCESSFUL".equals(orgflag)) {
                bean.valueStr1 = "确认成功";
                bean.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.apply_shares) + "份";
                bean.valueStr3 = GHStringUtils.DecimalNumberParse(mRecordBean.nav + "", 4);
                bean.valueStr4 = GHStringUtils.getDoubleToString1(mRecordBean.confirm_amount) + "元";
                bean.valueStr5 = GHStringUtils.getDoubleToString1(mRecordBean.poundage) + "元";

                bean2.valueStr1 = "确认成功";
                bean2.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.org_apply_amount) + "元";
                bean2.valueStr3 = GHStringUtils.DecimalNumberParse(mRecordBean.org_nav + "", 4);
                bean2.valueStr4 = GHStringUtils.getDoubleToString1(mRecordBean.org_confirm_shares) + "份";
                bean2.valueStr5 = GHStringUtils.getDoubleToString1(mRecordBean.org_poundage) + "元";


            }
            // When the incoming leg has failed, the outgoing card still shows its confirmed
            // figures. The incoming card shows only the applied amount and "--" for the rest.
            if ("FAILED".equals(orgflag)) {
                bean.valueStr1 = "确认成功";
                bean.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.apply_shares) + "份";
                bean.valueStr3 = GHStringUtils.DecimalNumberParse(mRecordBean.nav + "", 4);
                bean.valueStr4 = GHStringUtils.getDoubleToString1(mRecordBean.confirm_amount) + "元";
                bean.valueStr5 = GHStringUtils.getDoubleToString1(mRecordBean.poundage) + "元";

                bean2.valueStr1 = "确认失败";
                bean2.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.org_apply_amount) + "元";
                bean2.valueStr3 = "--";
                bean2.valueStr4 = "--";
                bean2.valueStr5 = "--";
            }
        } else if ("CANCELLED".equals(flag)) {//已撤单
            bean.valueStr1 = "已撤单";
            bean.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.apply_shares) + "份";
            bean.valueStr3 = "--";
            bean.valueStr4 = "--";
            bean.valueStr5 = "--";

            bean2.valueStr1 = "已撤单";
            bean2.valueStr2 = "--";
            bean2.valueStr3 = "--";
            bean2.valueStr4 = "--";
            bean2.valueStr5 = "--";
        } else if ("FAILED".equals(flag)) {
            bean.valueStr1 = "确认失败";
            bean.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.apply_shares) + "份";
            bean.valueStr3 = "--";
            bean.valueStr4 = "--";
            bean.valueStr5 = "--";

            bean2.valueStr1 = "确认失败";
            bean2.valueStr2 = "--";
            bean2.valueStr3 = "--";
            bean2.valueStr4 = "--";
            bean2.valueStr5 = "--";
        }

        // The list order sets the card order: index 0 is the outgoing leg and index 1 is the
        // incoming leg.
        List<RecordDetailBean> recordDetailBeanList = new ArrayList<>();
        recordDetailBeanList.add(bean);
        recordDetailBeanList.add(bean2);

        for (int i = 0; i < recordDetailBeanList.size(); i++) {
            // Inflating with contentLayout as the parent but attachToRoot false gives the item its
            // layout params; addView at the end of the loop attaches it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_fund_record_details, contentLayout, false);
            TextView type = (TextView) view.findViewById(R.id.sm_tv_record_detail_status);
            TextView fundName = (TextView) view.findViewById(R.id.tv_fund_name);
            TextView keyStr1 = (TextView) view.findViewById(R.id.tv_key1);
            TextView keyStr2 = (TextView) view.findViewById(R.id.tv_key2);
            TextView keyStr3 = (TextView) view.findViewById(R.id.tv_key3);
            TextView keyStr4 = (TextView) view.findViewById(R.id.tv_key4);
            TextView keyStr5 = (TextView) view.findViewById(R.id.tv_key5);
            TextView valueStr1 = (TextView) view.findViewById(R.id.tv_value1);
            TextView valueStr2 = (TextView) view.findViewById(R.id.tv_value2);
            TextView valueStr3 = (TextView) view.findViewById(R.id.tv_value3);
            TextView valueStr4 = (TextView) view.findViewById(R.id.tv_value4);
            TextView valueStr5 = (TextView) view.findViewById(R.id.tv_value5);

            // The status label's background must be a GradientDrawable, or the cast throws. Its
            // fill is recoloured before the text is set.
            GradientDrawable titleLeftBg = (GradientDrawable) type.getBackground();
            titleLeftBg.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF6FADF5));

            type.setText(recordDetailBeanList.get(i).typeStr);
            fundName.setText(recordDetailBeanList.get(i).fundName);
            keyStr1.setText(recordDetailBeanList.get(i).keyStr1);
            keyStr2.setText(recordDetailBeanList.get(i).keyStr2);
            keyStr3.setText(recordDetailBeanList.get(i).keyStr3);
            keyStr4.setText(recordDetailBeanList.get(i).keyStr4);
            keyStr5.setText(recordDetailBeanList.get(i).keyStr5);
            valueStr1.setText(recordDetailBeanList.get(i).valueStr1);
            valueStr2.setText(recordDetailBeanList.get(i).valueStr2);
            valueStr3.setText(recordDetailBeanList.get(i).valueStr3);
            valueStr4.setText(recordDetailBeanList.get(i).valueStr4);
            valueStr5.setText(recordDetailBeanList.get(i).valueStr5);

            contentLayout.addView(view);
        }
    }


    /**
     * Bound to tv_left by the injector; closes the page through the base class's activityFinish.
     */
    @OnClick(R.id.tv_left)
    public void finish(View view) {
        this.activityFinish();
    }

    /**
     * Bound to tv_right by the injector. Nothing is revoked until the user confirms, and cancel
     * only closes the dialog.
     */
    @OnClick(R.id.tv_right)
    public void revoke(View view) {
        ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle),
                GHHelper.getInstance().getString(R.string.confirm),
                GHHelper.getInstance().getString(R.string.notice_revoke),
                new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                    @Override
                    public void comfirm() {
                        // Hands the whole record to the presenter's revokeSms.
                        getPresenter().revokeSms(mRecordBean);
                    }

                    @Override
                    public void cancle() {
                    }
                }).show(getFManager(), "");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate returns, and every bound field stays null until it does.
        ButterKnife.inject(this);
    }

    /**
     * Redraws the page in the cancelled state. Both status lines become "交易已撤单", the revoke label
     * is cleared, and both cards are rebuilt with the same values the CANCELLED branch of
     * setFundRecordList uses. The progress images keep their current state.
     */
    @Override
    public void updateView(String time, String explain_info) {

        RecordDetailBean bean = new RecordDetailBean();
        bean.typeStr = "转出";
        bean.fundName = mRecordBean.from_name;
        bean.keyStr1 = "交易状态";
        bean.keyStr2 = "转出份额";
        bean.keyStr3 = "确认净值";
        bean.keyStr4 = "确认金额";
        bean.keyStr5 = "转出费用";
        RecordDetailBean bean2 = new RecordDetailBean();
        bean2.typeStr = "转入";
        bean2.fundName = mRecordBean.to_name;
        bean2.keyStr1 = "交易状态";
        bean2.keyStr2 = "转入金额";
        bean2.keyStr3 = "确认净值";
        bean2.keyStr4 = "确认份额";
        bean2.keyStr5 = "转入费用";

        sourceTime.setText("交易已撤单");
        destinationTime.setText("交易已撤单");
        tvRight.setText("");

        // Clearing before adding makes the two rebuilt cards replace the old ones instead of being
        // appended.
        contentLayout.removeAllViews();
        bean.valueStr1 = "已撤单";
        bean.valueStr2 = GHStringUtils.getDoubleToString1(mRecordBean.apply_shares) + "份";
        bean.valueStr3 = "--";
        bean.valueStr4 = "--";
        bean.valueStr5 = "--";

        bean2.valueStr1 = "已撤单";
        bean2.valueStr2 = "--";
        bean2.valueStr3 = "--";
        bean2.valueStr4 = "--";
        bean2.valueStr5 = "--";

        List<RecordDetailBean> recordDetailBeanList = new ArrayList<>();
        recordDetailBeanList.add(bean);
        recordDetailBeanList.add(bean2);

        // This is the same card-building loop as in setFundRecordList. Change both loops together
        // to keep the two layouts identical.
        for (int i = 0; i < recordDetailBeanList.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_fund_record_details, contentLayout, false);
            TextView type = (TextView) view.findViewById(R.id.sm_tv_record_detail_status);
            TextView fundName = (TextView) view.findViewById(R.id.tv_fund_name);
            TextView keyStr1 = (TextView) view.findViewById(R.id.tv_key1);
            TextView keyStr2 = (TextView) view.findViewById(R.id.tv_key2);
            TextView keyStr3 = (TextView) view.findViewById(R.id.tv_key3);
            TextView keyStr4 = (TextView) view.findViewById(R.id.tv_key4);
            TextView keyStr5 = (TextView) view.findViewById(R.id.tv_key5);
            TextView valueStr1 = (TextView) view.findViewById(R.id.tv_value1);
            TextView valueStr2 = (TextView) view.findViewById(R.id.tv_value2);
            TextView valueStr3 = (TextView) view.findViewById(R.id.tv_value3);
            TextView valueStr4 = (TextView) view.findViewById(R.id.tv_value4);
            TextView valueStr5 = (TextView) view.findViewById(R.id.tv_value5);

            GradientDrawable titleLeftBg = (GradientDrawable) type.getBackground();
            titleLeftBg.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF6FADF5));

            type.setText(recordDetailBeanList.get(i).typeStr);
            fundName.setText(recordDetailBeanList.get(i).fundName);
            keyStr1.setText(recordDetailBeanList.get(i).keyStr1);
            keyStr2.setText(recordDetailBeanList.get(i).keyStr2);
            keyStr3.setText(recordDetailBeanList.get(i).keyStr3);
            keyStr4.setText(recordDetailBeanList.get(i).keyStr4);
            keyStr5.setText(recordDetailBeanList.get(i).keyStr5);
            valueStr1.setText(recordDetailBeanList.get(i).valueStr1);
            valueStr2.setText(recordDetailBeanList.get(i).valueStr2);
            valueStr3.setText(recordDetailBeanList.get(i).valueStr3);
            valueStr4.setText(recordDetailBeanList.get(i).valueStr4);
            valueStr5.setText(recordDetailBeanList.get(i).valueStr5);

            contentLayout.addView(view);
        }

    }

}
