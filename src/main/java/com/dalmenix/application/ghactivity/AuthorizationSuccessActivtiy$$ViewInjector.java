/*
 * Binds the success screen's required title view into tv_title and wires debounced taps on the
 * left action-bar button to the activity's finish(View); reset clears tv_title.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AuthorizationSuccessActivtiy$$ViewInjector<T extends AuthorizationSuccessActivtiy> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // No field is stored for this button, so reset has nothing of it to clear.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.finish(v);
            }
        });
    }

    @Override public void reset(T target) {
        target.tv_title = null;
    }
}
