/*
 * Loads insurance products for one category, up to 100 per request, and shows them in a list.
 * getInsuranceData rebuilds the shared list from offset 0, with a loading dialog on the first call
 * only. When no products come back, it fills the list with 10 placeholder items. addInsuranceData
 * appends the next batch, using the list size as the offset, so getInsuranceData must have created
 * the list first.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.InsuranceProductApiBean;
import com.dalmenix.application.ghbean.InsuranceItemBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.InsuranceListFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.InsuranceListFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class InsuranceListFragmentPresenter extends GHPresenter<InsuranceListFragmentIView> implements InsuranceListFragmentIPresenter {


    /**
     * Items currently shown; replaced on each full load and appended to by addInsuranceData.
     */
    ArrayList<InsuranceItemBean> list;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * True until the first load has started, so only that load shows the dialog.
     */
    private boolean isFresh = true;

    @Background
    @Override
    public void getInsuranceData(int type, String link) {
        try {
            if (isFresh) {
                // Later full loads run without a dialog, while closeDialog still runs in finally
                // each time.
                showDialog();
                isFresh = false;
            }
            // A fresh list, so a reload discards rows that were appended before.
            list = new ArrayList<>();
            HashMap<String, Object> queryMap = new HashMap<>();
            // Values are Objects, so the numbers are sent as-is rather than as strings.
            queryMap.put("category_id", type);
            queryMap.put("limit", 100);
            queryMap.put("offset", 0);
            InsuranceProductApiBean insuranceProductApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getInsuranceProduct(queryMap);
            if (insuranceProductApiBean.data != null && insuranceProductApiBean.data.size() > 0) {
                for (InsuranceProductApiBean.InsuranceProductBean productBean : insuranceProductApiBean.data) {
                    InsuranceItemBean itemBean = new InsuranceItemBean();
                    itemBean.isShowDefault = false;
                    itemBean.isMain = false;
                    itemBean.icon = productBean.image_url;
                    itemBean.name = productBean.name;
                    itemBean.cateGroyId = productBean.category_name;
                    itemBean.id = productBean.uid;
                    // The price is turned into a string by concatenation.
                    itemBean.price = "" + productBean.price;
                    itemBean.isHot = productBean.is_hot;
                    itemBean.description = productBean.summary;
                    itemBean.tags = productBean.tags;
                    // linkUrl is the same caller-supplied link on every item, while redirect_url
                    // comes from each product.
                    itemBean.linkUrl = link;
                    itemBean.redirect_url = productBean.link_url;
                    itemBean.price_unit = productBean.price_unit;
                    // Every item records how many products this response held, not the size of the
                    // whole list.
                    itemBean.size = insuranceProductApiBean.data.size();
                    list.add(itemBean);
                }
            } else {
                // Placeholder items shown while no products are available
                for (int i = 0; i < 10; i++) {
                    InsuranceItemBean itemBean = new InsuranceItemBean();
                    itemBean.isShowDefault = true;
                    list.add(itemBean);
                }
            }
            getView().setData(list);
        } finally {
            closeDialog();
        }
    }

    @Background
    @Override
    public void addInsuranceData(int type, String link) {
        try {
            HashMap<String, Object> queryMap = new HashMap<>();
            queryMap.put("category_id", type);
            queryMap.put("limit", 100);
            // Offset is the number of items held; for example, after one full batch of 100 it asks
            // for rows from 100 on.
            queryMap.put("offset", list.size());
            InsuranceProductApiBean insuranceProductApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getInsuranceProduct(queryMap);
            // With no more products, a toast marks the end, and the unchanged list is still handed
            // to the view.
            if (insuranceProductApiBean.data != null && insuranceProductApiBean.data.size() > 0) {
                for (InsuranceProductApiBean.InsuranceProductBean productBean : insuranceProductApiBean.data) {
                    InsuranceItemBean itemBean = new InsuranceItemBean();
                    itemBean.isShowDefault = false;
                    itemBean.icon = productBean.image_url;
                    itemBean.name = productBean.name;
                    itemBean.price = "" + productBean.price;
                    itemBean.isHot = productBean.is_hot;
                    itemBean.description = productBean.summary;
                    itemBean.tags = productBean.tags;
                    itemBean.redirect_url = productBean.link_url;
                    itemBean.price_unit = productBean.price_unit;
                    itemBean.size = insuranceProductApiBean.data.size();
                    itemBean.linkUrl = link;
                    list.add(itemBean);
                }
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
            }
            getView().setData(list);
        } finally {
            // The pull-up spinner stops even if the request throws.
            getView().setRefreshing(false);
        }
    }

    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

}
