/*
 * Binds the authorization dialog's views into the fragment's package-visible fields and attaches
 * debouncing click listeners to the cancel, confirm and single bottom buttons. Each lookup uses
 * findRequiredView, so a missing ID fails with the quoted field or method description instead of
 * leaving a field null. reset clears the same seven fields again.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundAuthorizeDialogFragment$$ViewInjector<T extends FundAuthorizeDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // tv_cancle is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.cancle(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'comfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // comfirm takes no view argument, unlike the other two handlers.
          target.comfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_half, "field 'rlHalf'");
    target.rlHalf = finder.castView(view, R.id.rl_half, "field 'rlHalf'");
    view = finder.findRequiredView(source, R.id.rl_loding, "field 'rlLoding'");
    target.rlLoding = finder.castView(view, R.id.rl_loding, "field 'rlLoding'");
    view = finder.findRequiredView(source, R.id.ll_buttom_two, "field 'llButtomTwo'");
    target.llButtomTwo = finder.castView(view, R.id.ll_buttom_two, "field 'llButtomTwo'");
    view = finder.findRequiredView(source, R.id.tv_buttom_one, "field 'tvButtomOne' and method 'buttomOne'");
    target.tvButtomOne = finder.castView(view, R.id.tv_buttom_one, "field 'tvButtomOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.buttomOne(clickedView);
        }
      });
  }

  /**
   * Nulling every bound field lets the fragment drop its view references once the views are torn
   * down. This list must match the fields assigned in inject.
   */
  @Override public void reset(T target) {
    target.tvContent = null;
    target.tvCancle = null;
    target.tvConfirm = null;
    target.rlHalf = null;
    target.rlLoding = null;
    target.llButtomTwo = null;
    target.tvButtomOne = null;
  }
}
