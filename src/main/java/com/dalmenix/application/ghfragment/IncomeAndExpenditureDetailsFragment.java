/*
 * Shows income and expenditure details as a recycler list with gray dividers. initData reads the
 * item passed in the host activity's "income_expenditure" extra, hands it to the presenter, and
 * then asks the presenter for the list data. getGHAdapterItem supplies the row item for each
 * entry.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghbean.IncomeAndExpenditureItemBean;
import com.dalmenix.application.ghfragmentipresenter.IncomeAndExpenditureDetailsIPresenter;
import com.dalmenix.application.ghfragmentitem.IncomeAndExpenditureDetailsItem;
import com.dalmenix.application.ghfragmentpresenter.IncomeAndExpenditureDetailsPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

//收支明细
@Presenter(IncomeAndExpenditureDetailsPresenter.class)
public class IncomeAndExpenditureDetailsFragment extends GHRecycleListFragment<IncomeAndExpenditureDetailsIPresenter> {
    private IncomeAndExpenditureItemBean itemBean;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new IncomeAndExpenditureDetailsItem();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_income_and_expenditure_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
        // A divider is added on each initData call.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_main_recommend_list));
        // Without an activity the item stays null and the presenter's initData is skipped, but
        // setData below still runs.
        if (getActivity() != null) {
            // A missing extra yields null, which is passed on to the presenter; an extra of
            // another Serializable type fails the cast.
            itemBean = (IncomeAndExpenditureItemBean) getActivity().getIntent().getSerializableExtra("income_expenditure");
            getPresenter().initData(itemBean);
        }
        getPresenter().setData();
    }
}
