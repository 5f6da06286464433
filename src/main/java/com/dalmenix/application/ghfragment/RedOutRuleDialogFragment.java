/*
 * A dialog with no title and a translucent theme that shows a fixed rule layout and closes when
 * its confirm view is tapped, through confim.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

public class RedOutRuleDialogFragment extends GHDialogFragment {
    TextView tvConfirm;


    public static RedOutRuleDialogFragment newInstance() {
        RedOutRuleDialogFragment fragment = new RedOutRuleDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to be called in onCreate, before the dialog is built, for the no-title
        // translucent style to take effect.
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_red_out_rule;
    }

    /**
     * The view injector calls this on tv_confirm clicks; the view argument is not used.
     */
    public void confim(View view) {
        dismiss();
    }

    @Override
    public boolean fragmentState() {
        return false;
    }
}
