/*
 * Runs a two-step transaction-password reset in one container. A new-password fragment is shown
 * first; when a NewTransactionPasswordEvent arrives, the activity swaps in a confirm fragment that
 * carries the new password and the voucher code from the launching intent. A
 * ConfirmTransactionPasswordEvent closes the screen. Back presses and the left toolbar button both
 * go through finishFragment.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghevent.ConfirmTransactionPasswordEvent;
import com.dalmenix.application.ghevent.NewTransactionPasswordEvent;
import com.dalmenix.application.ghfragment.ConfirmTransactionPasswordFragment;
import com.dalmenix.application.ghfragment.NewTransactionPasswordFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 找回交易密码
 */
public class HengFengFindPasswordActivity extends GHABActivity {
    @InjectView(R.id.tv_title)
    TextView tv_title;

    private NewTransactionPasswordFragment newPasswordFragment;
    private ConfirmTransactionPasswordFragment confirmPasswordFragment;
    private String newPassword;

    /**
     * Intent extra key; if the extra is absent, voucher_code stays null and is passed on as null.
     */
    public static final String VOUCHER_CODE = "voucher_code";
    private String voucher_code;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_modify_number_password;
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        finishFragment();
    }

    @Override
    public void setActionbarTitle(Object title, int titleType) {
        super.setActionbarTitle(title, titleType);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.hengfeng_find_password), 0);

        voucher_code = getIntent().getStringExtra(VOUCHER_CODE);

        if (newPasswordFragment == null) {
            newPasswordFragment = new NewTransactionPasswordFragment();
        }
        // Added only on a fresh start, because after recreation the fragment manager restores its
        // own back stack and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_number_password, newPasswordFragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true opts into event delivery, which both onEvent handlers depend on.
        return true;
    }

    public void onEvent(NewTransactionPasswordEvent event) {
        // The confirm fragment is reused across events, but its arguments are replaced each time
        // with the latest password and voucher code.
        newPassword = event.newPassword;
        if(confirmPasswordFragment == null) {
            confirmPasswordFragment = new ConfirmTransactionPasswordFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putString("new_password", newPassword);
        bundle.putString("voucher_code", voucher_code);
        confirmPasswordFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_number_password, confirmPasswordFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void onEvent(ConfirmTransactionPasswordEvent event) {
        activityFinish();
    }

    @Override
    public void onBackPressed() {
        finishFragment();
    }

    public void finishFragment() {
        // The first fragment was also put on the back stack, so a count of 1 means only the first
        // step is showing and popping it would leave an empty container. On the confirm step the
        // count is 2, and popBackStack(null, 0) removes just the top entry.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack(null, 0);
        } else {
            activityFinish();
        }
    }
}
