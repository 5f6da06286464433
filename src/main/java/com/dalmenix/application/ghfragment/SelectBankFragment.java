/*
 * A recycler-list fragment showing bank rows plus an add-card row, letting the user pick a bank
 * before moving on. Item views come from the host through SelectBankFragmentCallBack, which must
 * be set before any item is built. Tapping a supported bank records its position, tells the host
 * and enables the next button, and that button's click hands the recorded bean back through
 * goNext. Views are injected in onCreateView and released in onDestroyView.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.application.ghbean.SelectBankAddItemBean;
import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.application.ghbean.SelectBankSelectItemBean;
import com.dalmenix.application.ghfragmentpresenter.SelectBankPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

@Presenter(SelectBankPresenter.class)
public class SelectBankFragment extends GHRecycleListFragment<GHIPresenter>
        implements GHIViewRecycleFragment {
    TextView tvBankNext;

    /**
     * Index of the last chosen supported bank, read by goNext. If the data is replaced after a
     * selection, it still holds the old index.
     */
    private int state;

    private SelectBankFragmentCallBack selectBankFragmentCallBack;

    /**
     * View type codes; getGHViewTypeCount reports both of them as 2.
     */
    private final int BANKTYPR = 1;

    private final int ADDTYPE = 2;


    @Override public void initData(Bundle savedInstanceState) {
        // The next button stays inert until setNextClick enables it, so goNext cannot fire before
        // a bank is chosen.
        tvBankNext.setClickable(false);
        showContent();
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getListView().addItemDecoration(
                new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_bank_list, ItemDivider.ShowState.noFooter));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
    }

    /**
     * Add rows map to ADDTYPE. Every other row, and any position when the data is null or empty,
     * maps to BANKTYPR.
     */
    @Override public int getGHViewType(int position) {
        if (getData() != null && getData().size() > 0) {
            if (getData().get(position) instanceof SelectBankAddItemBean) {
                return ADDTYPE;
            } else if (getData().get(position) instanceof SelectBankSelectItemBean) {
                return BANKTYPR;
            }
            return BANKTYPR;
        }
        return BANKTYPR;
    }

    @Override public int getGHViewTypeCount() {
        return 2;
    }

    @Override public GHAdapterItem getGHAdapterItem(int viewType) {
        // Fails fast when the host never set the callback, since both row kinds come only from it;
        // an unknown type falls back to the bank item.
        if (selectBankFragmentCallBack == null) {
            throw new RuntimeException("SelectBankFragment 需传入回调");
        }
        switch (viewType) {
            case BANKTYPR: {
                return (GHAdapterItem) selectBankFragmentCallBack.getSelectBankItem();
            }
            case ADDTYPE: {
                return (GHAdapterItem) selectBankFragmentCallBack.getAddBankItem();
            }
            default:
                return (GHAdapterItem) selectBankFragmentCallBack.getSelectBankItem();
        }
    }

    @Override public GHAdapterItem getGHAdapterItem() {
        return null;
    }

    @Override public void onItemClick(RecyclerView parent, View view, int position, long id) {
        if (selectBankFragmentCallBack != null) {
            // Only a supported ChangeBankSelectBankItemBean can be selected. Unsupported banks and
            // other bank row types are ignored, and without a callback every tap is ignored.
            if (getData().get(position) instanceof ChangeBankSelectBankItemBean) {
                if (((ChangeBankSelectBankItemBean) getData().get(position)).isSupport) {
                    setNextClick(position);
                }
            } else if (getData().get(position) instanceof SelectBankAddItemBean) {
                selectBankFragmentCallBack.addBankClick(((SelectBankAddItemBean) getData().get(position)));
            }
        }
    }

    private void setNextClick(int position) {
        state = position;
        // The cast expects every selectable row to be a SelectBankSelectItemBean.
        selectBankFragmentCallBack.bankClick((SelectBankSelectItemBean) getData().get(position));
        tvBankNext.setClickable(true);
        tvBankNext.setBackgroundResource(R.drawable.bank_btn_next);
    }

    public void goNext() {
        if (selectBankFragmentCallBack != null) {
            // Passes the bean at the stored index. Without a callback, nothing happens.
            selectBankFragmentCallBack.goNext((SelectBankSelectItemBean) getData().get(state));
        }
    }

    public void setSelectBankFragmentCallBack(SelectBankFragmentCallBack selectBankFragmentCallBack) {
        this.selectBankFragmentCallBack = selectBankFragmentCallBack;
    }

    public void setData(ArrayList<SelectBankBaseItemBean> data) {
        super.setData(data);
    }

    @Override public void updateAdapter() {
        super.updateAdapter();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills tvBankNext from the view the base class just created.
        ButterKnife.inject(SelectBankFragment.this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Nulls tvBankNext so the fragment no longer holds its view.
        ButterKnife.reset(this);
    }

    @Override public int layoutId() {
        return R.layout.fragment_select_bank_list;
    }

    public interface SelectBankFragmentCallBack {
        GHAdapterItem<? extends SelectBankSelectItemBean> getSelectBankItem();

        GHAdapterItem<? extends SelectBankAddItemBean> getAddBankItem();

        void bankClick(SelectBankBaseItemBean productOrderBean);

        void addBankClick(SelectBankAddItemBean bankBean);

        void goNext(SelectBankBaseItemBean productOrderBean);
    }
}
