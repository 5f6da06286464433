/*
 * Asks the user for their current transaction password and checks it through the presenter. When
 * the number password view reports a finished entry, the text is kept in oldPassword and sent to
 * checkNumberPassword. The presenter answers with success, which posts an
 * OriginalTransactionPasswordEvent carrying that text, or with error, which clears the entry and
 * shows a prompt. The keyboard is raised on resume, and the entry is wiped on stop.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.dalmenix.application.ghapibean.TransactionPasswordCallBackFailure;
import com.dalmenix.application.ghcustomview.GHNumberPasswordView;
import com.dalmenix.application.ghevent.OriginalTransactionPasswordEvent;
import com.dalmenix.application.ghfragmentipresenter.OriginalTransactionPasswordIPresenter;
import com.dalmenix.application.ghfragmentiview.OriginalTransactionPasswordIView;
import com.dalmenix.application.ghfragmentpresenter.OriginalTransactionPasswordPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(OriginalTransactionPasswordPresenter.class)
public class OriginalTransactionPasswordFragment extends GHFragment<OriginalTransactionPasswordIPresenter> implements GHNumberPasswordView.PasswordFinishWatcher, OriginalTransactionPasswordIView {

    GHNumberPasswordView mNumberPasswordView;

    private String oldPassword;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
        mNumberPasswordView.setSubTitleTxt(getString(R.string.original_trans_password));
        mNumberPasswordView.setPasswordFinishWatcher(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mNumberPasswordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                GHAppUtils.showSoftInput(mNumberPasswordView.getInputView());
            }
        }, 50);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_orig_trans_password;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public void onFinishInputPassword(CharSequence charSequence) {
        // oldPassword is overwritten on every finished entry, so the event posted by success
        // carries the entry checked last.
        oldPassword = charSequence.toString();
        getPresenter().checkNumberPassword(charSequence.toString());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing here means a user who leaves and returns finds an empty field, not a half-typed
        // or rejected password.
        mNumberPasswordView.clearPassword();
        GHAppUtils.hideSoftInputFromWindow(mNumberPasswordView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearPresenter();
    }

    @Override
    public void success() {
        // The event is posted first and uses the stored oldPassword, not the view's contents,
        // which are cleared next.
        GHHelper.eventPost(new OriginalTransactionPasswordEvent(oldPassword));
        GHAppUtils.hideSoftInputFromWindow(mNumberPasswordView);
        mNumberPasswordView.clearPassword();
        mNumberPasswordView.setErrorMessage("");
    }

    @Override
    public void error(String failedCount, String leftCount, final int errCode) {
        // The field is cleared on every failure. A retry prompt is shown only when both counts are
        // present.
        mNumberPasswordView.clearPassword();
        if (!TextUtils.isEmpty(failedCount) && !TextUtils.isEmpty(leftCount)) {
            String result = getString(R.string.transaction_password_error_prompt, failedCount, leftCount);
            mNumberPasswordView.setErrorMessage(Html.fromHtml(result));
        }
        // This check runs after the count prompt, so FIND_PASSWORD replaces it: with counts "3"
        // and "2" and that code, only the find-password text stays visible.
        if (errCode == TransactionPasswordCallBackFailure.FIND_PASSWORD) {
            mNumberPasswordView.setErrorMessage(getString(R.string.hengfeng_try_find_password));
        }
    }
}
