/*
 * Binds the fragment's views to its fields and wires their click handlers, then clears those
 * fields on reset. inject looks up each required view by resource id through the Finder, casts it
 * to the field's declared type and, for clickable views, attaches a DebouncingOnClickListener that
 * calls a method on the target. reset nulls every field that inject assigned. The fragment calls
 * inject right after its view is created and reset in onDestroyView, so the fields hold views only
 * between those two calls.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.FundRuler;
import com.bratalio.app.R;

/**
 * The bound on T lets one injector serve the fragment and any subclass, since every assignment
 * goes through the fragment's package-visible fields.
 */
public class ProductDescripitionSaveFragment$$ViewInjector<T extends ProductDescripitionSaveFragment> implements ButterKnife.Injector<T> {
    public ProductDescripitionSaveFragment$$ViewInjector() {
    }

    /**
     * source is the inflated root view; findRequiredView fails with the quoted description when an
     * id is missing from the layout, so every id used here must exist in the layout.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the field and the click method, so the description names both and
        // a missing view points at both members.
        View view = finder.findRequiredView(source, R.id.tv_yixin_platform, "field 'tvYixinPlatform' and method 'goPlatform'");
        target.tvYixinPlatform = finder.castView(view, R.id.tv_yixin_platform, "field 'tvYixinPlatform'");
        // The listener captures the final target, so a click after reset still reaches goPlatform
        // even though the field is null by then.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goPlatform();
            }
        });
        // Plain fields are found and cast in one expression; castView fails if the layout's view
        // is not the field's type.
        target.tvCustomProductDate = finder.castView(finder.findRequiredView(source, R.id.tv_custom_product_date, "field 'tvCustomProductDate'"), R.id.tv_custom_product_date, "field 'tvCustomProductDate'");
        target.tvCustomProductDateContent = finder.castView(finder.findRequiredView(source, R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'"), R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'");
        target.tvYearReturn = finder.castView(finder.findRequiredView(source, R.id.tv_year_return, "field 'tvYearReturn'"), R.id.tv_year_return, "field 'tvYearReturn'");
        target.tvYearReturnContent = finder.castView(finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tvYearReturnContent'"), R.id.tv_year_return_content, "field 'tvYearReturnContent'");
        target.tvYearReturnContentUnit = finder.castView(finder.findRequiredView(source, R.id.tv_year_return_content_unit, "field 'tvYearReturnContentUnit'"), R.id.tv_year_return_content_unit, "field 'tvYearReturnContentUnit'");
        target.minPurchaseMoney = finder.castView(finder.findRequiredView(source, R.id.min_purchase_money, "field 'minPurchaseMoney'"), R.id.min_purchase_money, "field 'minPurchaseMoney'");
        target.surplusAmountTxt = finder.castView(finder.findRequiredView(source, R.id.surplus_amount_txt, "field 'surplusAmountTxt'"), R.id.surplus_amount_txt, "field 'surplusAmountTxt'");
        target.startBuyDateTxt = finder.castView(finder.findRequiredView(source, R.id.start_buy_date_txt, "field 'startBuyDateTxt'"), R.id.start_buy_date_txt, "field 'startBuyDateTxt'");
        target.startDateTxt = finder.castView(finder.findRequiredView(source, R.id.start_date_txt, "field 'startDateTxt'"), R.id.start_date_txt, "field 'startDateTxt'");
        target.checkBenefitDateTxt = finder.castView(finder.findRequiredView(source, R.id.check_benefit_date_txt, "field 'checkBenefitDateTxt'"), R.id.check_benefit_date_txt, "field 'checkBenefitDateTxt'");
        // The click passes the view, so it resolves to the fragment's onEvent(View) overload,
        // which toggles the value-date popup.
        View noticeImg = finder.findRequiredView(source, R.id.notice_img, "field 'noticeImg' and method 'onEvent'");
        target.noticeImg = finder.castView(noticeImg, R.id.notice_img, "field 'noticeImg'");
        noticeImg.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        // noticeImg1 triggers showNotice, which anchors its popup at tvYearReturn rather than at
        // this icon.
        View noticeImg1 = finder.findRequiredView(source, R.id.notice_img1, "field 'noticeImg1' and method 'showNotice'");
        target.noticeImg1 = finder.castView(noticeImg1, R.id.notice_img1, "field 'noticeImg1'");
        noticeImg1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.showNotice();
            }
        });
        // No castView here because the field is declared as a plain View.
        target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        View tvLoanInfo = finder.findRequiredView(source, R.id.tv_loan_info, "field 'tvLoanInfo' and method 'goLoanInfo'");
        target.tvLoanInfo = finder.castView(tvLoanInfo, R.id.tv_loan_info, "field 'tvLoanInfo'");
        tvLoanInfo.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goLoanInfo(v);
            }
        });
        target.backMethodTxt = finder.castView(finder.findRequiredView(source, R.id.back_method_txt, "field 'backMethodTxt'"), R.id.back_method_txt, "field 'backMethodTxt'");
        // The ruler must be a FundRuler in the layout; initRunler in the fragment configures it
        // after data arrives.
        target.ruler = finder.castView(finder.findRequiredView(source, R.id.ruler, "field 'ruler'"), R.id.ruler, "field 'ruler'");
        target.depositoryTxt = finder.castView(finder.findRequiredView(source, R.id.depository_txt, "field 'depositoryTxt'"), R.id.depository_txt, "field 'depositoryTxt'");
        // The field name differs from the id: plusTxt is bound to tv_year_return_content_plus.
        target.plusTxt = finder.castView(finder.findRequiredView(source, R.id.tv_year_return_content_plus, "field 'plusTxt'"), R.id.tv_year_return_content_plus, "field 'plusTxt'");
        // The buy button is bound to tv_go_next, and its click runs goToActivity, which checks the
        // agreement checkbox before buying.
        View buyTxt = finder.findRequiredView(source, R.id.tv_go_next, "field 'buyTxt' and method 'goToActivity'");
        target.buyTxt = finder.castView(buyTxt, R.id.tv_go_next, "field 'buyTxt'");
        buyTxt.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goToActivity(v);
            }
        });
        target.tvProductAgreement = finder.castView(finder.findRequiredView(source, R.id.tv_product_agreement, "field 'tvProductAgreement'"), R.id.tv_product_agreement, "field 'tvProductAgreement'");
        target.tvRemoteid = finder.castView(finder.findRequiredView(source, R.id.tv_remote_id, "field 'tvRemoteid'"), R.id.tv_remote_id, "field 'tvRemoteid'");
        // The fragment's initData registers a checked listener on this checkbox, so the field must
        // be set before that runs.
        target.cbAgreemnet = finder.castView(finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreemnet'"), R.id.cb_agreement, "field 'cbAgreemnet'");
        target.rlLoanBox = finder.castView(finder.findRequiredView(source, R.id.rl_loan_box, "field 'rlLoanBox'"), R.id.rl_loan_box, "field 'rlLoanBox'");
        ((View)finder.findRequiredView(source, R.id.fl_security, "method 'goSecurity'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goSecurity(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.tv_product_info, "method 'goIntroduce'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goIntroduce(v);
            }
        });
    }

    /**
     * Nulls all 24 fields set by inject so the fragment drops its view references. Listeners stay
     * attached to the views, and any field use after this call throws a NullPointerException.
     */
    public void reset(T target) {
        target.tvYixinPlatform = null;
        target.tvCustomProductDate = null;
        target.tvCustomProductDateContent = null;
        target.tvYearReturn = null;
        target.tvYearReturnContent = null;
        target.tvYearReturnContentUnit = null;
        target.minPurchaseMoney = null;
        target.surplusAmountTxt = null;
        target.startBuyDateTxt = null;
        target.startDateTxt = null;
        target.checkBenefitDateTxt = null;
        target.noticeImg = null;
        target.noticeImg1 = null;
        target.line1 = null;
        target.tvLoanInfo = null;
        target.backMethodTxt = null;
        target.ruler = null;
        target.depositoryTxt = null;
        target.plusTxt = null;
        target.buyTxt = null;
        target.tvProductAgreement = null;
        target.tvRemoteid = null;
        target.cbAgreemnet = null;
        target.rlLoanBox = null;
    }
}
