/*
 * A full-screen, translucent loading dialog that cannot be cancelled, showing a rotating icon
 * while its presenter binds a product. initData reads a ProductBeanApp from the arguments, passes
 * it to initProduct and then calls bind. The view callbacks setLoadingText and myFragmentDismiss
 * let the presenter change the message and close the dialog.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghfragmentipresenter.BindIPresenter;
import com.dalmenix.application.ghfragmentiview.BindIView;
import com.dalmenix.application.ghfragmentpresenter.BindPresenter;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(BindPresenter.class)
public class BindFragment extends GHDialogFragment<BindIPresenter> implements BindIView {

    @InjectView(R.id.iv_loding)
    public ImageView iv_loding;
    @InjectView(R.id.tv_loding_content)
    public TextView tv_loding_content;
    @InjectView(R.id.gh_rl_lodaing)
    public View gh_rl_lodaing;
    private Animation rotateAnimation;

    /**
     * No arguments are set here, so before the dialog is shown the caller must supply a bundle
     * holding a ProductBeanApp under "productBean"; initData reads it through getArguments.
     */
    public static BindFragment newInstance() {
        BindFragment f = new BindFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and a translucent theme, so the loading layout is drawn over the screen
        // underneath.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.gh_fragment_loading_transparent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        rotateAnimation = GHViewUtils.getRotateAnimation();
        // Back presses and outside taps do not close the dialog; only myFragmentDismiss does.
        setCancelable(false);
        ProductBeanApp productBean = (ProductBeanApp) getArguments().getSerializable("productBean");
        // The product must reach the presenter before bind is called.
        getPresenter().initProduct(productBean);
        getPresenter().bind();
    }

    public void setLoadingText(String content) {
        tv_loding_content.setText(content);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rotation runs only between onResume and onPause, and stops whenever the dialog is no
        // longer in the foreground.
        if (rotateAnimation != null)
            iv_loding.startAnimation(rotateAnimation);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rotateAnimation != null) {
            iv_loding.clearAnimation();
        }
    }

    @Override
    public void myFragmentDismiss() {
        dismiss();
    }

}
