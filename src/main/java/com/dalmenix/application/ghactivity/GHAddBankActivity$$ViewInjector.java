/*
 * Binds the add-bank layout's views into the activity's fields and wires four debounced click
 * handlers to its methods, while reset nulls those fields again. Each lookup uses
 * findRequiredView, so a layout lacking one of these ids fails at inject time with a message
 * naming the field or method. The back button is the one view that gets only a listener and no
 * field.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.ClearableEditText;
import com.bratalio.app.R;

public class GHAddBankActivity$$ViewInjector<T extends GHAddBankActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // castView casts the found view to the field's declared type. The description string is what
    // appears in the error if the id or type doesn't match.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    // The same view both fills the field and receives the listener, so the description names both
    // uses.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'goGHSupportBank'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // DebouncingOnClickListener drops a second click that arrives straight after the first, so a
    // rapid double tap runs goGHSupportBank once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goGHSupportBank();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_add_bank_ins, "field 'ivAddBankIns' and method 'addBankdes'");
    target.ivAddBankIns = finder.castView(view, R.id.iv_add_bank_ins, "field 'ivAddBankIns'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.addBankdes();
        }
      });
    target.tvAddBankHoldContent = finder.castView(finder.findRequiredView(source, R.id.tv_add_bank_hold_content, "field 'tvAddBankHoldContent'"), R.id.tv_add_bank_hold_content, "field 'tvAddBankHoldContent'");
    target.etAddBankNumberContent = finder.castView(finder.findRequiredView(source, R.id.et_add_bank_number_content, "field 'etAddBankNumberContent'"), R.id.et_add_bank_number_content, "field 'etAddBankNumberContent'");
    target.ivAddBankDes = finder.castView(finder.findRequiredView(source, R.id.iv_add_bank_des, "field 'ivAddBankDes'"), R.id.iv_add_bank_des, "field 'ivAddBankDes'");
    target.tvAddBankDesContent = finder.castView(finder.findRequiredView(source, R.id.tv_add_bank_des_content, "field 'tvAddBankDesContent'"), R.id.tv_add_bank_des_content, "field 'tvAddBankDesContent'");
    view = finder.findRequiredView(source, R.id.tv_add_bank_next, "field 'tvAddBankNext' and method 'addBank'");
    target.tvAddBankNext = finder.castView(view, R.id.tv_add_bank_next, "field 'tvAddBankNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.addBank();
        }
      });
    target.llAddBankError = finder.castView(finder.findRequiredView(source, R.id.ll_add_bank_error, "field 'llAddBankError'"), R.id.ll_add_bank_error, "field 'llAddBankError'");
    ((View) finder.findRequiredView(source, R.id.tv_left, "method 'left'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // tv_left is bound only for clicks, and left gets the clicked view passed through.
          target.left(v);
        }
      });
  }

  /**
   * Only the nine fields are cleared; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.ivAddBankIns = null;
    target.tvAddBankHoldContent = null;
    target.etAddBankNumberContent = null;
    target.ivAddBankDes = null;
    target.tvAddBankDesContent = null;
    target.tvAddBankNext = null;
    target.llAddBankError = null;
  }
}
