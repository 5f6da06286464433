/*
 * Shows a progress strip of three steps, each with an icon, a title and a time, joined by
 * connector views. The constructor inflates the layout into this LinearLayout and then binds the
 * annotated fields through ButterKnife. This order is needed because binding searches the inflated
 * children. setData copies values from an SMFundBean onto those views and skips empty texts and
 * zero image ids. It sets one shared color resource on the connectors and the first title
 * according to two status flags, and it can hide the third step.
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
import butterknife.InjectView;

import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class SMFundProgress extends LinearLayout {
    @InjectView(R.id.iv_fund_progress_one)
    ImageView ivFundProgressOne;
    @InjectView(R.id.v_fund_progress_one)
    View vFundProgressOne;
    @InjectView(R.id.tv_fund_progress_one_title)
    TextView tvFundProgressOneTitle;
    @InjectView(R.id.tv_fund_progress_one_time)
    TextView tvFundProgressOneTime;
    @InjectView(R.id.iv_fund_progress_two)
    ImageView ivFundProgressTwo;
    @InjectView(R.id.v_fund_progress_two)
    View vFundProgressTwo;
    @InjectView(R.id.tv_fund_progress_two_time)
    TextView tvFundProgressTwoTime;
    @InjectView(R.id.tv_fund_progress_two_title)
    TextView tvFundProgressTwoTitle;
    @InjectView(R.id.iv_fund_progress_three)
    ImageView ivFundProgressThree;
    @InjectView(R.id.tv_fund_progress_three_title)
    TextView tvFundProgressThreeTitle;
    @InjectView(R.id.tv_fund_progress_three_time)
    TextView tvFundProgressThreeTime;
    @InjectView(R.id.rl_three)
    RelativeLayout rlThree;

    public SMFundProgress(Context context) {
        // Passing null attrs reuses the two-argument constructor's inflate and bind steps.
        this(context, null);
    }

    public SMFundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated layout under this view; without it inject would find
        // none of the ids.
        LayoutInflater.from(context).inflate(R.layout.sm_fund_progress, this, true);
        ButterKnife.inject(this);
    }

    /**
     * bean must not be null, since its fields are read without a check. setData only sets values
     * and never resets them, so on a second call any view that the new bean leaves empty or false
     * keeps what the first call set.
     */
    public void setData(SMFundBean bean) {

        if (StringUtils.isNotEmpty(bean.title_one)) {
            tvFundProgressOneTitle.setText(bean.title_one);
        }
        if (StringUtils.isNotEmpty(bean.time_one)) {
            tvFundProgressOneTime.setText(bean.time_one);
        }
        // Step one has no fallback icon, so an id of 0 keeps the layout's icon or the one set by
        // an earlier call.
        if (bean.default_image_one != 0) {
            ivFundProgressOne.setImageResource(bean.default_image_one);
        }

        if (StringUtils.isNotEmpty(bean.title_two)) {
            tvFundProgressTwoTitle.setText(bean.title_two);
        }
        if (StringUtils.isNotEmpty(bean.time_two)) {
            tvFundProgressTwoTime.setText(bean.time_two);
        }
        if (bean.default_image_two != 0) {
            ivFundProgressTwo.setImageResource(bean.default_image_two);
        } else {
            // Steps two and three fall back to fixed drawables when the bean gives 0.
            ivFundProgressTwo.setImageResource(R.drawable.sm_income_default_two);
        }

        if (StringUtils.isNotEmpty(bean.title_three)) {
            tvFundProgressThreeTitle.setText(bean.title_three);
        }
        if (StringUtils.isNotEmpty(bean.time_three)) {
            tvFundProgressThreeTime.setText(bean.time_three);
        }
        if (bean.default_image_three != 0) {
            ivFundProgressThree.setImageResource(bean.default_image_three);
        } else {
            ivFundProgressThree.setImageResource(R.drawable.sm_income_default_three);
        }
        // is_success colors both connectors, and paying_order colors the first connector and the
        // first title; if both are true the first connector gets the same color twice.
        if (bean.is_success) {
            vFundProgressOne.setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.FF_9ccc65));
            vFundProgressTwo.setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.FF_9ccc65));
        }
        if (bean.paying_order) {
            tvFundProgressOneTitle.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.FF_9ccc65));
            vFundProgressOne.setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.FF_9ccc65));
        }

        // The second connector is hidden along with the third step's container; nothing here shows
        // them again.
        if (bean.noShowThree) {
            vFundProgressTwo.setVisibility(GONE);
            rlThree.setVisibility(GONE);
        }
    }

}
