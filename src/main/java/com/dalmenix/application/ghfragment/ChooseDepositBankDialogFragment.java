/*
 * Lets the user pick one bank card before starting the account-opening flow in
 * GuangfaAccountDialogFragment. A caller creates it with newInstance, passes the cards and an
 * account-opening URL through setData, and shows it. Tapping a row flags that card alone as
 * isShowDefault and enables the confirm button. Confirm dismisses and passes the selected card's
 * bank_id on, while add-bank dismisses and opens the URL when one was given. Views are injected
 * with ButterKnife in onCreateView and reset in onDestroyView. show and the lifecycle overrides
 * report to SensorsUtils and FragmentTrackHelper for analytics.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghadapter.RecycleViewAdapter;
import com.dalmenix.application.ghbean.BankManagerItemBean;
import com.dalmenix.application.ghfragmentitem.GuangfaBankCardItem;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;

public class ChooseDepositBankDialogFragment extends DialogFragment {
    /**
     * Created lazily by setData and only ever appended to.
     */
    private ArrayList<BankManagerItemBean> mBankCardList;
    RecyclerView mRecycleView;
    ImageView closeImg;
    TextView addBankTxt;
    TextView titleTxt;
    TextView confirmTxt;
    /**
     * Set by a row tap or by setConfirmTxtVisiable when it finds a flagged card; it stays null
     * until one of those happens.
     */
    private BankManagerItemBean selectedBankCard;
    private String openGuangfaAccountUrl;

    /**
     * Rows are drawn by GuangfaBankCardItem. A tap inside the list range records the card, moves
     * the flag to that row and refreshes the confirm button; a tap outside the range does nothing.
     */
    private RecycleViewAdapter adapter = new RecycleViewAdapter() {
        @Override
        public GHAdapterItem getGHAdapterItem() {
            return new GuangfaBankCardItem();
        }

        @Override
        public void onItemClick(View view, int position) {
            if (mBankCardList.size() > position) {
                selectedBankCard = mBankCardList.get(position);
                setDefalutCard(position);
                setConfirmTxtVisiable();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the back key and outside taps leave it open; it closes through its
        // own buttons.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeDialogCustom);
        this.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject binds the fields onStart relies on, so this must run before onStart.
        View view = inflater.inflate(R.layout.fragment_guangfa_bank_card_dialog, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    public static ChooseDepositBankDialogFragment newInstance() {
        return new ChooseDepositBankDialogFragment();
    }

    public void closeDialog(View view) {
        dismiss();
    }

    /**
     * The add-bank link is always shown. After the list is bound, the button state is set from
     * whatever card already carries the flag in the supplied data.
     */
    @Override
    public void onStart() {
        super.onStart();
        addBankTxt.setVisibility(View.VISIBLE);
        initAdapter();
        setConfirmTxtVisiable();
    }

    private void initAdapter() {
        if (adapter == null) {
            return;
        }
        adapter.resetAdapter(mRecycleView);
        adapter.setData(mBankCardList);
    }

    /**
     * Appends rather than replaces: calling it twice with two cards leaves four in the list.
     * dataList must not be null.
     */
    public void setData(ArrayList<BankManagerItemBean> dataList, String openGuangfaAccountUrl) {
        this.openGuangfaAccountUrl = openGuangfaAccountUrl;
        if (mBankCardList == null) {
            mBankCardList = new ArrayList<>();
        }
        for (int i = 0; i < dataList.size(); i++) {
            mBankCardList.add(dataList.get(i));
        }
    }

    /**
     * Example: three cards and position 1 give flags false, true, false. updateAdapter then
     * redraws the rows.
     */
    private void setDefalutCard(int position) {
        for (int i = 0; i < mBankCardList.size(); i++) {
            if (i == position) {
                mBankCardList.get(i).isShowDefault = true;
            } else {
                mBankCardList.get(i).isShowDefault = false;
            }
        }
        adapter.updateAdapter();
    }

    /**
     * The first flagged card becomes the selection and the button turns yellow and clickable. With
     * no flagged card it turns gray and unclickable. The text is white in both cases.
     */
    private void setConfirmTxtVisiable() {
        for (BankManagerItemBean bankManagerItemBean : mBankCardList) {
            if (bankManagerItemBean.isShowDefault) {
                selectedBankCard = bankManagerItemBean;
                confirmTxt.setClickable(true);
                confirmTxt.setBackground(GHHelper.getDrawable(R.drawable.shape_btn_yellow_normal));
                confirmTxt.setTextColor(Color.WHITE);
                return;
            }
        }
        confirmTxt.setClickable(false);
        confirmTxt.setTextColor(Color.WHITE);
        confirmTxt.setBackground(GHHelper.getDrawable(R.drawable.shape_btn_gray_normal));
    }

    /**
     * Dismisses first; the URL is opened only when setData supplied a non-empty one.
     */
    public void addBank(View view) {
        dismiss();
        if (!TextUtils.isEmpty(this.openGuangfaAccountUrl)) {
            GHAppUtils.urlGoActivity(openGuangfaAccountUrl, false);
        }
    }

    /**
     * The page is recorded for analytics only after super.show has queued the dialog.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        SensorsUtils.trackFragmentUrl("gh://bankcard/selector_middle", this);
    }

    /**
     * Reachable only when setConfirmTxtVisiable has made the button clickable, which happens once
     * selectedBankCard is set.
     */
    public void confirmBankCard(View view) {
        dismiss();
        // Uses the card currently flagged default in this dialog.
        GuangfaAccountDialogFragment.newInstance().startGuangfaOpenAccount(selectedBankCard.bank_id);
    }

    /**
     * Fields are reset before super.onDestroyView, so nothing holds on to the discarded views.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    /**
     * Each of the remaining lifecycle overrides calls super first and then reports the same event
     * to FragmentTrackHelper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
