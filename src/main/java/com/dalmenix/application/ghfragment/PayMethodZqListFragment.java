/*
 * Builds the bank-card picker shown during payment from the card response passed in the fragment
 * arguments. initData flattens the supported cards, one add-card row and the unsupported cards
 * into a single list of row beans. getGHViewType maps each bean class to a view type, and
 * getGHAdapterItem(int) turns that type into the matching row item. The runtime class of the
 * PayMethodIntoInf argument decides what a tap does: it either returns the chosen supported card
 * to the calling activity as a result, or it opens a purse dialog.
 */
package com.dalmenix.application.ghfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghactivity.PayMethodActivity;
import com.dalmenix.application.ghactivity.PayPurseActivity;
import com.dalmenix.application.ghapibean.BankCardApiBean;
import com.dalmenix.application.ghapibean.BankCardBean;
import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghbean.PurseStateBean;
import com.dalmenix.application.ghbean.SMFundAddBankItemBean;
import com.dalmenix.application.ghbean.ZQSelectBankItemBean;
import com.dalmenix.application.ghbeanConstraint.PayMethodIntoInf;
import com.dalmenix.application.ghfragmentitem.SMFundAddBankItem;
import com.dalmenix.application.ghfragmentitem.ZQBankSelectItem;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * 支付时 选择银行卡 列表
 * */
