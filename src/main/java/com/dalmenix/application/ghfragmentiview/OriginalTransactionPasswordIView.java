package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface OriginalTransactionPasswordIView extends GHIViewFragment {
    /**
     * errCode is a raw int with no constants declared here, so the valid values are whatever the
     * implementer handles.
     */
    void error(String failedCount, String leftCount, int errCode);

    void success();
}
