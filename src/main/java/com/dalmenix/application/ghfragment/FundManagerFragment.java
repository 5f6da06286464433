/*
 * Shows the managers of one fund: a horizontal strip of managers in a header above a vertical list
 * for the selected manager. initData reads the fund code stored by create, asks the presenter for
 * the managers and builds both lists. The presenter answers through setFundMangerData, which
 * stores the response and shows the first manager. Tapping a header entry calls setData with its
 * position, which marks that entry current and swaps in that manager's retribution list and resume
 * text.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmenix.application.ghadapter.FundManagerAdapter;
import com.dalmenix.application.ghadapter.FundManagerHeaderAdapter;
import com.dalmenix.application.ghapibean.FundDetalisManagerApiBean;
import com.dalmenix.application.ghapibean.FundDetalisManagerBean;
import com.dalmenix.application.ghcustomview.CollapsibleTextView;
import com.dalmenix.application.ghfragmentipresenter.FundManagerFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundManagerFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.FundManagerFragmentPresenter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.fragment.GHWrapContentLinearLayoutManager;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

@Presenter(FundManagerFragmentPresenter.class)
public class FundManagerFragment extends GHFragment<FundManagerFragmentIPresenter> implements
        FundManagerFragmentIView {
    RecyclerView mRecyclerView;
    private FundManagerHeaderAdapter mHeaderAdapter;


    SwipyRefreshLayout swipyrefreshlayout;
    private FundManagerAdapter adapter;
    private CollapsibleTextView managerInfoTv;
    FundDetalisManagerApiBean fundDetalisManagerApiBean;

    public static FundManagerFragment create(String fundCode) {
        FundManagerFragment fragment = new FundManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_code", fundCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fund_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String mCode = getArguments().getString("fund_code");
        getPresenter().getFundManger(mCode);
        mRecyclerView.setLayoutManager(new GHWrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new FundManagerAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // This runs after adapter is created because it hands the header view to adapter through
        // setHeader.
        initHeaderView();

    }

    private void initHeaderView() {
        // The header is inflated with the list as parent but not attached (false), so it gets the
        // RecyclerView's layout params while the adapter decides where it is placed.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_fund_manager, mRecyclerView, false);
        RecyclerView headerRecyclerView = (RecyclerView) headerView.findViewById(R.id.header_manager_recyclerview);
        headerRecyclerView.setLayoutManager(new GHWrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHeaderAdapter = new FundManagerHeaderAdapter(getActivity());
		headerRecyclerView.setAdapter(mHeaderAdapter);
		// The tapped position is used both to highlight the manager and as the index into the
		// stored response.
		mHeaderAdapter.addListener(new FundManagerHeaderAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				setData(position);
			}
		});
		managerInfoTv = (CollapsibleTextView) headerView.findViewById(R.id.header_manager_info);
        adapter.setHeader(headerView);
    }

	/**
	 * Does the same work as setFundMangerData's first-manager branch, but for any position. Until
	 * a response is stored it only moves the highlight. get throws if position lies outside data.
	 */
	private void setData(int position) {
		if(null!=mHeaderAdapter){
			mHeaderAdapter.setCurrent(position);
		}
		if(null!=fundDetalisManagerApiBean && fundDetalisManagerApiBean.data.size()>0){
			FundDetalisManagerBean bean = fundDetalisManagerApiBean.data.get(position);
			if(null!=bean &&null!=adapter){
				adapter.setData(bean.retribution);
				String resume = bean.resume;
				// An empty or null resume hides the text view rather than leaving a blank block.
				if (null != resume && resume.length() > 0) {
					managerInfoTv.setVisibility(View.VISIBLE);
					managerInfoTv.setDesc(resume,true);
				} else {
					managerInfoTv.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
    public void setFundMangerData(FundDetalisManagerApiBean mData) {
		fundDetalisManagerApiBean = mData;
		// The header first gets the full manager list, then index 0 is marked current so the
		// highlight matches the manager shown below.
		mHeaderAdapter.setData(mData.data);
		if(null!=mHeaderAdapter){
			mHeaderAdapter.setCurrent(0);
		}

		// With no managers, the main list and the resume view keep whatever they showed before.
		if(null!=mData.data &&mData.data.size()>0){
			FundDetalisManagerBean bean = mData.data.get(0);
			if(null!=bean &&null!=adapter){
				adapter.setData(bean.retribution);
				String resume = bean.resume;
				if (null != resume && resume.length() > 0) {
					managerInfoTv.setVisibility(View.VISIBLE);
					managerInfoTv.setDesc(resume,true);
				} else {
					managerInfoTv.setVisibility(View.GONE);
				}
			}
		}
    }

}
