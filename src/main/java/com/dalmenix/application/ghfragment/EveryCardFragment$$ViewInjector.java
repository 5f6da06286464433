/*
 * Binds each view field of an EveryCardFragment to the view with the matching resource id and
 * wires four click handlers. inject looks each view up in source through the ButterKnife Finder,
 * casts it to the field's type and stores it on target. For the three share icons and the
 * back-to-today text, it also installs a DebouncingOnClickListener that calls the matching target
 * method. reset nulls every field that inject set, so the fragment holds no views once its view is
 * torn down.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class EveryCardFragment$$ViewInjector<T extends EveryCardFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted description names the
   * field, and any method, in that message. castView uses the same description if the view is not
   * of the field's type. The single local view is reused, so each setOnClickListener must come
   * right after its own lookup, before view is reassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_every_card, "field 'rvEveryCard'");
    target.rvEveryCard = finder.castView(view, R.id.rv_every_card, "field 'rvEveryCard'");
    view = finder.findRequiredView(source, R.id.iv_every_day_wechat_friends, "field 'ivEveryDayWechatFriends' and method 'clickWechatFriends'");
    target.ivEveryDayWechatFriends = finder.castView(view, R.id.iv_every_day_wechat_friends, "field 'ivEveryDayWechatFriends'");
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls clickWechatFriends once. The View argument is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickWechatFriends();
      }
    });
    // Same pattern as the friends icon: bind the field, then route debounced clicks to
    // clickWechat.
    view = finder.findRequiredView(source, R.id.iv_every_day_wechat, "field 'ivEveryDayWechat' and method 'clickWechat'");
    target.ivEveryDayWechat = finder.castView(view, R.id.iv_every_day_wechat, "field 'ivEveryDayWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickWechat();
      }
    });
    // Bound like the other share icons, with clicks routed to clickQQ.
    view = finder.findRequiredView(source, R.id.iv_every_day_qq, "field 'ivEveryDayQq' and method 'clickQQ'");
    target.ivEveryDayQq = finder.castView(view, R.id.iv_every_day_qq, "field 'ivEveryDayQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_every_card, "field 'llEveryCard'");
    target.llEveryCard = finder.castView(view, R.id.ll_every_card, "field 'llEveryCard'");
    view = finder.findRequiredView(source, R.id.sv_every_day_share, "field 'svEveryDayShare'");
    target.svEveryDayShare = finder.castView(view, R.id.sv_every_day_share, "field 'svEveryDayShare'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    // This text view is both a field and a click target: a debounced click calls getBackDay to
    // scroll back to the first card.
    view = finder.findRequiredView(source, R.id.tv_back_today, "field 'tvBackToday' and method 'getBackDay'");
    target.tvBackToday = finder.castView(view, R.id.tv_back_today, "field 'tvBackToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getBackDay();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_every_card_month, "field 'tvEveryCardMonth'");
    target.tvEveryCardMonth = finder.castView(view, R.id.tv_every_card_month, "field 'tvEveryCardMonth'");
    view = finder.findRequiredView(source, R.id.tv_every_card_day, "field 'tvEveryCardDay'");
    target.tvEveryCardDay = finder.castView(view, R.id.tv_every_card_day, "field 'tvEveryCardDay'");
    view = finder.findRequiredView(source, R.id.tv_every_card_title, "field 'tvEveryCardTitle'");
    target.tvEveryCardTitle = finder.castView(view, R.id.tv_every_card_title, "field 'tvEveryCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_every_card_content, "field 'tvEveryCardContent'");
    target.tvEveryCardContent = finder.castView(view, R.id.tv_every_card_content, "field 'tvEveryCardContent'");
    view = finder.findRequiredView(source, R.id.tv_every_day_name, "field 'tvEveryDayName'");
    target.tvEveryDayName = finder.castView(view, R.id.tv_every_day_name, "field 'tvEveryDayName'");
    view = finder.findRequiredView(source, R.id.tv_every_day_dic_name, "field 'tvEveryDayDicName'");
    target.tvEveryDayDicName = finder.castView(view, R.id.tv_every_day_dic_name, "field 'tvEveryDayDicName'");
    view = finder.findRequiredView(source, R.id.iv_everyday_card_icon, "field 'ivEverydayCardIcon'");
    target.ivEverydayCardIcon = finder.castView(view, R.id.iv_everyday_card_icon, "field 'ivEverydayCardIcon'");
    view = finder.findRequiredView(source, R.id.rl_every_card, "field 'rlEveryCard'");
    target.rlEveryCard = finder.castView(view, R.id.rl_every_card, "field 'rlEveryCard'");
    view = finder.findRequiredView(source, R.id.rl_everyday_share, "field 'rlEverydayShare'");
    target.rlEverydayShare = finder.castView(view, R.id.rl_everyday_share, "field 'rlEverydayShare'");
    // vBottomBg is a plain View field, so the found view is stored without a castView call.
    view = finder.findRequiredView(source, R.id.v_bottom_bg, "field 'vBottomBg'");
    target.vBottomBg = view;
  }

  /**
   * Must null every field that inject assigned. A field left out here would still point at a
   * destroyed view after EveryCardFragment.onDestroyView calls ButterKnife.reset.
   */
  @Override public void reset(T target) {
    target.rvEveryCard = null;
    target.ivEveryDayWechatFriends = null;
    target.ivEveryDayWechat = null;
    target.ivEveryDayQq = null;
    target.llEveryCard = null;
    target.svEveryDayShare = null;
    target.refreshLayout = null;
    target.tvBackToday = null;
    target.tvEveryCardMonth = null;
    target.tvEveryCardDay = null;
    target.tvEveryCardTitle = null;
    target.tvEveryCardContent = null;
    target.tvEveryDayName = null;
    target.tvEveryDayDicName = null;
    target.ivEverydayCardIcon = null;
    target.rlEveryCard = null;
    target.rlEverydayShare = null;
    target.vBottomBg = null;
  }
}
