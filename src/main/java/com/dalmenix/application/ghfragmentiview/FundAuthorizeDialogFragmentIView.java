/*
 * Three argument-free calls switch the dialog's content among loading, success and closed-loading
 * states.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

/**
 * 继承此类的，隶属于基金授权
 */
public interface FundAuthorizeDialogFragmentIView extends GHIViewFragment {

    void setLoadingContent();

    void setSuccessContent();

    void setCloseLoadingContent();
}
