/*
 * A translucent dialog fragment with no title bar that shows optional content text plus cancel and
 * confirm buttons. Labels, background and callback come from the arguments Bundle that newInstance
 * builds. initData reads that Bundle back into fields and fills the views, so the view fields must
 * already be bound when it runs. Each button dismisses the dialog and then forwards to the
 * optional IntegralDialogBean callback.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class HalfDialogFragment extends GHDialogFragment{


    /**
     * Strings are stored with putSerializable and read back in initData with getSerializable and a
     * String cast. No bgRes is stored, so getInt returns 0 and the layout's own background is
     * kept.
     */
    public static  HalfDialogFragment newInstance(String cancle,String comfirm,String content,IntegralDialogBean halfDialogBean){
        HalfDialogFragment halfDialogFragment=new HalfDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTEGRAL, halfDialogBean);
        bundle.putSerializable(CANCLE, cancle);
        bundle.putSerializable(COMFIRM, comfirm);
        bundle.putSerializable(CONTENT, content);
        halfDialogFragment.setArguments(bundle);
        return halfDialogFragment;
    }

    /**
     * Strings are stored with putString; getSerializable on the same key still returns that
     * String, so initData's casts work for both overloads.
     */
    public static  HalfDialogFragment newInstance(String cancle,String comfirm,String content,IntegralDialogBean halfDialogBean,int bgRes){
        HalfDialogFragment halfDialogFragment=new HalfDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTEGRAL, halfDialogBean);
        bundle.putString(CANCLE, cancle);
        bundle.putString(COMFIRM, comfirm);
        bundle.putString(CONTENT, content);
        bundle.putInt(BGRES, bgRes);
        halfDialogFragment.setArguments(bundle);
        return halfDialogFragment;
    }
    /**
     * Bundle keys shared by both newInstance methods and initData.
     */
    public static final String INTEGRAL = "HalfDialog";
    public static final String CANCLE = "cancle";
    public static final String COMFIRM = "comfirm";
    public static final String CONTENT = "content";
    public static final String BGRES = "bgRes";
    /**
     * Callback for the buttons; it travels in the arguments Bundle as a Serializable, so its
     * implementation must be serializable too.
     */
    private IntegralDialogBean integralDialogBean;
    private String cancle;
    private String comfirm;
    private String content;
    private int bgRes;
    TextView tvContent;
    TextView tvCancle;
    TextView tvConfirm;
    RelativeLayout rlHalf;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        integralDialogBean= (IntegralDialogBean) getArguments().getSerializable(INTEGRAL);
        content= (String) getArguments().getSerializable(CONTENT);
        cancle= (String) getArguments().getSerializable(CANCLE);
        comfirm= (String) getArguments().getSerializable(COMFIRM);
        bgRes= getArguments().getInt(BGRES);
        // Null or empty content hides the text view entirely; null or empty labels below leave the
        // layout's default text.
        if(StringUtils.isNotEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }else{
            tvContent.setVisibility(View.GONE);
        }
        if(StringUtils.isNotEmpty(cancle)) {
            tvCancle.setText(cancle);
        }
        if(StringUtils.isNotEmpty(comfirm)) {
            tvConfirm.setText(comfirm);
        }
        // 0 means no background resource was passed, as with the first newInstance.
        if(bgRes!=0) {
            rlHalf.setBackgroundResource(bgRes);
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_half_transparent;
    }

    public void cancle(View view){
        // The dialog closes before the callback runs, and allowing state loss avoids an exception
        // when state is already saved.
        dismissAllowingStateLoss();
        if(integralDialogBean!=null) {
            integralDialogBean.cancle();
        }
    }

    public void comfirm() {
        dismissAllowingStateLoss();
        if(integralDialogBean!=null) {
            integralDialogBean.comfirm();
        }
    }

    /**
     * Receives the two button events; extends Serializable so an instance can be put in the
     * Bundle.
     */
    public interface IntegralDialogBean extends Serializable {
        void cancle();
        void comfirm();
    }
}
