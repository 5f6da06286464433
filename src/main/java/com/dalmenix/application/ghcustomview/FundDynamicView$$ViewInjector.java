/*
 * Binds FundDynamicView's fields from its inflated layout and routes clicks on five views to two
 * of its methods. tv_title and img_arrow open the news list through go2FundDynamic, while
 * img_red_hot, tv_dynamic_title and tv_dynamic_subtitle open the single item through
 * go2FundDynamicDetail. img_notice is bound only as a field and gets no listener. reset nulls the
 * five fields but leaves the listeners on the views.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundDynamicView$$ViewInjector<T extends com.dalmenix.application.ghcustomview.FundDynamicView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so when findRequiredView throws for a
    // missing tv_title, the message reports that both depend on it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'go2FundDynamic'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is ignored because go2FundDynamic takes no argument, so every view bound to it
          // leads to the same screen.
          target.go2FundDynamic();
        }
      });
    view = finder.findRequiredView(source, R.id.img_notice, "field 'imgNotice'");
    target.imgNotice = finder.castView(view, R.id.img_notice, "field 'imgNotice'");
    // The red dot itself is clickable and behaves like the title and subtitle.
    view = finder.findRequiredView(source, R.id.img_red_hot, "field 'redHotImg' and method 'go2FundDynamicDetail'");
    target.redHotImg = finder.castView(view, R.id.img_red_hot, "field 'redHotImg'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.go2FundDynamicDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dynamic_title, "field 'tvDynamicTitle' and method 'go2FundDynamicDetail'");
    target.tvDynamicTitle = finder.castView(view, R.id.tv_dynamic_title, "field 'tvDynamicTitle'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.go2FundDynamicDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dynamic_subtitle, "field 'tvDynamicSubtitle' and method 'go2FundDynamicDetail'");
    target.tvDynamicSubtitle = finder.castView(view, R.id.tv_dynamic_subtitle, "field 'tvDynamicSubtitle'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.go2FundDynamicDetail();
        }
      });
    // Listener only, with no field: img_arrow repeats the tv_title action.
    view = finder.findRequiredView(source, R.id.img_arrow, "method 'go2FundDynamic'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.go2FundDynamic();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.imgNotice = null;
    target.redHotImg = null;
    target.tvDynamicTitle = null;
    target.tvDynamicSubtitle = null;
  }
}
