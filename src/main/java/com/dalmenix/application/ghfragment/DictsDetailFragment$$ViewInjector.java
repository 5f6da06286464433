/*
 * Binds the surprise-egg image field and three click targets for the dictionary detail fragment.
 * Taps on the image call clickEgg. The server-error and network-error reload views both call
 * reLoad with the clicked view.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class DictsDetailFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.DictsDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surprise_egg_img, "field 'surpriseEggImg' and method 'clickEgg'");
    target.surpriseEggImg = finder.<ImageView>castView(view, R.id.surprise_egg_img, "field 'surpriseEggImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickEgg(p0
          );
        }
      });
    // The two reload buttons belong to separate error layouts, but both run the same reLoad.
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reLoad(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reLoad(p0
          );
        }
      });
  }

  /**
   * Only surpriseEggImg is stored; the reload views were never kept as fields, so only this one
   * field is cleared.
   */
  @Override public void reset(T target) {
    target.surpriseEggImg = null;
  }
}
