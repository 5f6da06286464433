/*
 * Binds the bank-account opening screen to its activity: each required view is looked up in source
 * and stored into the matching field of target, and each clickable view is wired to one of the
 * target's handler methods. inject needs the layout to be in place already, because any missing id
 * makes the lookup fail. reset later clears the stored fields. Every click goes through
 * ButterKnife's debouncing listener, so a quick burst of taps runs its handler once.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Typed on T so the same binder works for the activity or any subclass of it, writing straight
 * into the activity's package-visible fields from the same package.
 */
public class HengFengBankOpenAccountActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.HengFengBankOpenAccountActivity> implements ButterKnife.Injector<T> {
  /**
   * finder and target are final because the anonymous listeners below capture them; source is the
   * object the finder searches for each id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the description string in its message when the id is absent;
    // castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // One view can back both a field and a click handler, so the description names both uses to
    // make a lookup failure point at either.
    view = finder.findRequiredView(source, R.id.tv_hengfeng_open_account_bank_content, "field 'tvHengfengOpenAccountBankContent' and method 'goSelectBank'");
    target.tvHengfengOpenAccountBankContent = finder.castView(view, R.id.tv_hengfeng_open_account_bank_content, "field 'tvHengfengOpenAccountBankContent'");
    // Tapping the bank name always opens the bank list through goSelectBank; the add-bank views
    // below go to goAddBank instead, which branches on the activity's support flag.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goSelectBank();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hengfeng_open_account_sms, "field 'tvHengfengOpenAccountSms' and method 'getVerification'");
    target.tvHengfengOpenAccountSms = finder.castView(view, R.id.tv_hengfeng_open_account_sms, "field 'tvHengfengOpenAccountSms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Only this handler and finish receive the clicked view, matching the View parameter on
          // those two activity methods.
          target.getVerification(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_hengfeng_open_account_password_content, "field 'etHengfengOpenAccountPasswordContent'");
    target.etHengfengOpenAccountPasswordContent = finder.castView(view, R.id.et_hengfeng_open_account_password_content, "field 'etHengfengOpenAccountPasswordContent'");
    view = finder.findRequiredView(source, R.id.et_hengfeng_open_account_password_repeat_content, "field 'etHengfengOpenAccountPasswordRepeatContent'");
    target.etHengfengOpenAccountPasswordRepeatContent = finder.castView(view, R.id.et_hengfeng_open_account_password_repeat_content, "field 'etHengfengOpenAccountPasswordRepeatContent'");
    view = finder.findRequiredView(source, R.id.et_hengfeng_open_account_sms_content, "field 'etHengfengOpenAccountSmsContent'");
    target.etHengfengOpenAccountSmsContent = finder.castView(view, R.id.et_hengfeng_open_account_sms_content, "field 'etHengfengOpenAccountSmsContent'");
    // Four different views (this text, the bank description, the bank icon and the bank row) all
    // route to goAddBank, so a change to that method changes what each of them does.
    view = finder.findRequiredView(source, R.id.tv_hengfeng_open_account_addbank_content, "field 'tvHengfengOpenAccountAddbankContent' and method 'goAddBank'");
    target.tvHengfengOpenAccountAddbankContent = finder.castView(view, R.id.tv_hengfeng_open_account_addbank_content, "field 'tvHengfengOpenAccountAddbankContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goAddBank();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hengfeng_open_account_sms_des, "field 'tvHengfengOpenAccountSmsDes'");
    target.tvHengfengOpenAccountSmsDes = finder.castView(view, R.id.tv_hengfeng_open_account_sms_des, "field 'tvHengfengOpenAccountSmsDes'");
    view = finder.findRequiredView(source, R.id.v_hengfeng_open_account_sms, "field 'vHengfengOpenAccountSms'");
    // Stored without castView because the field is declared as a plain View.
    target.vHengfengOpenAccountSms = view;
    view = finder.findRequiredView(source, R.id.tv_hengfeng_open_account_bank_des, "field 'tvHengfengOpenAccountBankDes' and method 'goAddBank'");
    target.tvHengfengOpenAccountBankDes = finder.castView(view, R.id.tv_hengfeng_open_account_bank_des, "field 'tvHengfengOpenAccountBankDes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goAddBank();
        }
      });
    // The icon and the row get only a click binding and no field, so reset has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_hengfeng_open_account_bank, "method 'goAddBank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goAddBank();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hengfeng_open_account_bank, "method 'goAddBank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goAddBank();
        }
      });
    // The submit button passes nothing; the activity reads the password and SMS fields itself at
    // click time.
    view = finder.findRequiredView(source, R.id.tv_hengfeng_open_account, "method 'hengFengOpenAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.hengFengOpenAccount();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.finish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_custom_telephone, "method 'telephone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.telephone();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hengfeng_recharge_agreement, "method 'hengFengAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.hengFengAgreement();
        }
      });
  }

  /**
   * Nulls only the ten stored view fields; the listeners set in inject stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvHengfengOpenAccountBankContent = null;
    target.tvHengfengOpenAccountSms = null;
    target.etHengfengOpenAccountPasswordContent = null;
    target.etHengfengOpenAccountPasswordRepeatContent = null;
    target.etHengfengOpenAccountSmsContent = null;
    target.tvHengfengOpenAccountAddbankContent = null;
    target.tvHengfengOpenAccountSmsDes = null;
    target.vHengfengOpenAccountSms = null;
    target.tvHengfengOpenAccountBankDes = null;
  }
}
