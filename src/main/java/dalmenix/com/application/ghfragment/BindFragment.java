/*
 * Displays a non-cancelable, translucent loading dialog while BindPresenter, attached through the
 * Presenter annotation, runs a bind for one product. initData reads the product from the
 * arguments, hands it to the presenter and only then starts the bind. The text under the spinner
 * can be changed with setLoadingText, and myFragmentDismiss closes the dialog. A rotating
 * animation spins the loading image only while the fragment is resumed.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragmentipresenter.BindIPresenter;
import dalmenix.com.application.ghfragmentiview.BindIView;
import dalmenix.com.application.ghfragmentpresenter.BindPresenter;
import dalmenix.com.application.ghutils.GHViewUtils;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

@Presenter(BindPresenter.class)
public class BindFragment extends GHDialogFragment<BindIPresenter> implements BindIView {
    @InjectView(R.id.gh_rl_lodaing)
    public View gh_rl_lodaing;
    @InjectView(R.id.iv_loding)
    public ImageView iv_loding;
    @InjectView(R.id.tv_loding_content)
    public TextView tv_loding_content;

    private Animation rotateAnimation;

    public static BindFragment newInstance() {
        BindFragment f = new BindFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Back presses and outside touches cannot close the dialog, so only an explicit dismiss
        // ends it.
        setCancelable(false);
        Bundle bundle = getArguments();
        // Expects a ProductBeanApp stored under the productBean key by the caller. newInstance
        // sets no arguments itself.
        ProductBeanApp productBeanApp = (ProductBeanApp) bundle.getSerializable("productBean");
        getPresenter().initProduct(productBeanApp);
        getPresenter().bind();
    }

    public void setLoadingText(String text) {
        tv_loding_content.setText(text);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the animation when initData has not yet created it.
        if (rotateAnimation != null) iv_loding.startAnimation(rotateAnimation);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rotateAnimation != null) iv_loding.clearAnimation();
    }

    @Override
    public void myFragmentDismiss() {
        dismiss();
    }
}
