/*
 * A static screen that only supplies its layout resource to the GHFragment base.
 */
package com.dalmenix.application.ghfragment;

import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;

public class SecurityGuaranteeFragment extends GHFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_security_guarantee;
    }
}
