/*
 * Loads the launch-screen advert cache-first. The view first gets the advert from the last cached
 * response, or null when there is none. A fresh response is then fetched with the same parameters
 * and written to the cache. That fresh data therefore only reaches the view on a later call. The
 * first shown advert is also reported to tracking as an advert impression.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghactivityipresenter.AdvertisementIPresenter;
import com.dalmenix.application.ghactivityiview.AdvertisementIView;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.DiskLruCacheUtil;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class AdvertisementPresenter extends GHPresenter<AdvertisementIView> implements
        AdvertisementIPresenter {

    /**
     * Cache directory name; with the fixed key string and the parameter map it forms the cache
     * entry, so reads and writes must use the same three values.
     */
    private String dirName = "advertisement";
    private AdvertsBean mAdvertBean;

    /**
     * Any exception is printed and swallowed; if it is thrown before either setAdvert call, the
     * view gets no callback at all.
     */
    @Override
    @Background
    public void getAdvert() {
        try {
            final HashMap<String, String> parameter = new HashMap<>();
            parameter.put("position_code", "ad_app_launch");
            AdvertsApiBean advertisementBean = DiskLruCacheUtil.getCache(GHApplication
                            .appContext, dirName, "AdvertisementPresentergetAdvert", parameter,
                    AdvertsApiBean.class);
            // Only a successful cached response with at least one advert counts; otherwise
            // setAdvert(null) tells the view there is nothing to show.
            if (advertisementBean != null && advertisementBean.success &&
                    advertisementBean.data != null && advertisementBean.data.size() > 0) {
                // Only the first advert of the list is tracked, kept in mAdvertBean and shown.
                trackAdvShow(advertisementBean.data.get(0));
                mAdvertBean = advertisementBean.data.get(0);
                getView().setAdvert(mAdvertBean);
            } else {
                getView().setAdvert(null);
            }

            // The network result is not shown now; it only refreshes the cache for the next call.
            AdvertsApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout()
                    .getAdverts(parameter);
            // A null or unsuccessful response is never cached, so the previous cache entry stays
            // in place.
            if (data != null && data.success) {
                DiskLruCacheUtil.cache(GHApplication.appContext, dirName,
                        "AdvertisementPresentergetAdvert", parameter, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the impression record from the advert's id, kind, link and title plus a fixed page
     * name. A null advert still sends an empty record.
     */
    private void trackAdvShow(AdvertsBean advertsBean) {
        AdvShowBean bean = new AdvShowBean();
        if (advertsBean != null) {
            bean.adv_id = advertsBean.id_;
            bean.adv_type = advertsBean.kind;
            bean.page_name = "启动";
            bean.adv_link = advertsBean.link_url;
            bean.adv_name = advertsBean.title;
        }
        SensorsUtils.trackAdvShow(bean);
    }

}
