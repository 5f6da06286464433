/*
 * Binds PayMethodActivity's three text views from a view source through ButterKnife's Finder and
 * sends debounced taps on tv_left to finish(View). reset sets those three fields back to null.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PayMethodActivity$$ViewInjector<T extends PayMethodActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    target.tv_buy_money_content = finder.castView(view, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    view = finder.findRequiredView(source, R.id.tv_return_money_content, "field 'tv_return_money_content'");
    target.tv_return_money_content = finder.castView(view, R.id.tv_return_money_content, "field 'tv_return_money_content'");
    // tv_left is looked up only to attach the listener; it has no field on the target.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.finish(p0);
      }
    });
  }

  /**
   * The click listener on tv_left is left in place; only the fields are cleared.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_buy_money_content = null;
    target.tv_return_money_content = null;
  }
}
