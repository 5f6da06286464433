/*
 * Attaches ModifyPhoneFragment's three input fields and two buttons to its fields. It sends taps
 * on the SMS-code button to getVerification and taps on the complete button to bindPhone, both
 * through debouncing listeners. reset clears all five fields once the view is gone.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ModifyPhoneFragment$$ViewInjector<T extends ModifyPhoneFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the layout lacks this id. The description string names the
        // field in that error.
        target.etModifyPhone = finder.castView(finder.findRequiredView(source, R.id.et_modify_phone, "field 'etModifyPhone'"), R.id.et_modify_phone, "field 'etModifyPhone'");
        View view;
        // The SMS button is both stored and given a listener, because the fragment later changes
        // its text, clickability and background.
        view = finder.findRequiredView(source, R.id.tv_modify_phone_sms, "field 'tvModifyPhoneSms' and method 'getVerification'");
        target.tvModifyPhoneSms = finder.castView(view, R.id.tv_modify_phone_sms, "field 'tvModifyPhoneSms'");
        // Debouncing keeps a quick double tap from requesting two SMS codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerification(p0);
            }
        });
        target.etModifyPhoneSms = finder.castView(finder.findRequiredView(source, R.id.et_modify_phone_sms, "field 'etModifyPhoneSms'"), R.id.et_modify_phone_sms, "field 'etModifyPhoneSms'");
        target.etModifyPassword = finder.castView(finder.findRequiredView(source, R.id.et_modify_password, "field 'etModifyPassword'"), R.id.et_modify_password, "field 'etModifyPassword'");
        // The complete button is stored and wired to bindPhone. Debouncing keeps a double tap from
        // submitting twice.
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'bindPhone'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindPhone(p0);
            }
        });
    }

    /**
     * Nulls every field inject set, leaving no references to the destroyed view.
     */
    @Override public void reset(T target) {
        target.etModifyPhone = null;
        target.tvModifyPhoneSms = null;
        target.etModifyPhoneSms = null;
        target.etModifyPassword = null;
        target.tvComplete = null;
    }
}
