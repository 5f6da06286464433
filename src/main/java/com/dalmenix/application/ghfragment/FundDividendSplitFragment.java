/*
 * Shows the dividend and split history of one fund. create stores the fund code under 'fund_code',
 * and initData reads it back and asks the presenter to load. Results arrive through
 * setFundDividendSplitData, which fills the list, or setEmpty, which swaps the list for an empty
 * message.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenix.application.ghadapter.FundDividendAdapter;
import com.dalmenix.application.ghapibean.FundDetalisDividendOrSplitApiBean;
import com.dalmenix.application.ghfragmentipresenter.FundDividendSplitFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundDividendSplitFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.FundDividendSplitFragmentPresenter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = FundDividendSplitFragmentPresenter.class)
public class FundDividendSplitFragment extends GHFragment<FundDividendSplitFragmentIPresenter>
        implements FundDividendSplitFragmentIView {

    /**
     * These fields are package-visible so the view injector can assign them; they are null until
     * injection.
     */
    LinearLayout fundDetailsDividendLine;
    ListView fundDetailsDividendListview;
    TextView fundDetailsDividendTvEmpty;
    LinearLayout llDevided;


    public static FundDividendSplitFragment create(String mFundCodeStr) {
        FundDividendSplitFragment fundDividendSplitFragment = new FundDividendSplitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_code", mFundCodeStr);
        fundDividendSplitFragment.setArguments(bundle);
        return fundDividendSplitFragment;
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        // Expects the fragment to have been built through create, which puts 'fund_code' in the
        // arguments.
        String mFundCodeStr = getArguments().getString("fund_code");
        getPresenter().getFundDividendSplit(mFundCodeStr);
    }

    @Override
    public void setFundDividendSplitData(FundDetalisDividendOrSplitApiBean apiBean) {
        // A new adapter is built from apiBean.data on each call, replacing any earlier one.
        FundDividendAdapter fundDividendAdapter = new FundDividendAdapter(getActivity(), apiBean.data);
        fundDetailsDividendListview.setAdapter(fundDividendAdapter);
        fundDetailsDividendLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmpty() {
        // Hides the divider line, the list and the llDevided container together, leaving only the
        // empty text visible.
        fundDetailsDividendLine.setVisibility(View.GONE);
        fundDetailsDividendListview.setVisibility(View.GONE);
        llDevided.setVisibility(View.GONE);
        fundDetailsDividendTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_trade_fund_details_dividend;
    }


}
