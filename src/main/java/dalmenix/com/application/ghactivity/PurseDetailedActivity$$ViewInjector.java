/*
 * Binds the views of PurseDetailedActivity's layout to its fields and routes taps to its handler
 * methods. inject looks up each id in source through the finder, casts it into the matching target
 * field, and attaches a debounced click listener wherever a handler is declared. reset nulls the
 * same five fields that inject filled, so the activity stops holding those views after unbinding.
 * Every lookup uses findRequiredView, so inject fails on the first id the source view does not
 * contain.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PurseDetailedActivity$$ViewInjector<T extends PurseDetailedActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method because tv_title is stored and also
        // clickable; this text is what the finder reports if the view cannot be found.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'clickTitle'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // DebouncingOnClickListener filters rapid repeated taps, so a burst of taps on the title
        // does not toggle the drop-down panel several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.clickTitle(p0);
            }
        });
        // The three check-mark images and the rlChoose panel are only stored, not clicked;
        // clickTitle later shows or hides them.
        view = finder.findRequiredView(source, R.id.iv_seven_isdefault, "field 'ivSevenIsdefault'");
        target.ivSevenIsdefault = finder.castView(view, R.id.iv_seven_isdefault, "field 'ivSevenIsdefault'");
        view = finder.findRequiredView(source, R.id.iv_million_isdefault, "field 'ivMillionIsdefault'");
        target.ivMillionIsdefault = finder.castView(view, R.id.iv_million_isdefault, "field 'ivMillionIsdefault'");
        view = finder.findRequiredView(source, R.id.iv_accumulation_isdefault, "field 'ivAccumulationIsdefault'");
        target.ivAccumulationIsdefault = finder.castView(view, R.id.iv_accumulation_isdefault, "field 'ivAccumulationIsdefault'");
        view = finder.findRequiredView(source, R.id.rl_choose, "field 'rlChoose'");
        target.rlChoose = finder.castView(view, R.id.rl_choose, "field 'rlChoose'");
        // tv_left and the three income rows are looked up only to attach listeners, so no field
        // keeps them and reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.finish(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_seven_income, "method 'rlSevenIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.rlSevenIncome(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_million_income, "method 'rlMillionIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.rlMillionIncome(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_accumulation_income, "method 'rlAccumulationIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.rlAccumulationIncome(p0);
            }
        });
    }

    /**
     * Only the stored fields are cleared; the listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.tv_title = null;
        target.ivSevenIsdefault = null;
        target.ivMillionIsdefault = null;
        target.ivAccumulationIsdefault = null;
        target.rlChoose = null;
    }
}
