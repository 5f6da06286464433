/*
 * Binds the transaction-password screen. The modify and find rows are stored as plain views and
 * get debounced listeners that call the target's navigation methods, and the title is cast to
 * TextView. The back button only gets a listener that calls finish, and reset nulls the three
 * stored fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ManageTransactionPasswordActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.ManageTransactionPasswordActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_modify_transaction_password, "field 'modifyTransactionPassword' and method 'go2ModifyTransactionPassword'");
        // Stored without castView because the field is declared as a plain View.
        target.modifyTransactionPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.go2ModifyTransactionPassword();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_find_transaction_password, "field 'findTransactionPassword' and method 'go2FindTransactionPassword'");
        target.findTransactionPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.go2FindTransactionPassword();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // There is no field for the back button, so reset has nothing to clear for it, and its
        // listener stays on the view.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.finish(view);
            }
        });
    }

    @Override public void reset(T target) {
        target.modifyTransactionPassword = null;
        target.findTransactionPassword = null;
        target.tv_title = null;
    }
}
