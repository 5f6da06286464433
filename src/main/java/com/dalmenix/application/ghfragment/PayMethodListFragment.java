/*
 * Lists the bank cards passed in its arguments and lets the user pick one for a payment. initData
 * turns each BankCardBeanApp into a BankManagerItemBean for the BankManagerItem rows. onItemClick
 * acts on the card at the clicked position according to the type of the payMethodState argument.
 * For a ProductBeanApp it stores the card and returns it to the calling activity; for a
 * PurseStateBean it opens a PurseBankSCDialogFragment for that card.
 */
package com.dalmenix.application.ghfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghactivity.PayMethodActivity;
import com.dalmenix.application.ghactivity.PayPurseActivity;
import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghbean.BankManagerItemBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghbean.PurseStateBean;
import com.dalmenix.application.ghbeanConstraint.PayMethodIntoInf;
import com.dalmenix.application.ghfragmentitem.BankManagerItem;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;

/**
 * 选择银行卡
 */
public class PayMethodListFragment extends GHRecycleListFragment {

    ArrayList<BankCardBeanApp> bankCardList;
    public static final String BANKCARDSTAG = "bankCards";
    private PayMethodIntoInf payMethodIntoInf;
    private PurseBankSCDialogFragment purseBankSCDialogFragment;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new BankManagerItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_bank_list, ItemDivider.ShowState.noFooterAndHasHeader));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);

        // Both arguments are required: getArguments must be non-null, and BANKCARDSTAG must hold a
        // list, since the loop below iterates it with no null check.
        payMethodIntoInf = (PayMethodIntoInf) getArguments().getSerializable("payMethodState");
        bankCardList = (ArrayList<BankCardBeanApp>) getArguments().getSerializable(BANKCARDSTAG);

        ArrayList<BankManagerItemBean> bankManagerItemBeans = new ArrayList<>();
        for (BankCardBeanApp bankCardBeanApp : bankCardList) {
            BankManagerItemBean bankManagerItemBean = new BankManagerItemBean();
            bankManagerItemBean.bankName = bankCardBeanApp.bankName;
            bankManagerItemBean.logoUrl = bankCardBeanApp.logoUrl;
            bankManagerItemBean.bankSingleLimit = bankCardBeanApp.bankOrderLimit;
            bankManagerItemBean.bankOnedayLimit = bankCardBeanApp.bankCardLimit;
            // Only the last four digits are shown: "6222021234567890" becomes "7890". A null
            // number, or one with four characters or fewer, shows "0000".
            if (bankCardBeanApp.bankCardNum != null && bankCardBeanApp.bankCardNum.length() > 4) {
                bankManagerItemBean.bankNumber = bankCardBeanApp.bankCardNum.substring(bankCardBeanApp.bankCardNum.length() - 4);
            } else {
                bankManagerItemBean.bankNumber = "0000";
            }
            bankManagerItemBean.isShowEdit = false;
            bankManagerItemBean.isShowDefault = bankCardBeanApp.isDefault;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // every card needs a valid bgColor such as "#E04040".
            bankManagerItemBean.cardColor = Color.parseColor(bankCardBeanApp.bgColor);
            bankManagerItemBean.bankCardBeanApp = bankCardBeanApp;
            bankManagerItemBeans.add(bankManagerItemBean);
        }
        // Rows are added in the same order as bankCardList, which is what lets onItemClick use a
        // click position as an index into that list.
        setData(bankManagerItemBeans);
        showContent();
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_pay_method;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        L.i("zwcpostion" + position);
        // Any other payMethodIntoInf type, including null, makes the click do nothing beyond the
        // base handling.
        if (payMethodIntoInf instanceof ProductBeanApp) {
            GHAppUtils.UmengoOnClickEvent("switch_bank_card");
            BankCardBeanApp bankCardBeanApp = bankCardList.get(position);
            // The card is set on the payMethodState object and also returned under "banktag" with
            // RESULT_OK before the activity is finished.
            payMethodIntoInf.setBankCard(bankCardBeanApp);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("banktag", bankCardBeanApp);
            intent.putExtras(bundle);
            getActivity().setResult(PayMethodActivity.RESULT_OK, intent);
            activityFinish();
        } else if (payMethodIntoInf instanceof PurseStateBean) {
            purseBankSCDialogFragment = PurseBankSCDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PurseBankSCDialogFragment", bankCardList.get(position));
            purseBankSCDialogFragment.setArguments(bundle);
            purseBankSCDialogFragment.show(getFManager(), "");
            // The callback is attached after show is called; on failure it calls
            // popAllActiviryExceptMain with PayPurseActivity.
            purseBankSCDialogFragment.setPurseBankSCDialogCallBack(new PurseBankSCDialogFragment.PurseBankSCDialogCallBack() {
                @Override
                public void failureCallback() {
                    GHHelper.getScreenHelper().popAllActiviryExceptMain(PayPurseActivity.class);
                }
            });
        }
    }
}