public class PayMethodZqListFragment extends GHRecycleListFragment {
    /**
     * Argument key under which the caller stores the BankCardApiBean that initData reads.
     */
    public static final String BANKCARDSTAG = "bankCards";
    BankCardApiBean bankCardApiBean;
    /**
     * BANKTYPR and ADDTYPE are the two view type codes. getGHViewType returns them and
     * getGHAdapterItem switches on them, so they must stay distinct.
     */
    private final int BANKTYPR = 3;//银行卡类型数据3是标识数据类型
    private final int ADDTYPE = 4;//新增银行类型数据4是标识数据类型
    /**
     * Read from the "payMethodState" argument. Whether it is a ProductBeanApp or a PurseStateBean
     * selects the branch taken in onItemClick.
     */
    private PayMethodIntoInf payMethodIntoInf;//支付方式实体
    private PurseBankSCDialogFragment purseBankSCDialogFragment;
    /**
     * Row beans in display order: supported cards, then the add-card row, then unsupported cards.
     * It holds ZQSelectBankItemBean and SMFundAddBankItemBean objects together, which is why it is
     * a raw list.
     */
    private ArrayList arrayList;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_bank_list, ItemDivider.ShowState.noFooterAndHasHeader));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        payMethodIntoInf = (PayMethodIntoInf) getArguments().getSerializable("payMethodState");
        bankCardApiBean = (BankCardApiBean) getArguments().getSerializable(BANKCARDSTAG);
        if (bankCardApiBean != null && bankCardApiBean.data != null) {
            arrayList = new ArrayList();
            // A null supported list is replaced by an empty iterator, so the loop below is skipped
            // instead of failing.
            Iterator iterator = bankCardApiBean.data.list_supported != null ? bankCardApiBean.data.list_supported.iterator() : new ArrayList().iterator();
            ZQSelectBankItemBean temp;
            // isfist is true only for the first unsupported card, so only that row carries the
            // unsupported-section title flag.
            boolean isfist = true;
//        支持的银行卡列表
            while (iterator.hasNext()) {
                BankCardBean bankCardBean = (BankCardBean) iterator.next();
                temp = new ZQSelectBankItemBean();
                temp.bankName = bankCardBean.bank.name;
                temp.logoUrl = bankCardBean.bank.icon_url.hdpi;
                temp.bankSingleLimit = bankCardBean.order_limit;
                temp.bankOnedayLimit = bankCardBean.amount_limit;
                // Only the last four characters are kept, e.g. "6222020200001234" gives "1234". A
                // null number, or one of four or fewer characters, shows "0000" instead.
                if (bankCardBean.card_number != null && bankCardBean.card_number.length() > 4) {
                    temp.bankNumber = bankCardBean.card_number.substring(bankCardBean.card_number.length() - 4);
                } else {
                    temp.bankNumber = "0000";
                }
                temp.isShowEdit = false;
                temp.isSupport = true;
                temp.isShowDefault = bankCardBean.is_default;
                // Color.parseColor throws IllegalArgumentException when color is not a colour
                // string it recognises, such as "#RRGGBB".
                temp.cardColor = Color.parseColor(bankCardBean.color);
                arrayList.add(temp);
            }
            // With at least one supported card, the add-card row goes right after them. Otherwise
            // the check further down appends it after the unsupported cards, so the list gets one
            // add row either way.
            if (bankCardApiBean.data.list_supported != null && bankCardApiBean.data.list_supported.size() > 0) {
                SMFundAddBankItemBean addBean = new SMFundAddBankItemBean();
                arrayList.add(addBean);
            }
            //        不支持的银行卡列表
            for (BankCardBean bankCardBean : bankCardApiBean.data.list_unsupported) {
                temp = new ZQSelectBankItemBean();
                temp.bankName = bankCardBean.bank.name;
                temp.logoUrl = bankCardBean.bank.icon_url.hdpi;
                temp.bankSingleLimit = bankCardBean.order_limit;
                temp.bankOnedayLimit = bankCardBean.amount_limit;
                if (bankCardBean.card_number != null && bankCardBean.card_number.length() > 4) {
                    temp.bankNumber = bankCardBean.card_number.substring(bankCardBean.card_number.length() - 4);
                } else {
                    temp.bankNumber = "0000";
                }
                temp.isShowEdit = false;
                temp.isSupport = false;
                temp.cardColor = Color.parseColor(bankCardBean.color);
                temp.isNoSupportTitle = isfist;
                arrayList.add(temp);
                isfist = false;
            }
            if (bankCardApiBean.data.list_supported == null || bankCardApiBean.data.list_supported.size() == 0) {
                SMFundAddBankItemBean addBean = new SMFundAddBankItemBean();
                arrayList.add(addBean);
            }
        }
        setData(arrayList);
        showContent();
    }

    @Override
    public int getGHViewType(int index) {
        // An empty or missing list reports the bank-card type for any index.
        if (getData() == null || getData().size() <= 0) return BANKTYPR;
        if (getData().get(index) instanceof ZQSelectBankItemBean) {
            return BANKTYPR;
        } else if (getData().get(index) instanceof SMFundAddBankItemBean) {
            return ADDTYPE;
        }
        // Any other bean class falls back to the bank-card row.
        return BANKTYPR;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        // Rows are built through the view-type overload below, so this variant is not used to
        // create items.
        return null;
    }

    @Override
    public GHAdapterItem getGHAdapterItem(int viewType) {
        GHAdapterItem item;
        switch (viewType) {
            case ADDTYPE:
                item = new SMFundAddBankItem();
                break;
            case BANKTYPR:
                {
                    item = new ZQBankSelectItem();
                    break;
                }
            default:
                item = new ZQBankSelectItem();
                break;

        }
        return item;
    }

    @Override
    public int getGHViewTypeCount() {
        // Matches the two codes, BANKTYPR and ADDTYPE, that getGHViewType can return.
        return 2;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        L.i("zwcpostion" + position);
        if (payMethodIntoInf instanceof ProductBeanApp) {
            GHAppUtils.UmengoOnClickEvent("switch_bank_card");
            // Supported cards fill the first slots of arrayList, so position is used directly as
            // an index into list_supported. Taps at or past its size (the add row and unsupported
            // cards) return without action.
            if (position >= bankCardApiBean.data.list_supported.size()) {
                return;
            }
            BankCardBeanApp bankCardBeanApp = new BankCardBeanApp();
            bankCardBeanApp.setBankCard(bankCardApiBean.data.list_supported.get(position));
            // The chosen card is stored on payMethodIntoInf and also returned under "banktag" with
            // RESULT_OK before the activity finishes.
            payMethodIntoInf.setBankCard(bankCardBeanApp);
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("banktag", bankCardBeanApp);
            intent.putExtras(b);
            getActivity().setResult(PayMethodActivity.RESULT_OK, intent);//返回resultCode =1， 带返回的消息
            activityFinish();
        } else if (payMethodIntoInf instanceof PurseStateBean) {
            // For a purse payment the tapped row is not read; a dialog with an empty argument
            // bundle is shown instead.
            purseBankSCDialogFragment = PurseBankSCDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            purseBankSCDialogFragment.setArguments(bundle);
            purseBankSCDialogFragment.show(getFManager(), "");
            purseBankSCDialogFragment.setPurseBankSCDialogCallBack(new PurseBankSCDialogFragment.PurseBankSCDialogCallBack() {
                @Override
                public void failureCallback() {
                    GHHelper.getScreenHelper().popAllActiviryExceptMain(PayPurseActivity.class);
                }
            });
        }
    }
}
