/*
 * Binds the rate, name and period text views, found in the content a SecInvestDialogItem inflates,
 * to its fields. reset nulls those fields. Each lookup fails at once with the field name if the id
 * is missing or the view is not a TextView.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SecInvestDialogItem$$ViewInjector<T extends SecInvestDialogItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field rateTxt is bound to the id return_rate_txt. Because the two names differ, a search
    // by either name alone finds only one side of the link.
    view = finder.findRequiredView(source, R.id.return_rate_txt, "field 'rateTxt'");
    target.rateTxt = finder.castView(view, R.id.return_rate_txt, "field 'rateTxt'");
    view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.period_txt, "field 'periodTxt'");
    target.periodTxt = finder.castView(view, R.id.period_txt, "field 'periodTxt'");
  }

  @Override public void reset(T target) {
    target.rateTxt = null;
    target.nameTxt = null;
    target.periodTxt = null;
  }
}
