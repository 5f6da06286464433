/*
 * Binds AboutUsActivity's views and click handlers through ButterKnife's Injector contract. inject
 * looks up each view in source by resource id and stores three TextViews into the target's
 * package-visible fields. It also wires five clickable rows to target methods through debounced
 * listeners, and reset later clears only the three field references.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Each findRequiredView call throws an exception naming the quoted field or method when its id is
 * absent, so every id used here must exist in the inflated layout.
 */
public class AboutUsActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.AboutUsActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        // castView converts the found View to the field's declared type, TextView here; the quoted
        // description only feeds the error message when the cast fails.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tvVersionCodeContent = finder.castView(finder.findRequiredView(source, R.id.tv_version_code_content, "field 'tvVersionCodeContent'"), R.id.tv_version_code_content, "field 'tvVersionCodeContent'");
        target.tvVersionCodeUnderContent = finder.castView(finder.findRequiredView(source, R.id.tv_version_code_under, "field 'tvVersionCodeUnderContent'"), R.id.tv_version_code_under, "field 'tvVersionCodeUnderContent'");

        ((android.view.View) finder.findRequiredView(source, R.id.tv_left, "method 'finish'"))
                .setOnClickListener(
                        new DebouncingOnClickListener()

                        {
                            // DebouncingOnClickListener passes only the first of rapid repeated
                            // taps to doClick, so a double tap on the back row calls finish once.
                            @Override
                            public void doClick(android.view.View p0) {
                                // The clicked View is forwarded, so the target needs finish(View),
                                // not the no-argument Activity.finish().
                                target.finish(p0);
                            }
                        });

        ((android.view.View) finder.findRequiredView(source, R.id.rl_security_guarantee, "method 'securityGuarantee'"))
                .setOnClickListener(
                        new DebouncingOnClickListener()

                        {
                            @Override
                            public void doClick(android.view.View p0) {
                                target.securityGuarantee(p0);
                            }
                        });

        ((android.view.View) finder.findRequiredView(source, R.id.rl_privcy, "method 'goToPrivacy'"))
                .setOnClickListener(
                        new DebouncingOnClickListener()

                        {
                            @Override
                            public void doClick(android.view.View p0) {
                                target.goToPrivacy(p0);
                            }
                        });

        ((android.view.View) finder.findRequiredView(source, R.id.rl_share_friends, "method 'shareFriends'"))
                .setOnClickListener(
                        new DebouncingOnClickListener()

                        {
                            @Override
                            public void doClick(android.view.View p0) {
                                target.shareFriends(p0);
                            }
                        });

        ((android.view.View) finder.findRequiredView(source, R.id.rl_user_agreement_content, "method 'agreement'"))
                .setOnClickListener(
                        new DebouncingOnClickListener()

                        {
                            @Override
                            public void doClick(android.view.View p0) {
                                target.agreement(p0);
                            }
                        });

    }


    /**
     * Only the three field bindings are nulled; the click listeners stay attached to their views
     * and each still holds the target.
     */
    @Override
    public void reset(T target) {

        target.tv_title = null;
        target.tvVersionCodeContent = null;
        target.tvVersionCodeUnderContent = null;

    }

}
