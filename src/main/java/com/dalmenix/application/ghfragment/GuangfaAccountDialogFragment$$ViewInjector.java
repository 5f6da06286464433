/*
 * Binds the four loading-layout views of GuangfaAccountDialogFragment. Each id is looked up as a
 * required view, which throws with the quoted field name if it is absent. The view is then stored
 * on the target, with a cast for the image and text fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class GuangfaAccountDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.GuangfaAccountDialogFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gh_rl_lodaing, "field 'gh_rl_lodaing'");
        // gh_rl_lodaing is declared as a plain View, so it is stored without a cast.
        target.gh_rl_lodaing = view;
        view = finder.findRequiredView(source, R.id.iv_loading, "field 'iv_loding'");
        target.iv_loding = finder.castView(view, R.id.iv_loading, "field 'iv_loding'");
        view = finder.findRequiredView(source, R.id.tv_loding_content, "field 'tv_loding_content'");
        target.tv_loding_content = finder.castView(view, R.id.tv_loding_content, "field 'tv_loding_content'");
        view = finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
        target.ivSuccess = finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the four fields that inject sets.
        target.gh_rl_lodaing = null;
        target.iv_loding = null;
        target.tv_loding_content = null;
        target.ivSuccess = null;
    }
}
