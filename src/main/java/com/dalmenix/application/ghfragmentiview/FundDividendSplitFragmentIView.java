/*
 * Fragment contract that is given either a FundDetalisDividendOrSplitApiBean to show or a setEmpty
 * call when there is none.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.FundDetalisDividendOrSplitApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface FundDividendSplitFragmentIView extends GHIViewFragment {

    void setFundDividendSplitData(FundDetalisDividendOrSplitApiBean bean);

    void setEmpty();
}
