/*
 * Recycler contract that also receives the DictsGroupItemBean.Dict being read, through
 * setReadingDicts.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface DictsGroupIView extends GHIViewRecycleFragment {
    void setReadingDicts(DictsGroupItemBean.Dict dict);
}
