/*
 * Lets the user pick a bank card for a given partner and returns it to the calling activity, using
 * a SelectBankFragment child to show the list. This fragment supplies the child's item renderers
 * and receives its callbacks. Cards are requested through getBankCard on every resume, and the
 * view methods setData and updateAdapter pass straight through to the child. A tap on a supported
 * card sets RESULT_OK with its details and finishes; the add item opens AddBankCardActivity.
 * Create it through getInstance so the partner argument exists.
 */
package com.dalmenix.application.ghfragment;

import android.content.Intent;
import android.os.Bundle;

import com.dalmenix.application.ghactivity.AddBankCardActivity;
import com.dalmenix.application.ghactivity.HengFengBankListActivity;
import com.dalmenix.application.ghbean.BankManagerBeanApp;
import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.application.ghbean.SelectBankAddItemBean;
import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.application.ghbean.SelectBankSelectItemBean;
import com.dalmenix.application.ghfragmentipresenter.HengFengBankListIPresenter;
import com.dalmenix.application.ghfragmentitem.ChangeBankAddBankItem;
import com.dalmenix.application.ghfragmentitem.ChangeBankSelectBankItem;
import com.dalmenix.application.ghfragmentiview.HengFengBankListIView;
import com.dalmenix.application.ghfragmentpresenter.HengFengBankListPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

@Presenter(HengFengBankListPresenter.class)
public class HengFengBankListFragment extends GHFragment<HengFengBankListIPresenter> implements
        HengFengBankListIView, SelectBankFragment.SelectBankFragmentCallBack {
    /**
     * getInstance writes the partner under this key and initData reads it back.
     */
    private static final String PARTNER = "partner";
    private String partner;
    SelectBankFragment selectBankFragment;

    /**
     * Stores the partner string in the arguments; initData reads getArguments, which is null for
     * an instance made with the plain constructor.
     */
    public static HengFengBankListFragment getInstance(String partner) {
        Bundle bundle = new Bundle();
        bundle.putString(PARTNER, partner);
        HengFengBankListFragment changeBankSelectBankFragmet = new HengFengBankListFragment();
        changeBankSelectBankFragmet.setArguments(bundle);
        return changeBankSelectBankFragmet;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getBankCard(partner);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_to_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        partner = getArguments().getString(PARTNER);
        // The child is looked up by tag first, so a child the fragment manager already holds is
        // reused and not added a second time. The callback is attached in both cases so the found
        // child reports to this instance.
        selectBankFragment = (SelectBankFragment) getChildFManager().findFragmentByTag("selectBankFragment");
        boolean isNewChild = selectBankFragment == null;
        if (isNewChild) {
            selectBankFragment = new SelectBankFragment();
        }
        selectBankFragment.setSelectBankFragmentCallBack(this);
        if (isNewChild) {
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // though such an add can be lost when state is restored.
            getChildFManager().beginTransaction().add(R.id.activity_to_fragment, selectBankFragment, "selectBankFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void setData(ArrayList<SelectBankBaseItemBean> data) {
        // This and updateAdapter rely on initData having set selectBankFragment.
        selectBankFragment.setData(data);
    }

    @Override
    public void updateAdapter() {
        selectBankFragment.updateAdapter();
    }

    @Override
    public GHAdapterItem<? extends SelectBankSelectItemBean> getSelectBankItem() {
        return new ChangeBankSelectBankItem();
    }

    @Override
    public GHAdapterItem<? extends SelectBankAddItemBean> getAddBankItem() {
        return new ChangeBankAddBankItem();
    }

    @Override
    public void bankClick(SelectBankBaseItemBean item) {
        // The cast requires a ChangeBankSelectBankItemBean; any other subtype throws
        // ClassCastException.
        ChangeBankSelectBankItemBean selectBankItem = (ChangeBankSelectBankItemBean) item;

        // Taps on unsupported cards are ignored and the screen stays open. For supported cards,
        // bankCards is the name followed by the number in parentheses, so a card named X with
        // number 1234 gives "X(1234)".
        if (selectBankItem.isSupport) {
            Intent intent = new Intent();
            intent.putExtra("bankCards", selectBankItem.bankName + "(" + selectBankItem.bankNumber + ")");
            intent.putExtra("bankDes", selectBankItem.bankCardBean.amount_limit);
            intent.putExtra("bankCardId", selectBankItem.bankCardBean.uid);
            intent.putExtra("select_bank_phone", selectBankItem.bankCardBean.mobile_phone);
            getActivity().setResult(HengFengBankListActivity.RESULT_OK, intent);
            activityFinish();
        }
    }

    @Override
    public void addBankClick(SelectBankAddItemBean item) {
        Bundle bundle = new Bundle();
        BankManagerBeanApp payMethodState = new BankManagerBeanApp();
        bundle.putSerializable("payMethodState", payMethodState);
        // Sends the fixed partner string pchf, not the partner argument, together with a new
        // BankManagerBeanApp and request code 0.
        bundle.putString("partner", "pchf");
        GHHelper.intentTo(AddBankCardActivity.class, bundle, 0);
    }

    @Override
    public void goNext(SelectBankBaseItemBean item) {

    }

}
