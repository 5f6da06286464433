/*
 * Binds the change-bank screen's views with ButterKnife. inject finds each required view in source
 * by resource id, casts it to the target field's type and stores it, then routes clicks on the
 * left action bar view to target.left. reset clears the four view fields so the screen no longer
 * holds them.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class UploadIdentityChangeBankActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.UploadIdentityChangeBankActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the id is absent, so
    // every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.v_line_id_card, "field 'vLineIdCard'");
    target.vLineIdCard = view;
    view = finder.findRequiredView(source, R.id.tv_id_card_content, "field 'tvIdCardContent'");
    target.tvIdCardContent = finder.castView(view, R.id.tv_id_card_content, "field 'tvIdCardContent'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not run left twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.left(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvIdCard = null;
    target.vLineIdCard = null;
    target.tvIdCardContent = null;
  }
}
