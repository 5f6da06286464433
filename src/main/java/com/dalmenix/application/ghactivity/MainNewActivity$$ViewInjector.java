/*
 * Binds MainNewActivity's five tab radio buttons and its red-dot image from the layout through
 * ButterKnife's Finder, and routes a click on any of the five tabs to changeMain with the clicked
 * view. reset drops the bound references.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainNewActivity$$ViewInjector<T extends MainNewActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails with the given description when the id is missing from source, so a
   * layout without any of these six views makes inject fail at once instead of leaving a null
   * field. The same View local is reused for each binding in turn.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_recommend, "field 'rbRecommend' and method 'changeMain'");
    target.rbRecommend = finder.castView(view, R.id.rb_recommend, "field 'rbRecommend'");
    // The debouncing listener keeps changeMain from running again for clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeMain(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_product, "field 'rbProduct' and method 'changeMain'");
    target.rbProduct = finder.castView(view, R.id.rb_product, "field 'rbProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeMain(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_insurance, "field 'rbInsurance' and method 'changeMain'");
    target.rbInsurance = finder.castView(view, R.id.rb_insurance, "field 'rbInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeMain(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_news, "field 'rbNews' and method 'changeMain'");
    target.rbNews = finder.castView(view, R.id.rb_news, "field 'rbNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeMain(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'changeMain'");
    target.rbMine = finder.castView(view, R.id.rb_mine, "field 'rbMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeMain(p0);
      }
    });
    // The red-dot image is only bound to redHotImg; it gets no click handler.
    view = finder.findRequiredView(source, R.id.img_red_hot, "field 'redHotImg'");
    target.redHotImg = finder.castView(view, R.id.img_red_hot, "field 'redHotImg'");
  }

  /**
   * Nulls every field that inject assigned, so the activity stops holding these views.
   */
  @Override public void reset(T target) {
    target.rbRecommend = null;
    target.rbProduct = null;
    target.rbInsurance = null;
    target.rbNews = null;
    target.rbMine = null;
    target.redHotImg = null;
  }
}
