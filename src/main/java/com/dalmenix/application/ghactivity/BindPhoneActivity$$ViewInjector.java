/*
 * Links the phone-binding screen to BindPhoneActivity. It stores the title, the phone input, the
 * SMS code input and the verification button. Debounced listeners then route taps: the
 * verification button calls getVerification, the left button calls finish(View), and the next
 * button calls bindPhone. reset nulls the four stored fields and does not touch the listeners.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class BindPhoneActivity$$ViewInjector<T extends BindPhoneActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_sms_verification_code, "field 'et_sms_verification_code'");
        target.et_sms_verification_code = finder.castView(view, R.id.et_sms_verification_code, "field 'et_sms_verification_code'");
        // This view is both stored and clickable. setVerificationClickable later turns its
        // clickability off and on, and while it is not clickable, taps do not reach this listener.
        view = finder.findRequiredView(source, R.id.tv_get_verification, "field 'tv_get_verification' and method 'getVerification'");
        target.tv_get_verification = finder.castView(view, R.id.tv_get_verification, "field 'tv_get_verification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.getVerification(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.finish(v);
            }
        });
        // The next button is bound only by its listener; the activity reads both inputs itself
        // when it fires.
        view = finder.findRequiredView(source, R.id.tv_go_next, "method 'bindPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.bindPhone(v);
            }
        });
    }

    @Override public void reset(T target) {
        target.tv_title = null;
        target.et_phone = null;
        target.et_sms_verification_code = null;
        target.tv_get_verification = null;
    }
}
