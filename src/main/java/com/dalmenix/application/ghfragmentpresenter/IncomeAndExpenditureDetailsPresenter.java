/*
 * Holds a single transaction item and hands it to the view as a one-element list. initData must
 * run before setData, and each initData call replaces the item held before.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghbean.IncomeAndExpenditureItemBean;
import com.dalmenix.application.ghfragmentipresenter.IncomeAndExpenditureDetailsIPresenter;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class IncomeAndExpenditureDetailsPresenter extends GHPresenter<GHIViewRecycleFragment> implements IncomeAndExpenditureDetailsIPresenter {

    private ArrayList<IncomeAndExpenditureItemBean> localItems;

    @Override
    public void initData(IncomeAndExpenditureItemBean itemBean) {
        localItems = new ArrayList<>();
        localItems.add(itemBean);
    }

    @Override
    public void setData() {
        getView().setData(localItems);
    }

}
