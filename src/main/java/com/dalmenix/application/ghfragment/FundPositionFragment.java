/*
 * Shows one fund's holdings in a single list. create stores the fund code in the arguments.
 * initData then builds the adapter and list and asks the presenter for the holdings of that code.
 * The result arrives through setFundMangerData, which either switches to the empty state or hands
 * the whole bean to the adapter and shows the content. recyclerView comes from the view injector
 * and mAdapter is only assigned in initData, so setFundMangerData depends on initData having run
 * first.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalmenix.application.ghadapter.FundDetailsStockAdapter;
import com.dalmenix.application.ghbean.FundDetalisStockBean;
import com.dalmenix.application.ghfragmentipresenter.FundPositionFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundPositionFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.FundPositionFragmentPresenter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 基金档案 - 持仓：股票持仓、债券、银行存款、其他及行业分布饼图
 */
@Presenter(value = FundPositionFragmentPresenter.class)
public class FundPositionFragment extends GHFragment<FundPositionFragmentIPresenter> implements FundPositionFragmentIView {

    /**
     * Filled by the view injector; it stays null outside the inject/reset window.
     */
    RecyclerView recyclerView;
    private FundDetailsStockAdapter mAdapter;

    /**
     * 基金代码放在 "fund_code" 下，initData 中读取
     */
    public static FundPositionFragment create(String mFundCodeStr) {
        FundPositionFragment fundPositionFragment = new FundPositionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_code", mFundCodeStr);
        fundPositionFragment.setArguments(bundle);
        return fundPositionFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_reinvest_list;
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        mAdapter = new FundDetailsStockAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Reads the key written by create. The value is forwarded as is, null or empty included.
        String mFundCodeStr = getArguments().getString("fund_code");
        getPresenter().getfundDetailsStock(mFundCodeStr);
    }

    @Override
    public void setFundMangerData(FundDetalisStockBean bean) {
        // is_blank 表示该基金没有持仓数据
        if (bean.is_blank) {
            showEmpty();
            return;
        }
        // The adapter receives the whole bean rather than a list, so turning it into rows is up to
        // FundDetailsStockAdapter.
        mAdapter.setData(bean);
        showContent();
    }
}
