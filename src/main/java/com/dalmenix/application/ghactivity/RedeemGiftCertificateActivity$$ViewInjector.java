/*
 * Binds the gift-certificate redemption screen's views and click handlers onto a
 * RedeemGiftCertificateActivity instance, following ButterKnife's Injector contract. inject looks
 * up each view by layout id in source through the finder, casts it, and stores it in the matching
 * package-visible field of the target. Two of those views also get click listeners that call back
 * into the target: one for redeeming and one for closing the screen. reset later clears the stored
 * view fields, so it only makes sense after inject has run on the same target.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedeemGiftCertificateActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.RedeemGiftCertificateActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids makes injection
     * fail. The quoted description names the field or method involved, for that error message;
     * `view` is reused as scratch for each lookup.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.tv_redeem_title, "field 'tvRedeemTitle'");
        target.tvRedeemTitle = finder.castView(view, R.id.tv_redeem_title, "field 'tvRedeemTitle'");
        // The layout id tv_signed feeds the field tvRedeemContent, so the id and the field name do
        // not match; renaming either side means updating this pair.
        view = finder.findRequiredView(source, R.id.tv_signed, "field 'tvRedeemContent'");
        target.tvRedeemContent = finder.castView(view, R.id.tv_signed, "field 'tvRedeemContent'");
        view = finder.findRequiredView(source, R.id.tv_redeem_content_unit, "field 'tvRedeemContentUnit'");
        target.tvRedeemContentUnit = finder.castView(view, R.id.tv_redeem_content_unit, "field 'tvRedeemContentUnit'");
        view = finder.findRequiredView(source, R.id.iv_huodong, "field 'ivHuodong'");
        target.ivHuodong = finder.castView(view, R.id.iv_huodong, "field 'ivHuodong'");
        view = finder.findRequiredView(source, R.id.tv_selling_price, "field 'tvSellingPrice'");
        target.tvSellingPrice = finder.castView(view, R.id.tv_selling_price, "field 'tvSellingPrice'");
        view = finder.findRequiredView(source, R.id.tv_old_selling_price, "field 'tvOldSellingPrice'");
        target.tvOldSellingPrice = finder.castView(view, R.id.tv_old_selling_price, "field 'tvOldSellingPrice'");
        view = finder.findRequiredView(source, R.id.tv_redeem, "field 'tvRedeem' and method 'reddem'");
        target.tvRedeem = finder.castView(view, R.id.tv_redeem, "field 'tvRedeem'");
        // The same tv_redeem view is both stored in tvRedeem and wired to reddem. The debouncing
        // listener filters rapid repeat taps before doClick forwards the tapped view.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.reddem(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_commodity_desc_content, "field 'tvCommodityDescContent'");
        target.tvCommodityDescContent = finder.castView(view, R.id.tv_commodity_desc_content, "field 'tvCommodityDescContent'");
        view = finder.findRequiredView(source, R.id.tv_redeem_process_content, "field 'tvRedeemProcessContent'");
        target.tvRedeemProcessContent = finder.castView(view, R.id.tv_redeem_process_content, "field 'tvRedeemProcessContent'");
        view = finder.findRequiredView(source, R.id.tv_redeem_desc_content, "field 'tvRedeemDescContent'");
        target.tvRedeemDescContent = finder.castView(view, R.id.tv_redeem_desc_content, "field 'tvRedeemDescContent'");
        // tv_left is looked up only to attach the finish handler and is never stored, which is why
        // reset has no matching line for it.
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
     * Clears only the field references; the click listeners set in inject stay attached to the
     * views themselves.
     */
    @Override public void reset(T target) {
      target.tvTitle = null;
      target.rlTitle = null;
      target.tvRedeemTitle = null;
      target.tvRedeemContent = null;
      target.tvRedeemContentUnit = null;
      target.ivHuodong = null;
      target.tvSellingPrice = null;
      target.tvOldSellingPrice = null;
      target.tvRedeem = null;
      target.tvCommodityDescContent = null;
      target.tvRedeemProcessContent = null;
      target.tvRedeemDescContent = null;
    }
  }
