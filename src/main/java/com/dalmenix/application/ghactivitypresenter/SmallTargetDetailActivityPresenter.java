/*
 * Fetches a small-target product's detail while a loading dialog is shown, passes it to the view
 * and records a view event for analytics. The dialog fragment is created once and reused. It is
 * dismissed in finally, so it closes even when the request throws; with no catch here, that
 * exception still leaves the method.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.SmallTargetDetailActivityIPresenter;
import com.dalmenix.application.ghactivityiview.SmallTargetDetailActivityIView;
import com.dalmenix.application.ghapibean.SmallTargetDetailApiBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class SmallTargetDetailActivityPresenter extends GHPresenter<SmallTargetDetailActivityIView> implements SmallTargetDetailActivityIPresenter {

    /**
     * Created lazily by showDialog and kept for later loads; closeDialog dismisses it but keeps
     * the reference.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Background
    @Override
    public void getSmallTargetDetail(String id, String area_name) {
        try {
            showDialog();
            SmallTargetDetailApiBean apibean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getSmallTargetDetail(id);
            // A null reply or one without data is skipped; success is not checked. The view is
            // updated before the view event is tracked with the product name and area.
            if (apibean != null && apibean.data != null) {
                getView().setData(apibean);
                SensorsUtils.trackFundViewClick(id, apibean.data.product_name, area_name);
            }
        } finally {
            closeDialog();
        }
    }

    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // Shown through the presenter's fragment manager with an empty tag.
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
