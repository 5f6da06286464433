/*
 * Binds the views of the password-recovery screen to the activity's fields and connects their
 * listeners. inject looks up each view by id in source through finder, casts it where the field
 * has a narrower type, and stores it on target. It also attaches listeners that forward events to
 * the activity: both show-password checkboxes go to showPasswordChanged, and debounced clicks go
 * to getVerification, goNext and left. inject must run before the activity touches any of these
 * fields. reset sets the stored fields back to null once the views are no longer needed.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FindPasswordActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.FindPasswordActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener block attaches to whatever it
        // holds at that moment, so a listener must come directly after its own findRequiredView.
        View view;
        // The description string only serves to name the field in the error that findRequiredView
        // raises when the id is absent from source.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.v_line_verify_phone_right, "field 'vLineVerifyPhoneRight'");
        // The progress-line fields are declared as plain View, so they are assigned without
        // castView.
        target.vLineVerifyPhoneRight = view;
        view = finder.findRequiredView(source, R.id.tv_verify_identity, "field 'tvVerifyIdentity'");
        target.tvVerifyIdentity = finder.castView(view, R.id.tv_verify_identity, "field 'tvVerifyIdentity'");
        view = finder.findRequiredView(source, R.id.v_line_verify_identity_right, "field 'vLineVerifyIdentityRight'");
        target.vLineVerifyIdentityRight = view;
        view = finder.findRequiredView(source, R.id.v_line_verify_identity_left, "field 'vLineVerifyIdentityLeft'");
        target.vLineVerifyIdentityLeft = view;
        view = finder.findRequiredView(source, R.id.tv_verify_identity_content, "field 'tvVerifyIdentityContent'");
        target.tvVerifyIdentityContent = finder.castView(view, R.id.tv_verify_identity_content, "field 'tvVerifyIdentityContent'");
        view = finder.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword'");
        target.tvModifyPassword = finder.castView(view, R.id.tv_modify_password, "field 'tvModifyPassword'");
        view = finder.findRequiredView(source, R.id.v_line_modify_password_left, "field 'vLineModifyPasswordLeft'");
        target.vLineModifyPasswordLeft = view;
        view = finder.findRequiredView(source, R.id.tv_modify_password_content, "field 'tvModifyPasswordContent'");
        target.tvModifyPasswordContent = finder.castView(view, R.id.tv_modify_password_content, "field 'tvModifyPasswordContent'");
        view = finder.findRequiredView(source, R.id.et_one, "field 'etOne'");
        target.etOne = finder.castView(view, R.id.et_one, "field 'etOne'");
        // The description names both the field and the method because this one view backs both;
        // the cast below relies on the id resolving to a checkable widget.
        view = finder.findRequiredView(source, R.id.cb_show_one, "field 'cbShowOne' and method 'showPasswordChanged'");
        target.cbShowOne = finder.castView(view, R.id.cb_show_one, "field 'cbShowOne'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton p0,
                            boolean p1
                    ) {
                        // Both checkboxes share this handler; showPasswordChanged tells them apart
                        // by the view id it receives.
                        target.showPasswordChanged(p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_two, "field 'etTwo'");
        target.etTwo = finder.castView(view, R.id.et_two, "field 'etTwo'");
        view = finder.findRequiredView(source, R.id.cb_show_two, "field 'cbShowTwo' and method 'showPasswordChanged'");
        target.cbShowTwo = finder.castView(view, R.id.cb_show_two, "field 'cbShowTwo'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton p0,
                            boolean p1
                    ) {
                        target.showPasswordChanged(p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'getVerification'");
        target.tvGetVerification = finder.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on
        // the code button leads to one getVerification call rather than two.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.getVerification(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goNext'");
        target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
        // Debounced for the same reason, so one tap sends one next request to the presenter.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.goNext(p0);
                    }
                });
        // tv_left gets only a click binding and no field, which is why reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.left(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only field references are cleared; the listeners stay attached to the views themselves.
        target.tvTitle = null;
        target.vLineVerifyPhoneRight = null;
        target.tvVerifyIdentity = null;
        target.vLineVerifyIdentityRight = null;
        target.vLineVerifyIdentityLeft = null;
        target.tvVerifyIdentityContent = null;
        target.tvModifyPassword = null;
        target.vLineModifyPasswordLeft = null;
        target.tvModifyPasswordContent = null;
        target.etOne = null;
        target.cbShowOne = null;
        target.etTwo = null;
        target.cbShowTwo = null;
        target.tvGetVerification = null;
        target.tvGoNext = null;
    }
}
