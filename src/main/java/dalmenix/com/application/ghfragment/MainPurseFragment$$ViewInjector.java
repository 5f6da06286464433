/*
 * Binds MainPurseFragment's three text views and its record row for ButterKnife. inject looks up
 * each required view by id in source and casts it into the target field, and the rl_record row
 * gets a debouncing listener that calls record. reset clears the three text fields only and leaves
 * the listener in place.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainPurseFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.MainPurseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_income_day_content, "field 'tvIncomeDayContent'");
    target.tvIncomeDayContent = finder.castView(view, R.id.tv_income_day_content, "field 'tvIncomeDayContent'");
    view = finder.findRequiredView(source, R.id.tv_pocket_total_content, "field 'tvPocketTotalContent'");
    target.tvPocketTotalContent = finder.castView(view, R.id.tv_pocket_total_content, "field 'tvPocketTotalContent'");
    view = finder.findRequiredView(source, R.id.tv_save_money_record, "field 'tvSaveMoneyRecord'");
    target.tvSaveMoneyRecord = finder.castView(view, R.id.tv_save_money_record, "field 'tvSaveMoneyRecord'");
    // rl_record is looked up only to attach the listener and has no field.
    view = finder.findRequiredView(source, R.id.rl_record, "method 'record'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.record(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvIncomeDayContent = null;
    target.tvPocketTotalContent = null;
    target.tvSaveMoneyRecord = null;
  }
}
