/*
 * Shows a pull-down list of fund plans whose rows are built locally from three fixed plan names,
 * each drawn by FundSuperItem. initData styles the list, allows refresh from the top edge only,
 * and fills the adapter through setDetailsData. The presenter's getPositionDetails is requested on
 * every resume and on each top-edge pull.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghbean.FundSuperItemBean;
import com.dalmenix.application.ghfragmentipresenter.FundSuperFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.FundSuperItem;
import com.dalmenix.application.ghfragmentpresenter.FundSuperFragmentPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

/**
 * 基金超市 页面 （fragment）
 */
@Presenter(FundSuperFragmentPresenter.class)
public class FundSuperFragment extends GHPullDownRecycleFragment<FundSuperFragmentIPresenter> implements GHIViewPullDownRecycleListFragment {
    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new FundSuperItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.bg_f5f5f5));
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_main_recommend_list));
        // Limiting refresh to the top edge matches onRefresh, which acts only on TOP.
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
        setDetailsData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getPositionDetails();
    }

    private void setDetailsData() {
        // Each name in planList becomes one bean with isShowDetails set, and the switch then picks
        // its fofCode and prompt text. For example, the second name gets fofCode f_001 and the
        // safeplan_prompt string. The beans reach setData in list order.
        ArrayList<FundSuperItemBean> data = new ArrayList<>();
        ArrayList<String> planList = new ArrayList<>();
        planList.add("海投计划");
        planList.add("稳拿计划");
        planList.add("全明星计划");

        for (String planStr : planList) {
            FundSuperItemBean fundSuperItemBean = new FundSuperItemBean();
            fundSuperItemBean.isShowDetails = true;
            fundSuperItemBean.name = planStr;
            // A name that matches no case keeps its name and isShowDetails but leaves fofCode and
            // detailsStr unset.
            switch (planStr) {
                case "海投计划":
                    fundSuperItemBean.fofCode = "f_003";
                    fundSuperItemBean.detailsStr = GHHelper.getInstance().getString(R.string.seaplan_prompt);
                    break;
                case "稳拿计划":
                    fundSuperItemBean.fofCode = "f_001";
                    fundSuperItemBean.detailsStr = GHHelper.getInstance().getString(R.string.safeplan_prompt);
                    break;
                case "百灵计划":
                    fundSuperItemBean.fofCode = "f_002";
                    fundSuperItemBean.detailsStr = GHHelper.getInstance().getString(R.string.larklan_prompt);
                    break;
                case "全明星计划":
                    fundSuperItemBean.fofCode = "f_004";
                    fundSuperItemBean.detailsStr = GHHelper.getInstance().getString(R.string.allstar_prompt);
                    break;
            }
            data.add(fundSuperItemBean);
        }
        // The adapter receives the beans as soon as initData runs, without waiting for any
        // presenter request.
        setData(data);
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_coupon;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getPositionDetails();
        }
    }
}
