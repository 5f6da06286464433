/*
 * Shows one fund transaction record passed in through the intent, as a buy or sell. It shows a
 * title, a coloured type badge, an amount or share count, detail rows, and either a three-step
 * progress bar or a failure card. initData reads the record into a field and calls setData once;
 * setData first appends the detail rows, then maps confirm_flag to a case index and fills or hides
 * views for that case. The same stored record is later read by revoke, which hands it to the
 * presenter, and by updateView, which switches the screen to a cancelled state. Both therefore
 * depend on initData having run first.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.SMFundRevokeIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundRecordDetailsIView;
import com.dalmenix.application.ghactivitypresenter.SMFundRevokePresenter;
import com.dalmenix.application.ghapibean.SMFundTransactionRecordBean;
import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * The annotation names SMFundRevokePresenter, and the generic argument types getPresenter() as
 * SMFundRevokeIPresenter. revoke relies on that type.
 */
@Presenter(SMFundRevokePresenter.class)
public class SMFundRecordDetailActivtiy extends GHABActivity<SMFundRevokeIPresenter> implements SMFundRecordDetailsIView {
    /**
     * Extras key under which the caller must put a Serializable SMFundTransactionRecordBean;
     * initData casts whatever is stored there.
     */
    public static final String SMFUNDTRANSTIONDETAIL = "smfundtransationdetail";

    // Views are bound by SMFundRecordDetailActivtiy$$ViewInjector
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
    /**
     * tvRight doubles as the revoke button. Its text is cleared whenever the record can't be
     * revoked, but the click binding stays.
     */
    TextView tvRight;
    TextView tvSmFundProgressFailedTime;
    View smVRecordDetail;


    /**
     * title is cast to String, so callers must pass a String or get a ClassCastException. Because
     * the right label is cleared here, setData must run after this call to show the revoke label.
     */
    @Override
    public void setActionbarTitle(Object title, int color) {
        super.setActionbarTitle(title, color);
        tv_title.setText((String) title);
        tvRight.setText("");
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        super.initData(mSavedInstanceState);
        // Runs before setData so that setData's revoke label is not wiped by the clearing in
        // setActionbarTitle. The colour argument 0 is simply passed on to the superclass.
        setActionbarTitle(getResources().getString(R.string.record_detail), 0);
        // The intent must carry extras, or the next line dereferences null.
        Bundle bundle = getIntent().getExtras();
        this.sMFundTransactionRecordBean = (SMFundTransactionRecordBean) bundle.getSerializable(SMFUNDTRANSTIONDETAIL);

        setData(this.sMFundTransactionRecordBean);

    }

    /**
     * Bound to tv_left by the injector; the View parameter exists only to match that binding.
     */
    public void finish(View view) {
        activityFinish();
    }

    /**
     * Sends the record stored by initData to the presenter; before initData runs it would pass
     * null.
     */
    public void revoke(View view) {

        getPresenter().revokeSms(sMFundTransactionRecordBean);
    }

    /**
     * Inflates one label/value row with no parent; the caller must add it to a container for it to
     * show.
     */
    private View getProductInfo(String name, String content) {
        View productInfo = View.inflate(this, R.layout.item_transation_detail, null);
        TextView tv_name = (TextView) productInfo.findViewById(R.id.tv_name);
        TextView tv_content = (TextView) productInfo.findViewById(R.id.tv_content);
        tv_name.setText(name);
        tv_content.setText(content);
        return productInfo;
    }

    /**
     * Set once in initData and read again by revoke and updateView.
     */
    private SMFundTransactionRecordBean sMFundTransactionRecordBean;

    /**
     * Rows are appended, not replaced, so each call to setData adds another set of detail rows.
     */
    private void setData(SMFundTransactionRecordBean sMFundTransactionRecordBean) {
        addIsSuccessfulView(sMFundTransactionRecordBean);
        smTvRecordDetailTitle.setText(sMFundTransactionRecordBean.fund_name + "(" + sMFundTransactionRecordBean.fund_code + ")");

        // StringUtils.isEmpty treats both null and "" as empty, so a record with no
        // cancel_deadline shows no revoke label.
        if (StringUtils.isEmpty(sMFundTransactionRecordBean.cancel_deadline)) {
            tvRight.setText("");
        } else {
            tvRight.setText(GHHelper.getInstance().getString(R.string.sm_revoke));
        }

        // Starts with default fields. Failure cases and unknown flags never fill it, yet it is
        // still passed to the progress view at the end.
        SMFundBean sMFundBean = new SMFundBean();
        // The status view's background must be a GradientDrawable, or this cast throws.
        // Recolouring it changes the badge behind the type text.
        GradientDrawable smTvRecordDetailStatusDrawable = (GradientDrawable) smTvRecordDetailStatus.getBackground();
        // SCHEDULE shares the buy display with PURCHASE. trade_type must be non-null because
        // equals is called on it.
        if (sMFundTransactionRecordBean.trade_type.equals("PURCHASE") || sMFundTransactionRecordBean.trade_type.equals("SCHEDULE")) {
            smTvRecordDetailStatus.setText(GHHelper.getInstance().getString(R.string.sm_pay));
            smTvRecordDetailStatusDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFB574));
            smTvRecordDetailCount.setText(GHStringUtils.getDoubleToString1(sMFundTransactionRecordBean.apply_amount) + GHHelper.getInstance().getString(R.string.yuan));

