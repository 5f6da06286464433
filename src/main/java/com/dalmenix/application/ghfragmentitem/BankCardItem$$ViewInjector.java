/*
 * Binds the four view fields of a BankCardItem to children of its row through ButterKnife's
 * Finder, and clears them in reset. No listeners are set. Each id is required, so a layout missing
 * one fails injection with the quoted field name.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class BankCardItem$$ViewInjector<T extends BankCardItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // castView narrows each found view to the declared field type, TextView or ImageView.
        target.tv_bank_name = finder.castView(
                finder.findRequiredView(source, R.id.tv_bank_name,
                        "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'");
        target.tv_bank_content = finder.castView(
                finder.findRequiredView(source, R.id.tv_bank_content,
                        "field 'tv_bank_content'"), R.id.tv_bank_content, "field 'tv_bank_content'");
        target.iv_bank_logo = finder.castView(
                finder.findRequiredView(source, R.id.iv_bank_logo,
                        "field 'iv_bank_logo'"), R.id.iv_bank_logo, "field 'iv_bank_logo'");
        target.iv_isdefault = finder.castView(
                finder.findRequiredView(source, R.id.iv_isdefault,
                        "field 'iv_isdefault'"), R.id.iv_isdefault, "field 'iv_isdefault'");

    }

    @Override
    public void reset(final T target) {
        // Only the references are dropped; the views keep their text and images.
        target.tv_bank_name = null;
        target.tv_bank_content = null;
        target.iv_bank_logo = null;
        target.iv_isdefault = null;
    }
}
