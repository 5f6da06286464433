/*
 * Loads the sections of the redesigned home screen (banners, notices, adverts, a paged message
 * list, the tool group row and a VIP payment link) through GHHttpHepler and hands each result to
 * RecommendNewIView. Banners, notices and adverts are loaded cache first: an entry in the
 * "recommand" cache directory is rendered, then the server response is rendered and written back
 * under the same key. The message list, the group row and the payment link are not cached. The
 * review flag in LocalContantsConfig skips the banner request and is sent to the notice endpoint
 * as is_app_audit.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.text.TextUtils;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.AssetProfileApiBean;
import com.dalmenix.application.ghapibean.BannerResponseApiBean;
import com.dalmenix.application.ghapibean.MofzpyProfile;
import com.dalmenix.application.ghapibean.RecmmendNotifyApiBean;
import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.application.ghapibean.VipBuyApiBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.RecommendNewIPresenter;
import com.dalmenix.application.ghfragmentiview.RecommendNewIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.DiskLruCacheUtil;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新首页Presenter
 */

public class RecommendNewPresenter extends GHPresenter<RecommendNewIView> implements RecommendNewIPresenter {

    private AssetProfileApiBean mineAsset;

    /**
     * This directory name and the banner, notice and advert keys match those in
     * RecommendPresenter, so both presenters pass the same cache coordinates to DiskLruCacheUtil
     * for those sections.
     */
    private String dirName = "recommand";

    /**
     * Renders only a successful response that has at least one banner; otherwise the view is not
     * touched, so a null cache value never clears banners already on screen.
     */
    private void updateBannerView(BannerResponseApiBean response) {
        if (response != null && response.success && response.data != null && response.data.banners != null && response.data.banners.size() > 0) {
            ArrayList<MyPagerAdapter.MyPagerAdapterBean> pagerData = new ArrayList<>();
            ArrayList<String> bannerName = new ArrayList<>();
            for (int i = 0; i < response.data.banners.size(); i++) {
                BannerResponseApiBean.Banner banner = response.data.banners.get(i);
                MyPagerAdapter.MyPagerAdapterBean adapterBean = new MyPagerAdapter.MyPagerAdapterBean();
                adapterBean.gotoUrl = banner.link_url;
                adapterBean.imageUrl = banner.image_url;
                adapterBean.login = banner.login;
                adapterBean.id = banner.id_;
                adapterBean.name = banner.name;
                adapterBean.title = banner.title;
                adapterBean.kind = banner.kind;
                // Every banner gets the fixed page name 首页, whatever its kind.
                adapterBean.page_name = "首页";
                bannerName.add(banner.name);
                pagerData.add(adapterBean);
            }
            getView().setBannersData(pagerData);
        }
    }

