package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.HengFengReChargeWithDrawalsBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

/**
 * GHBaseFragment 的 IMVPView， 各个Fragment 继承此接口添加特有的方法
 */
public interface HengFengDialogIView extends GHIViewFragment {
    void loading();

    /**
     * error carries the failed count, the left count and an int error code.
     */
    void error(String failedCount, String leftCount, int errorCode);

    void success(HengFengReChargeWithDrawalsBean hengFengReChargeWithDrawalsBean);

    /**
     * myFragmentDismiss takes a boolean named isDismiss.
     */
    void myFragmentDismiss(boolean isDismiss);

    void buySuccess();
}
