/*
 * Fragment contract through which the presenter hands over a SelectBankBaseItemBean list. It also
 * makes two argument-free calls, updateAdapter and goAdd.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

/**
 * GHBaseFragment 的 IMVPView， 各个Fragment 继承此接口添加特有的方法
 */
public interface ChangeBankSelectBankIView extends GHIViewFragment {

    void setData(ArrayList<SelectBankBaseItemBean> list);

    void updateAdapter();

    void goAdd();
}
