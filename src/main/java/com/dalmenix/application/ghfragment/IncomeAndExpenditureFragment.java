/*
 * Shows a pull-to-refresh list of income and expenditure records that the user can narrow by type.
 * The filter string held in type goes to the presenter on every load: initData starts with "",
 * onRefresh reloads or extends the list with it, and filter replaces it when a tab is tapped. The
 * tabs sit in filterView, which clickFilterItem shows or hides, either after a tab tap or when an
 * IncomeAndExpenditureEvent with type "6" arrives. showEmpty and showContent swap between the list
 * and an empty-state message whose text depends on type.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghevent.IncomeAndExpenditureEvent;
import com.dalmenix.application.ghfragmentipresenter.IncomeAndExpenditureIPresenter;
import com.dalmenix.application.ghfragmentitem.IncomeAndExpenditureItem;
import com.dalmenix.application.ghfragmentpresenter.IncomeAndExpenditurePresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(value = IncomeAndExpenditurePresenter.class)
public class IncomeAndExpenditureFragment extends GHPullDownRecycleFragment<IncomeAndExpenditureIPresenter>
        implements GHIViewPullDownRecycleListFragment {

    @Override
    public int layoutId() {
        return R.layout.fragment_income_and_expenditure;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new IncomeAndExpenditureItem();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull at the top calls setData and any other direction calls addData, both with the
        // current type filter.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData(type);
        } else {
            getPresenter().addData(type);
        }
    }

    /**
     * An empty string means no filter; filter sets it to "back", "buy", "recharge", "withdraw" or
     * "cashback" depending on the tab.
     */
    private String type;// be use to request new data

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // showContent runs first, so emptyView is hidden and the list is opaque before any data
        // arrives.
        showContent();
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_smf_fund_list));
        getListView().setNestedScrollingEnabled(false);
        type = "";
        // Highlights the "all" tab to match the empty type before the first request goes out.
        selectFilterView(allTxt);
        getPresenter().setData(type);
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The presenter resolves the tapped row from its adapter position.
        getPresenter().goIncomeAndExpenditure(position);
    }

    TextView emptyTxt;
    View emptyView;
    SwipyRefreshLayout swipeView;

    View filterView;

    TextView allTxt;

    TextView rechargeTxt;

    TextView withdrawalsTxt;

    TextView purchaseTxt;

    TextView paymentTxt;

    TextView backMoneyTxt;

    /**
     * Clears the selection on all six tabs and then selects view, so exactly one tab is
     * highlighted when view is one of them.
     */
    private void selectFilterView(View view) {
        allTxt.setSelected(false);
        rechargeTxt.setSelected(false);
        withdrawalsTxt.setSelected(false);
        purchaseTxt.setSelected(false);
        paymentTxt.setSelected(false);
        backMoneyTxt.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Example: tapping the payment tab selects it, sets type to "back", reloads with that filter
     * and then toggles filterView. An id that matches no branch keeps the previous type but still
     * reloads and toggles.
     */
    public void filter(View view) {
        selectFilterView(view);
        if (view.getId() == R.id.all_txt) {
            type = "";
        } else if (view.getId() == R.id.payment_txt) {
            type = "back";
        } else if (view.getId() == R.id.purchase_txt) {
            type = "buy";
        } else if (view.getId() == R.id.recharge_txt) {
            type = "recharge";
        } else if (view.getId() == R.id.withdrawals_txt) {
            type = "withdraw";
        } else if (view.getId() == R.id.back_txt) {
            type = "cashback";
        }
        getPresenter().setData(type);
        clickFilterItem();
    }


    private void clickFilterItem() {

        // VISIBLE becomes GONE, and INVISIBLE or GONE becomes VISIBLE.
        if (filterView.getVisibility() == View.VISIBLE)
            filterView.setVisibility(View.GONE);
        else
            filterView.setVisibility(View.VISIBLE);
    }

    public void onEvent(IncomeAndExpenditureEvent event) {
        // Events of any other type are ignored.
        if ("6".equals(event.type)) {
            clickFilterItem();
        }
    }

    @Override
    public void showEmpty() {
        // prevent empty view from gone
        super.showContent();
        // The parent's showContent is called instead of its showEmpty, and the list is then hidden
        // with alpha 0 rather than visibility, so the swipe layout keeps its place while emptyView
        // shows over it.
        swipeView.setAlpha(0);
        emptyView.setVisibility(View.VISIBLE);
        // With no filter the general no-record text is shown; with any filter the text for no
        // records of this type is shown.
        if ("".equals(type))
            emptyTxt.setText(getString(R.string.no_record));
        else
            emptyTxt.setText(getString(R.string.no_this_type_record));
    }

    @Override
    public void showContent() {
        super.showContent();
        // Restores full opacity, undoing the alpha 0 that showEmpty set.
        swipeView.setAlpha(1);
        emptyView.setVisibility(View.GONE);
    }
}
