/*
 * Loads pages of effective coupons, 20 at a time. setCouponsData fetches the first page into a new
 * list, and addCouponsData appends the next page using the current list size as its offset. Unlike
 * the tag-driven variant, the category is fixed and coupons get no type tag. Exceptions show the
 * error state and are rethrown.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.MyCouponBean;
import com.dalmenix.application.ghapibean.WelfareCouponsApiBean;
import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghfragmentipresenter.CouponListIPresenter;
import com.dalmenix.application.ghfragmentiview.CouponListIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponListPresenter extends GHPresenter<CouponListIView> implements
        CouponListIPresenter {
    /**
     * Accumulated coupons. Its size drives the offset of the next page request.
     */
    ArrayList<MyCouponBeanApp> coupons = new ArrayList<>();
    int position=0;
    @Override
    @Background
    public void setCouponsData() {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("offset", "0");
            map.put("count", "" + 20);
            // The category is fixed, so this presenter only ever lists effective coupons.
            map.put("category", "effective");
            WelfareCouponsApiBean couponsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCouponsList(map);
            // An empty first page shows the empty state and keeps the previous list.
            if (couponsApiBean != null && couponsApiBean.data.size() > 0) {
                // A fresh list, so a refresh drops every earlier page.
                coupons  = new ArrayList<>();
               for (MyCouponBean couponBean: couponsApiBean.data){
                   MyCouponBeanApp myCouponBeanApp = new MyCouponBeanApp();
                   myCouponBeanApp.setMyCouponBean(couponBean);
                   coupons.add(myCouponBeanApp);
               }
                getView().showContent();
                getView().setData(coupons);
            } else {
                getView().showEmpty();
            }
        } catch (Exception e) {
            getView().showError();
            // Rethrown after the view shows its error, so the failure still reaches the caller.
            throw e;
        }

    }

    @Override
    @Background
    public void addCouponsData() {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            // Example: with 40 coupons loaded, this asks for offset 40, count 20.
            map.put("offset", coupons.size() + "");
            map.put("count", 20 + "");
            map.put("category", "effective");
            WelfareCouponsApiBean couponsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCouponsList(map);
            // An empty page is taken as the end of the list: a toast is shown and the refresh
            // indicator is stopped.
            if (couponsApiBean != null && couponsApiBean.data.size() > 0) {
               for (MyCouponBean couponBean : couponsApiBean.data){
                   MyCouponBeanApp myCouponBeanApp = new MyCouponBeanApp();
                   myCouponBeanApp.setMyCouponBean(couponBean);
                   coupons.add(myCouponBeanApp);
               }
                getView().showContent();
                // The full list, old and new coupons together, goes to the view.
                getView().setData(coupons);
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }
}
