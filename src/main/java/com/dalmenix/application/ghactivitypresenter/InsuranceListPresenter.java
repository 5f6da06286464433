/*
 * Fetches insurance categories in the background and hands them to the view only when the list is
 * non-empty. Otherwise the view is left unchanged.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.InsuranceListIPresenter;
import com.dalmenix.application.ghactivityiview.InsuranceListIView;
import com.dalmenix.application.ghapibean.InsuranceCategoryApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class InsuranceListPresenter extends GHPresenter<InsuranceListIView> implements InsuranceListIPresenter {

    @Override
    @Background
    public void getInsuranceCategory() {
        InsuranceCategoryApiBean insuranceCategory = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getInsuranceCategory();

        // The size check reads data directly, so it relies on data being non-null whenever the
        // response is.
        if (insuranceCategory != null && insuranceCategory.data.size() > 0) {
            getView().setCategory(insuranceCategory.data);
        }
    }


}
