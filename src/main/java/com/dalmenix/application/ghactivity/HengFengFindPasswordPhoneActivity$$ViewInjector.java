/*
 * Binds the phone-verification screen's title, SMS description, send-code button, code field and
 * confirm button onto the activity. It wires the send-code, confirm and back views to getSmsCode,
 * goNext and finish. The send-code and confirm views are each both a stored field and a click
 * source, so the same View is cast and then given a listener. reset nulls the five fields but
 * leaves the listeners attached.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HengFengFindPasswordPhoneActivity$$ViewInjector<T extends HengFengFindPasswordPhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_hengfeng_find_phone_sms_des, "field 'tvHengfengFindPhoneSmsDes'");
    target.tvHengfengFindPhoneSmsDes = finder.castView(view, R.id.tv_hengfeng_find_phone_sms_des, "field 'tvHengfengFindPhoneSmsDes'");
    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.tv_hengfeng_find_phone_sms, "field 'tvHengfengFindPhoneSms' and method 'getSmsCode'");
    target.tvHengfengFindPhoneSms = finder.castView(view, R.id.tv_hengfeng_find_phone_sms, "field 'tvHengfengFindPhoneSms'");
    // Debouncing drops rapid repeat taps, so one tap cannot fire getSmsCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getSmsCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_hengfeng_find_phone_verification, "field 'etHengfengFindPhoneVerification'");
    target.etHengfengFindPhoneVerification = finder.castView(view, R.id.et_hengfeng_find_phone_verification, "field 'etHengfengFindPhoneVerification'");
    view = finder.findRequiredView(source, R.id.tv_hengfeng_find_phone_success, "field 'tvHengfengFindPhoneSuccess' and method 'goNext'");
    target.tvHengfengFindPhoneSuccess = finder.castView(view, R.id.tv_hengfeng_find_phone_success, "field 'tvHengfengFindPhoneSuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goNext();
      }
    });
    // The back view is looked up only for its listener, so it has no field and nothing to reset.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvHengfengFindPhoneSmsDes = null;
    target.tvHengfengFindPhoneSms = null;
    target.etHengfengFindPhoneVerification = null;
    target.tvHengfengFindPhoneSuccess = null;
  }
}
