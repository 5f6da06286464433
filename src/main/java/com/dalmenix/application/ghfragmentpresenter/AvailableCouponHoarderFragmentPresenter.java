/*
 * Fetches the products that can be used with a given coupon and turns each one into a
 * HoardProductItemBean for a pull-down list view. Only the first bean has isShowCategory set, so
 * one heading with a fixed category label sits above all the rows. Any exception stops the call
 * before setData, and the refresh indicator is reset in finally either way.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.AvailableCouponHoarderApiBean;
import com.dalmenix.application.ghbean.HoardProductItemBean;
import com.dalmenix.application.ghfragmentipresenter.AvailableCouponHoarderFragmentIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class AvailableCouponHoarderFragmentPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements AvailableCouponHoarderFragmentIPresenter {

    /**
     * Replaced by a new list on each getProducts call.
     */
    ArrayList<HoardProductItemBean> arrayList;

    @Background
    @Override
    public void getProducts(String couponId) {
        try {
            AvailableCouponHoarderApiBean availableCouponHoarderApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAvailableHoarder(couponId);
            arrayList = new ArrayList<>();
            arrayList.clear();
            // When data is null or empty, an empty list is still passed to setData, which clears
            // the list shown.
            if (availableCouponHoarderApiBean.data != null && availableCouponHoarderApiBean.data.size() > 0) {
                // True only for the first product. It is set to false after each add, so exactly
                // one bean shows the category header.
                boolean b = true;
                for (AvailableCouponHoarderApiBean.AvailableCouponHoarderProduct product : availableCouponHoarderApiBean.data) {
                    HoardProductItemBean bean = new HoardProductItemBean();
                    bean.isShowCategory = b;
                    bean.category = "网贷服务";

                    // count_down, annotations, period and operation_tags are optional. When one is
                    // absent, the matching bean fields keep their defaults.
                    if (product.count_down != null) {
                        bean.current_time = product.count_down.current_time;
                        bean.end_time = product.count_down.end_time;
                        bean.name = product.count_down.name;
                    }
                    if (product.annotations != null) {
                        bean.is_points_obtained = product.annotations.is_points_obtained;
                        bean.has_coupons = product.annotations.has_coupons;
                    }
                    bean.id_ = product.id_;

                    if (product.period != null) {
                        bean.peroid_unit = product.period.unit;
                        bean.peroid_value = product.period.value;

                    }
                    // Assigned only when the list is non-empty, so an empty tag list leaves the
                    // bean's default value in place.
                    if (product.operation_tags != null && product.operation_tags.size() > 0) {
                        bean.operation_tags = product.operation_tags;
                    }

                    bean.sub_desc = product.sub_desc;
                    bean.title = product.title;
                    bean.url = product.url;

                    bean.yield_title = product.yield_title;
                    bean.yield_color = product.yield_rate.color;
                    bean.yield_unit = product.yield_rate.unit;
                    bean.yield_value = product.yield_rate.value;

                    arrayList.add(bean);
                    b = false;
                }
            }

            getView().setData(arrayList);
        } catch (Exception e) {
            e.toString();
        } finally {
            getView().setRefreshing(false);
        }
    }
}
