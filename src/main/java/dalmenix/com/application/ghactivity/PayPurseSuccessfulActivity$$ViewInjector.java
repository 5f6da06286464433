/*
 * Binds the ten view fields of PayPurseSuccessfulActivity's layout and wires its two buttons.
 * inject finds each required view by id in source and casts it into the matching field. It
 * attaches a DebouncingOnClickListener to tv_left that calls finish and one to tv_confirm that
 * calls confirm, each passing the clicked view. reset nulls the ten fields again and leaves the
 * listeners in place.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PayPurseSuccessfulActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.PayPurseSuccessfulActivity> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail, with the quoted description naming the field or
   * method that needed the view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_your_are_pruse_successful, "field 'tvYourArePruseSuccessful'");
    target.tvYourArePruseSuccessful = finder.castView(view, R.id.tv_your_are_pruse_successful, "field 'tvYourArePruseSuccessful'");
    view = finder.findRequiredView(source, R.id.tv_success_one, "field 'tvSuccessOne'");
    target.tvSuccessOne = finder.castView(view, R.id.tv_success_one, "field 'tvSuccessOne'");
    view = finder.findRequiredView(source, R.id.tv_success_one_content, "field 'tvSuccessOneContent'");
    target.tvSuccessOneContent = finder.castView(view, R.id.tv_success_one_content, "field 'tvSuccessOneContent'");
    view = finder.findRequiredView(source, R.id.tv_success_two, "field 'tvSuccessTwo'");
    target.tvSuccessTwo = finder.castView(view, R.id.tv_success_two, "field 'tvSuccessTwo'");
    view = finder.findRequiredView(source, R.id.tv_success_two_content, "field 'tvSuccessTwoContent'");
    target.tvSuccessTwoContent = finder.castView(view, R.id.tv_success_two_content, "field 'tvSuccessTwoContent'");
    view = finder.findRequiredView(source, R.id.tv_success_three, "field 'tvSuccessThree'");
    target.tvSuccessThree = finder.castView(view, R.id.tv_success_three, "field 'tvSuccessThree'");
    view = finder.findRequiredView(source, R.id.tv_success_three_content, "field 'tvSuccessThreeContent'");
    target.tvSuccessThreeContent = finder.castView(view, R.id.tv_success_three_content, "field 'tvSuccessThreeContent'");
    view = finder.findRequiredView(source, R.id.tv_success_four, "field 'tvSuccessFour'");
    target.tvSuccessFour = finder.castView(view, R.id.tv_success_four, "field 'tvSuccessFour'");
    view = finder.findRequiredView(source, R.id.tv_success_four_content, "field 'tvSuccessFourContent'");
    target.tvSuccessFourContent = finder.castView(view, R.id.tv_success_four_content, "field 'tvSuccessFourContent'");
    // tv_left and tv_confirm have no fields; their views are looked up only to hang listeners on
    // them. In the activity both handlers lead to the same return to the main screen.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    // Debouncing ignores further clicks until the listener re-enables itself on the main thread,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirm(p0);
        }
      });
  }

  /**
   * Only the ten fields are cleared; the two listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvYourArePruseSuccessful = null;
    target.tvSuccessOne = null;
    target.tvSuccessOneContent = null;
    target.tvSuccessTwo = null;
    target.tvSuccessTwoContent = null;
    target.tvSuccessThree = null;
    target.tvSuccessThreeContent = null;
    target.tvSuccessFour = null;
    target.tvSuccessFourContent = null;
  }
}
