/*
 * View contract for a recycle-list settings screen with an agreement checkbox.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface InvestSecuritySettingIView extends GHIViewRecycleFragment {

    void setAgreeCheckBox(boolean result);

    void setTodoCount(String todo_count,String business_text,String business_url_text,String business_url);
}
