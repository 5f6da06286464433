/*
 * Binds the sign-in result dialog's three text views to the fragment and makes a tap on the sign
 * container dismiss it. reset clears the text view references.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

//This class is auto generated
public class SignSuccessDialogFragment$$ViewInjector<T extends SignSuccessDialogFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvSigned = finder.castView(finder.findRequiredView(source, R.id.tv_signed, "field 'tvSigned'"), R.id.tv_signed, "field 'tvSigned'");
        target.tvSignIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_sign_integral, "field 'tvSignIntegral'"), R.id.tv_sign_integral, "field 'tvSignIntegral'");
        target.tvSignDay = finder.castView(finder.findRequiredView(source, R.id.tv_sign_day, "field 'tvSignDay'"), R.id.tv_sign_day, "field 'tvSignDay'");
        ((View)finder.findRequiredView(source, R.id.rl_sign, "method 'dialogFragmentDismiss'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.dialogFragmentDismiss(clicked);
            }
        });
    }

    public void reset(T target) {
        target.tvSigned = null;
        target.tvSignIntegral = null;
        target.tvSignDay = null;
    }
}
