/*
 * Hosts a child SelectBankFragment inside fl_content and acts as its callback. The presenter's
 * list data and adapter refreshes are passed down to the child, and the child's add and next
 * actions are passed up through ChangeBankSelectBankFragmetCallBack. The business code and old
 * bank id come from the arguments set by getInstance. They are sent to the presenter on every
 * onResume, so the list is reloaded each time the screen comes back.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.dalmenix.application.ghapibean.BankCardInfoBean;
import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.application.ghbean.SelectBankAddItemBean;
import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.application.ghbean.SelectBankSelectItemBean;
import com.dalmenix.application.ghfragmentipresenter.ChangeBankSelectBankIPresenter;
import com.dalmenix.application.ghfragmentitem.ChangeBankAddBankItem;
import com.dalmenix.application.ghfragmentitem.ChangeBankSelectBankItem;
import com.dalmenix.application.ghfragmentiview.ChangeBankSelectBankIView;
import com.dalmenix.application.ghfragmentpresenter.ChangeBankSelectBankPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

@Presenter(value = ChangeBankSelectBankPresenter.class)
public class ChangeBankSelectBankFragmet extends GHFragment<ChangeBankSelectBankIPresenter> implements ChangeBankSelectBankIView, SelectBankFragment.SelectBankFragmentCallBack {

    /**
     * Bundle keys shared by getInstance, which writes them, and initData, which reads them back.
     */
    private static final String BUSINESSCODE = "business_code";
    private static final String OLDBANKID = "oldbankId";

    private String business_code;
    private String oldBankId;

    /**
     * Use this factory rather than the constructor, because initData reads both values from the
     * arguments and would fail on a fragment with no arguments.
     */
    public static ChangeBankSelectBankFragmet getInstance(String business_code, String oldBankId) {
        Bundle bundle = new Bundle();
        bundle.putString(BUSINESSCODE, business_code);
        bundle.putString(OLDBANKID, oldBankId);
        ChangeBankSelectBankFragmet fragment = new ChangeBankSelectBankFragmet();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_change_bank_select_bank;
    }


    FrameLayout flContent;

    SelectBankFragment selectBankFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        business_code = getArguments().getString(BUSINESSCODE);
        oldBankId = getArguments().getString(OLDBANKID);
        // After the fragment is recreated, the child may still exist under the tag
        // "selectBankFragment"; reusing it avoids adding a second list on top of the first.
        selectBankFragment = (SelectBankFragment) getChildFManager().findFragmentByTag("selectBankFragment");
        if (selectBankFragment != null) {
            // The callback is not kept across recreation, so it is attached again before the early
            // return.
            selectBankFragment.setSelectBankFragmentCallBack(this);
            return;
        }
        selectBankFragment = new SelectBankFragment();
        selectBankFragment.setSelectBankFragmentCallBack(this);
        // commitAllowingStateLoss lets the add go ahead even after state has been saved, at the
        // cost of the transaction being lost if the state is restored.
        getChildFManager().beginTransaction().add(R.id.fl_content, selectBankFragment, "selectBankFragment").commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getBankCard(business_code, oldBankId);
    }

    @Override
    public void setData(ArrayList<SelectBankBaseItemBean> list) {
        // Relies on initData having set selectBankFragment; called earlier, this throws
        // NullPointerException.
        selectBankFragment.setData(list);
    }

    @Override
    public void updateAdapter() {
        selectBankFragment.updateAdapter();
    }


    /**
     * Both goAdd and addBankClick forward to the same outer callback, and do nothing while no
     * callback is set.
     */
    @Override
    public void goAdd() {
        if (changeBankSelectBankFragmetCallBack != null) {
            changeBankSelectBankFragmetCallBack.addBankClick();
        }
    }


    /**
     * Only supported cards of type ChangeBankSelectBankItemBean become the default bank; all other
     * beans, and unsupported cards, are ignored.
     */
    @Override
    public void bankClick(SelectBankBaseItemBean bean) {
        if (bean instanceof ChangeBankSelectBankItemBean) {
            ChangeBankSelectBankItemBean changeBankSelectBankItemBean = (ChangeBankSelectBankItemBean) bean;
            if (changeBankSelectBankItemBean.isSupport) {
                getPresenter().setDefaultBank(changeBankSelectBankItemBean);
            }
        }
    }


    @Override
    public void addBankClick(SelectBankAddItemBean bean) {
        if (changeBankSelectBankFragmetCallBack != null) {
            changeBankSelectBankFragmetCallBack.addBankClick();
        }
    }


    /**
     * The bean must be a ChangeBankSelectBankItemBean, or the cast throws ClassCastException.
     */
    @Override
    public void goNext(SelectBankBaseItemBean bean) {
        if (changeBankSelectBankFragmetCallBack != null) {
            changeBankSelectBankFragmetCallBack.goNext(((ChangeBankSelectBankItemBean) bean).bankCardInfoBean);
        }
    }

    /**
     * Supplies the item renderers that the child list uses for card rows and for the add row.
     */
    @Override
    public GHAdapterItem<? extends SelectBankSelectItemBean> getSelectBankItem() {
        return new ChangeBankSelectBankItem();
    }

    @Override
    public GHAdapterItem<? extends SelectBankAddItemBean> getAddBankItem() {
        return new ChangeBankAddBankItem();
    }

    /**
     * Implemented by the host screen so that it receives the add and next actions.
     */
    public interface ChangeBankSelectBankFragmetCallBack {
        void addBankClick();

        void goNext(BankCardInfoBean bankCardInfoBean);
    }

    ChangeBankSelectBankFragmetCallBack changeBankSelectBankFragmetCallBack;

    public void setChangeBankSelectBankFragmetCallBack(ChangeBankSelectBankFragmetCallBack changeBankSelectBankFragmetCallBack) {
        this.changeBankSelectBankFragmetCallBack = changeBankSelectBankFragmetCallBack;
    }
}
