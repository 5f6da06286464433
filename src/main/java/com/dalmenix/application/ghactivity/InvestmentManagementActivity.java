/*
 * Shows one fixed-investment plan for a fund and lets the user edit, pause or resume it. The fund
 * code arrives as the intent extra "fund_code" in initData, and every onResume asks the presenter
 * for the plan with it. setInvestInfo, the view callback that receives the plan, keeps the
 * response in apiBean and fills the text views and button states. The two action buttons read that
 * stored apiBean, so they do nothing until a response has arrived.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.InvestmentManagementIPresenter;
import com.dalmenix.application.ghactivityiview.InvestmentManagementIView;
import com.dalmenix.application.ghactivitypresenter.InvestmentManagementPresenter;
import com.dalmenix.application.ghapibean.InvestmentManagementApiBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 定投管理
 */
@Presenter(InvestmentManagementPresenter.class)
public class InvestmentManagementActivity extends GHABActivity<InvestmentManagementIPresenter> implements InvestmentManagementIView {


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_investment_name)
    TextView tvInvestmentName;
    @InjectView(R.id.tv_investment_status)
    TextView tvInvestmentStatus;
    @InjectView(R.id.tv_investment_des)
    TextView tvInvestmentDes;
    @InjectView(R.id.tv_investment_frequency)
    TextView tvInvestmentFrequency;
    @InjectView(R.id.tv_investment_frequency_content)
    TextView tvInvestmentFrequencyContent;
    @InjectView(R.id.tv_investment_time)
    TextView tvInvestmentTime;
    @InjectView(R.id.tv_investment_time_content)
    TextView tvInvestmentTimeContent;
    @InjectView(R.id.tv_invest_left_button)
    TextView tvInvestLeftButton;
    @InjectView(R.id.tv_invest_right_button)
    TextView tvInvestRightButton;
    /**
     * Fund whose plan is shown; read once in initData and passed on each fetch.
     */
    String fund_code;
    /**
     * Latest plan response; it stays null until setInvestInfo first runs, which is what both click
     * handlers check.
     */
    InvestmentManagementApiBean apiBean;

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * Also sets the custom action bar's title view; title must be a String or the cast throws.
     */
    @Override
    public void setActionbarTitle(Object title, int leftImage) {
        super.setActionbarTitle(title, leftImage);
        tvTitle.setText((String) title);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_investment_management;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.fixed_investment_manger), 0);
        fund_code = getIntent().getStringExtra("fund_code");


    }

    /**
     * Fetching here rather than in initData reloads the plan each time the screen comes back to
     * the foreground, so returning from another screen shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getInvestInfo(fund_code);
    }

    /**
     * Only the first entry of data is read; an empty list makes get(0) throw.
     */
    @Override
    public void setInvestInfo(InvestmentManagementApiBean apiBean) {
        this.apiBean = apiBean;
        tvInvestmentName.setText(apiBean.data.get(0).product_name);
        if (1 == apiBean.data.get(0).is_wallet) {
            tvInvestmentDes.setText("付款方式：超级现金宝");
        } else {
            // The card is shown by its last four characters, so a card string of length 16 gives
            // substring(12, 16). The string needs at least four characters, and bank_info must be
            // set whenever is_wallet is not 1.
            tvInvestmentDes.setText("付款方式：" + apiBean.data.get(0).bank_info.name + "(尾号" + apiBean.data.get(0).bank_card.substring(apiBean.data.get(0).bank_card.length() - 4, apiBean.data.get(0).bank_card.length()) + ")");
        }
        // A null frequency makes the string switch throw. Any value other than the four listed
        // leaves both frequency views as they were.
        switch (apiBean.data.get(0).frequency) {
            case "MONTHLY":
            case "MONRH":
                tvInvestmentFrequency.setText("每月" + apiBean.data.get(0).schedule_day + "日定投：");
                tvInvestmentFrequencyContent.setText(apiBean.data.get(0).amount + "元");
                break;
            case "WEEKLY":
                // Weekly and biweekly plans pass schedule_day through GHStringUtils.weekFormat,
                // while the monthly case prints it directly as the day number.
                tvInvestmentFrequency.setText("每周" + GHStringUtils.weekFormat(apiBean.data.get(0).schedule_day) + "定投：");
                tvInvestmentFrequencyContent.setText(apiBean.data.get(0).amount + "元");
                break;
            case "BIWEEKLY":
                tvInvestmentFrequency.setText("每2周" + GHStringUtils.weekFormat(apiBean.data.get(0).schedule_day) + "定投：");
                tvInvestmentFrequencyContent.setText(apiBean.data.get(0).amount + "元");
                break;
        }
        // Only NORMAL counts as running; every other status, including unknown ones, is shown as
        // paused. Both branches set the same eight properties, so a status change on a later
        // refresh fully overwrites the earlier look.
        switch (apiBean.data.get(0).status) {
            case "NORMAL":
                // next_time is parsed as an ISO 8601 string and reformatted for display.
                tvInvestmentTime.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(apiBean.data.get(0).next_time)));
                tvInvestLeftButton.setTextColor(getResources().getColor(R.color.text_da5162));
                tvInvestRightButton.setTextColor(getResources().getColor(R.color.text_da5162));
                tvInvestRightButton.setText(getResources().getText(R.string.pause));
                tvInvestmentStatus.setText("定投中");
                tvInvestRightButton.setBackgroundColor(getResources().getColor(R.color.GHFFFFFF));
                tvInvestLeftButton.setClickable(true);
                tvInvestmentStatus.setTextColor(getResources().getColor(R.color.text_55a556));
                break;
            default:
                tvInvestLeftButton.setTextColor(getResources().getColor(R.color.FFCCCCCC));
                tvInvestRightButton.setTextColor(getResources().getColor(R.color.GHFFFFFF));
                tvInvestRightButton.setText("恢复");
                tvInvestmentStatus.setText("已暂停");
                tvInvestLeftButton.setClickable(false);
                tvInvestmentStatus.setTextColor(getResources().getColor(R.color.text_da5162));
                tvInvestRightButton.setBackgroundColor(getResources().getColor(R.color.bg_da5162));
                tvInvestmentTime.setText("--");
                break;

        }
    }

    @Override
    public void getInvestInfo() {
        getPresenter().getInvestInfo(fund_code);
    }

    /**
     * Does nothing until a plan has loaded. After that it passes the first entry's risk_ability
     * and edit_url to GHGoActivityUtils.goOpenFundAccount.
     */
    @OnClick(R.id.tv_invest_left_button)
    public void editManger() {
        if (null != apiBean) {
            GHGoActivityUtils.goOpenFundAccount(apiBean.data.get(0).risk_ability, apiBean.data.get(0).edit_url, "基金");
        }
    }

    /**
     * getRisk receives true when the plan is NORMAL and false otherwise, matching the two
     * right-button labels that setInvestInfo sets.
     */
    @OnClick(R.id.tv_invest_right_button)
    public void pauseOrManger() {
        if (null != apiBean) {
            switch (apiBean.data.get(0).status) {
                case "NORMAL":
                    getPresenter().getRisk(apiBean.data.get(0).risk_ability, true);
                    break;
                default:
                    getPresenter().getRisk(apiBean.data.get(0).risk_ability, false);
                    break;

            }
        }
    }

}
