/*
 * Lists the user's bank cards plus an add-card row in a recycler list, while the presenter owns
 * the data and the click handling. Each onResume asks the presenter for the banks again, so the
 * list refreshes after the user returns from adding a card. getGHViewType picks a row type from
 * the bean class at each position, and getGHAdapterItem(int) maps that type to the matching item
 * view. When the presenter calls changeTagToAddBank, the fragment opens GHAddBankActivity with a
 * business code.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghactivity.GHAddBankActivity;
import com.dalmenix.application.ghbean.SMFundAddBankItemBean;
import com.dalmenix.application.ghbean.SMFundSelectBankItemBean;
import com.dalmenix.application.ghfragmentipresenter.FundSelectBankIPresenter;
import com.dalmenix.application.ghfragmentitem.FundSelectBankItem;
import com.dalmenix.application.ghfragmentitem.SMFundAddBankItem;
import com.dalmenix.application.ghfragmentiview.FundSelectBankIView;
import com.dalmenix.application.ghfragmentpresenter.FundSelectBankPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(FundSelectBankPresenter.class)
public class FundSelectBankFragment extends GHRecycleListFragment<FundSelectBankIPresenter> implements FundSelectBankIView {

    /**
     * View type for existing bank rows, and also the fallback type for unknown beans or an empty
     * list.
     */
    private final int BANKTYPR = 1;
    private final int ADDTYPE = 2;
    
    @Override
    public void initData(Bundle saveData) {
        showContent();
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getListView().addItemDecoration(new ItemDivider(getActivity(),R.drawable.shape_line_gray_for_bank_list, ItemDivider.ShowState.noFooter));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getBanks();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fund_select_bank_list;
    }

    @Override
    public int getGHViewTypeCount() {
        return 2;
    }

    @Override
    public int getGHViewType(int position) {
        // A null or empty list yields BANKTYPR. For example, a list of [SMFundSelectBankItemBean,
        // SMFundAddBankItemBean] maps position 0 to 1 and position 1 to 2.
        if (getData() != null && getData().size() > 0) {
            if (getData().get(position) instanceof SMFundAddBankItemBean) {
                return ADDTYPE;
            }else if (getData().get(position) instanceof SMFundSelectBankItemBean) {
                return BANKTYPR;
            }
        }
        return BANKTYPR;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return null;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int pos, long id) {
        // Only the position is passed on; the presenter decides whether it points at a bank or at
        // the add row.
        getPresenter().clickBankOrAdd(pos);
    }

    @Override
    public GHAdapterItem getGHAdapterItem(int viewTyp) {
        switch (viewTyp) {
    
            case BANKTYPR:
                return new FundSelectBankItem();
    
            case ADDTYPE:
                return new SMFundAddBankItem();
    
            default:
                return new FundSelectBankItem();
        }
    }

    public void goNext(View view){
        getPresenter().goNext();
    }

    @Override
    public void changeTagToAddBank() {
        Bundle bundle = new Bundle();
        // Uses the same "business_code" key that GHSupportBankFragment reads from its host
        // activity's intent.
        bundle.putString("business_code","jijindou");
        intent2Activity(GHAddBankActivity.class,bundle);
    }
}
