/*
 * Displays a translucent loading dialog with a rotating image, a text line and an optional success
 * image. initData builds the rotation once, onResume starts it on the image and onPause clears it,
 * so the image spins only while the dialog is in the foreground. showSuccessImage and
 * setLoadingText may be called from any thread: off the main thread they pass the view change to
 * GHHelper.getMainLooper(), and on it they apply the change at once.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghutils.GHViewUtils;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;

public class LoadingDialogFragment extends GHDialogFragment {

    /**
     * Takes no arguments; the text is set afterwards through setLoadingText.
     */
    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment f = new LoadingDialogFragment();
        return f;
    }

    private Animation rotateAnimation;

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

    @InjectView(R.id.gh_rl_lodaing)
    public View gh_rl_lodaing;
    @InjectView(R.id.iv_loding)
    public ImageView iv_loding;
    @InjectView(R.id.tv_loding_content)
    public TextView tv_loding_content;
    @InjectView(R.id.iv_success)
    public ImageView ivSuccess;

    @Override
    public void initData(Bundle savedInstanceState) {
        // rotateAnimation stays null until this runs, which is why onResume and onPause check it
        // first.
        rotateAnimation = GHViewUtils.getRotateAnimation();
    }

    public void showSuccessImage(final boolean isShow){
        // Android views may only be changed on the main thread, and comparing against the main
        // looper's thread decides whether the change must be handed over.
        boolean isNotMainLooper = !(Looper.getMainLooper().getThread() == Thread.currentThread());
        if(isNotMainLooper){
            // isShow is final so the Runnable can read it later; true shows the image, and false
            // uses GONE, which removes it from layout rather than only hiding it.
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    if(isShow){
                        ivSuccess.setVisibility(View.VISIBLE);
                    }else{
                        ivSuccess.setVisibility(View.GONE);
                    }
                }
            });
        }else{
            if(isShow){
                ivSuccess.setVisibility(View.VISIBLE);
            }else{
                ivSuccess.setVisibility(View.GONE);
            }
        }


    }

    public void setLoadingText(final String text){
        boolean isNotMainLooper = !(Looper.getMainLooper().getThread() == Thread.currentThread());

        if(isNotMainLooper){
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    tv_loding_content.setText(text);
                }
            });
        }else{
            tv_loding_content.setText(text);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (rotateAnimation != null) {
            iv_loding.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rotateAnimation != null) {
            iv_loding.clearAnimation();
        }

    }
}
