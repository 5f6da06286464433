/*
 * Finds the views of a newcomer recommendation card by id, fills the matching fields of the target
 * and wires the two clickable views to their handlers. reset clears the same six fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FreshManRecommendItem$$ViewInjector<T extends FreshManRecommendItem> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The instruction image is both stored and made clickable; the description is used in the
		// error if the id is missing from the layout.
		view = finder.findRequiredView(source, R.id.instruction_img, "field 'freshManInstructionImg' and method 'onInstructionImg'");
		target.freshManInstructionImg = finder.castView(view, R.id.instruction_img, "field 'freshManInstructionImg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onInstructionImg();
			}
		});
		view = finder.findRequiredView(source, R.id.fresh_man_message_img, "field 'messageImg'");
		target.messageImg = finder.castView(view, R.id.fresh_man_message_img, "field 'messageImg'");
		// The fun_txt view goes into registerTxt, and tapping it calls fun with the clicked view;
		// the debouncing listener keeps rapid taps from repeating the call.
		view = finder.findRequiredView(source, R.id.fun_txt, "field 'registerTxt' and method 'fun'");
		target.registerTxt = finder.castView(view, R.id.fun_txt, "field 'registerTxt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.fun(v);
			}
		});
		view = finder.findRequiredView(source, R.id.fresh_man_title_txt, "field 'titleTxt'");
		target.titleTxt = finder.castView(view, R.id.fresh_man_title_txt, "field 'titleTxt'");
		view = finder.findRequiredView(source, R.id.fresh_man_message_tx, "field 'subTxt'");
		target.subTxt = finder.castView(view, R.id.fresh_man_message_tx, "field 'subTxt'");
		// The card's root layout is kept as a plain View so the item can hide it or make it
		// clickable.
		view = finder.findRequiredView(source, R.id.fresh_man_item_layout, "field 'rootView'");
		target.rootView = view;
	}

	/**
	 * Nulls every field that inject assigned.
	 */
	@Override public void reset(T target) {
		target.freshManInstructionImg = null;
		target.messageImg = null;
		target.registerTxt = null;
		target.titleTxt = null;
		target.subTxt = null;
		target.rootView = null;
	}
}
