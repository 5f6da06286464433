/*
 * A RelativeLayout that shows a fund's risk level and its star text in two text views. It inflates
 * view_fund_risk_manager and binds fields in init, clears them on detach and binds them again on
 * attach. setRiskInformation binds again on its own if it is called while the fields are cleared.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

/**
 * description：基金详情页 基金风险
 * 对应视图  view_fund_risk_manager
 */
public class FundRiskManagerView extends RelativeLayout {


    /**
     * Package-private so the generated injector can assign them.
     */
    TextView tvRiskManager;
    TextView tvStarManager;

    public FundRiskManagerView(Context context) {
        super(context);
        init();
    }

    public FundRiskManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundRiskManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * 布局初始化
     */
    private void init() {
        // Inflates into this view itself, so the injector finds the ids on this.
        inflate(getContext(), R.layout.view_fund_risk_manager, this);
        ButterKnife.inject(this, this);
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init binds the fields when the view is made; this binds them again after a detach
        // cleared them.
        ButterKnife.inject(this, this);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulls both fields; setRiskInformation checks for that.
        ButterKnife.reset(this);
    }



    public void setRiskInformation(String riskType, String star) {
        // A code other than R1 to R5 matches no case and keeps this initial value.
        String typeRisk = "";
        // A switch on a String matches with equals, so the match is case-sensitive and "r1"
        // matches no case.
        switch (riskType) {
            case "R1":
               typeRisk=GHHelper.getInstance().getString(R.string.fund_1);
                break;
            case "R2":
                typeRisk=GHHelper.getInstance().getString(R.string.fund_2);
                break;
            case "R3":
                typeRisk=GHHelper.getInstance().getString(R.string.fund_3);
                break;
            case "R4":
                typeRisk=GHHelper.getInstance().getString(R.string.fund_4);
                break;
            case "R5":
                typeRisk=GHHelper.getInstance().getString(R.string.fund_5);
                break;
        }
        if (tvRiskManager == null || tvStarManager == null) {
            // Fields are cleared on detach; bind them again while the view is detached.
            ButterKnife.inject(this, this);
        }
        tvRiskManager.setText(typeRisk);
        // star is shown exactly as it is passed.
        tvStarManager.setText(star);
    }


}
