/*
 * Binds the wallet result screen's views into PayPurseSuccessfulActivity fields through
 * ButterKnife's Injector contract. inject casts ten required text views: the title, the status
 * line, and four label/content pairs. It then wires two debounced clicks: tv_left to finish and
 * tv_confirm to confirm. Both targets end up in the same goMain call, so the back control and the
 * confirm button behave the same. A missing view makes findRequiredView fail during inject. reset
 * clears the ten fields but leaves the listeners on their views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PayPurseSuccessfulActivity$$ViewInjector<T extends PayPurseSuccessfulActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is cast straight into the field; the description string names the field so a
    // failure message identifies which view was absent.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tvYourArePruseSuccessful = finder.castView(finder.findRequiredView(source, R.id.tv_your_are_pruse_successful, "field 'tvYourArePruseSuccessful'"), R.id.tv_your_are_pruse_successful, "field 'tvYourArePruseSuccessful'");
    target.tvSuccessOne = finder.castView(finder.findRequiredView(source, R.id.tv_success_one, "field 'tvSuccessOne'"), R.id.tv_success_one, "field 'tvSuccessOne'");
    target.tvSuccessOneContent = finder.castView(finder.findRequiredView(source, R.id.tv_success_one_content, "field 'tvSuccessOneContent'"), R.id.tv_success_one_content, "field 'tvSuccessOneContent'");
    target.tvSuccessTwo = finder.castView(finder.findRequiredView(source, R.id.tv_success_two, "field 'tvSuccessTwo'"), R.id.tv_success_two, "field 'tvSuccessTwo'");
    target.tvSuccessTwoContent = finder.castView(finder.findRequiredView(source, R.id.tv_success_two_content, "field 'tvSuccessTwoContent'"), R.id.tv_success_two_content, "field 'tvSuccessTwoContent'");
    target.tvSuccessThree = finder.castView(finder.findRequiredView(source, R.id.tv_success_three, "field 'tvSuccessThree'"), R.id.tv_success_three, "field 'tvSuccessThree'");
    target.tvSuccessThreeContent = finder.castView(finder.findRequiredView(source, R.id.tv_success_three_content, "field 'tvSuccessThreeContent'"), R.id.tv_success_three_content, "field 'tvSuccessThreeContent'");
    target.tvSuccessFour = finder.castView(finder.findRequiredView(source, R.id.tv_success_four, "field 'tvSuccessFour'"), R.id.tv_success_four, "field 'tvSuccessFour'");
    target.tvSuccessFourContent = finder.castView(finder.findRequiredView(source, R.id.tv_success_four_content, "field 'tvSuccessFourContent'"), R.id.tv_success_four_content, "field 'tvSuccessFourContent'");
    View view;
    // Neither clickable view is stored in a field; the shared local variable is reused for each
    // lookup, and only the listeners are kept.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
    // confirm(View) and finish(View) in the activity both call goMain, so either click leads to
    // the same result.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  /**
   * Only the ten fields are cleared; a later inject must run before the activity touches them
   * again.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvYourArePruseSuccessful = null;
    target.tvSuccessOne = null;
    target.tvSuccessOneContent = null;
    target.tvSuccessTwo = null;
    target.tvSuccessTwoContent = null;
    target.tvSuccessThree = null;
    target.tvSuccessThreeContent = null;
    target.tvSuccessFour = null;
    target.tvSuccessFourContent = null;
  }
}
