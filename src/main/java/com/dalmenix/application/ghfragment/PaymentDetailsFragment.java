/*
 * Shows the static fragment_payment_detail layout, with no data loading or other logic.
 */
package com.dalmenix.application.ghfragment;

import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;

public class PaymentDetailsFragment extends GHFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_payment_detail;
    }
}
