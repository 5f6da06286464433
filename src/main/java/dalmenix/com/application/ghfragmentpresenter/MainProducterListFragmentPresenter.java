/*
 * Fetches products for three fixed partner codes on a background thread and gives the view one
 * MainListBean per product. The list object is created once and then cleared and refilled, so each
 * call replaces the earlier contents instead of appending. A null or unsuccessful reply shows the
 * empty state. An exception is logged, stops the refresh indicator and shows the error state, and
 * it does not propagate.
 */
package dalmenix.com.application.ghfragmentpresenter;

import dalmenix.com.application.ghapibean.ProductBean;
import dalmenix.com.application.ghapibean.ProductsBean;
import dalmenix.com.application.ghbean.MainListBean;
import dalmenix.com.application.ghfragmentipresenter.MainProductListFragmentIPresenter;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class MainProducterListFragmentPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements MainProductListFragmentIPresenter {
    ArrayList<MainListBean> mainListBeans;


    @Override
    @Background
    public void setProductsData() {
        try {
            ArrayList<String> partnerList = new ArrayList<>();
            // The partner codes are fixed here and sent as the list argument of getProducts.
            partnerList.add("zw");
            partnerList.add("xm");
            partnerList.add("sxb");
            ProductsBean productsBean = GHHttpHepler
                    .getInstance()
                    .getHttpIServiceForLogin()
                    .getProducts(partnerList);
            if (productsBean != null && productsBean.success) {
                // The list is created on the first successful load and reused afterwards; clear()
                // empties it before the new products are added.
                if (mainListBeans == null) {
                    mainListBeans = new ArrayList<>();
                } else {
                    mainListBeans.clear();
                }
                for (ProductBean product : productsBean.data) {
                    MainListBean mainListBean = new MainListBean();
                    mainListBean.setProductBean(product);
                    mainListBeans.add(mainListBean);
                }
                getView().setData(mainListBeans);
            } else {
                getView().showEmpty();
            }
        } catch (Exception e) {
            L.e("e"+e);
            e.printStackTrace();
            getView().setRefreshing(false);
            getView().showError();
        }
    }
}
