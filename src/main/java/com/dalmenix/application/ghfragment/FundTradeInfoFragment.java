/*
 * Shows static facts about one fund. create stores the fund code in the arguments, initData passes
 * it to the presenter's getFundTradeInfo, and the presenter later calls setFundData with the
 * loaded content. setFundData formats those values into the bound views, so the view fields must
 * be injected before the presenter responds.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.FundDetalisInfoBean;
import com.dalmenix.application.ghcustomview.CollapsibleTextView;
import com.dalmenix.application.ghfragmentipresenter.FundTradeInfoFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundTradeInfoFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.FundTradeInfoFragmentPresenter;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(FundTradeInfoFragmentPresenter.class)
public class FundTradeInfoFragment extends GHFragment<FundTradeInfoFragmentIPresenter> implements FundTradeInfoFragmentIView {

    public static FundTradeInfoFragment create(String fundCode) {
        FundTradeInfoFragment fragment = new FundTradeInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_code", fundCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fund_info;
    }

    @Override
    public void initData(Bundle saveData) {
        super.initData(saveData);
        String fundCode = getArguments().getString("fund_code");
        getPresenter().getFundTradeInfo(fundCode);
    }

    /**
     * Filled in by FundTradeInfoFragment$$ViewInjector; tradeRecordDetailsTvConfirmNav and
     * tradeRecordDetailsLlShares are bound there but never written by setFundData.
     */
    TextView tradeFundInfoTvType;
    TextView tradeFundInfoTvRisk;
    TextView tradeRecordDetailsTvConfirmNav;
    TextView tradeFundInfoTvCompany;
    TextView tradeFundInfoTvScale;
    LinearLayout tradeRecordDetailsLlShares;
    TextView tradeFundInfoTvCreateDate;
    CollapsibleTextView tradeFundInfoTvInvestObject;

    @Override
    public void setFundData(FundDetalisInfoBean.FundDetalisInfoBeanContent content) {
        // Null content leaves whatever the views already show.
        if (content == null) return;
        // The created field is parsed as an ISO 8601 date and then rendered in medium style.
        tradeFundInfoTvCreateDate.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(content.created)));
        tradeFundInfoTvType.setText(content.cat_name);
        tradeFundInfoTvCompany.setText(content.company);
        // total_asset goes through toBillionParse and gets the suffix 亿元, the unit of one hundred
        // million yuan.
        tradeFundInfoTvScale.setText(GHStringUtils.toBillionParse(content.total_asset) + "亿元");
        tradeFundInfoTvRisk.setText(GHStringUtils.riskLevel(content.risk_level));

        String invest_object = content.invest_object;
        // Null or empty text hides the collapsible view with INVISIBLE, which keeps its space in
        // the layout, unlike GONE.
        if (invest_object == null
                || invest_object.length() <= 0) {
            tradeFundInfoTvInvestObject.setVisibility(View.INVISIBLE);
        } else {
            tradeFundInfoTvInvestObject.setVisibility(View.VISIBLE);
            tradeFundInfoTvInvestObject.setDesc(content.invest_object, false);
        }
    }
}
