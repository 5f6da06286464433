/*
 * Connects the login screen's layout to LoginActivity. inject looks up each required view in the
 * given source and stores six of them in the activity's fields. It then routes taps on five views
 * and check changes on the show-password box to the matching activity methods. reset clears only
 * the stored field references; the listeners stay on the views.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the layout lacks the id, and the description string
    // names the missing binding in that error.
    view = finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
    target.et_account = finder.castView(view, R.id.et_account, "field 'et_account'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // One lookup serves both the tv_login field and its click handler, so the same view is cast
    // and given a listener.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    // The debouncing listener drops repeated taps in quick succession, so a double tap does not
    // send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line_account, "field 'vLineAccount'");
    target.vLineAccount = view;
    view = finder.findRequiredView(source, R.id.v_line_password, "field 'vLinePassword'");
    target.vLinePassword = view;
    // The checkbox is never stored; it is only cast so a check listener can be set, and it must be
    // a CompoundButton or the cast throws.
    view = finder.findRequiredView(source, R.id.cb_showpassword, "method 'showPasswordChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showPasswordChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "method 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvForgetPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register(p0);
      }
    });
    // The activity's finish(View) is called, not the framework's finish().
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.et_account = null;
    target.et_password = null;
    target.tv_title = null;
    target.tv_login = null;
    target.vLineAccount = null;
    target.vLinePassword = null;
  }
}
