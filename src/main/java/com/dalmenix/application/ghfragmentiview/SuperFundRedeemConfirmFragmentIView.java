/*
 * View contract for a recycler screen that only adds a redeem date string to show.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface SuperFundRedeemConfirmFragmentIView extends GHIViewRecycleFragment {
    void setDate(String redeemDate);
}
