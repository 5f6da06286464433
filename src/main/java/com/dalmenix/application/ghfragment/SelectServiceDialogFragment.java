/*
 * Shows a translucent dialog with no title that offers five choices. Each click handler forwards
 * to the matching method of a ConfirmCancelCallBack and then dismisses. The callback comes from
 * newInstance or setComfirmCancelCallBack and may be null, in which case a click only closes the
 * dialog. The overridden lifecycle methods do nothing beyond calling super.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

import java.io.Serializable;

public class SelectServiceDialogFragment extends GHDialogFragment {
    /**
     * Held only in this field and not in a Bundle, so it is null again if the fragment is
     * recreated.
     */
    public ConfirmCancelCallBack confirmCancelCallBack;

    public static SelectServiceDialogFragment newInstance(final ConfirmCancelCallBack selectPictureDialogFragmentCallBack) {
        SelectServiceDialogFragment selectPictureDialogFragment = new SelectServiceDialogFragment();
        selectPictureDialogFragment.setComfirmCancelCallBack(selectPictureDialogFragmentCallBack);
        return selectPictureDialogFragment;
    }

    public void setComfirmCancelCallBack(ConfirmCancelCallBack confirmCancelCallBack) {
        this.confirmCancelCallBack = confirmCancelCallBack;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to precede creation of the dialog, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_select_service;
    }

    /**
     * Every handler follows the same order: notify the callback if one is set, then dismiss
     * whether or not it was.
     */
    public void test(View view) {
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.test();
        }
        dismiss();
    }

    public void h5(View view) {
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.h5();
        }
        dismiss();
    }

    public void test1(View view) {
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.test1();
        }
        dismiss();
    }

    public void pre(View view) {
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.pre();
        }
        dismiss();
    }

    public void offical(View view) {
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.offical();
        }
        dismiss();
    }

    /**
     * One method per button; each is called just before the dialog dismisses.
     */
    public interface ConfirmCancelCallBack extends Serializable {
        void h5();

        void test();

        void test1();

        void pre();

        void offical();
    }
}
