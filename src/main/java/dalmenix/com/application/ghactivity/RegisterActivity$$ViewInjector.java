/*
 * Wires RegisterActivity's sign-up form by finding each view by id in source. It stores the title,
 * the three inputs, the verification-code button and three underline views in the target, and
 * attaches debounced listeners that call getVerification, register, finish, goLogin and
 * goAgreement. reset nulls the eight stored fields. All twelve lookups are required, so inject
 * fails at the first id the layout lacks.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_verification_code, "field 'et_verification_code'");
        target.et_verification_code = finder.castView(view, R.id.et_verification_code, "field 'et_verification_code'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        // tv_get_verification is both a stored field and a click target, so a single lookup serves
        // both the cast and the listener.
        view = finder.findRequiredView(source, R.id.tv_get_verification, "field 'tv_get_verification' and method 'getVerification'");
        target.tv_get_verification = finder.castView(view, R.id.tv_get_verification, "field 'tv_get_verification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.getVerification(p0);
            }
        });
        // The underline fields are declared as plain View, so the found view is assigned without
        // castView.
        view = finder.findRequiredView(source, R.id.v_line_phone, "field 'vLinePhone'");
        target.vLinePhone = view;
        view = finder.findRequiredView(source, R.id.v_line_verification_code, "field 'vLineVerificationCode'");
        target.vLineVerificationCode = view;
        view = finder.findRequiredView(source, R.id.v_line_password, "field 'vLinePassword'");
        target.vLinePassword = view;
        // tv_register is used only for its listener, like tv_left, tv_login and
        // tv_user_agreement_content below, so none of them is stored.
        view = finder.findRequiredView(source, R.id.tv_register, "method 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.register(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.finish(p0);
            }
        });
        // goLogin takes no parameter, so the tapped view p0 is not passed on, unlike the other
        // handlers.
        view = finder.findRequiredView(source, R.id.tv_login, "method 'goLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.goLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_agreement_content, "method 'goAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.goAgreement(p0);
            }
        });
    }

    /**
     * Clears exactly the eight fields assigned in inject; the listener-only views were never
     * stored.
     */
    @Override public void reset(T target) {
        target.tv_title = null;
        target.et_phone = null;
        target.et_verification_code = null;
        target.et_password = null;
        target.tv_get_verification = null;
        target.vLinePhone = null;
        target.vLineVerificationCode = null;
        target.vLinePassword = null;
    }
}
