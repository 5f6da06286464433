/*
 * Connects the loan service authorization screen's views to its activity for ButterKnife. inject
 * finds each view by id in source and stores it in the target's field. It also attaches debouncing
 * click listeners for the statement link, the back button and the authorize button. reset nulls
 * the seven fields again.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class LoanServiceAgreementActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.LoanServiceAgreementActivity> implements ButterKnife.Injector<T> {
    /**
     * A missing id makes findRequiredView throw with the quoted description, so the layout must
     * contain all nine ids used here.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'authState'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.authState(p0);
                    }
                });
        // The two rows are bound only as fields here; the activity's selectDate and selectMoney
        // set their click listeners later.
        view = finder.findRequiredView(source, R.id.rl_auth_limit, "field 'rlAuthLimit'");
        target.rlAuthLimit = finder.castView(view, R.id.rl_auth_limit, "field 'rlAuthLimit'");
        view = finder.findRequiredView(source, R.id.rl_auth_money, "field 'rlAuthMoney'");
        target.rlAuthMoney = finder.castView(view, R.id.rl_auth_money, "field 'rlAuthMoney'");
        view = finder.findRequiredView(source, R.id.tv_auth_limit_content, "field 'tvAuthLimitContent'");
        target.tvAuthLimitContent = finder.castView(view, R.id.tv_auth_limit_content, "field 'tvAuthLimitContent'");
        view = finder.findRequiredView(source, R.id.tv_auth_money_content, "field 'tvAuthMoneyContent'");
        target.tvAuthMoneyContent = finder.castView(view, R.id.tv_auth_money_content, "field 'tvAuthMoneyContent'");
        view = finder.findRequiredView(source, R.id.tv_loan_service_start, "field 'tvLoanServiceStart'");
        target.tvLoanServiceStart = finder.castView(view, R.id.tv_loan_service_start, "field 'tvLoanServiceStart'");
        // tv_left and tv_im_auth are bound only to handlers, so they have no fields and reset
        // skips them.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.finish(p0);
                    }
                });
        // goAuth takes no view argument, so the clicked view p0 is not passed on.
        view = finder.findRequiredView(source, R.id.tv_im_auth, "method 'goAuth'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.goAuth();
                    }
                });
    }

    /**
     * Listeners stay attached, including those the activity put on the two rows.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
        target.rlAuthLimit = null;
        target.rlAuthMoney = null;
        target.tvAuthLimitContent = null;
        target.tvAuthMoneyContent = null;
        target.tvLoanServiceStart = null;
    }
}