    @Background
    @Override
    public void getBannerData() {
        // The same map is the request body and part of the cache lookup, so cached and live
        // banners sit under one key with position=index.
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", "index");
        //先去获取缓存数据
        BannerResponseApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, "RecommendPresentergetBannerData", params, BannerResponseApiBean.class);
        // A null or empty cached value draws nothing here, and the no-banner state is left
        // unchanged.
        updateBannerView(cache);
        //审核中不获取网络数据
        if (!LocalContantsConfig.getIntance().isReviewing) {
            BannerResponseApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getBanners(params);
            // A missing or empty list shows the no-banner state and leaves the older cache entry
            // in place; only a non-empty list is written back.
            if (response == null || response.data == null || response.data.banners == null || response.data.banners.size() <= 0) {
                getView().showNoBanner(true);
            } else {
                getView().showNoBanner(false);
                updateBannerView(response);
                DiskLruCacheUtil.cache(GHApplication.appContext, dirName, "RecommendPresentergetBannerData", params, response);
            }
        }
    }

    /**
     * A missing or empty notice list calls setNotifyVisible instead of passing data, for cached
     * and live results alike.
     */
    private void updateNotifyView(RecmmendNotifyApiBean notifyApi) {
        if (notifyApi != null && notifyApi.data != null && notifyApi.data.size() > 0) {
            getView().setNotifyData(notifyApi);
        } else {
            getView().setNotifyVisible();
        }
    }

    @Background
    @Override
    public void getNotify() {
        // The key ends with the user's uid, so notices are cached per account; params is null, so
        // the key alone names the entry.
        String key = "RecommendPresentergetNotify" + LocalUserBean.getIntance().uid;
        RecmmendNotifyApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, key, null, RecmmendNotifyApiBean.class);
        updateNotifyView(cache);
        Map<String, String> params = new HashMap<>();
        // The flag travels with the request only and is not part of the cache key.
        if(LocalContantsConfig.getIntance().isReviewing){
            params.put("is_app_audit","1");
        }else{
            params.put("is_app_audit","0");
        }
        RecmmendNotifyApiBean bookApi = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getNotify(params);
        // The live result is rendered even when null, so a failed request after a good cache entry
        // ends in setNotifyVisible; it is then cached as returned.
        updateNotifyView(bookApi);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, bookApi);
    }

    /**
     * Copies five fields of each advert into a new AdvertsBean and calls setAdverts once per item;
     * an empty or unsuccessful response makes no call.
     */
    private void updateAdvertView(AdvertsApiBean response) {
        if (response != null && response.success && response.data != null) {
            for (AdvertsBean item : response.data) {
                AdvertsBean bean = new AdvertsBean();
                bean.image_url = item.image_url;
                bean.title = item.title;
                bean.link_url = item.link_url;
                bean.id_ = item.id_;
                bean.is_login = item.is_login;
                getView().setAdverts(bean);
            }
        }
    }

    @Background
    @Override
    public void getAdverts(String position) {
        // position is not part of the key, so all positions share one entry per user.
        String key = "RecommendPresentergetAdverts" + LocalUserBean.getIntance().uid;
        AdvertsApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, key, null, AdvertsApiBean.class);
        updateAdvertView(cache);
        // Both the cached and the live adverts are passed on, so one call of this method can hand
        // the view the same adverts twice.
        AdvertsApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAdverts(position);
        updateAdvertView(response);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, response);
    }

    @Background
    @Override
    public void getTabList(int page) {
        // Page 0 is a refresh of the list; any other page is passed on with isRefresh false.
        boolean isRefresh = (page == 0 ? true : false);
        try {
            Map<String, Object> params = new HashMap<>();
            // Pages are ten items wide: page 2 asks for offset 20, size 10.
            params.put("offset", page * 10);
            params.put("size", 10);
            SubscribeApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getTabHomeMessageList(params);
            // A null response skips setMessagesData, but the refresh indicator is still cleared.
            if (response != null) {
                getView().setMessagesData(response.data, isRefresh);
            }
            getView().setRefreshing(false);
        } catch (Exception e) {
        } finally {
            // Runs after the try block or after an exception, so the indicator is cleared even
            // when the request throws.
            getView().setRefreshing(false);
        }
    }

    @Background
    @Override
    public void getTabCategory() {
        // The group row is not cached; it is rebuilt from each response.
        SubscribeApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getTabHomeGroupList();
        if (response != null && response.data != null) {
            List<SubscribeApiBean.Group> list = response.data.groups;
            //超过3个时去除“港美股打新”，最多保留3个

            if (list.size() > 3) {
                // Only when the server sends more than three groups is 港美股打新 removed and the rest
                // cut to the first three; five groups including it leave four, trimmed to three.
                // Three or fewer are kept as they are.
                List<SubscribeApiBean.Group> groups = new ArrayList<>();
                for (SubscribeApiBean.Group group : response.data.groups) {
                    if (!group.title.equals("港美股打新")) {
                        groups.add(group);
                    }
                }

                list = groups.size() > 3 ? groups.subList(0, 3) : groups;
            }
            // A fixed entry linking to the wealth service page is appended last, so the view
            // receives at most four groups.
            SubscribeApiBean.Group group = new SubscribeApiBean.Group();
            group.url = ContantsConfig.HTTPURL + "/mobile/service/wealth";
            group.title = "进入内参";
            list.add(group);
            getView().setToolList(list);
        }
    }

    @Background
    @Override
    public void getPayUrl(MofzpyProfile mofzpyProfile, String returnUrl) {
        // The VIP plan's unit, price and discount price go with the return URL; mofzpyProfile and
        // its vip_config must be non-null. This request uses getHttpIServiceForLogin rather than
        // the service used by the other methods here.
        Map<String, Object> params = new HashMap<>();
        params.put("unit", mofzpyProfile.vip_config.unit);
        params.put("price", mofzpyProfile.vip_config.price);
        params.put("discount_price", mofzpyProfile.vip_config.discount_price);
        params.put("redirect_url", returnUrl);
        VipBuyApiBean vipBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getVipBuyUrl(params);
        // A response with data opens the purchase URL; otherwise the server message is shown as a
        // toast if present, and a null response shows nothing.
        if (vipBuyApiBean != null && vipBuyApiBean.data != null) {
            getView().goToBuyVip(vipBuyApiBean.data.url);
        } else {
            if (vipBuyApiBean != null && !TextUtils.isEmpty(vipBuyApiBean.message))
                GHToast.show(vipBuyApiBean.message);
        }
    }
}
