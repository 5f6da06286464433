/*
 * Binds the bank list's next button to the fragment's tvBankNext field and routes its debounced
 * clicks to goNext. reset clears the field again.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SelectBankFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.SelectBankFragment>
    implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_next, "field 'tvBankNext' and method 'goNext'");
    target.tvBankNext = finder.castView(view, R.id.tv_bank_next, "field 'tvBankNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // goNext takes no view argument, so the clicked view is not passed on.
          target.goNext();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvBankNext = null;
  }
}
