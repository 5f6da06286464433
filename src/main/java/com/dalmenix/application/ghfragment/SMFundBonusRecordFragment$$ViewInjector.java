/*
 * Binds the empty-state text of SMFundBonusRecordFragment and routes both the server-error and
 * network-error reload buttons to its reLoad method.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundBonusRecordFragment$$ViewInjector<T extends SMFundBonusRecordFragment>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Throws when the source lacks this id, so tv_empty_content and both reload ids must all be
    // present.
    target.tvEmptyContent = finder.castView(finder.findRequiredView(source, R.id.tv_empty_content, "field 'tvEmptyContent'"), R.id.tv_empty_content, "field 'tvEmptyContent'");
    View view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //noinspection unchecked
        target.reLoad(p0);
      }
    });
    // Uses the same handler as the server reload, so both error states retry the same way.
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //noinspection unchecked
        target.reLoad(p0);
      }
    });
  }

  @Override
  public void reset(T target) {
    // The reload views are bound only for clicks, so tvEmptyContent is the one field to clear.
    target.tvEmptyContent = null;
  }
}
