/*
 * Binds PayActivity's views from the given source. inject stores five views on the target: the
 * title, the product text, the month limit, the money limit and the amount input. It also sets
 * debouncing click listeners so that the left button calls finish, the minus and plus buttons call
 * subtraction and add, and the next button calls goNext. reset nulls only the five stored fields.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PayActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.PayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout without any one of these ids fails injection
    // instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tv_product'");
    target.tv_product = finder.castView(view, R.id.tv_product, "field 'tv_product'");
    view = finder.findRequiredView(source, R.id.tv_product_month_limit, "field 'tv_product_month_limit'");
    target.tv_product_month_limit = finder.castView(view, R.id.tv_product_month_limit, "field 'tv_product_month_limit'");
    view = finder.findRequiredView(source, R.id.tv_product_money_limit, "field 'tv_product_money_limit'");
    target.tv_product_money_limit = finder.castView(view, R.id.tv_product_money_limit, "field 'tv_product_money_limit'");
    view = finder.findRequiredView(source, R.id.et_purchase_money_count, "field 'et_purchase_money_count'");
    target.et_purchase_money_count = finder.castView(view, R.id.et_purchase_money_count, "field 'et_purchase_money_count'");
    // The buttons are not stored on the target. Each one only gets a listener, and the local
    // variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.finish(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_purchase_money_left, "method 'subtraction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.subtraction(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_purchase_money_right, "method 'add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.add(view);
        }
      });
    // goNext takes no argument, so this listener drops the clicked view.
    view = finder.findRequiredView(source, R.id.tv_go_next, "method 'goNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.goNext(
          );
        }
      });
  }

  /**
   * The click listeners set in inject are not removed here, and only the view fields are cleared.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_product = null;
    target.tv_product_month_limit = null;
    target.tv_product_money_limit = null;
    target.et_purchase_money_count = null;
  }
}
