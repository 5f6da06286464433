/*
 * Binds PayBankActivity's view fields and click handlers from a view source through ButterKnife's
 * Finder. inject looks up each required view by id, casts it into the matching field, and wraps
 * clicks on tv_go_next, rl_bank and tv_left in debouncing listeners that call goNext, selectBank
 * and finish on the target. reset sets the eight view fields back to null. inject must run before
 * the activity touches any of these fields.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PayBankActivity$$ViewInjector<T extends PayBankActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    target.tv_buy_money_content = finder.castView(view, R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    view = finder.findRequiredView(source, R.id.tv_return_money_content, "field 'tv_return_money_content'");
    target.tv_return_money_content = finder.castView(view, R.id.tv_return_money_content, "field 'tv_return_money_content'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'iv_bank_logo'");
    target.iv_bank_logo = finder.castView(view, R.id.iv_bank_logo, "field 'iv_bank_logo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_bank_limit, "field 'tv_bank_limit'");
    target.tv_bank_limit = finder.castView(view, R.id.tv_bank_limit, "field 'tv_bank_limit'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo_add, "field 'iv_bank_logo_add'");
    target.iv_bank_logo_add = finder.castView(view, R.id.iv_bank_logo_add, "field 'iv_bank_logo_add'");
    // The description names both the field and goNext because this one view is stored in
    // tv_go_next and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tv_go_next' and method 'goNext'");
    target.tv_go_next = finder.castView(view, R.id.tv_go_next, "field 'tv_go_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.goNext(p0);
      }
    });
    // rl_bank has no field on the target; it is only looked up so that selectBank can be attached.
    view = finder.findRequiredView(source, R.id.rl_bank, "method 'selectBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.selectBank(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.finish(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_buy_money_content = null;
    target.tv_return_money_content = null;
    target.iv_bank_logo = null;
    target.tv_bank_name = null;
    target.tv_bank_limit = null;
    target.iv_bank_logo_add = null;
    target.tv_go_next = null;
  }
}
