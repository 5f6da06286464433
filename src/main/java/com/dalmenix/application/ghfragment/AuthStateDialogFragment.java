/*
 * A title-less dialog on a translucent theme that shows the auth-state layout and closes when the
 * view injector's close-icon binding calls setIvClose.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

public class AuthStateDialogFragment extends GHDialogFragment {
    ImageView ivClose;

    public AuthStateDialogFragment() {
    }

    public static AuthStateDialogFragment newInstance() {
        AuthStateDialogFragment fragment = new AuthStateDialogFragment();
        return fragment;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because setStyle only takes effect before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    /**
     * Despite its name, this sets nothing; it only dismisses the dialog.
     */
    public void setIvClose() {
        dismiss();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_auth_state;
    }
}
