/*
 * Binds MainAssistantFragment's three text views from source into its fields and routes clicks on
 * rl_record to its record method. rl_record is not kept in a field, so reset clears only the three
 * TextViews. Each findRequiredView call fails if its id is missing from source.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainAssistantFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.MainAssistantFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_income_day_content, "field 'tvIncomeDayContent'");
    target.tvIncomeDayContent = finder.castView(view, R.id.tv_income_day_content, "field 'tvIncomeDayContent'");
    view = finder.findRequiredView(source, R.id.tv_total_saving_content, "field 'tvTotalSavingContent'");
    target.tvTotalSavingContent = finder.castView(view, R.id.tv_total_saving_content, "field 'tvTotalSavingContent'");
    view = finder.findRequiredView(source, R.id.tv_save_money_record, "field 'tvSaveMoneyRecord'");
    target.tvSaveMoneyRecord = finder.castView(view, R.id.tv_save_money_record, "field 'tvSaveMoneyRecord'");
    view = finder.findRequiredView(source, R.id.rl_record, "method 'record'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap opens the record screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.record(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvIncomeDayContent = null;
    target.tvTotalSavingContent = null;
    target.tvSaveMoneyRecord = null;
  }
}