            // -1 matches no case in the second switch, so an unlisted flag leaves the layout's
            // default visibilities and an empty progress bean. A null confirm_flag makes the
            // string switch throw.
            int index = -1;
            switch (sMFundTransactionRecordBean.confirm_flag) {
                case "EXAMINING":
                    index = 0;
                    break;
                case "REALTIME":
                    index = 1;
                    break;
                case "UNPROCESSED":
                    index = 2;
                    break;
                case "PAYING":
                    index = 3;
                    break;
                case "CANCELLED":
                    index = 4;
                    break;
                case "PAY_FAILED":
                    index = 5;
                    break;
                case "FAILED":
                    index = 6;
                    break;
                case "SUCCESSFUL":
                    index = 7;
                    break;
            }
            // Cases 0 to 3 are the in-progress states: for example, "PAYING" maps to 3 and falls
            // through to the same progress setup as "EXAMINING".
            switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                    smFundFailed.setVisibility(View.GONE);

                    //进度条开始
                    sMFundBean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit);
                    sMFundBean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit_des);
                    sMFundBean.title_two = GHHelper.getInstance().getString(R.string.sm_progress_begin_profit);
                    sMFundBean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
                    sMFundBean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit_des);

                    // apply_time and complete_time both go through getDateForISO8601 but use
                    // different output formatters, one for step one and one for step two.
                    sMFundBean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time));
                    sMFundBean.default_image_one = R.drawable.sm_default_one;

                    sMFundBean.time_two = GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.complete_time));
                    // The default_* images are used for unfinished states; case 7 uses the
                    // non-default images for the same steps.
                    sMFundBean.default_image_two = R.drawable.sm_income_default_two;

                    sMFundBean.default_image_three = R.drawable.sm_income_default_three;

                    break;
                // A cancelled buy hides the detail rows, success card and divider, and shows the
                // failure card with both a title and a description.
                case 4:
                    smLlRecordDetail.setVisibility(View.GONE);
                    smFundSuccess.setVisibility(View.GONE);

                    smFundFailed.setVisibility(View.VISIBLE);
                    smVRecordDetail.setVisibility(View.GONE);

                    tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_kill_order));
                    tvSmFundProgressFailedDescription.setText(GHHelper.getInstance().getString(R.string.sm_kill_order_des));
                    tvSmFundProgressFailedTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time)));


                    break;
                // A failed payment shows only a title and time; the description line is hidden.
                case 5:
                    smFundSuccess.setVisibility(View.GONE);
                    smFundFailed.setVisibility(View.VISIBLE);
                    smLlRecordDetail.setVisibility(View.GONE);
                    smVRecordDetail.setVisibility(View.GONE);

                    tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_pay_fail));
                    tvSmFundProgressFailedTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time)));

                    tvSmFundProgressFailedDescription.setVisibility(View.GONE);

                    break;
                // Same layout as a failed payment, but with the confirm-failure title.
                case 6:
                    smLlRecordDetail.setVisibility(View.GONE);
                    smFundSuccess.setVisibility(View.GONE);

                    smFundFailed.setVisibility(View.VISIBLE);
                    smVRecordDetail.setVisibility(View.GONE);

                    tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_confirm_fail));
                    tvSmFundProgressFailedDescription.setVisibility(View.GONE);
                    tvSmFundProgressFailedTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time)));


                    break;
                // Same texts and times as the in-progress cases, but with is_success set and the
                // finished images. smFundSuccess is not touched here, so it keeps its layout
                // visibility.
                case 7:
                    //进度条开始
                    sMFundBean.is_success = true;
                    sMFundBean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit);
                    sMFundBean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit_des);
                    sMFundBean.title_two = GHHelper.getInstance().getString(R.string.sm_progress_begin_profit);
                    sMFundBean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);

                    sMFundBean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time));
                    sMFundBean.default_image_one = R.drawable.sm_default_one;

                    sMFundBean.time_two = GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.complete_time));
                    sMFundBean.default_image_two = R.drawable.sm_income_two;

                    sMFundBean.default_image_three = R.drawable.sm_income_three;
                    //进度条结束


                    smFundFailed.setVisibility(View.GONE);
                    break;
            }


        } else if (sMFundTransactionRecordBean.trade_type.equals("REDEEM")) {
            smTvRecordDetailStatusDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF6FADF5));
            smTvRecordDetailStatus.setText(GHHelper.getInstance().getString(R.string.sm_sell));
            // Shows apply_shares with a literal suffix, where the buy branch builds its suffix
            // from a string resource.
            smTvRecordDetailCount.setText(GHStringUtils.getDoubleToString1(sMFundTransactionRecordBean.apply_shares) + "份");
            int index = -1;
            switch (sMFundTransactionRecordBean.confirm_flag) {
                case "EXAMINING":
                    index = 0;
                    break;
                case "REALTIME":
                    index = 1;
                    break;
                case "UNPROCESSED":
                    index = 2;
                    break;
                case "PAYING":
                    index = 3;
                    break;
                case "FAILED":
                    index = 4;
                    break;
                case "CANCELLED":
                    index = 5;
                    break;
                case "SUCCESSFUL":
                    index = 6;
                    break;
            }
            // As in the buy branch, 0 to 3 share the in-progress progress setup, here with sell
            // titles for steps two and three.
            switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                    smFundFailed.setVisibility(View.GONE);
                    //进度条开始
                    sMFundBean.title_two = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_confirmation);
                    sMFundBean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_to_account);
                    sMFundBean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_des_three);
                    sMFundBean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);

                    sMFundBean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time));
                    sMFundBean.default_image_one = R.drawable.sm_default_one;

                    sMFundBean.time_two = GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.complete_time));
                    sMFundBean.default_image_two = R.drawable.sm_income_default_two;
                    sMFundBean.default_image_three = R.drawable.sm_income_default_three;
                    //进度条结束
                    break;
                // A failed sell shows the confirm-failure title and time, with no description.
                case 4:
                    smLlRecordDetail.setVisibility(View.GONE);
                    smFundSuccess.setVisibility(View.GONE);
                    smFundFailed.setVisibility(View.VISIBLE);
                    smVRecordDetail.setVisibility(View.GONE);

                    tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_confirm_fail));
                    tvSmFundProgressFailedDescription.setVisibility(View.GONE);
                    tvSmFundProgressFailedTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time)));

                    break;
                // A cancelled sell uses the cancel title but hides the description, unlike a
                // cancelled buy.
                case 5:

                    smLlRecordDetail.setVisibility(View.GONE);
                    smFundSuccess.setVisibility(View.GONE);
                    smFundFailed.setVisibility(View.VISIBLE);
                    smVRecordDetail.setVisibility(View.GONE);

                    tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_kill_order));
                    tvSmFundProgressFailedDescription.setVisibility(View.GONE);
                    tvSmFundProgressFailedTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time)));


                    break;
                // Success sets is_success and switches steps two and three to the finished images,
                // with the same sell titles.
                case 6:
                    //进度条开始
                    sMFundBean.is_success = true;
                    sMFundBean.title_two = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_confirmation);
                    sMFundBean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_to_account);
                    sMFundBean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_des_three);
                    sMFundBean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
                    sMFundBean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time));
                    sMFundBean.default_image_one = R.drawable.sm_default_one;
                    sMFundBean.time_two = GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.complete_time));
                    sMFundBean.default_image_two = R.drawable.sm_income_two;
                    sMFundBean.default_image_three = R.drawable.sm_income_three;
                    //进度条结束
                    smFundFailed.setVisibility(View.GONE);

                    break;
            }


        }
        // Runs for every path. If trade_type is none of the three handled values, the bean is
        // blank and the badge keeps its layout text.
        smRecordProgress.setData(sMFundBean);
    }


    /**
     * A SUCCESSFUL record gets real values in its rows; any other flag gets "--" placeholders. The
     * fee row appears only for PURCHASE or REDEEM, so a SCHEDULE record has no fee row. The bank
     * row appears in both branches: bank_info must be non-null, and bank_card must have at least
     * four characters.
     */
    private void addIsSuccessfulView(SMFundTransactionRecordBean sMFundTransactionRecordBean) {
        if (sMFundTransactionRecordBean.confirm_flag.equals("SUCCESSFUL")) {
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_confirm_amount), GHStringUtils.getDoubleToString1(sMFundTransactionRecordBean.confirm_amount) + GHHelper.getInstance().getString(R.string.yuan)));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), GHStringUtils.getDoubleToString1(sMFundTransactionRecordBean.confirm_shares) + GHHelper.getInstance().getString(R.string.sm_share)));
            // nav is turned into a string and passed to DecimalNumberParse with 4 as its second
            // argument, while the other amounts go through getDoubleToString1.
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_recognized_worth), GHStringUtils.DecimalNumberParse(sMFundTransactionRecordBean.nav + "", 4) + GHHelper.getInstance().getString(R.string.yuan)));
            if (sMFundTransactionRecordBean.trade_type.equals("PURCHASE")) {
                smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_purchase_cost), GHStringUtils.getDoubleToString1(sMFundTransactionRecordBean.poundage) + GHHelper.getInstance().getString(R.string.yuan)));
            } else if (sMFundTransactionRecordBean.trade_type.equals("REDEEM")) {
                smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.redemption_fee), GHStringUtils.getDoubleToString1(sMFundTransactionRecordBean.poundage) + GHHelper.getInstance().getString(R.string.yuan)));
            }
            // The bank row shows the bank name and the last four characters of bank_card: for
            // "12345678", substring(4, 8) gives "(5678)".
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_bank_payment), sMFundTransactionRecordBean.bank_info.name + "(" +
                    sMFundTransactionRecordBean.bank_card.substring(sMFundTransactionRecordBean.bank_card.length() - 4, sMFundTransactionRecordBean.bank_card.length()) + ")"));
        } else {
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_confirm_amount), "--"));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), "--"));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_recognized_worth), "--"));
            if (sMFundTransactionRecordBean.trade_type.equals("PURCHASE")) {
                smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_purchase_cost), "--"));
            } else if (sMFundTransactionRecordBean.trade_type.equals("REDEEM")) {
                smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.redemption_fee), "--"));
            }
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_bank_payment), sMFundTransactionRecordBean.bank_info.name + "(" +
                    sMFundTransactionRecordBean.bank_card.substring(sMFundTransactionRecordBean.bank_card.length() - 4, sMFundTransactionRecordBean.bank_card.length()) + ")"));
        }
    }

    /**
     * Switches a purchase or sell record to the cancelled look and clears the revoke label. A
     * SCHEDULE record matches neither branch, so only the label changes. The time and explain_info
     * arguments are not read here.
     */
    @Override
    public void updateView(String time, String explain_info) {
        tvRight.setText("");
        GradientDrawable smTvRecordDetailStatusDrawable = (GradientDrawable) smTvRecordDetailStatus.getBackground();
        if (sMFundTransactionRecordBean.trade_type.equals("PURCHASE")) {
            smTvRecordDetailStatus.setText(GHHelper.getInstance().getString(R.string.sm_pay));
            smTvRecordDetailStatusDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFB574));
            // Repeats the badge and amount setup from setData so the cancelled view is complete
            // even if setData chose a different case.
            smTvRecordDetailCount.setText(GHStringUtils.getDoubleToString1(sMFundTransactionRecordBean.apply_amount) + "元");

            smLlRecordDetail.setVisibility(View.GONE);
            smFundSuccess.setVisibility(View.GONE);
            smVRecordDetail.setVisibility(View.GONE);

            smFundFailed.setVisibility(View.VISIBLE);
            tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_kill_order));
            // A cancelled purchase keeps the description line, while the sell branch below hides
            // it; this matches setData's two cancelled cases.
            tvSmFundProgressFailedDescription.setText(GHHelper.getInstance().getString(R.string.sm_kill_order_des));
            tvSmFundProgressFailedTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time)));
        } else if (sMFundTransactionRecordBean.trade_type.equals("REDEEM")) {
            smTvRecordDetailStatusDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF6FADF5));
            smTvRecordDetailStatus.setText(GHHelper.getInstance().getString(R.string.sm_sell));
            smTvRecordDetailCount.setText(GHStringUtils.getDoubleToString1(sMFundTransactionRecordBean.apply_shares) + "份");

            smLlRecordDetail.setVisibility(View.GONE);
            smFundSuccess.setVisibility(View.GONE);
            smFundFailed.setVisibility(View.VISIBLE);
            smVRecordDetail.setVisibility(View.GONE);

            tvSmFundProgressFailed.setText(GHHelper.getInstance().getString(R.string.sm_kill_order));
            tvSmFundProgressFailedDescription.setVisibility(View.GONE);
            tvSmFundProgressFailedTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundTransactionRecordBean.apply_time)));
        }
    }


    /**
     * Content layout whose ids the injector binds.
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_record_detail;
    }

    /**
     * Action bar layout, which must contain tv_title, tv_left and tv_right for the injector's
     * required lookups.
     */
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }
}
