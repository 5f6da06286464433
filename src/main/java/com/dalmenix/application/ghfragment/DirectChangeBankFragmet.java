/*
 * Screen for switching a partner's default bank card. It hosts a child SelectBankFragment that
 * shows the bank list and reports clicks back here, while the presenter loads cards, sets the
 * default and unbinds the old card. getInstance stores the partner and old bank id as arguments,
 * and initData reads them and attaches or reconnects the child. onResume asks the presenter for
 * cards, and the results come back through setData and updateAdapter. The confirm button calls
 * unBindingBankcard only after bankClick has run; otherwise it shows a hint toast.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivity.AddBankCardActivity;
import com.dalmenix.application.ghbean.BankManagerBeanApp;
import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.application.ghbean.SelectBankAddItemBean;
import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.application.ghbean.SelectBankSelectItemBean;
import com.dalmenix.application.ghfragmentipresenter.DirectChangeBankIPresenter;
import com.dalmenix.application.ghfragmentitem.ChangeBankAddBankItem;
import com.dalmenix.application.ghfragmentitem.ChangeBankSelectBankItem;
import com.dalmenix.application.ghfragmentiview.DirectChangeBankIView;
import com.dalmenix.application.ghfragmentpresenter.DirectDirectChangeBankPresenter;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

@Presenter(DirectDirectChangeBankPresenter.class)
public class DirectChangeBankFragmet extends GHFragment<DirectChangeBankIPresenter> implements DirectChangeBankIView,SelectBankFragment.SelectBankFragmentCallBack {

    @InjectView(R.id.fl_content)
    FrameLayout flContent;
    @InjectView(R.id.tv_change_success)
    TextView tvChangeSuccess;
    private String oldBankId;
    private String partner;
    private static final String PARTNER="partner";
    private static final String OLDBANKID="oldbankId";
    /**
     * Starts false, only bankClick sets it, and nothing resets it afterwards.
     */
    private boolean isClick=false;

    SelectBankFragment selectBankFragment;
    /**
     * The fragment must be built through this factory so that initData finds both arguments.
     */
    public static DirectChangeBankFragmet getInstance(String partner,String bankId){
        Bundle bundle=new Bundle();
        bundle.putString(PARTNER,partner);
        bundle.putString(OLDBANKID,bankId);
        DirectChangeBankFragmet changeBankSelectBankFragmet=new DirectChangeBankFragmet();
        changeBankSelectBankFragmet.setArguments(bundle);
        return changeBankSelectBankFragmet;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from AddBankCardActivity, so a newly added
        // card appears in the list.
        getPresenter().getBankCard(partner,oldBankId);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_direct_change_bank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        partner=getArguments().getString(PARTNER);
        oldBankId=getArguments().getString(OLDBANKID);
        // After recreation the FragmentManager restores the tagged child itself, so only the
        // callback is reattached here. Adding the child again would stack a second list in
        // fl_content.
        selectBankFragment=(SelectBankFragment) getChildFManager().findFragmentByTag("selectBankFragment");
        if (selectBankFragment!=null){
            selectBankFragment.setSelectBankFragmentCallBack(this);
            return;
        }
        selectBankFragment=new SelectBankFragment();
        selectBankFragment.setSelectBankFragmentCallBack(this);
        // commitAllowingStateLoss lets the add go through even if state has already been saved.
        getChildFManager().beginTransaction()
                .add(R.id.fl_content,selectBankFragment,"selectBankFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void setData(ArrayList<SelectBankBaseItemBean> listGHData) {
        // Relies on initData having created selectBankFragment before the presenter delivers data.
        selectBankFragment.setData(listGHData);
    }

    @Override
    public void updateAdapter() {
        selectBankFragment.updateAdapter();
    }

    @Override
    public void bankClick(SelectBankBaseItemBean item) {
        // Only a ChangeBankSelectBankItemBean flagged isSupport triggers setDefaultBank; other
        // items skip the presenter call.
        if (item instanceof ChangeBankSelectBankItemBean&&((ChangeBankSelectBankItemBean) item).isSupport){
            getPresenter().setDefaultBank((ChangeBankSelectBankItemBean)item);
        }
        // SelectBankFragment calls this only for supported bank rows, so isClick means a default
        // bank was set.
        isClick=true;
    }

    @Override
    public void addBankClick(SelectBankAddItemBean item) {
        Bundle bundle = new Bundle();
        BankManagerBeanApp bankManagerBeanApp = new BankManagerBeanApp();
        // An empty BankManagerBeanApp is passed under the "payMethodState" key when opening
        // AddBankCardActivity.
        bundle.putSerializable("payMethodState", bankManagerBeanApp);
        GHHelper.intentTo(AddBankCardActivity.class, bundle);
    }

    @Override
    public void goNext(SelectBankBaseItemBean item) {

    }

    @Override
    public GHAdapterItem<? extends SelectBankSelectItemBean> getSelectBankItem() {
        // These two methods supply the row renderers that the child list uses on this screen.
        return new ChangeBankSelectBankItem();
    }

    @Override
    public GHAdapterItem<? extends SelectBankAddItemBean> getAddBankItem() {
        return new ChangeBankAddBankItem();
    }

    @OnClick(R.id.tv_change_success)
    public void setTvChangeSuccess() {
        // The old card is unbound only after a bank row was clicked; before that, the button only
        // shows the select-bank hint.
        if(isClick){
            getPresenter().unBindingBankcard(oldBankId);
        }else{
            GHToast.show(GHHelper.getInstance().getString(R.string.select_bank_des));
        }
    }
}
