/*
 * Changes the transaction password in three fragment steps driven by events. The original-password
 * fragment comes first. OriginalTransactionPasswordEvent stores the old password and swaps in the
 * new-password fragment. NewTransactionPasswordEvent stores the new password and passes both
 * passwords to the confirm fragment, and ConfirmTransactionPasswordEvent closes the screen. Every
 * step goes on the back stack, and both the back key and tv_left pop one step at a time, finishing
 * only from the first step. The onEvent methods rely on isOpenEventBus returning true.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghevent.ConfirmTransactionPasswordEvent;
import com.dalmenix.application.ghevent.NewTransactionPasswordEvent;
import com.dalmenix.application.ghevent.OriginalTransactionPasswordEvent;
import com.dalmenix.application.ghfragment.ConfirmTransactionPasswordFragment;
import com.dalmenix.application.ghfragment.NewTransactionPasswordFragment;
import com.dalmenix.application.ghfragment.OriginalTransactionPasswordFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

@SuppressWarnings("JavaDoc")
public class ModifyNumberPasswordActivity extends GHABActivity {

    /**
     * Both passwords are held only in these fields and are not saved in the instance state, so
     * they are null after recreation until the events fire again.
     */
    private String oldPassword; // 原来密码
    private String newPassword;
    //旧密码fragment
    private OriginalTransactionPasswordFragment transactionPasswordFragment;
    //新密码fragment
    private NewTransactionPasswordFragment newPasswordFragment;
    //新密码确认fragment
    private ConfirmTransactionPasswordFragment confirmPasswordFragment;

    TextView tv_title;


    public void finish(View v) {
        finishFragment();
    }

    @Override
    public void setActionbarTitle(Object title, int resId) {
        super.setActionbarTitle(title, resId);

        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.modify_transaction_password), 0);
        // On recreation the FragmentManager restores the back stack itself, so adding the first
        // fragment again would stack a duplicate.
        if (savedInstanceState != null) return;
        if (transactionPasswordFragment == null) {
            transactionPasswordFragment = new OriginalTransactionPasswordFragment();
        }
        // The first step also goes on the back stack, so the stack count is 1 there and
        // finishFragment closes the activity rather than leaving an empty container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_number_password, transactionPasswordFragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    public void onEvent(OriginalTransactionPasswordEvent event) {
        oldPassword = event.oldPassword;
        if (newPasswordFragment == null) {
            newPasswordFragment = new NewTransactionPasswordFragment();
        }
        // The four animations cover enter, exit, pop enter and pop exit, so going back fades as
        // well.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fl_number_password, newPasswordFragment)
                .addToBackStack(null).commitAllowingStateLoss();

    }

    public void onEvent(NewTransactionPasswordEvent event) {
        newPassword = event.newPassword;
        if (confirmPasswordFragment == null) {
            confirmPasswordFragment = new ConfirmTransactionPasswordFragment();
        }
        // The arguments are rebuilt on each event, so the confirm step gets the latest pair of
        // passwords, and oldPassword is set before this runs.
        Bundle bundle = new Bundle();
        bundle.putString("old_password", oldPassword);
        bundle.putString("new_password", newPassword);
        confirmPasswordFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fl_number_password, confirmPasswordFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void onEvent(ConfirmTransactionPasswordEvent event) {
        activityFinish();
    }

    /**
     * The back key goes through finishFragment instead of the default handling, so it steps back
     * one password step at a time.
     */
    @Override
    public void onBackPressed() {
        finishFragment();
    }

    public void finishFragment() {
        // For example, at the confirm step the count is 3, so it pops to the new-password step; at
        // the first step the count is 1, so the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // With a null name and flags 0, only the top entry is popped.
            getSupportFragmentManager().popBackStack(null, 0);
        } else {
            activityFinish();
        }
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_modify_number_password;
    }

}
