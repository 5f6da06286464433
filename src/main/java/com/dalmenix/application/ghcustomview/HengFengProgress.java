/*
 * Three-step progress display: each step has an icon, a title and a time, and the steps are joined
 * by connector views. The constructor inflates the layout into this view and then binds the fields
 * with ButterKnife.inject. setData fills each step from an SMFundBean and changes a field only
 * when the bean gives a value. It then colours connectors for success, highlights step one while
 * paying, and can hide step three. No branch resets a colour or visibility, so changes from an
 * earlier call stay in place.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * 自定义进度条
 */
public class HengFengProgress extends LinearLayout {

    ImageView ivFundProgressOne;
    View vFundProgressOne;
    TextView tvFundProgressOneTitle;
    TextView tvFundProgressOneTime;
    ImageView ivFundProgressTwo;
    View vFundProgressTwo;
    TextView tvFundProgressTwoTime;
    TextView tvFundProgressTwoTitle;
    ImageView ivFundProgressThree;
    TextView tvFundProgressThreeTitle;
    TextView tvFundProgressThreeTime;
    RelativeLayout rlThree;

    public HengFengProgress(Context context) {
        // Delegates so that both constructors inflate and bind in the same way.
        this(context, null);
    }

    public HengFengProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's children become children of this view, which
        // is where the binding looks for its ids.
        LayoutInflater.from(context).inflate(R.layout.hengfeng_progress, this, true);
        // Must come after inflation, because the binding looks up the ids among the inflated
        // children.
        ButterKnife.inject(this);
    }

    public void setData(SMFundBean smFundBean) {
        // isNotEmpty is false for both null and "", so an empty value keeps the text already in
        // the layout.
        if(StringUtils.isNotEmpty(smFundBean.title_one)){
            tvFundProgressOneTitle.setText(smFundBean.title_one);
        }
        if(StringUtils.isNotEmpty(smFundBean.time_one)){
            tvFundProgressOneTime.setText(smFundBean.time_one);
        }
        // 0 means no resource id; step one then keeps its icon from the layout, while steps two
        // and three fall back to their default drawables.
        if(smFundBean.default_image_one != 0){
            ivFundProgressOne.setImageResource(smFundBean.default_image_one);
        }

        if(StringUtils.isNotEmpty(smFundBean.title_two)){
            tvFundProgressTwoTitle.setText(smFundBean.title_two);
        }
        if(StringUtils.isNotEmpty(smFundBean.time_two)){
            tvFundProgressTwoTime.setText(smFundBean.time_two);
        }
        if(smFundBean.default_image_two != 0){
            ivFundProgressTwo.setImageResource(smFundBean.default_image_two);
        } else {
           ivFundProgressTwo.setImageResource(R.drawable.sm_income_default_two);
        }

        if(StringUtils.isNotEmpty(smFundBean.title_three)){
            tvFundProgressThreeTitle.setText(smFundBean.title_three);
        }
        if(StringUtils.isNotEmpty(smFundBean.time_three)){
            tvFundProgressThreeTime.setText(smFundBean.time_three);
        }
        if(smFundBean.default_image_three != 0){
            ivFundProgressThree.setImageResource(smFundBean.default_image_three);
        }else{
            ivFundProgressThree.setImageResource(R.drawable.sm_income_default_three);
        }

        // On success, both connectors turn green; while paying, only the first connector and the
        // first title do; if both flags are set, both connectors and the first title end up green.
        if(smFundBean.is_success){
            vFundProgressOne.setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.FF_9ccc65));
            vFundProgressTwo.setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.FF_9ccc65));
        }

        //支付中只高亮第一步
        if(smFundBean.paying_order){
            tvFundProgressOneTitle.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.FF_9ccc65));
            vFundProgressOne.setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.FF_9ccc65));
        }
        // Hiding the second connector and the step three block leaves a two-step display.
        if(smFundBean.noShowThree){
            vFundProgressTwo.setVisibility(View.GONE);
            rlThree.setVisibility(View.GONE);
        }
    }
}
