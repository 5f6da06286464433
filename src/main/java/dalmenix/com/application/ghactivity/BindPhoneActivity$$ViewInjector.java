/*
 * Connects BindPhoneActivity to its layout. inject fills four fields: the title, the phone input,
 * the SMS code input and the get-code button. It then attaches debounced click handlers, so the
 * get-code button calls getVerification, tv_left calls finish and tv_go_next calls bindPhone. The
 * handlers read the phone and code fields on click, so inject fills those fields before it
 * attaches any listener. reset nulls only the fields and leaves the listeners on the views.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class BindPhoneActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.BindPhoneActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_sms_verification_code, "field 'et_sms_verification_code'");
        target.et_sms_verification_code = finder.castView(view, R.id.et_sms_verification_code, "field 'et_sms_verification_code'");
        // This view is both stored and clickable, so setVerificationClickable in the activity
        // toggles the same view that fires getVerification.
        view = finder.findRequiredView(source, R.id.tv_get_verification, "field 'tv_get_verification' and method 'getVerification'");
        target.tv_get_verification = finder.castView(view, R.id.tv_get_verification, "field 'tv_get_verification'");
        // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
        // handled, so a quick double tap does not request two codes.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.getVerification(p0);
                    }
                });
        // tv_left and tv_go_next are only click sources, so no field keeps them and reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.finish(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_go_next, "method 'bindPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.bindPhone(p0);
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
