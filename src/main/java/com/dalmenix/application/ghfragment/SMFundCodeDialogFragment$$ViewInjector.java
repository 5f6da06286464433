/*
 * Binds the views of SMFundCodeDialogFragment by resource id onto its package-visible fields, and
 * wires three clicks to the fragment's resend, complete and cancle methods. inject must run after
 * the dialog's layout exists, because every lookup uses findRequiredView, so a layout missing any
 * of these ids fails during binding. reset nulls the bound fields; the animation listeners in the
 * fragment check iv_loding for null to detect this state.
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

/**
 * The ButterKnife injector for the code dialog; the description strings passed to the finder are
 * used only in its error messages.
 */
@SuppressWarnings("ALL")
public class SMFundCodeDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.SMFundCodeDialogFragment> implements ButterKnife.Injector<T> {
    /**
     * Uses one View variable for all lookups: each id is found, cast to the field's declared type,
     * and stored, in layout-independent order.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scev_security_code, "field 'scev_security_code'");
        target.scev_security_code = finder.castView(view, R.id.scev_security_code, "field 'scev_security_code'");
        view = finder.findRequiredView(source, R.id.rl_security, "field 'rl_security'");
        target.rl_security = finder.castView(view, R.id.rl_security, "field 'rl_security'");
        view = finder.findRequiredView(source, R.id.rl_loding, "field 'rl_loding'");
        target.rl_loding = finder.castView(view, R.id.rl_loding, "field 'rl_loding'");
        view = finder.findRequiredView(source, R.id.rl_security_content, "field 'rl_security_content'");
        target.rl_security_content = finder.castView(view, R.id.rl_security_content, "field 'rl_security_content'");
        // The field iv_loding is filled from the id iv_loading; the two spellings differ, so
        // renaming either side must keep this mapping.
        view = finder.findRequiredView(source, R.id.iv_loading, "field 'iv_loding'");
        target.iv_loding = finder.castView(view, R.id.iv_loading, "field 'iv_loding'");
        view = finder.findRequiredView(source, R.id.rl_loading_content, "field 'rl_loading_content'");
        target.rl_loading_content = finder.castView(view, R.id.rl_loading_content, "field 'rl_loading_content'");
        view = finder.findRequiredView(source, R.id.rl_security_content_white, "field 'rl_security_content_white'");
        target.rl_security_content_white = finder.castView(view, R.id.rl_security_content_white, "field 'rl_security_content_white'");
        // The resend label is both stored in a field and given a click handler, so this single
        // lookup serves both.
        view = finder.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'resend'");
        target.tv_resend = finder.castView(view, R.id.tv_resend, "field 'tv_resend'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a fast double tap calls resend once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resend(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
        target.ivSuccess = finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
        view = finder.findRequiredView(source, R.id.tv_loding_content, "field 'tvLodingContent'");
        target.tvLodingContent = finder.castView(view, R.id.tv_loding_content, "field 'tvLodingContent'");
        view = finder.findRequiredView(source, R.id.notice_txt, "field 'noticeTxt'");
        target.noticeTxt = finder.castView(view, R.id.notice_txt, "field 'noticeTxt'");
        view = finder.findRequiredView(source, R.id.tv_invest_money, "field 'tvInvestMoney'");
        target.tvInvestMoney = finder.castView(view, R.id.tv_invest_money, "field 'tvInvestMoney'");
        view = finder.findRequiredView(source, R.id.tv_security_code, "field 'tvSecurityCode'");
        target.tvSecurityCode = finder.castView(view, R.id.tv_security_code, "field 'tvSecurityCode'");
        // The confirm and cancel views get only listeners and no field, so reset below has nothing
        // of theirs to clear.
        view = finder.findRequiredView(source, R.id.tv_comfirm, "method 'complete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.complete(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancle(view);
            }
        });
    }

    /**
     * Clears only the stored fields; the click listeners stay attached to their views.
     */
    @Override
    public void reset(T target) {
        target.scev_security_code = null;
        target.rl_security = null;
        target.rl_loding = null;
        target.rl_security_content = null;
        target.iv_loding = null;
        target.rl_loading_content = null;
        target.rl_security_content_white = null;
        target.tv_resend = null;
        target.ivSuccess = null;
        target.tvLodingContent = null;
        target.noticeTxt = null;
        target.tvInvestMoney = null;
        target.tvSecurityCode = null;
    }
}
