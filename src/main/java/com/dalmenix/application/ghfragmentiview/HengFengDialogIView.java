package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.HengFengReChargeWithDrawalsBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

/**
 * GHBaseFragment 的 IMVPView， 各个Fragment 继承此接口添加特有的方法
 */
public interface HengFengDialogIView extends GHIViewFragment {
    void loading();

    /**
     * error carries the request, a message and an int type.
     */
    void error(String request, String message, int type);

    void success(HengFengReChargeWithDrawalsBean hengFengReChargeWithDrawalsBean);

    /**
     * myFragmentDismiss takes a boolean named btnText.
     */
    void myFragmentDismiss(boolean btnText);

    void buySuccess();
}
