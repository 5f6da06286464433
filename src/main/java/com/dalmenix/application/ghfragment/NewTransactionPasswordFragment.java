/*
 * Collects a new transaction password through a numeric password view. When input is complete, the
 * presenter checks the text. If it calls back onChecked, the password is posted on the event bus
 * in a NewTransactionPasswordEvent. On each resume the soft keyboard opens after a short delay,
 * and on stop the input is cleared and the keyboard hidden.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghcustomview.GHNumberPasswordView;
import com.dalmenix.application.ghevent.NewTransactionPasswordEvent;
import com.dalmenix.application.ghfragmentipresenter.NewTransactionPasswordIPresenter;
import com.dalmenix.application.ghfragmentiview.NewTransactionPasswordIView;
import com.dalmenix.application.ghfragmentpresenter.NewTransactionPasswordPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(NewTransactionPasswordPresenter.class)
public class NewTransactionPasswordFragment extends GHFragment<NewTransactionPasswordIPresenter>
        implements GHNumberPasswordView.PasswordFinishWatcher, NewTransactionPasswordIView {
    GHNumberPasswordView mNumberPasswordView;

    @Override
    public int layoutId() {
        return R.layout.fragment_orig_trans_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mNumberPasswordView.setSubTitleTxt(getString(R.string.new_trans_password));
        // The password view calls onFinishInputPassword only because this fragment registers
        // itself as the watcher here.
        mNumberPasswordView.setPasswordFinishWatcher(this);
    }

    @Override
    public void onFinishInputPassword(CharSequence text) {
        getPresenter().checkNumberPassword(text.toString());
    }

    /**
     * This is empty and does not call super, so this override saves no state to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing the keyboard is deferred by 50 ms through the view's message queue instead of
        // being done inside onResume itself.
        mNumberPasswordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                GHAppUtils.showSoftInput(mNumberPasswordView.getInputView());
            }
        }, 50);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing on stop means the user must type the whole password again after leaving and
        // coming back.
        mNumberPasswordView.clearPassword();
        GHAppUtils.hideSoftInputFromWindow(mNumberPasswordView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released along with the view, after the base class has torn the view
        // down.
        clearPresenter();
    }

    @Override
    public void onChecked(String password) {
        NewTransactionPasswordEvent newTransactionPasswordEvent = new NewTransactionPasswordEvent(password);
        // The password is not handled here; any subscriber to NewTransactionPasswordEvent receives
        // it.
        GHHelper.eventPost(newTransactionPasswordEvent);
    }

}
