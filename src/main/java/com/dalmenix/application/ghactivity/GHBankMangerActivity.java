/*
 * Hosts the bank card list as a BankManagerFragment under a title bar whose right button adds a
 * card. initData sets the title and adds the fragment only on a fresh start. Adding a card
 * requires identity verification first; without it a dialog offers to start that. getResources
 * pins the font scale to 1 so text sizes ignore the system setting.
 */
package com.dalmenix.application.ghactivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghbean.GHAddBankStateBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.BankManagerFragment;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

/**
 * @desc 银行卡列表
 */
public class GHBankMangerActivity extends GHABActivity {
    /**
     * Filled by the view injector's inject and nulled by its reset; setActionbarTitle needs both
     * set.
     */
    TextView tvTitle;
    TextView tvRight;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    @Override
    public void setActionbarTitle(Object title, int bgColorId) {
        super.setActionbarTitle(title, bgColorId);
        tvTitle.setText((String) title);
        tvRight.setBackgroundResource(R.drawable.add_bank_icon);

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.bank_card_manager), 0);
        // Returning on restore avoids committing a second fragment over the one the system
        // recreates from saved state.
        if (savedInstanceState != null) return;
        commitFragment(new BankManagerFragment());

    }
    /**
     * Overload taking a View so it can be bound to tv_left; it closes the screen through
     * activityFinish.
     */
    public void finish(View v){
        activityFinish();
    }

    /**
     * Bound to tv_right; while the local user lacks hasIdentity the verification dialog shows and
     * GHAddBankActivity is not opened.
     */
    public void goGHSupportBank() {
        if (! LocalUserBean.getIntance().hasIdentity) {
            showConfirmCannelDialog();
            return;
        }
        intent2Activity(GHAddBankActivity.class);
    }

    private void showConfirmCannelDialog() {
        ConfirmCancelDialogFragment
			.newInstance(GHHelper.getInstance().getString(R.string.cancle),
					"前往认证",
					GHHelper.getInstance().getString(R.string.bank_auth),
					"实名认证未完成",
					new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {

						@Override
						public void comfirm() {
                            // Starts verification with a new GHAddBankStateBean under "userState"
                            // and records this screen as the entry point for analytics.
                            Bundle bundle = new Bundle();
                            GHAddBankStateBean ghAddBankStateBean = new GHAddBankStateBean();
                            bundle.putSerializable("userState", ghAddBankStateBean);
                            GHHelper.intentTo(AuthenicationActivity.class, bundle);
                            SensorsUtils.trackRealName("银行卡管理");
						}

						// Cancel does nothing, so the user stays on the list.
						@Override
						public void cancle() {

						}
					}).show(
					getFManager(), "");
    }

    /**
     * Every resource lookup goes through here: when fontScale differs from 1, for example 1.3, it
     * is set back to 1 and the configuration is applied before res is returned, so later lookups
     * skip the update.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1){
            config.fontScale = 1;
            res.updateConfiguration(config,res.getDisplayMetrics());
        }
        return res;
    }
}
