/*
 * Looks up each child view of a financial-class list item by resource id, stores it in the
 * matching field of the target item, and attaches the touch and click listeners that call back
 * into the target. inject must run before the target reads any of these fields, and reset clears
 * every field that inject set.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * The type parameter lets the same injector fill any subclass of FinancialClassItem, since only
 * the package-visible fields and the two callback methods are used.
 */
public class FinancialClassItem$$ViewInjector<T extends FinancialClassItem> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error that includes this description string when the id
		// is absent from the inflated layout, so a layout change that drops a view shows up here
		// rather than as a null field later.
		view = finder.findRequiredView(source, R.id.play_img, "field 'playImg' and method 'clickPlay'");
		target.playImg = finder.castView(view, R.id.play_img, "field 'playImg'");
		// The touch listener returns whatever clickPlay returns; a false result leaves the touch
		// event unconsumed, so the view's own handling still sees it.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				return target.clickPlay(v, event);
			}
		});
		view = finder.findRequiredView(source, R.id.bg_img, "field 'bgImg'");
		target.bgImg = finder.castView(view, R.id.bg_img, "field 'bgImg'");
		// One lookup both fills llPlay and gets the click handler, so the field and the handler
		// always refer to the same view.
		view = finder.findRequiredView(source, R.id.fl_play, "field 'llPlay' and method 'goUrl'");
		target.llPlay = (View) view;
		// DebouncingOnClickListener is used so rapid repeated taps do not call goUrl several times
		// in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.goUrl(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_show_init, "field 'rlShowInit'");
		target.rlShowInit = view;
		view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
		target.rlContent = view;
		view = finder.findRequiredView(source, R.id.play_amount, "field 'playAmount'");
		target.playAmount = finder.castView(view, R.id.play_amount, "field 'playAmount'");
		view = finder.findRequiredView(source, R.id.type_txt, "field 'typeTxt'");
		target.typeTxt = finder.castView(view, R.id.type_txt, "field 'typeTxt'");
		view = finder.findRequiredView(source, R.id.free_img, "field 'freeImg'");
		target.freeImg = finder.castView(view, R.id.free_img, "field 'freeImg'");
		view = finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
		target.timeTxt = finder.castView(view, R.id.time_txt, "field 'timeTxt'");
		// The content_txt view is stored in the titleTxt field, not in a field named after its id.
		view = finder.findRequiredView(source, R.id.content_txt, "field 'titleTxt'");
		target.titleTxt = finder.castView(view, R.id.content_txt, "field 'titleTxt'");
		view = finder.findRequiredView(source, R.id.main_title_txt, "field 'mainTitleTxt'");
		target.mainTitleTxt = finder.castView(view, R.id.main_title_txt, "field 'mainTitleTxt'");
		view = finder.findRequiredView(source, R.id.sub_title_txt, "field 'subTitleTxt'");
		target.subTitleTxt = finder.castView(view, R.id.sub_title_txt, "field 'subTitleTxt'");
	}

	/**
	 * Sets every field filled by inject back to null, so the target no longer refers to the old
	 * views.
	 */
	@Override public void reset(T target) {
		target.playImg = null;
		target.bgImg = null;
		target.llPlay = null;
		target.rlShowInit = null;
		target.rlContent = null;
		target.playAmount = null;
		target.typeTxt = null;
		target.freeImg = null;
		target.timeTxt = null;
		target.titleTxt = null;
		target.mainTitleTxt = null;
		target.subTitleTxt = null;
	}
}
