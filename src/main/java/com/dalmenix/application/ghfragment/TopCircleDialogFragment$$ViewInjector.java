/*
 * Binds the six views of TopCircleDialogFragment's layout into its fields. Clicks on both buttons
 * go to the fragment's gotIt, which tells the buttons apart by view id. Each lookup is required,
 * so a missing id makes inject fail.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class TopCircleDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.TopCircleDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.tv_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.message_txt, "field 'messageTxt'");
    target.messageTxt = finder.castView(view, R.id.message_txt, "field 'messageTxt'");
    view = finder.findRequiredView(source, R.id.tv_button1, "field 'buttonTxt1' and method 'gotIt'");
    target.buttonTxt1 = finder.castView(view, R.id.tv_button1, "field 'buttonTxt1'");
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // calls gotIt once. target is final so the listener can capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.gotIt(clickedView);
        }
      });
    // The second button shares the same handler, and gotIt uses the clicked view's id to choose
    // cancel or confirm.
    view = finder.findRequiredView(source, R.id.tv_button2, "field 'buttonTxt2' and method 'gotIt'");
    target.buttonTxt2 = finder.castView(view, R.id.tv_button2, "field 'buttonTxt2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.gotIt(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.received_img, "field 'receivedImg'");
    target.receivedImg = finder.castView(view, R.id.received_img, "field 'receivedImg'");
    view = finder.findRequiredView(source, R.id.message_des, "field 'messageDes'");
    target.messageDes = finder.castView(view, R.id.message_des, "field 'messageDes'");
  }

  /**
   * Clears all six fields; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.titleTxt = null;
    target.messageTxt = null;
    target.buttonTxt1 = null;
    target.buttonTxt2 = null;
    target.receivedImg = null;
    target.messageDes = null;
  }
}
