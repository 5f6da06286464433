/*
 * Binds the views of a SmallTargetItem row. inject looks up each required id under source, casts
 * it to the field's declared type, stores it on target, and wires two click targets to the item's
 * methods. reset clears the stored view fields. inject must run before the item touches any of
 * those fields, which SmallTargetItem.init does through ButterKnife.inject. A missing id makes
 * findRequiredView fail with the quoted description, which names the field or method that needed
 * that id.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * The type parameter lets one binder serve SmallTargetItem and any subclass, since every
 * assignment only uses fields declared on SmallTargetItem.
 */
public class SmallTargetItem$$ViewInjector<T extends SmallTargetItem>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// Each block pairs two calls: findRequiredView finds the view by id in source, and
		// castView casts it to the target field's type. The id and description are repeated so a
		// failure in either step can name the field.
		target.tvSmallTargetHistoryName = finder.castView(
				finder.findRequiredView(source,
						R.id.tv_small_target_history_name,
						"field 'tvSmallTargetHistoryName'"),
				R.id.tv_small_target_history_name,
				"field 'tvSmallTargetHistoryName'");
		target.tvSmallTargetHistoryStatus = finder.castView(
				finder.findRequiredView(source,
						R.id.tv_small_target_history_status,
						"field 'tvSmallTargetHistoryStatus'"),
				R.id.tv_small_target_history_status,
				"field 'tvSmallTargetHistoryStatus'");
		target.tvSmallTargetHistoryRate = finder.castView(
				finder.findRequiredView(source,
						R.id.tv_small_target_history_rate,
						"field 'tvSmallTargetHistoryRate'"),
				R.id.tv_small_target_history_rate,
				"field 'tvSmallTargetHistoryRate'");
		target.tvSmallTargetHistoryTime = finder.castView(
				finder.findRequiredView(source,
						R.id.tv_small_target_history_time,
						"field 'tvSmallTargetHistoryTime'"),
				R.id.tv_small_target_history_time,
				"field 'tvSmallTargetHistoryTime'");
		target.tvSmallTargetHistoryTimeUnit = finder.castView(
				finder.findRequiredView(source,
						R.id.tv_small_target_history_time_unit,
						"field 'tvSmallTargetHistoryTimeUnit'"),
				R.id.tv_small_target_history_time_unit,
				"field 'tvSmallTargetHistoryTimeUnit'");
		target.tvSmallTargetHistoryTargetRate = finder.castView(
				finder.findRequiredView(source,
						R.id.tv_small_target_history_target_rate,
						"field 'tvSmallTargetHistoryTargetRate'"),
				R.id.tv_small_target_history_target_rate,
				"field 'tvSmallTargetHistoryTargetRate'");
		target.tvSmallTargetHistoryExpertTime = finder.castView(
				finder.findRequiredView(source,
						R.id.tv_small_target_history_expert_time,
						"field 'tvSmallTargetHistoryExpertTime'"),
				R.id.tv_small_target_history_expert_time,
				"field 'tvSmallTargetHistoryExpertTime'");
		target.tvSmallTargetHistoryPurchase = finder.castView(
				finder.findRequiredView(source,
						R.id.tv_small_target_history_purchase,
						"field 'tvSmallTargetHistoryPurchase'"),
				R.id.tv_small_target_history_purchase,
				"field 'tvSmallTargetHistoryPurchase'");
		target.ivSmallTargetHistoryStatus = finder.castView(
				finder.findRequiredView(source,
						R.id.iv_small_target_history_status,
						"field 'ivSmallTargetHistoryStatus'"),
				R.id.iv_small_target_history_status,
				"field 'ivSmallTargetHistoryStatus'");
		target.llSmallTargetHistoryTarget = finder.castView((View) finder
				.findRequiredView(source, R.id.ll_small_target_history_target,
						"field 'llSmallTargetHistoryTarget'"),
				R.id.ll_small_target_history_target,
				"field 'llSmallTargetHistoryTarget'");
		// ll_bottom_button is looked up once and used twice, as the llBottomButton field and as
		// the tap target for goPurchase, so its description names both.
		View view = finder.findRequiredView(source,
				R.id.ll_bottom_button,
				"field 'llBottomButton' and method 'goPurchase'");
		target.llBottomButton = finder.castView(view, R.id.ll_bottom_button,
				"field 'llBottomButton'");
		// DebouncingOnClickListener forwards a tap to doClick and ignores further taps that arrive
		// before it re-enables itself, so a quick double tap starts goPurchase once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				// target is final and captured, so the listener always calls the same item
				// instance that was injected.
				target.goPurchase();
			}
		});
		// This view holds the countdown text that SmallTargetItem rewrites every second while a
		// purchase window is closing.
		target.tvSmallTargetHistpryTime = finder.castView(
				finder.findRequiredView(source,
						R.id.tv_small_target_histpry_time,
						"field 'tvSmallTargetHistpryTime'"),
				R.id.tv_small_target_histpry_time,
				"field 'tvSmallTargetHistpryTime'");
		target.tvSmallTargetHistoryRateName = finder.castView((View) finder
				.findRequiredView(source, R.id.tv_small_target_history_rate_name,
						"field 'tvSmallTargetHistoryRateName'"),
				R.id.tv_small_target_history_rate_name,
				"field 'tvSmallTargetHistoryRateName'");
		target.tvSmallTargetHistoryTimeName = finder.castView((View) finder
				.findRequiredView(source, R.id.tv_small_target_history_time_name,
						"field 'tvSmallTargetHistoryTimeName'"),
				R.id.tv_small_target_history_time_name,
				"field 'tvSmallTargetHistoryTimeName'");
		((View) finder.findRequiredView(source, R.id.ll_item,
				"method 'goSmallTargetDetail'")).setOnClickListener(new DebouncingOnClickListener() {
			// The whole ll_item view gets only a listener and no field, and its taps open
			// goSmallTargetDetail.
			@Override
			public void doClick(View p1) {
				target.goSmallTargetDetail();
			}
		});
	}

	/**
	 * reset nulls all fourteen view fields, so the item no longer holds the views. The click
	 * listeners set on ll_bottom_button and ll_item stay attached to those views.
	 */
	@Override
	public void reset(T target) {
		target.tvSmallTargetHistoryName = null;
		target.tvSmallTargetHistoryStatus = null;
		target.tvSmallTargetHistoryRate = null;
		target.tvSmallTargetHistoryTime = null;
		target.tvSmallTargetHistoryTimeUnit = null;
		target.tvSmallTargetHistoryTargetRate = null;
		target.tvSmallTargetHistoryExpertTime = null;
		target.tvSmallTargetHistoryPurchase = null;
		target.ivSmallTargetHistoryStatus = null;
		target.llSmallTargetHistoryTarget = null;
		target.llBottomButton = null;
		target.tvSmallTargetHistpryTime = null;
		target.tvSmallTargetHistoryRateName = null;
		target.tvSmallTargetHistoryTimeName = null;
	}
}
