/*
 * Loads the product list for a pull-down list fragment: a background request for a fixed set of
 * partner codes, with each returned product wrapped in a MainListBean and the list sent to the
 * view.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.ProductBean;
import com.dalmenix.application.ghapibean.ProductsApiBean;
import com.dalmenix.application.ghbean.MainListBean;
import com.dalmenix.application.ghfragmentipresenter.MainProductListFragmentIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class MainProducterListFragmentPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements MainProductListFragmentIPresenter {

    @Override
    @Background
    public void setProductsData() {
        try {
            ArrayList<String> partners = new ArrayList<>();
            partners.add("zw");
            partners.add("xm");
            partners.add("sxb");
            ProductsApiBean productsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProducts(partners);
            // A null or unsuccessful response shows the empty state and leaves the earlier list
            // unchanged.
            if(productsApiBean != null && productsApiBean.success) {
                // One list instance is reused across loads and cleared before it is refilled.
                if(mainListBeans == null){
                    mainListBeans = new ArrayList<>();
                }else{
                    mainListBeans.clear();
                }
                for(ProductBean productBean : productsApiBean.data){
                    MainListBean mainListBean = new MainListBean();
                    mainListBean.setProductBean(productBean);
                    mainListBeans.add(mainListBean);
                }
                getView().setData(mainListBeans);
            } else {
                getView().showEmpty();
            }
        }catch (Exception e){
            // Any exception, from the request or from the view calls, stops refreshing and shows
            // the error state.
            L.e("e"+e);
            e.printStackTrace();
            getView().setRefreshing(false);
            getView().showError();
        }
    }
    ArrayList<MainListBean> mainListBeans;
}
