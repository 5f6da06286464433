/*
 * Binds the SaveRecordActivtiy screen's views and click handlers through ButterKnife. inject looks
 * up each id in source and, where the field is not a plain View, casts the view to the field's
 * type before storing it on the target. Click handlers are wrapped in DebouncingOnClickListener so
 * quick repeated taps are dropped. reset clears only the stored fields and leaves the listeners
 * attached to the views.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SaveRecordActivtiy$$ViewInjector<T extends SaveRecordActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not in the view tree, so
    // every id looked up here must exist in the inflated screen.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // This RadioButton is both stored and given a handler, so the same local view is reused for
    // setOnClickListener right after the cast.
    view = finder.findRequiredView(source, R.id.rb_all_record, "field 'rbAllRecord' and method 'rbAllRecord'");
    target.rbAllRecord = finder.castView(view, R.id.rb_all_record, "field 'rbAllRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rbAllRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_unexpired_record, "field 'rbUnexpiredRecord' and method 'rbUnexpiredRecord'");
    target.rbUnexpiredRecord = finder.castView(view, R.id.rb_unexpired_record, "field 'rbUnexpiredRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rbUnexpiredRecord(p0);
        }
      });
    // The three underline views are stored without a cast because their fields are declared as
    // plain View.
    view = finder.findRequiredView(source, R.id.v_title_line_one, "field 'vTitleLineOne'");
    target.vTitleLineOne = view;
    view = finder.findRequiredView(source, R.id.v_title_line_two, "field 'vTitleLineTwo'");
    target.vTitleLineTwo = view;
    view = finder.findRequiredView(source, R.id.v_title_line_three, "field 'vTitleLineThree'");
    target.vTitleLineThree = view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    // tv_left and rb_sxb_record get handlers but no fields, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_sxb_record, "method 'rbSxbRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rbSxbRecord(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.rbAllRecord = null;
    target.rbUnexpiredRecord = null;
    target.vTitleLineOne = null;
    target.vTitleLineTwo = null;
    target.vTitleLineThree = null;
    target.flContent = null;
  }
}
