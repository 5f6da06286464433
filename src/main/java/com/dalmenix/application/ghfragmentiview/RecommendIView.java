/*
 * View contract for a recommendation page that the presenter fills section by section: banners,
 * flow cards, adverts, products, VIP products, asset figures, plan counts, notifications and a
 * toolbar. Each section has its own setter, and nothing here fixes the order in which the sections
 * arrive.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.RecmmendNotifyApiBean;
import com.dalmenix.application.ghapibean.RecommendFlowCardApiBean;
import com.dalmenix.application.ghapibean.RecommendVipProductApiBean;
import com.dalmenix.application.ghapibean.RecommendationApiBean;
import com.dalmenix.application.ghbean.InsCateGroyBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;
import java.util.List;

public interface RecommendIView extends GHIViewFragment {
    void setBannersData(ArrayList<MyPagerAdapter.MyPagerAdapterBean> beans);

    void setFlowCardData(RecommendFlowCardApiBean flowCards);

    void setAdverts(AdvertsBean adverts);

    void setProduct(RecommendationApiBean product);

    void setRecommendVipProducts(RecommendVipProductApiBean vipProducts);

    /**
     * Both arguments are doubles, so a swap compiles silently.
     */
    void setMyAsset(double totalAssets, double yesterdayProfit);

    /**
     * Both counts are doubles, so, as with setMyAsset, a swapped pair compiles silently.
     */
    void setPlanCount(double recommendPlanCount, double userCount);

    void setNotifyData(RecmmendNotifyApiBean content);

    /**
     * Takes no argument; the notification content comes only through setNotifyData.
     */
    void setNotifyVisible();

    void setToolbar(List<InsCateGroyBean> data);

    /**
     * The flag is named isNoShow, so true requests the no-banner state.
     */
    void showNoBanner(boolean isNoShow);
}
