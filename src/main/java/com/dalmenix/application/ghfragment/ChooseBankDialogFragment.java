/*
 * Shows a bottom sheet listing cash-fund bank cards; tapping a card closes the sheet and hands
 * that card to a BottomSheetClickListener. A caller creates it with newInstance(type), supplies
 * the cards and a default trade account through setData, sets the listener and shows it. mList and
 * mType are shared state: onStart uses mType to set the title and the add-bank link, and binds
 * mList to the recycler view. The adapter callbacks read the same two fields later. setData must
 * come before the sheet starts, because initAdapter and the click handler both read mList.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.FundSelectBankActivity;
import com.dalmenix.application.ghadapter.RecycleViewAdapter;
import com.dalmenix.application.ghfragmentitem.BankCardItem;
import com.dalmenix.application.ghibean.ICashFundBankInfo;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;

public class ChooseBankDialogFragment extends GHBottomSheetDialogFragment {
    private ArrayList<ICashFundBankInfo> mList;
    RecyclerView mRecycleView;
    private String mType;
    private BottomSheetClickListener mBottomSheetClick;

    ImageView closeImg;
    TextView addBankTxt;
    TextView titleTxt;

    /**
     * Each row is built by a BankCardItem that receives mType. A tap always dismisses the sheet
     * first and only then reports the chosen card.
     */
    private RecycleViewAdapter adapter = new RecycleViewAdapter() {
        @Override
        public GHAdapterItem getGHAdapterItem() {
            return new BankCardItem(mType);
        }

        @Override
        public void onItemClick(View view, int position) {
            dismiss();
            // When no listener is set, or the position is past the end of the list, the tap just
            // closes the sheet and reports nothing.
            if (mBottomSheetClick != null && mList.size() > position) {
                mBottomSheetClick.onSelected(mList.get(position));
            }
        }
    };

    public interface BottomSheetClickListener {
        void onSelected(ICashFundBankInfo bankInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bottom_sheet;
    }

    /**
     * The type is kept only in a field through setShowAddBank and is not put into the fragment
     * arguments.
     */
    public static ChooseBankDialogFragment newInstance(String type) {
        ChooseBankDialogFragment chooseBankDialogFragment = new ChooseBankDialogFragment();
        chooseBankDialogFragment.setShowAddBank(type);
        return chooseBankDialogFragment;
    }

    public void closeDialog(View view) {
        dismiss();
    }

    public void setBottomSheetClick(BottomSheetClickListener bottomSheetClick) {
        this.mBottomSheetClick = bottomSheetClick;
    }

    /**
     * Traced by type: "save" keeps the add-bank link and sets the purchase-method title. Any other
     * type first hides the link. "invest_manger" or "set_invest" then sets the same title and
     * shows the link again, so for "set_invest" the link ends up visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!"save".equals(mType)) {
            addBankTxt.setVisibility(View.GONE);
        } else
            titleTxt.setText(R.string.super_fund_purchase_method);
        if ("invest_manger".equals(mType) || "set_invest".equals(mType)) {
            titleTxt.setText(R.string.super_fund_purchase_method);
            addBankTxt.setVisibility(View.VISIBLE);
        }
        initAdapter();
    }

    /**
     * Attaches the adapter to the recycler view and then gives it the current mList, so rows
     * reflect whatever setData stored before the sheet started.
     */
    private void initAdapter() {
        if (adapter == null) {
            return;
        }
        adapter.resetAdapter(mRecycleView);
        adapter.setData(mList);
    }

    /**
     * dataList must not be null, because setDefalutCard iterates over it right away.
     */
    public void setData(ArrayList<ICashFundBankInfo> dataList, String defalutTradeAccount) {
        this.mList = dataList;
        setDefalutCard(defalutTradeAccount);
    }

    /**
     * Writes one shared default trade account into every card. If the given account is empty, the
     * first card's account is used instead. Example: cards A and B with an empty account both get
     * A's trade account. An empty list leaves nothing to update.
     */
    private void setDefalutCard(String defalutTradeAccount) {
        if (mList != null && mList.size() > 0 && TextUtils.isEmpty(defalutTradeAccount)) {
            defalutTradeAccount = mList.get(0).getTradeAccount();
        }
        for (ICashFundBankInfo iCashFundBankInfo : mList) {
            iCashFundBankInfo.setDefalutTradeAccount(defalutTradeAccount);
        }
    }

    public void setShowAddBank(String type) {
        this.mType = type;
    }

    /**
     * Closes the sheet first, then opens FundSelectBankActivity through GHHelper.
     */
    public void addBank(View view) {
        dismiss();
        GHHelper.intentTo(FundSelectBankActivity.class);
    }
}
