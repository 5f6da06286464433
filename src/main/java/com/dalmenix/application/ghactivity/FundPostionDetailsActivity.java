/*
 * Shows one held fund portfolio: a list of its component funds with share counts and gains, plus
 * buttons to buy, redeem, open plan details and view records. initData fills the screen either
 * from a serialized bean in the launching intent or by asking the presenter to load it using the
 * 'code' extra. setData, part of the view interface, stores the bean and styles the buttons and
 * rows. goBuy, goRedemption and goRecord read that stored bean and return at once while it is
 * null. Rows for component funds are built in setFundContent, and taps on them come back through
 * onClick.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivityipresenter.FundPostionDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.FundPositionDetailsIView;
import com.dalmenix.application.ghactivitypresenter.FundPostionDetailsPresenter;
import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.application.ghbean.FundRedeemBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

@Presenter(FundPostionDetailsPresenter.class)
public class FundPostionDetailsActivity extends GHABActivity<FundPostionDetailsIPresenter> implements FundPositionDetailsIView, View.OnClickListener {

    /**
     * Intent extra key under which startFundPostionDetailsActivity stores the bean and initData
     * reads it back.
     */
    public static String FUNDPOSTIONDETAILSACTIVITYTAG = "FundPostionDetailsActivityBeanTag";
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.ll_fund_content)
    LinearLayout llFundContent;
    @InjectView(R.id.rl_fund)
    RelativeLayout rlFund;
    @InjectView(R.id.tv_redemption)
    TextView tvRedemption;
    @InjectView(R.id.tv_purchase)
    TextView tvPurchase;

    /**
     * Bean last passed to setData; it is null until then, or when setData received null.
     */
    private FundPostionDetailsActivityBean fundPostionDetailsActivityBean;

    /**
     * Besides the title, this always puts the plan-details label on the right action-bar button;
     * showPlanDetail decides whether that button is visible.
     */
    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
        tvRight.setText(getString(R.string.plan_details));
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_fund_position_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getString(R.string.position_details), 0);
        // A bean in the intent is used directly. Without one, the presenter is asked to load the
        // data by the 'code' string extra, and the screen stays unfilled until setData is called.
        FundPostionDetailsActivityBean bean = (FundPostionDetailsActivityBean) getIntent().getSerializableExtra(FUNDPOSTIONDETAILSACTIVITYTAG);
        if (bean != null) {
            setData(bean);
        } else {
            String cmCode = getIntent().getStringExtra("code");
            getPresenter().getMineFund(cmCode);
        }
    }

    @Override
    public void setData(FundPostionDetailsActivityBean fundPostionDetailsActivityBean) {
        this.fundPostionDetailsActivityBean = fundPostionDetailsActivityBean;
        if (fundPostionDetailsActivityBean != null) {
            this.fundPostionDetailsActivityBean = fundPostionDetailsActivityBean;
            // Only the exact status 'NORMAL' gives the buy button the active look; goBuy checks
            // the same status again, because the look does not block the click.
            setBuyClickable("NORMAL".equals(this.fundPostionDetailsActivityBean.status));

            setFundContent(this.fundPostionDetailsActivityBean.arrayList);
            if (fundPostionDetailsActivityBean.is_redeemable) {
                tvRedemption.setBackgroundResource(R.drawable.selector_btn_red);
            } else {
                tvRedemption.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
            }
            // For fof code f_002 the buy button is hidden.
            if ("f_002".equals(this.fundPostionDetailsActivityBean.fofCode)) {
                tvPurchase.setVisibility(View.GONE);
            }
            showPlanDetail();
        }
    }

    /**
     * The right action-bar button shows only for fof codes f_001 through f_004 and is hidden for
     * every other code. fofCode must be non-null here, because a switch on a null String throws
     * NullPointerException.
     */
    public void showPlanDetail() {
        switch (fundPostionDetailsActivityBean.fofCode) {
            case "f_002":
            case "f_003":
            case "f_001":
            case "f_004":
                tvRight.setVisibility(View.VISIBLE);
                break;
            default:
                tvRight.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.tv_right)
    public void goPlanDetails(View view) {

        FundPlanDetailsActivity.startFundPlanDetailsActivity(fundPostionDetailsActivityBean.fofCode);
    }

    /**
     * 设置基金具体列表
     *
     * @param list
     */
    public void setFundContent(ArrayList<FundItemBean> list) {
        // Old rows are removed first, so a second call replaces the list instead of appending to
        // it. A null or empty list hides the whole fund block.
        llFundContent.removeAllViews();
        if (null != list && list.size() > 0) {
            rlFund.setVisibility(View.VISIBLE);
            for (FundItemBean fundItemBean : list) {
                View view = View.inflate(this, R.layout.item_fund_postion_details, null);
                TextView fundName = (TextView) view.findViewById(R.id.tv_fund_name);
                TextView fundNum = (TextView) view.findViewById(R.id.tv_fund_num);
                TextView yesterdayGains = (TextView) view.findViewById(R.id.tv_yesterday_gains_content);
                TextView incomeCount = (TextView) view.findViewById(R.id.tv_income_count_content);
                TextView amountHeld = (TextView) view.findViewById(R.id.tv_amount_held_content);
                TextView prompt = (TextView) view.findViewById(R.id.tv_prompt);

                // The tag carries the item so that onClick can read its fundCode; this activity is
                // the row's click listener.
                view.setTag(fundItemBean);
                view.setOnClickListener(this);

                fundName.setText(fundItemBean.name);
                fundNum.setText(fundItemBean.num + GHHelper.getInstance().getString(R.string.sm_share));
                // Zero counts as a gain: 0 shows with a '+' and the first color, while -1.5 shows
                // without the plus and in the second color.
                if (fundItemBean.yesterdayGains >= 0) {
                    yesterdayGains.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162));
                    yesterdayGains.setText("+" + GHStringUtils.getDoubleToString1(fundItemBean.yesterdayGains));
                } else {
                    yesterdayGains.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH55A556));
                    yesterdayGains.setText(GHStringUtils.getDoubleToString1(fundItemBean.yesterdayGains));
                }
                incomeCount.setText(GHStringUtils.getDoubleToString1(fundItemBean.incomeCount));
                amountHeld.setText(GHStringUtils.getDoubleToString1(fundItemBean.amountHeld));
                // With items in transit, the prompt is formatted with the count, and its leading
                // characters are colored, as many as the count has digits: 12 colors the first two
                // characters. A count of zero or less hides the prompt.
                if (fundItemBean.countInransit > 0) {
                    String fund_prompt = String.format(GHHelper.getInstance().getString(R.string.fund_prompt), fundItemBean.countInransit);
                    prompt.setVisibility(View.VISIBLE);
                    prompt.setText(GHStringUtils.getColorSpannableString(fund_prompt, R.color.GHFFDA5162, 0, (fundItemBean.countInransit + "").length()));
                } else {
                    prompt.setVisibility(View.GONE);
                }
                llFundContent.addView(view);
            }
        } else {
            rlFund.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point: serializes the bean into the bundle under FUNDPOSTIONDETAILSACTIVITYTAG
     * and starts this screen through GHHelper.intentTo, so initData takes the bean path.
     */
    public static void startFundPostionDetailsActivity(FundPostionDetailsActivityBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FUNDPOSTIONDETAILSACTIVITYTAG, bean);
        GHHelper.intentTo(FundPostionDetailsActivity.class, bundle);
    }


    /**
     * Only the background changes; the button stays clickable either way.
     */
    @Override
    public void setBuyClickable(boolean clickable) {

        if (clickable) {
            tvPurchase.setBackgroundResource(R.drawable.selector_btn_red);
        } else {
            tvPurchase.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
        }
    }


    /**
     * Serializable so it can travel as an intent extra. status, toast, is_redeemable and
     * showTransformation steer the buttons, and arrayList holds the component funds shown as rows.
     */
    public static class FundPostionDetailsActivityBean implements Serializable {

        public String agreement_url;
        public boolean is_redeemable;
        public String planName;
        public boolean showTransformation;
        public ArrayList<FundItemBean> arrayList;
        public String status;
        public String toast;
        public String riskLevel;
        public String cat;

        public double startAmount;
        public String name;
        public String fofCode;
    }

    public static class FundItemBean implements Serializable {

        public String name;
        /**
         * Share count as text; goRedemption parses it with Double.parseDouble, so a non-numeric
         * value there throws NumberFormatException.
         */
        public String num;
        public int countInransit;
        public double yesterdayGains;
        public double incomeCount;
        public double amountHeld;
        public String fundCode;
        public double redeemableShares;  //可赎回份额
        public String cat;
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * 购买金额为0，代表用户可以自己填充金免填充将金额设为0
     */
    @OnClick(R.id.tv_purchase)
    public void goBuy(View view) {
        if (fundPostionDetailsActivityBean == null) {
            return;
        }
        // Any status other than 'NORMAL' shows the bean's toast instead of opening the purchase
        // screen.
        if ("NORMAL".equals(fundPostionDetailsActivityBean.status)) {
            FundPurchaseParmBean fundPurchaseParmBean = new FundPurchaseParmBean();
            fundPurchaseParmBean.money = 0;
            fundPurchaseParmBean.fof_code = fundPostionDetailsActivityBean.fofCode;
            fundPurchaseParmBean.agreement_url = fundPostionDetailsActivityBean.agreement_url;
            fundPurchaseParmBean.name = fundPostionDetailsActivityBean.name;
            fundPurchaseParmBean.start_amount = fundPostionDetailsActivityBean.startAmount;
            fundPurchaseParmBean.risk_level = fundPostionDetailsActivityBean.riskLevel;
            SuperFundPurchaseActivity.invoke(fundPurchaseParmBean);
        } else {
            GHToast.show(fundPostionDetailsActivityBean.toast);
        }
    }

    /**
     * 可赎回份额
     */
    @OnClick(R.id.tv_redemption)
    public void goRedemption(View view) {
        if (fundPostionDetailsActivityBean == null) {
            return;
        }
        if (fundPostionDetailsActivityBean.is_redeemable) {
            double sumShares = 0;
            FundRedeemBean fundRedeemActivityBean = new FundRedeemBean();
            LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
            // arrayList must be non-null here. Items enter the map in list order, and only when
            // their redeemable shares exceed zero, while sumShares adds every item's num. Example:
            // nums '100.5' and '50' with redeemable 100.5 and 0 give one map entry and a sum of
            // 150.5. Two items with the same name keep one entry, at the first one's position,
            // holding the later value.
            for (FundItemBean fundItemBean : fundPostionDetailsActivityBean.arrayList) {
                //可赎回份额大于0才添加
                if (fundItemBean.redeemableShares > 0) {
                    hashMap.put(fundItemBean.name, fundItemBean.redeemableShares + GHHelper.getInstance().getString(R.string.sm_share));
                }
                sumShares += Double.parseDouble(fundItemBean.num);
            }
            fundRedeemActivityBean.sumShares = GHStringUtils.getDoubleToString2(sumShares);
            fundRedeemActivityBean.fundCode = fundPostionDetailsActivityBean.fofCode;
            fundRedeemActivityBean.fundName = fundPostionDetailsActivityBean.name;
            fundRedeemActivityBean.product = hashMap;
            //赎回超级公募基金 风险类型
            fundRedeemActivityBean.riskLevel = fundPostionDetailsActivityBean.riskLevel;
            Bundle bundle = new Bundle();
            bundle.putSerializable("fundredeeminfo", fundRedeemActivityBean);
            // The bean travels under the key 'fundredeeminfo' for SuperFundRedeemActivity.
            intent2Activity(SuperFundRedeemActivity.class, bundle);
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.redeemable_share_0));
        }
    }

    @OnClick({R.id.tv_transaction_record, R.id.tv_bonus_record})
    public void goRecord(View view) {
        if (fundPostionDetailsActivityBean == null) {
            return;
        }
        // 1 means transaction records and 2 means bonus records; any other id keeps the default of
        // 1.
        int type = 1;
        switch (view.getId()) {
            case R.id.tv_transaction_record:
                type = 1;
                break;
            case R.id.tv_bonus_record:
                type = 2;
                break;
            default:
                break;
        }
        Bundle bundle = new Bundle();
        // showTransformation picks between two record screens. The plain one reads the fund code
        // from the 'fund_code' extra, which is the key used in the else branch.
        if (fundPostionDetailsActivityBean.showTransformation) {
            bundle.putString(FundTransactionAndBonusAndTransferActivtiy.FUNDRECORD_FUNDCODE, fundPostionDetailsActivityBean.fofCode);
            bundle.putInt(FundTransactionAndBonusAndTransferActivtiy.FUNDRECORD_TYPE, type);
            intent2Activity(FundTransactionAndBonusAndTransferActivtiy.class, bundle);
        } else {
            bundle.putString("fund_code", fundPostionDetailsActivityBean.fofCode);
            bundle.putInt(FundTransactionAndBonusActivtiy.FUNDRECORD_TYPE, type);
            intent2Activity(FundTransactionAndBonusActivtiy.class, bundle);

        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the instrumentation agent before it is handled.
        VdsAgent.onClick(this, v);
        // Row roots from setFundContent arrive here. They match rl_item only if that id sits on
        // the item layout's root; in that case, the tag set there supplies the fund code for the
        // single fund details screen.
        switch (v.getId()) {
            case R.id.rl_item: {
                Bundle bundle = new Bundle();
                OpenInfo openInfo = new OpenInfo();
                openInfo.is_open_account = true;
                GHGoActivityUtils.go2SingleFundDetails(((FundItemBean) v.getTag()).fundCode);
            }
            break;
            default:

                break;
        }
    }
}
