/*
 * Binds the four views of the loading dialog's layout to the public fields of
 * LoadingDialogFragment. inject looks up each id in the source and assigns it, using castView to
 * convert the view to the field's type, and reset clears the same four fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class LoadingDialogFragment$$ViewInjector<T extends LoadingDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.gh_rl_lodaing = finder.findRequiredView(source, R.id.gh_rl_lodaing, "field 'gh_rl_lodaing'");
    target.iv_loding = finder.castView(finder.findRequiredView(source, R.id.iv_loading, "field 'iv_loding'"), R.id.iv_loading, "field 'iv_loding'");
    target.tv_loding_content = finder.castView(finder.findRequiredView(source, R.id.tv_loding_content, "field 'tv_loding_content'"), R.id.tv_loding_content, "field 'tv_loding_content'");
    target.ivSuccess = finder.castView(finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'"), R.id.iv_success, "field 'ivSuccess'");
  }

  /**
   * Nulls every bound field so the fragment no longer holds view references; the views themselves
   * are not touched.
   */
  @Override public void reset(T target) {
    target.gh_rl_lodaing = null;
    target.iv_loding = null;
    target.tv_loding_content = null;
    target.ivSuccess = null;
  }
}
