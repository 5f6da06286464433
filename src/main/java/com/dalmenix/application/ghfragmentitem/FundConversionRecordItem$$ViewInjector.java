/*
 * Injects the three text views of a fund conversion record row into the target, and reset sets
 * them back to null. There are no listeners, so the row only displays data.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundConversionRecordItem$$ViewInjector<T extends FundConversionRecordItem> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string names the field in the error raised when this id is missing.
		view = finder.findRequiredView(source, R.id.conversion_record_time, "field 'conversionRecordTime'");
		target.conversionRecordTime = finder.castView(view, R.id.conversion_record_time, "field 'conversionRecordTime'");
		view = finder.findRequiredView(source, R.id.conversion_record_name, "field 'conversionRecordName'");
		target.conversionRecordName = finder.castView(view, R.id.conversion_record_name, "field 'conversionRecordName'");
		view = finder.findRequiredView(source, R.id.conversion_record_conversion_name, "field 'conversionRecordConversionName'");
		target.conversionRecordConversionName = finder.castView(view, R.id.conversion_record_conversion_name, "field 'conversionRecordConversionName'");
	}

	/**
	 * Clears every field that inject set.
	 */
	@Override public void reset(T target) {
		target.conversionRecordTime = null;
		target.conversionRecordName = null;
		target.conversionRecordConversionName = null;
	}
}
