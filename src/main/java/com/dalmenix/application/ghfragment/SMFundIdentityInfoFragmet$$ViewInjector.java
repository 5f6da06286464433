/*
 * Binds the name and identity EditText views of SMFundIdentityInfoFragmet by id and wires the next
 * button to smFundIdentityInfo through a debouncing listener; reset nulls both fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

@SuppressWarnings("ALL")
public class SMFundIdentityInfoFragmet$$ViewInjector<T extends com.dalmenix.application.ghfragment.SMFundIdentityInfoFragmet> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_identity, "field 'etIdentity'");
        target.etIdentity = finder.castView(view, R.id.et_identity, "field 'etIdentity'");
        // The next button gets only a listener, no field.
        view = finder.findRequiredView(source, R.id.tv_next, "method 'smFundIdentityInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.smFundIdentityInfo();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.etName = null;
        target.etIdentity = null;
    }
}
