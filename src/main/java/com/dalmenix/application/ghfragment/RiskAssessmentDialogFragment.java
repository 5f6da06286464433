/*
 * A modal reminder dialog showing a message and a confirm button whose texts come from the
 * arguments bundle. Tapping confirm calls the optional callback's goRisk and then dismisses; back
 * presses and outside taps do not close it. Views are bound in onCreateView and released in
 * onDestroyView through ButterKnife.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * 风险评测提醒
 */

public class RiskAssessmentDialogFragment extends GHDialogFragment {
    public static final String CONTENTTAG = "content";
    public static final String CONFIRMTAG = "confirm";

    /**
     * tvGoToRisk shows confirmStr and tvContent shows content, each only when the string is
     * non-empty.
     */
    TextView tvGoToRisk;
    TextView tvContent;

    protected String confirmStr;
    protected String content;
    /**
     * Kept in a field rather than in the arguments bundle, so it is set only through newInstance
     * with a callback or through setComfirmCancelCallBack.
     */
    public ConfirmCancelCallBack confirmCancelCallBack;

    public static RiskAssessmentDialogFragment newInstance(String confirmStr, String content, ConfirmCancelCallBack callBack) {
        RiskAssessmentDialogFragment myFragment = new RiskAssessmentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENTTAG, content);
        bundle.putString(CONFIRMTAG, confirmStr);
        myFragment.setArguments(bundle);
        myFragment.setComfirmCancelCallBack(callBack);
        return myFragment;
    }

    /**
     * Without a callback, confim only dismisses the dialog.
     */
    public static RiskAssessmentDialogFragment newInstance(String confirmStr, String content) {
        RiskAssessmentDialogFragment myFragment = new RiskAssessmentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENTTAG, content);
        bundle.putString(CONFIRMTAG, confirmStr);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    public void setComfirmCancelCallBack(ConfirmCancelCallBack callBack){
        this.confirmCancelCallBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_risk_assessment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Leaves the confirm button as the only way the user can close this dialog.
        setCancelable(false);

        Bundle args = getArguments();
        confirmStr = args.getString(CONFIRMTAG);
        content = args.getString(CONTENTTAG);

        // A null or empty string leaves the text from the layout; for example, newInstance(null,
        // "msg") keeps the layout's button label and shows "msg".
        if (StringUtils.isNotEmpty(confirmStr)) {
            tvGoToRisk.setText(confirmStr);
        }
        if (StringUtils.isNotEmpty(content)) {
            tvContent.setText(content);
        }

        showContent();
    }

    public void confim(View view) {
        // The callback runs before dismiss.
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.goRisk();
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields on the view returned by super; onDestroyView clears them again with
        // ButterKnife.reset.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public interface ConfirmCancelCallBack extends Serializable {
        void goRisk();
    }
}
