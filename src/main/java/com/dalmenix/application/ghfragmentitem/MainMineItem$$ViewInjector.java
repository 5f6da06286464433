/*
 * Looks up each view of a MainMineItem row inside the given source, stores it in the matching
 * field, and wires two debounced click handlers back to that item. inject must run before the item
 * touches any of those fields, and reset clears the same eleven fields afterwards. Each lookup is
 * required, so a layout missing one of these ids fails during inject rather than later through a
 * null field.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainMineItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.MainMineItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vIcon is kept as a plain View, so no type check is made for it; every other field goes
    // through castView, which fails if the found view does not have the field's type.
    view = finder.findRequiredView(source, R.id.v_icon, "field 'vIcon'");
    target.vIcon = (View) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_nologin_content, "field 'tvNologinContent'");
    target.tvNologinContent = finder.castView(view, R.id.tv_nologin_content, "field 'tvNologinContent'");
    // The tv_buy view is looked up once and used twice, both to fill tvBuy and to carry the goBuy
    // listener.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'goBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so a fast double tap reaches goBuy once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goBuy(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_yesterday_gains, "field 'tvYesterdayGains'");
    target.tvYesterdayGains = finder.castView(view, R.id.tv_yesterday_gains, "field 'tvYesterdayGains'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_gains_content, "field 'tvYesterdayGainsContent'");
    target.tvYesterdayGainsContent = finder.castView(view, R.id.tv_yesterday_gains_content, "field 'tvYesterdayGainsContent'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total_money, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_total_content, "field 'tvTotalContent'");
    target.tvTotalContent = finder.castView(view, R.id.tv_total_content, "field 'tvTotalContent'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    // cv_item gets a click handler but is never stored in a field, which is why reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.cv_item, "method 'goMineProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goMineProduct(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.vIcon = null;
    target.tvName = null;
    target.ivBg = null;
    target.tvNologinContent = null;
    target.tvBuy = null;
    target.tvYesterdayGains = null;
    target.tvYesterdayGainsContent = null;
    target.tvTotal = null;
    target.tvTotalContent = null;
    target.rlContent = null;
    target.ivArrow = null;
  }
}
