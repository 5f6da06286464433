/*
 * Shows a static layout, only naming that layout resource for the base fragment.
 */
package com.dalmenix.application.ghfragment;

import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;

public class ProjectIntroductionFragment extends GHFragment {

    @Override
    public int layoutId() {
        return R.layout.activity_project_introduction;
    }
}
