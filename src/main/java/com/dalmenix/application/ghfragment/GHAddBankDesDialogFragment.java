/*
 * Displays a translucent dialog with no title that describes adding a bank card, with one confirm
 * button. The injector wires that button's click to confim, which dismisses the dialog.
 * newInstance passes no arguments, so all of the dialog's content comes from its layout.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

public class GHAddBankDesDialogFragment extends GHDialogFragment {

    TextView tvConfirm;

    public static GHAddBankDesDialogFragment newInstance() {
        final GHAddBankDesDialogFragment ghDialogFragment = new GHAddBankDesDialogFragment();

        return ghDialogFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_gh_add_bank_des;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    public void confim(View view){
        dismiss();
    }

}
