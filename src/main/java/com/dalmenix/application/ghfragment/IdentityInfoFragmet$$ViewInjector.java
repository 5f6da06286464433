/*
 * Binds the name and ID-number EditTexts of an IdentityInfoFragmet and sends debounced clicks on
 * the next button to smFundIdentityInfo. reset nulls the two fields but leaves the listener
 * attached.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class IdentityInfoFragmet$$ViewInjector<T extends com.dalmenix.application.ghfragment.IdentityInfoFragmet>
  implements ButterKnife.Injector<T>
{
  /**
   * Any id missing from source makes findRequiredView fail with the given field or method
   * description.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etIdentity = finder.castView(finder.findRequiredView(source, R.id.et_identity, "field 'etIdentity'"), R.id.et_identity, "field 'etIdentity'");
    View view = finder.findRequiredView(source, R.id.tv_next, "method 'smFundIdentityInfo'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.smFundIdentityInfo();
      }
    });
  }

  @Override
  public void reset(T target)
  {
    target.etName = null;
    target.etIdentity = null;
  }
}
