/*
 * Binds the views of the FundRecordDetailsActivity layout to that activity's fields and attaches
 * two click handlers, following ButterKnife's injector contract. inject looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on the target. reset
 * clears those same fields again. This class sits in the same package as the activity, so it can
 * assign the activity's package-private fields directly.
 */
package com.dalmenix.application.ghactivity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * T is bounded by FundRecordDetailsActivity, so the same injector serves any subclass of that
 * activity.
 */
public class FundRecordDetailsActivity$$ViewInjector<T extends FundRecordDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if the id is absent from source, and the quoted description names the
   * field or method in that error. The local view is reused for every lookup, so each listener
   * must be attached right after its own lookup, before view is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_right is both the tvRight field and the click target for revoke, so one lookup feeds both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'revoke'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // opens the revoke dialog only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.revoke(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.ll_content, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.source_fund_name, "field 'sourceFundName'");
    target.sourceFundName = finder.castView(view, R.id.source_fund_name, "field 'sourceFundName'");
    view = finder.findRequiredView(source, R.id.source_bank_name, "field 'sourceBankName'");
    target.sourceBankName = finder.castView(view, R.id.source_bank_name, "field 'sourceBankName'");
    view = finder.findRequiredView(source, R.id.source_time, "field 'sourceTime'");
    target.sourceTime = finder.castView(view, R.id.source_time, "field 'sourceTime'");
    view = finder.findRequiredView(source, R.id.destination_fund_name, "field 'destinationFundName'");
    target.destinationFundName = finder.castView(view, R.id.destination_fund_name, "field 'destinationFundName'");
    view = finder.findRequiredView(source, R.id.destination_time, "field 'destinationTime'");
    target.destinationTime = finder.castView(view, R.id.destination_time, "field 'destinationTime'");
    view = finder.findRequiredView(source, R.id.img_node1, "field 'imgNode1'");
    target.imgNode1 = finder.castView(view, R.id.img_node1, "field 'imgNode1'");
    view = finder.findRequiredView(source, R.id.img_node2, "field 'imgNode2'");
    target.imgNode2 = finder.castView(view, R.id.img_node2, "field 'imgNode2'");
    view = finder.findRequiredView(source, R.id.img_transfer, "field 'imgTransfer'");
    target.imgTransfer = finder.castView(view, R.id.img_transfer, "field 'imgTransfer'");
    // The two transfer lines are stored as plain View, so no castView type check is needed.
    view = finder.findRequiredView(source, R.id.transfer_line1, "field 'transferLine1'");
    target.transferLine1 = view;
    view = finder.findRequiredView(source, R.id.transfer_line2, "field 'transferLine2'");
    target.transferLine2 = view;
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    // tv_left has no field, only the finish handler, so the view is used only to attach a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
  }

  /**
   * Nulls only the fields set in inject; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvRight = null;
    target.contentLayout = null;
    target.sourceFundName = null;
    target.sourceBankName = null;
    target.sourceTime = null;
    target.destinationFundName = null;
    target.destinationTime = null;
    target.imgNode1 = null;
    target.imgNode2 = null;
    target.imgTransfer = null;
    target.transferLine1 = null;
    target.transferLine2 = null;
    target.llHead = null;
  }
}
