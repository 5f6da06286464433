/*
 * Binds the title text view of a HongBao group header into HongBaoGroupItem.titleTxt, failing at
 * inject time if the layout lacks title_tv, and clears that reference in reset.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class HongBaoGroupItem$$ViewInjector<T extends HongBaoGroupItem> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		target.titleTxt = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTxt'"), R.id.title_tv, "field 'titleTxt'");
	}

	@Override
	public void reset(T target) {
		target.titleTxt = null;
	}
}
