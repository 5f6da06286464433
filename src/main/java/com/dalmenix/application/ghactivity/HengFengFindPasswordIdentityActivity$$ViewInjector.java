/*
 * Binds the identity step's title and two input fields into the activity's fields, and attaches
 * click handlers for back and next that forward to the activity's own methods. inject must finish
 * before the activity reads those fields. reset clears only the three field references and leaves
 * the listeners in place.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HengFengFindPasswordIdentityActivity$$ViewInjector<T extends HengFengFindPasswordIdentityActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, and the quoted description
   * names the field or method in that failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_hengfeng_find_password_name, "field 'etHengfengFindPasswordName'");
    target.etHengfengFindPasswordName = finder.castView(view, R.id.et_hengfeng_find_password_name, "field 'etHengfengFindPasswordName'");
    view = finder.findRequiredView(source, R.id.et_hengfeng_find_password_identity, "field 'etHengfengFindPasswordIdentity'");
    target.etHengfengFindPasswordIdentity = finder.castView(view, R.id.et_hengfeng_find_password_identity, "field 'etHengfengFindPasswordIdentity'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_next, "method 'goNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goNext(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etHengfengFindPasswordName = null;
    target.etHengfengFindPasswordIdentity = null;
  }
}
