/*
 * Binds the loading overlay, the spinner image and the message text of a BindFragment from its
 * layout. It fails with the quoted description when an id is missing. reset clears all three
 * fields so the fragment holds no views after unbinding.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class BindFragment$$ViewInjector<T extends BindFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The overlay is kept as a plain View, so no cast is needed.
        View view = finder.findRequiredView(source, R.id.gh_rl_lodaing, "field 'gh_rl_lodaing'");
        target.gh_rl_lodaing = view;

        view = finder.findRequiredView(source, R.id.iv_loding, "field 'iv_loding'");
        target.iv_loding = finder.castView(view, R.id.iv_loding, "field 'iv_loding'");

        view = finder.findRequiredView(source, R.id.tv_loding_content, "field 'tv_loding_content'");
        target.tv_loding_content = finder.castView(view, R.id.tv_loding_content, "field 'tv_loding_content'");
    }

    @Override
    public void reset(T target) {
        target.gh_rl_lodaing = null;
        target.iv_loding = null;
        target.tv_loding_content = null;
    }
}
