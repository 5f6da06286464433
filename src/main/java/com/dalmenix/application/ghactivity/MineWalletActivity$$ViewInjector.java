/*
 * Binds the twelve view fields of MineWalletActivity and routes its clicks. The three radio
 * buttons are cast and each sends its tab's click to the activity: rb_cash_treasure to
 * rbCashTreasure, rb_monetary_fund to rbAllRecord and rb_sxb to rbSxbRecord. The tab bar, the
 * underline views and their containers are kept as plain Views because the activity only changes
 * their color or visibility. tv_left calls finish(View), and both reload buttons call reLoad.
 * reset nulls all twelve fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MineWalletActivity$$ViewInjector<T extends MineWalletActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_line_sxb, "field 'vLineSxb'");
    target.vLineSxb = view;
    view = finder.findRequiredView(source, R.id.v_line_fund, "field 'vLineFund'");
    target.vLineFund = view;
    view = finder.findRequiredView(source, R.id.v_cash_treasure, "field 'vCashTreasure'");
    target.vCashTreasure = view;
    // The field and the click method share the name rbCashTreasure, which Java allows because
    // fields and methods live in separate namespaces.
    view = finder.findRequiredView(source, R.id.rb_cash_treasure, "field 'rbCashTreasure' and method 'rbCashTreasure'");
    target.rbCashTreasure = finder.castView(view, R.id.rb_cash_treasure, "field 'rbCashTreasure'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.rbCashTreasure(p0);
        }
      });
    // The money-fund button's click goes to rbAllRecord, which shows the purse fragment.
    view = finder.findRequiredView(source, R.id.rb_monetary_fund, "field 'rbMoneyFund' and method 'rbAllRecord'");
    target.rbMoneyFund = finder.castView(view, R.id.rb_monetary_fund, "field 'rbMoneyFund'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.rbAllRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_sxb, "field 'rbSxb' and method 'rbSxbRecord'");
    target.rbSxb = finder.castView(view, R.id.rb_sxb, "field 'rbSxb'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.rbSxbRecord(p0);
        }
      });
    // The tab bar and the underline row are stored uncast; showCashTreasureTab only toggles their
    // visibility.
    view = finder.findRequiredView(source, R.id.rg_title, "field 'rgTitle'");
    target.rgTitle = view;
    view = finder.findRequiredView(source, R.id.ll_title_line, "field 'llTitleLine'");
    target.llTitleLine = view;
    view = finder.findRequiredView(source, R.id.rl_line_cash, "field 'rlLineCash'");
    target.rlLineCash = view;
    view = finder.findRequiredView(source, R.id.rl_line_fund, "field 'rlLineFund'");
    target.rlLineFund = view;
    view = finder.findRequiredView(source, R.id.rl_line_sxb, "field 'rlLineSxb'");
    target.rlLineSxb = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // This calls the one-argument finish(View) declared by the activity, not Activity.finish(), so
    // the close goes through activityFinish.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.finish(p0);
        }
      });
    // Because these ids are found with findRequiredView, the reload buttons must already be in the
    // hierarchy when inject runs.
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.reLoad(p0);
        }
      });
    // The network reload shares its handler with the server reload, so both retry the same tab
    // request.
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.reLoad(p0);
        }
      });
  }

  /**
   * The tv_left and reload views have no fields, so there is nothing to clear for them; their
   * listeners stay attached.
   */
  @Override
  public void reset(T target) {
    target.vLineSxb = null;
    target.vLineFund = null;
    target.vCashTreasure = null;
    target.rbCashTreasure = null;
    target.rbMoneyFund = null;
    target.rbSxb = null;
    target.rgTitle = null;
    target.llTitleLine = null;
    target.rlLineCash = null;
    target.rlLineFund = null;
    target.rlLineSxb = null;
    target.tv_title = null;
  }
}
