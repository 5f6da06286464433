/*
 * Shows an untitled, translucent loading dialog with a rotating image, optional message text and a
 * success image. The message comes from the TEXT argument set by newInstance and is applied in
 * initData. setLoadingText and showSuccessImage can change the views later from any thread,
 * because when called off the main thread they post the change to the main looper. Showing and
 * dismissing are coordinated through mIsShown and needDismiss, so a dismiss that arrives before
 * onResume is held back and carried out once the dialog resumes.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class LoadingDialogFragment extends GHDialogFragment {
    public static final String TEXT = "text";
    public View gh_rl_lodaing;
    public ImageView iv_loding;
    public TextView tv_loding_content;
    /**
     * True from onResume until the dialog is dismissed; dismiss only closes the dialog while this
     * is set.
     */
    private boolean mIsShown;
    /**
     * Records a dismiss request made before the dialog resumed, so that onResume can close it
     * straight away.
     */
    private boolean needDismiss;
    private Animation rotateAnimation;
    public ImageView ivSuccess;


    private String mText;

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    /**
     * Stores the text under TEXT in the arguments so onCreate can read it back, including after
     * the fragment is recreated.
     */
    public static LoadingDialogFragment newInstance(String text) {
        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT, text);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent); // 设置成透明的
        // With the no-argument newInstance there are no arguments, so mText stays null and the
        // layout's own text is kept.
        if (getArguments() != null) {
            mText = getArguments().getString(TEXT);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rotateAnimation = GHViewUtils.getRotateAnimation();
        // Null or empty text leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(mText)) {
            tv_loding_content.setText(mText);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.gh_fragment_loading_transparent;
    }

    public void showSuccessImage(final boolean isShow) {
        // Compares the current thread with the main looper's thread; on any other thread the
        // visibility change is posted through GHHelper's main looper executor instead of touching
        // the view directly.
        boolean isNetworkThread = Looper.getMainLooper().getThread() != Thread.currentThread();
        if(isNetworkThread){
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    if (isShow) {
                        ivSuccess.setVisibility(View.VISIBLE);
                    } else {
                        ivSuccess.setVisibility(View.GONE);
                    }
                }
            });
        } else{
            if (isShow) {
                ivSuccess.setVisibility(View.VISIBLE);
            } else {
                ivSuccess.setVisibility(View.GONE);
            }
        }
    }

    public void setLoadingText(final String text) {
        // Uses the same thread check as showSuccessImage; off the main thread the text is set
        // inside a posted Runnable, so it appears later rather than before this method returns.
        boolean isNetworkThread = Looper.getMainLooper().getThread() != Thread.currentThread();
        if(isNetworkThread){
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    tv_loding_content.setText(text);
                }
            });
        } else{
            tv_loding_content.setText(text);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: dismiss was called before the dialog resumed, which set needDismiss. Here
        // mIsShown is set first, so the dismiss call below takes the closing branch, and that
        // branch also clears both flags.
        if (needDismiss) {
            mIsShown = true;
            dismiss();
            return;
        }
        mIsShown = true;
        // rotateAnimation is only assigned in initData; while it is null, no animation is started.
        if (rotateAnimation != null)
            iv_loding.startAnimation(rotateAnimation);
    }

    @Override
    public void dismiss() {
        // Before onResume has run, the request is only remembered in needDismiss, and the dialog
        // stays until it resumes.
        if (mIsShown) {
            super.dismiss();
            needDismiss = false;
            mIsShown = false;
        } else {
            needDismiss = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rotation while paused; onResume starts it again.
        if (rotateAnimation != null)
            iv_loding.clearAnimation();
    }
}
