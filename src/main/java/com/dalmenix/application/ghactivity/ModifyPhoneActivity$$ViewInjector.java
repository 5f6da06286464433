/*
 * Binds ModifyPhoneActivity's step indicator views and title to its fields, and makes tv_left call
 * the activity's finish(View). inject looks up each id in source and casts the text views to
 * TextView. The two divider lines are stored as plain View. reset clears the five fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ModifyPhoneActivity$$ViewInjector<T extends ModifyPhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_modify_phone_information, "field 'tvModifyPhoneInformation'");
    target.tvModifyPhoneInformation = finder.castView(view, R.id.tv_modify_phone_information, "field 'tvModifyPhoneInformation'");
    view = finder.findRequiredView(source, R.id.tv_modify_phone_information_content, "field 'tvModifyPhoneInformationContent'");
    target.tvModifyPhoneInformationContent = finder.castView(view, R.id.tv_modify_phone_information_content, "field 'tvModifyPhoneInformationContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The line views need no cast because their fields are declared as View, and the activity only
    // changes their background color.
    view = finder.findRequiredView(source, R.id.v_line_verify_identity_right, "field 'vLineVerifyIdentityRight'");
    target.vLineVerifyIdentityRight = view;
    view = finder.findRequiredView(source, R.id.v_line_input_bank_card_information_left, "field 'vLineInputBankCardInformationLeft'");
    target.vLineInputBankCardInformationLeft = view;
    // Routes the back arrow to finish(View), which steps back from the phone page before closing
    // the screen.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish(p0);
        }
      });
  }

  /**
   * Leaves the click listener on tv_left in place and clears only the field references.
   */
  @Override public void reset(T target) {
    target.tvModifyPhoneInformation = null;
    target.tvModifyPhoneInformationContent = null;
    target.tvTitle = null;
    target.vLineVerifyIdentityRight = null;
    target.vLineInputBankCardInformationLeft = null;
  }
}
