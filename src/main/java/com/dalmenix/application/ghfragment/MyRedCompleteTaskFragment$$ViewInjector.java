/*
 * Binds the two empty-state views of MyRedCompleteTaskFragment, an image and a text, by resource
 * id when ButterKnife injects the fragment, and sets both fields back to null on reset.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class MyRedCompleteTaskFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.MyRedCompleteTaskFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is not in the source view, so the fragment's layout must
    // hold both ids; castView then casts the found view to the field's type.
    target.ivMyRedEmpty = finder.castView(finder.findRequiredView(source, R.id.iv_my_red_empty, "field 'ivMyRedEmpty'"), R.id.iv_my_red_empty, "field 'ivMyRedEmpty'");
    target.tvMyRedEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_my_red_empty, "field 'tvMyRedEmpty'"), R.id.tv_my_red_empty, "field 'tvMyRedEmpty'");
  }

  @Override public void reset(T target) {
    // After reset the fragment holds no reference to these views, so any code that runs after that
    // must not touch them.
    target.ivMyRedEmpty = null;
    target.tvMyRedEmpty = null;
  }
}
