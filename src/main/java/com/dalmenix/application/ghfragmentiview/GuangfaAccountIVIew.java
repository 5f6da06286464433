package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.BankManagerItemBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

/**
 * GHBaseFragment 的 IMVPView， 各个Fragment 继承此接口添加特有的方法
 */
public interface GuangfaAccountIVIew extends GHIViewFragment {
    void checkGuangfaAccountSuccess();

    /**
     * The errno flag, code and url are passed as separate strings.
     */
    void onGuangfaAccountInfo(String flag, String code, String url);

    void setTodoCount(String todo_count);

    void setBankCardList(ArrayList<BankManagerItemBean> bankManagerItemBeans);

    void setTodoCountReinvest(String todoCount);

    void dismissDialog();
}
