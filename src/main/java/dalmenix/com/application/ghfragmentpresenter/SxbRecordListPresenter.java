/*
 * Pages through the user's sxb orders twenty at a time for a record-list view. It also loads an
 * asset summary, which supplies the product id and held amount used to start a move of those
 * holdings. setSavingOrdersData starts the list at offset 0, and addSavingOrderData appends from
 * the current list size, so it needs a successful first load. getSxbAsset must succeed before
 * goMove, because goMove builds its product only from the two fields it stores; the network
 * methods run in the background and rethrow after showing the error state.
 */
package dalmenix.com.application.ghfragmentpresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghapibean.SxbAssetApiBean;
import dalmenix.com.application.ghapibean.SxbOrderApiBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghbean.SxbOrderBeanApp;
import dalmenix.com.application.ghfragmentipresenter.SxbRecordListIPresenter;
import dalmenix.com.application.ghfragmentiview.SxbRecordListIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class SxbRecordListPresenter extends GHPresenter<SxbRecordListIView> implements SxbRecordListIPresenter {

    /**
     * Orders gathered across pages; the whole list is passed to the view after each page.
     */
    ArrayList<SxbOrderBeanApp> saveRecordList;

    @Override
    @Background
    public void setSavingOrdersData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("offset", "0");
            map.put("count", "20");
            SxbOrderApiBean sxbOrderApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSxbOrder(map);
            // Content is shown before the response is checked. An empty or failed reply then
            // switches to the empty state.
            getView().showContent();
            if (sxbOrderApiBean != null && sxbOrderApiBean.success && sxbOrderApiBean.data.size() > 0) {
                saveRecordList = new ArrayList();
                for (SxbOrderApiBean.SxbOrderBean sxbOrderBean : sxbOrderApiBean.data) {
                    SxbOrderBeanApp saveRecordBean = new SxbOrderBeanApp();
                    saveRecordBean.setSxbOrderBean(sxbOrderBean);
                    saveRecordList.add(saveRecordBean);
                }
                getView().setData(saveRecordList);
            } else {
                getView().showEmpty();
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }

    }

    @Override
    @Background
    public void addSavingOrderData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The offset equals the orders already held, for example 40 after two full pages.
            map.put("offset", saveRecordList.size() + "");
            map.put("count", "20");
            SxbOrderApiBean sxbOrderApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSxbOrder(map);
            if (sxbOrderApiBean != null && sxbOrderApiBean.success && sxbOrderApiBean.data.size() > 0) {
                for (SxbOrderApiBean.SxbOrderBean sxbOrderBean : sxbOrderApiBean.data) {
                    SxbOrderBeanApp sxbOrderBeanApp = new SxbOrderBeanApp();
                    sxbOrderBeanApp.setSxbOrderBean(sxbOrderBean);
                    saveRecordList.add(sxbOrderBeanApp);
                }
                getView().showContent();
                getView().setData(saveRecordList);
            } else {
                // An empty or failed page marks the end of the list. A toast is shown, the refresh
                // indicator stops, and the list stays as it is.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }

    @Override
    @Background
    public void getSxbAsset() {
        try {
            SxbAssetApiBean sxbAssetApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSxbAsset();
            if (sxbAssetApiBean != null && sxbAssetApiBean.success) {
                // hold_amount is a double turned into text, so a holding of 1500 appears as
                // "1500.0".
                getView().setSxbView(sxbAssetApiBean.data.yesterday_profit, sxbAssetApiBean.data.hold_amount + "", sxbAssetApiBean.data.remaining_amount_today);
                // Stored for goMove. Until a call succeeds, productId stays null and hold_amount
                // stays 0.
                productId = sxbAssetApiBean.data.product_id;
                hold_amount = sxbAssetApiBean.data.hold_amount;
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }

    private double hold_amount;
    private String productId;

    @Override
    public void goMove() {

        ProductBeanApp productBeanApp = new ProductBeanApp();
        // The product is marked as a move of existing holdings, with partner "sxb", marked as
        // redeemable, and the held amount as its buy amount.
        productBeanApp.ismove = true;

        productBeanApp.tag = productId;
        productBeanApp.partner = "sxb";
        productBeanApp.is_able_redeemed = true;
        productBeanApp.buyMoney = hold_amount;

        Bundle bundle = new Bundle();
        bundle.putSerializable("productBean", productBeanApp);
        // The bundle carries the product under the key "productBean". The current activity is
        // finished after the hand-off.
        GHAppUtils.goProduct(bundle, productBeanApp);

        getView().activityFinish();

    }
}
