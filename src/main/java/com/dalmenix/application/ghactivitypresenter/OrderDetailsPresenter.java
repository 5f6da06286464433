/*
 * Fetches one saving order by uuid, sending vendor as a request header. It wraps the result in a
 * new SaveRecordBean and gives that to the view. The presenter also holds the same lazily created
 * loading-dialog helpers used by the other presenters.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.OrderDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.OrderDetailsIView;
import com.dalmenix.application.ghapibean.PayOrderBean;
import com.dalmenix.application.ghbean.SaveRecordBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class OrderDetailsPresenter extends GHPresenter<OrderDetailsIView> implements OrderDetailsIPresenter {

    private LoadingDialogFragment loadingDialogFragment;
    @Override
    @Background
    public void getOrderData(String vendor, String uuid) {
        // vendor travels in a header map passed next to uuid, not in the same argument.
        HashMap<String, String> header = new HashMap<>();
        header.put("vendor", vendor);
        PayOrderBean data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSavingOrderDetail(uuid, header);
        // A fresh SaveRecordBean is built on every load, so the view receives a new object each
        // time rather than an updated one.
        SaveRecordBean saveRecordBean = new SaveRecordBean();
        saveRecordBean.setSavingOrderBean(data.data, true );
        getView().setOrderData(saveRecordBean);

    }

    private void showDialog() {
        // Created on first use and reused for every later show.
        if (loadingDialogFragment == null){
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(),"");
    }

    private void closeDialog(){
        if (loadingDialogFragment != null){
            loadingDialogFragment.dismiss();
        }
    }
}
