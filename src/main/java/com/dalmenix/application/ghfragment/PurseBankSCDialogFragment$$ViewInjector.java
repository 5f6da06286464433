/*
 * Binds the security-code dialog's views into the target fragment's fields and wires three
 * debounced click handlers: resend, confirm and cancel. Each lookup uses findRequiredView, so a
 * layout without one of these ids fails during injection rather than later. reset nulls every
 * bound field. The fragment's animation callbacks treat a null iv_loding as the sign that this has
 * happened.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class PurseBankSCDialogFragment$$ViewInjector<T extends PurseBankSCDialogFragment> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.scev_security_code = finder.castView(finder.findRequiredView(source, R.id.scev_security_code, "field 'scev_security_code'"), R.id.scev_security_code, "field 'scev_security_code'");
        target.rl_security = finder.castView(finder.findRequiredView(source, R.id.rl_security, "field 'rl_security'"), R.id.rl_security, "field 'rl_security'");
        target.rl_loding = finder.castView(finder.findRequiredView(source, R.id.rl_loding, "field 'rl_loding'"), R.id.rl_loding, "field 'rl_loding'");
        target.rl_security_content = finder.castView(finder.findRequiredView(source, R.id.rl_security_content, "field 'rl_security_content'"), R.id.rl_security_content, "field 'rl_security_content'");
        // The field iv_loding is filled from the id iv_loading, so the field name and the id
        // differ here. If either is renamed, this line has to be updated to match.
        target.iv_loding = finder.castView(finder.findRequiredView(source, R.id.iv_loading, "field 'iv_loding'"), R.id.iv_loading, "field 'iv_loding'");
        target.rl_loading_content = finder.castView(finder.findRequiredView(source, R.id.rl_loading_content, "field 'rl_loading_content'"), R.id.rl_loading_content, "field 'rl_loading_content'");
        target.rl_security_content_white = finder.castView(finder.findRequiredView(source, R.id.rl_security_content_white, "field 'rl_security_content_white'"), R.id.rl_security_content_white, "field 'rl_security_content_white'");
        // One lookup serves both the tv_resend field and its click listener. Its description names
        // both uses, so an error for a missing view mentions each of them.
        view = finder.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'resend'");
        target.tv_resend = finder.castView(view, R.id.tv_resend, "field 'tv_resend'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.resend(v);
            }
        });
        target.tvSecurityCode = finder.castView(finder.findRequiredView(source, R.id.tv_security_code, "field 'tvSecurityCode'"), R.id.tv_security_code, "field 'tvSecurityCode'");
        target.ivSuccess = finder.castView(finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'"), R.id.iv_success, "field 'ivSuccess'");
        target.tvLodingContent = finder.castView(finder.findRequiredView(source, R.id.tv_loding_content, "field 'tvLodingContent'"), R.id.tv_loding_content, "field 'tvLodingContent'");

        // Confirm and cancel are bound only as click targets. The fragment keeps no fields for
        // them, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_comfirm, "method 'complete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.complete(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.cancle(v);
            }
        });
    }

    /**
     * Nulls all eleven bound fields but leaves the three click listeners on their views.
     */
    public void reset(T target) {
        target.scev_security_code = null;
        target.rl_security = null;
        target.rl_loding = null;
        target.rl_security_content = null;
        target.iv_loding = null;
        target.rl_loading_content = null;
        target.rl_security_content_white = null;
        target.tv_resend = null;
        target.tvSecurityCode = null;
        target.ivSuccess = null;
        target.tvLodingContent = null;
    }
}
