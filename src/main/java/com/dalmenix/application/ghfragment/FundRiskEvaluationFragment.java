/*
 * Reuses the web page fragment for the risk assessment step. After the base setup it hides the
 * built-in title bar and loads a fixed path under ContantsConfig.HTTPURL, which replaces any URL
 * the base took from the intent.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;

import com.dalmenix.application.ghconstants.ContantsConfig;

/**
 * 基金开户的最后一步：风险承受能力评估(网页)。
 * 由 SMFundOpenFundActivity 放在步骤页里，标题栏由该页面提供，所以隐藏网页自己的标题栏。
 */
public class FundRiskEvaluationFragment extends WebForParameterFragment {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        rlActionBar.setVisibility(View.GONE);
        setUrl(ContantsConfig.HTTPURL + "/hybrid/jijindou/risk");
    }
}
