/*
 * View contract updated by FlowRedeemPresenter.setFlowRedeemNumber with the remaining and used
 * points, the colored flow count and the chosen quantity.
 */
package com.dalmenix.application.ghactivityiview;

import android.text.SpannableString;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface FlowRedeemIView extends GHIViewABActivity {
    void setSurplusIntegral(String str);
    void setUsedIntegral(String str);
    void setRedeemFlowCount(SpannableString spannableString);
    void setRedeemNumber(String str);
}
