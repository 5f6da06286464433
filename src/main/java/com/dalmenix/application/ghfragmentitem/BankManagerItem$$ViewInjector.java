/*
 * Binds the seven view fields of a BankManagerItem to children of its row, and makes the card view
 * call goBankBusiness when tapped, all through ButterKnife's Finder. reset clears the references
 * afterwards. Every lookup is required, so the layout must contain each id.
 */
package com.dalmenix.application.ghfragmentitem;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class BankManagerItem$$ViewInjector<T extends BankManagerItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // Each required lookup fails with the quoted field name when the id is missing. castView
        // then narrows the view to the field's type.
        target.ivBankLogo = finder.castView(
                finder.findRequiredView(source, R.id.iv_bank_logo,
                        "field 'ivBankLogo'"), R.id.iv_bank_logo, "field 'ivBankLogo'");
        target.tvBankName = finder.castView(
                finder.findRequiredView(source, R.id.tv_bank_name,
                        "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
        target.llBankInfo = (android.widget.LinearLayout) finder
                .castView(finder.findRequiredView(source,
                        R.id.ll_bank_info,
                        "field 'llBankInfo'"),
                        R.id.ll_bank_info,
                        "field 'llBankInfo'");
        target.tvBankNumber = finder.castView(
                finder.findRequiredView(source,
                        R.id.tv_bank_number,
                        "field 'tvBankNumber'"),
                R.id.tv_bank_number,
                "field 'tvBankNumber'");
        // A single lookup serves both the cvBankCard field and the click listener, hence the
        // combined description naming the field and the method.
        View view = (View) finder
                .findRequiredView(source,
                        R.id.cv_bank_card,
                        "field 'cvBankCard' and method 'goBankBusiness'");
        // Cast to the support library CardView so that BankManagerItem can call
        // setCardBackgroundColor on it.
        target.cvBankCard =
                (android.support.v7.widget.CardView) finder
                        .castView(view,
                                R.id.cv_bank_card,
                                "field 'cvBankCard'");
        ((View) view)
                .setOnClickListener(new DebouncingOnClickListener() {
                    // The debouncing base ignores taps that follow too closely, so one quick
                    // double tap starts the business screen once.
                    @Override
                    public void doClick(View clickedView) {
                        target
                                .goBankBusiness();
                    }
                });
        target.ivIconBg = (android.widget.ImageView) finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.iv_icon_bg,
                                "field 'ivIconBg'"),
                        R.id.iv_icon_bg,
                        "field 'ivIconBg'");
        // The trailing digits shown next to the masked groups go into this view; bindData fills it
        // with either the last three or the last four characters.
        target.tvBankNumberContent =
                (android.widget.TextView) finder
                        .castView((View) finder
                                        .findRequiredView(source,
                                                R.id.tv_bank_number_content,
                                                "field 'tvBankNumberContent'"),
                                R.id.tv_bank_number_content,
                                "field 'tvBankNumberContent'");
    }


    /**
     * Clearing cvBankCard does not remove the listener set in inject; the card keeps it.
     */
    @Override
    public void reset(final T target) {
        target.ivBankLogo = null;
        target.tvBankName = null;
        target.llBankInfo = null;
        target.tvBankNumber = null;
        target.cvBankCard = null;
        target.ivIconBg = null;
        target.tvBankNumberContent = null;
    }

}
