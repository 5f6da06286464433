/*
 * Binds AddBankCardActivity's views and click handlers for ButterKnife. inject looks up each
 * required view by id in source, casts it into the matching field on target, and attaches
 * debounced click listeners that call save, bankUnbinding, auditing and finish(View). reset nulls
 * the same fourteen fields that inject fills. inject has to run before the activity touches any of
 * these fields, and reset undoes it when the views are torn down.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AddBankCardActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.AddBankCardActivity> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field or method that needs the view, so a missing id fails
   * with an error that says which member required it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.sp_bank_content, "field 'sp_bank_content'");
    target.sp_bank_content = finder.castView(view, R.id.sp_bank_content, "field 'sp_bank_content'");
    view = finder.findRequiredView(source, R.id.et_card_id_content, "field 'et_card_id_content'");
    target.et_card_id_content = finder.castView(view, R.id.et_card_id_content, "field 'et_card_id_content'");
    // The field is spelled et_card_bank_contnet while the id is et_card_bank_content, so renaming
    // either one means updating both the activity's @InjectView and this injector.
    view = finder.findRequiredView(source, R.id.et_card_bank_content, "field 'et_card_bank_contnet'");
    target.et_card_bank_contnet = finder.castView(view, R.id.et_card_bank_content, "field 'et_card_bank_contnet'");
    view = finder.findRequiredView(source, R.id.et_bank_phone_number_contnet, "field 'et_bank_phone_number_contnet'");
    target.et_bank_phone_number_contnet = finder.castView(view, R.id.et_bank_phone_number_contnet, "field 'et_bank_phone_number_contnet'");
    view = finder.findRequiredView(source, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    target.tv_buy_money_content = finder.castView(view, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    view = finder.findRequiredView(source, R.id.tv_return_money_content, "field 'tv_return_money_content'");
    target.tv_return_money_content = finder.castView(view, R.id.tv_return_money_content, "field 'tv_return_money_content'");
    view = finder.findRequiredView(source, R.id.sp_province_content, "field 'sp_province'");
    target.sp_province = finder.castView(view, R.id.sp_province_content, "field 'sp_province'");
    view = finder.findRequiredView(source, R.id.sp_city_content, "field 'sp_city'");
    target.sp_city = finder.castView(view, R.id.sp_city_content, "field 'sp_city'");
    view = finder.findRequiredView(source, R.id.ll_card_bank, "field 'llCardBank'");
    target.llCardBank = finder.castView(view, R.id.ll_card_bank, "field 'llCardBank'");
    view = finder.findRequiredView(source, R.id.v_line_card_bank, "field 'vLineCardBank'");
    // The field is declared as a plain View, so no castView step is needed here.
    target.vLineCardBank = view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // DebouncingOnClickListener ignores a second click delivered before it re-enables itself on
    // the main thread, so a fast double tap calls save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.save(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'bankUnbinding'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // bankUnbinding takes no argument, so the clicked view p0 is not forwarded here, unlike
        // save and auditing.
        target.bankUnbinding();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_auditing, "field 'rlAuditing' and method 'auditing'");
    target.rlAuditing = finder.castView(view, R.id.rl_auditing, "field 'rlAuditing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.auditing(p0);
      }
    });
    // tv_left gets a listener but no field. It calls the activity's finish(View) overload, not the
    // framework's finish().
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
  }

  /**
   * Nulls every field that inject assigned. Click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.sp_bank_content = null;
    target.et_card_id_content = null;
    target.et_card_bank_contnet = null;
    target.et_bank_phone_number_contnet = null;
    target.tv_buy_money_content = null;
    target.tv_return_money_content = null;
    target.sp_province = null;
    target.sp_city = null;
    target.llCardBank = null;
    target.vLineCardBank = null;
    target.tvSave = null;
    target.tvRight = null;
    target.rlAuditing = null;
  }
}
