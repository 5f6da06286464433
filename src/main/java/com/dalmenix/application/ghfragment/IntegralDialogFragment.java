/*
 * A translucent dialog with no title that shows optional styled text and reports the user's choice
 * through a serializable callback. newInstance stores the callback in the arguments, and initData
 * reads it back. initData shows tvRedeemContent only if setContent was called before it runs.
 * Either button dismisses the dialog first and then calls the matching callback method, when a
 * callback was supplied.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

import java.io.Serializable;

public class IntegralDialogFragment extends GHDialogFragment {

    public static final String INTEGRAL = "intergal";
    TextView tvCancle;
    TextView tvConfirm;
    TextView tvRedeemContent;
    /**
     * This is not kept in the arguments, so it must be set through setContent on the same instance
     * before initData runs, or the text view stays hidden.
     */
    SpannableString content;



    public static IntegralDialogFragment newInstance(IntegralDialogBean integralDialogBean){
        IntegralDialogFragment fragment = new IntegralDialogFragment();
        Bundle args = new Bundle();
        // Putting the callback in the arguments lets it be restored with the fragment, which is
        // why IntegralDialogBean extends Serializable.
        args.putSerializable(INTEGRAL,integralDialogBean);
        fragment.setArguments(args);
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
        return R.layout.fragment_integral_transparent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        integralDialogBean = (IntegralDialogBean) getArguments().getSerializable(INTEGRAL);
        if (content != null) {
            tvRedeemContent.setVisibility(View.VISIBLE);
            tvRedeemContent.setText(content);
        } else {
            tvRedeemContent.setVisibility(View.GONE);
        }
    }

    private IntegralDialogBean integralDialogBean;


    public void cancle(View v) {
        // dismissAllowingStateLoss dismisses even after the host's state has been saved, so a late
        // click does not throw.
        dismissAllowingStateLoss();
        if (integralDialogBean != null) integralDialogBean.cancle();
    }

    public void comfirm() {
        dismissAllowingStateLoss();
        if (integralDialogBean != null) integralDialogBean.comfirm();
    }

    public void setContent(SpannableString content) {
        this.content = content;
    }

    public interface IntegralDialogBean extends Serializable{
        void comfirm();

        void cancle();
    }


}
