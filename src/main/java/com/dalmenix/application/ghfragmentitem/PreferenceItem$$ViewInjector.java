/*
 * inject is called with the row view from PreferenceItem.init and sets the three circle fields,
 * which init then gathers into its array; reset nulls them again.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Binds the three PreferenceView circles of item_preference; all three ids are required.
 */
public class PreferenceItem$$ViewInjector<T extends PreferenceItem> implements ButterKnife.Injector<T> {
  /**
   * Any of the three ids missing from item_preference stops binding at findRequiredView with that
   * field's description.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.pvPreferenceOne = finder.castView(finder.findRequiredView(source, R.id.pv_preference_one, "field 'pvPreferenceOne'"), R.id.pv_preference_one, "field 'pvPreferenceOne'");
    target.pvPreferenceTwo = finder.castView(finder.findRequiredView(source, R.id.pv_preference_two, "field 'pvPreferenceTwo'"), R.id.pv_preference_two, "field 'pvPreferenceTwo'");
    target.pvPreferenceThree = finder.castView(finder.findRequiredView(source, R.id.pv_preference_three, "field 'pvPreferenceThree'"), R.id.pv_preference_three, "field 'pvPreferenceThree'");
  }

  @Override public void reset(T target) {
    target.pvPreferenceOne = null;
    target.pvPreferenceTwo = null;
    target.pvPreferenceThree = null;
  }
}
