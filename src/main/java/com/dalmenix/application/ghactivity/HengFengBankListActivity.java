/*
 * Lets the user pick a bank from a list fragment and passes a result from the card-adding screen
 * back to its own caller. initData sets the title and adds the list fragment once.
 * onActivityResult forwards AddBankCardActivity.RESULT_OK with its data unchanged and closes this
 * screen.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.HengFengBankListFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class HengFengBankListActivity extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;

    public static final String BANKDES = "bankDes";
    public static final String BANKCARDID = "bankCardId";
    public static final String BANKCARDSTAG = "bankCards";
    /**
     * Inside this class this hides Activity.RESULT_OK, so an unqualified RESULT_OK here means 8,
     * not the platform's -1.
     */
    public static final int RESULT_OK = 8;
    public static final String SELECTBANKPHONE = "select_bank_phone";

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_to_fragment;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.select_bank), 0);
        // On a restore the fragment manager brings the list fragment back, so it returns early
        // instead of adding a second copy to the container.
        if (savedInstanceState != null) return;
        HengFengBankListFragment hengFengBankListFragment = HengFengBankListFragment.getInstance("pc");
        // The fragment is tagged with its simple class name so it can be found later by that tag.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_to_fragment, hengFengBankListFragment, HengFengBankListFragment.class.getSimpleName()).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(hengFengBankListFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked and requestCode is ignored, so any child that returns
        // AddBankCardActivity.RESULT_OK triggers the pass-through; other codes leave this screen
        // open.
        switch (resultCode) {
            case AddBankCardActivity.RESULT_OK:
                // The child's Intent is returned as it is, so the selected card data reaches this
                // screen's caller.
                this.setResult(AddBankCardActivity.RESULT_OK, data);
                this.activityFinish();
                break;
        }
    }
}
