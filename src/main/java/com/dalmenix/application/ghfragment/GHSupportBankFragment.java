/*
 * Lists the banks supported for a business in a recycler list, with each row drawn by
 * GHSupportBankItem. initData reads the business_code extra from the host activity's intent and
 * passes it to the presenter, so a host started without that extra passes null.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghfragmentipresenter.GHSupportBankFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.GHSupportBankItem;
import com.dalmenix.application.ghfragmentpresenter.GHSupportBankFragmentPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;

@Presenter(GHSupportBankFragmentPresenter.class)
public class GHSupportBankFragment extends GHRecycleListFragment<GHSupportBankFragmentIPresenter> {


    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new GHSupportBankItem();
    }
    
    @Override
    public void initData(Bundle saveData) {
        super.initData(saveData);
        final String business_code = getActivity().getIntent().getStringExtra("business_code");
        getPresenter().getSupportBank(business_code);
    }
}
