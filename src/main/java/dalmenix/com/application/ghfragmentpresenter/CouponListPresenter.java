/*
 * Loads the user's coupons in pages of 20 and keeps every loaded page in one list for the view.
 * setCouponsData fetches from offset 0, rebuilds the list and puts a title showing the total
 * available count on the first item. addCouponsData fetches from the current list size and
 * appends, so it needs setCouponsData to have filled coupons first. Both run in the background,
 * and on an exception each shows the error state and then rethrows.
 */
package dalmenix.com.application.ghfragmentpresenter;

import com.bratalio.app.R;

import dalmenix.com.application.ghapibean.MyCouponBean;
import dalmenix.com.application.ghapibean.MyCouponsBean;
import dalmenix.com.application.ghbean.MyCouponBeanApp;
import dalmenix.com.application.ghfragmentipresenter.CouponListIPresenter;
import dalmenix.com.application.ghfragmentiview.CouponListIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponListPresenter extends GHPresenter<CouponListIView> implements CouponListIPresenter {
    /**
     * Holds every loaded coupon; its size is the offset for the next page.
     */
    ArrayList<MyCouponBeanApp> coupons;
    int position = 0;

    @Background
    @Override
    public void setCouponsData() {
        final int count = 20;
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("offset", 0 + "");
            map.put("count", count + "");
            MyCouponsBean myCouponsBean = GHHttpHepler
                    .getInstance()
                    .getHttpIServiceForLogin()
                    .getMyCouponsList(map);
            // A null reply, a reply whose success is false, a null coupon list or an empty one all
            // lead to the empty state.
            if (myCouponsBean != null && myCouponsBean.success == true && myCouponsBean.data.coupons != null && myCouponsBean.data.coupons.size() > 0) {
                // A fresh list means a reload drops pages that were appended earlier.
                coupons = new ArrayList<>();
                for (MyCouponBean myCouponBean : myCouponsBean.data.coupons) {
                    MyCouponBeanApp myCouponBeanApp = new MyCouponBeanApp();
                    myCouponBeanApp.setMyCouponBean(myCouponBean);
                    coupons.add(myCouponBeanApp);
                }
                // Only the first item shows a title, built by formatting total_available_coupons
                // into the resource string, so the count comes from the server total and not from
                // the list size.
                coupons.get(0).isShowTitle = true;
                coupons.get(0).showTitleContent =
                        String
                                .format(GHHelper.getInstance().getString(R.string.available_certificates_num),
                                        myCouponsBean.data.total_available_coupons + "");
                getView().showContent();
                getView().setData(coupons);
            } else {
                getView().showEmpty();
            }
        } catch (Exception e) {
            getView().showError();
            // The error state is set before the rethrow, so the screen reflects the failure even
            // though the caller still receives the exception.
            throw e;
        }
    }

    @Override
    @Background
    public void addCouponsData() {
        try {
            final int count = 20;
            HashMap<String, String> map = new HashMap<>();
            // The offset follows the loaded count: after the first page of 20 it is 20, and after
            // a second full page it is 40.
            map.put("offset", coupons.size() + "");
            map.put("count", count + "");
            MyCouponsBean myCouponsBean = GHHttpHepler
                    .getInstance()
                    .getHttpIServiceForLogin()
                    .getMyCouponsList(map);



            if (myCouponsBean != null && myCouponsBean.success == true && myCouponsBean.data.coupons != null && myCouponsBean.data.coupons.size() > 0) {
                for (MyCouponBean myCouponBean : myCouponsBean.data.coupons) {
                    MyCouponBeanApp myCouponBeanApp = new MyCouponBeanApp();
                    myCouponBeanApp.setMyCouponBean(myCouponBean);
                    coupons.add(myCouponBeanApp);
                }
                getView().showContent();
                // The view gets the whole accumulated list, not only the new page.
                getView().setData(coupons);
            } else {
                // An empty or failed page is treated as the end of the list: a toast says the
                // bottom is reached and the refresh indicator stops, while the existing items
                // stay.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }
}
