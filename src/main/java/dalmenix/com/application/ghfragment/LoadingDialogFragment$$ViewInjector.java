/*
 * Binds the four views of LoadingDialogFragment from source into its public fields: the loading
 * container, the animated image, the text line and the success image. The container is stored as a
 * plain View, and the other three are cast to their field types. No click handlers are set. Reset
 * nulls all four fields so the fragment lets go of the old view tree.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class LoadingDialogFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.LoadingDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gh_rl_lodaing, "field 'gh_rl_lodaing'");
    target.gh_rl_lodaing = view;
    view = finder.findRequiredView(source, R.id.iv_loding, "field 'iv_loding'");
    target.iv_loding = finder.castView(view, R.id.iv_loding, "field 'iv_loding'");
    view = finder.findRequiredView(source, R.id.tv_loding_content, "field 'tv_loding_content'");
    target.tv_loding_content = finder.castView(view, R.id.tv_loding_content, "field 'tv_loding_content'");
    view = finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
    target.ivSuccess = finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
  }

  @Override public void reset(T target) {
    target.gh_rl_lodaing = null;
    target.iv_loding = null;
    target.tv_loding_content = null;
    target.ivSuccess = null;
  }
}
