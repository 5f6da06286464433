/*
 * A plain fragment that shows the add-bank-card layout. When goAddBank fires, it opens
 * GHAddBankActivity with a fixed business_code argument.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.GHAddBankActivity;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;

public class FundBindBankFragment extends GHFragment{
    @Override
    public int layoutId() {
        return R.layout.item_sm_add_bank;
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
    }

    /**
     * Called through the click listener bound to rl_add_bank.
     */
    public void goAddBank(){
        Bundle bundle=new Bundle();
        bundle.putString("business_code", "jijindou");
        intent2Activity(GHAddBankActivity.class,bundle);
    }
}
