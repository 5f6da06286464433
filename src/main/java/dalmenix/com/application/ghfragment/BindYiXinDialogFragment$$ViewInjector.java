/*
 * Binds the three radio buttons of a BindYiXinDialogFragment in order one, two, three, and reset
 * clears them again. findRequiredView stops injection with the quoted description if any id is
 * absent from the layout. The fields are package-private, so this injector must stay in the
 * fragment's package.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class BindYiXinDialogFragment$$ViewInjector<T extends BindYiXinDialogFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_circle_one, "field 'rb_circle_one'");
        target.rb_circle_one = finder.castView(view, R.id.rb_circle_one, "field 'rb_circle_one'");

        view = finder.findRequiredView(source, R.id.rb_circle_two, "field 'rb_circle_two'");
        target.rb_circle_two = finder.castView(view, R.id.rb_circle_two, "field 'rb_circle_two'");

        view = finder.findRequiredView(source, R.id.rb_circle_three, "field 'rb_circle_three'");
        target.rb_circle_three = finder.castView(view, R.id.rb_circle_three, "field 'rb_circle_three'");
    }

    public void reset(T target) {
        target.rb_circle_one = null;
        target.rb_circle_two = null;
        target.rb_circle_three = null;
    }
}
