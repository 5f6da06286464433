/*
 * Binds the views of ProductDescriptionZQOrSXBActivity's layout to its fields and attaches six of
 * them to its click handlers. inject looks up each id in source through the Finder, checks it
 * against the field's declared type and stores it on target. reset clears the same twenty-seven
 * fields. The text passed with every lookup names the field, and for click targets also the
 * handler, so a failed lookup or cast reports exactly which binding broke. Views are only
 * reachable through the fields between an inject and the next reset.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Generic in T so one injector serves the activity or any subclass of it. It reads and writes the
 * target's package-private fields directly, which only works because it sits in the same package
 * as the activity.
 */
public class ProductDescriptionZQOrSXBActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.ProductDescriptionZQOrSXBActivity> implements ButterKnife.Injector<T> {
  /**
   * source is what the Finder searches for views, normally the activity itself. Bindings run top
   * to bottom, so if one id is missing the pass stops there: fields above it are set and fields
   * below stay null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so every field
    // below is non-null once inject returns. castView then checks the view against the field's
    // type, for example tv_year_return must be a TextView.
    view = finder.findRequiredView(source, R.id.tv_year_return, "field 'tvYearReturn'");
    target.tvYearReturn = finder.castView(view, R.id.tv_year_return, "field 'tvYearReturn'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
    target.tvYearReturnContent = finder.castView(view, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content_unit, "field 'tvYearReturnContentUnit'");
    target.tvYearReturnContentUnit = finder.castView(view, R.id.tv_year_return_content_unit, "field 'tvYearReturnContentUnit'");
    view = finder.findRequiredView(source, R.id.tv_custom_product_date, "field 'tvCustomProductDate'");
    target.tvCustomProductDate = finder.castView(view, R.id.tv_custom_product_date, "field 'tvCustomProductDate'");
    view = finder.findRequiredView(source, R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'");
    target.tvCustomProductDateContent = finder.castView(view, R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'");
    view = finder.findRequiredView(source, R.id.tv_custom_product_date_content_unit, "field 'tvCustomProductDateContentUnit'");
    target.tvCustomProductDateContentUnit = finder.castView(view, R.id.tv_custom_product_date_content_unit, "field 'tvCustomProductDateContentUnit'");
    view = finder.findRequiredView(source, R.id.tv_description_title, "field 'tvDescriptionTitle'");
    target.tvDescriptionTitle = finder.castView(view, R.id.tv_description_title, "field 'tvDescriptionTitle'");
    view = finder.findRequiredView(source, R.id.cv_newcomer, "field 'cvNewcomer'");
    target.cvNewcomer = finder.castView(view, R.id.cv_newcomer, "field 'cvNewcomer'");
    view = finder.findRequiredView(source, R.id.tv_description_introduction, "field 'tvDescriptionIntroduction'");
    target.tvDescriptionIntroduction = finder.castView(view, R.id.tv_description_introduction, "field 'tvDescriptionIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'");
    target.llProductInfo = finder.castView(view, R.id.ll_product_info, "field 'llProductInfo'");
    // For click targets the lookup message names both the field and the handler, because the one
    // view feeds both bindings.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goToActivity'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has caught up
    // after the first one. A quick double tap on the buy button therefore calls goToActivity once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // The clicked view is passed through as p0, so each handler receives the view that was
        // tapped.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToActivity(p0);
        }
      });
    // castView checks tv_left against the field's ImageView type, not TextView.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'finish'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // This calls the activity's one-argument finish(View), not Activity.finish().
          target.finish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.right(p0);
        }
      });
    // Fields declared as plain View take the found view as it is, with no castView, because any
    // view fits. The same holds for the three tab lines and ll_title_gray_line below.
    view = finder.findRequiredView(source, R.id.v_line_product_info, "field 'vLineProductInfo'");
    target.vLineProductInfo = view;
    view = finder.findRequiredView(source, R.id.rb_project_introduction, "field 'rbProjectIntroduction' and method 'setProjectIntroduction'");
    target.rbProjectIntroduction = finder.castView(view, R.id.rb_project_introduction, "field 'rbProjectIntroduction'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setProjectIntroduction(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_payment_details, "field 'rbPaymentDetails' and method 'setPaymentDetails'");
    target.rbPaymentDetails = finder.castView(view, R.id.rb_payment_details, "field 'rbPaymentDetails'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setPaymentDetails(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_security_guarantee, "field 'rbSecurityGuarantee' and method 'setSecurityGuarantee'");
    target.rbSecurityGuarantee = finder.castView(view, R.id.rb_security_guarantee, "field 'rbSecurityGuarantee'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setSecurityGuarantee(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rg_title, "field 'rgTitle'");
    target.rgTitle = finder.castView(view, R.id.rg_title, "field 'rgTitle'");
    view = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    target.vLineLeft = view;
    view = finder.findRequiredView(source, R.id.v_line_center, "field 'vLineCenter'");
    target.vLineCenter = view;
    view = finder.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    target.vLineRight = view;
    view = finder.findRequiredView(source, R.id.ll_title_line, "field 'llTitleLine'");
    target.llTitleLine = finder.castView(view, R.id.ll_title_line, "field 'llTitleLine'");
    view = finder.findRequiredView(source, R.id.ll_title_gray_line, "field 'llTitleGrayLine'");
    target.llTitleGrayLine = view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.rmv_content, "field 'rmvContent'");
    target.rmvContent = finder.castView(view, R.id.rmv_content, "field 'rmvContent'");
    view = finder.findRequiredView(source, R.id.card_return_plan, "field 'cardReturnPlan'");
    target.cardReturnPlan = finder.castView(view, R.id.card_return_plan, "field 'cardReturnPlan'");
  }

  /**
   * Nulls exactly the fields that inject set. Click listeners stay attached to the views, and
   * their anonymous classes still hold target.
   */
  @Override public void reset(T target) {
    target.tvYearReturn = null;
    target.tvYearReturnContent = null;
    target.tvYearReturnContentUnit = null;
    target.tvCustomProductDate = null;
    target.tvCustomProductDateContent = null;
    target.tvCustomProductDateContentUnit = null;
    target.tvDescriptionTitle = null;
    target.cvNewcomer = null;
    target.tvDescriptionIntroduction = null;
    target.llProductInfo = null;
    target.tvGoNext = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.vLineProductInfo = null;
    target.rbProjectIntroduction = null;
    target.rbPaymentDetails = null;
    target.rbSecurityGuarantee = null;
    target.rgTitle = null;
    target.vLineLeft = null;
    target.vLineCenter = null;
    target.vLineRight = null;
    target.llTitleLine = null;
    target.llTitleGrayLine = null;
    target.flContent = null;
    target.rmvContent = null;
    target.cardReturnPlan = null;
  }
}
