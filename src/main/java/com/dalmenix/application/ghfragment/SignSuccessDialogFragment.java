/*
 * Shows a translucent sign-in result in one of two forms: a single signed message, or a points
 * line plus a days line. Callers choose the form with setSigned or setSign before the dialog is
 * shown, and initData then shows the matching views.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

public class SignSuccessDialogFragment extends GHDialogFragment {

    TextView tvSigned;
    TextView tvSignIntegral;
    TextView tvSignDay;

    SpannableString signcontent;
    SpannableString integralcontent;
    SpannableString dayscontent;

    public SignSuccessDialogFragment() {
    }

    public static SignSuccessDialogFragment newInstance() {
        SignSuccessDialogFragment fragment = new SignSuccessDialogFragment();
        return fragment;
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
        return R.layout.fragment_sign_transparent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // signcontent wins when it is set. The two-line form needs both texts. If neither form is
        // set, the views keep the visibility the layout gives them.
        if (signcontent != null) {
            tvSigned.setVisibility(View.VISIBLE);
            tvSignIntegral.setVisibility(View.GONE);
            tvSignDay.setVisibility(View.GONE);
            tvSigned.setText(signcontent);
        } else if (integralcontent != null && dayscontent != null) {
            tvSigned.setVisibility(View.GONE);
            tvSignIntegral.setVisibility(View.VISIBLE);
            tvSignDay.setVisibility(View.VISIBLE);
            tvSignIntegral.setText(integralcontent);
            tvSignDay.setText(dayscontent);
        }
    }

    /**
     * Each setter clears the other form's fields, so the last one called decides what initData
     * shows.
     */
    public void setSigned(SpannableString text) {
        signcontent = text;
        integralcontent = null;
        dayscontent = null;
    }

    public void setSign(SpannableString integeral, SpannableString days) {
        integralcontent = integeral;
        dayscontent = days;
        signcontent = null;
    }

    public void dialogFragmentDismiss(View view) {
        // Allowing state loss lets the dismiss go ahead even after the host has saved its state,
        // instead of throwing.
        dismissAllowingStateLoss();
    }
}
