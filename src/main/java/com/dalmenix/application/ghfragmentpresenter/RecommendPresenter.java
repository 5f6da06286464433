/*
 * Loads the sections of the home screen (banners, notices, flow cards, toolbar, asset totals, plan
 * counts, adverts, VIP product cards, recommended products) and passes each to RecommendIView.
 * Every loader reads an entry in the "recommand" cache directory, renders it, requests the section
 * through GHHttpHepler, renders that response, then stores it under the same key; banners are
 * stored only when non-empty. Every key except the banner key ends with the user's uid, so those
 * entries are per account. setIgnore is the only call that changes server state, and on success it
 * reloads the flow cards.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.AssetProfileApiBean;
import com.dalmenix.application.ghapibean.BannerResponseApiBean;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.RecmmendNotifyApiBean;
import com.dalmenix.application.ghapibean.RecommendFlowCardApiBean;
import com.dalmenix.application.ghapibean.RecommendPlanApiBean;
import com.dalmenix.application.ghapibean.RecommendVipProductApiBean;
import com.dalmenix.application.ghapibean.RecommendationApiBean;
import com.dalmenix.application.ghapibean.ToolbarApiBean;
import com.dalmenix.application.ghbean.InsCateGroyBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.RecommendIPresenter;
import com.dalmenix.application.ghfragmentiview.RecommendIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.DiskLruCacheUtil;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页Presenter
 */

public class RecommendPresenter extends GHPresenter<RecommendIView> implements RecommendIPresenter {

    private AssetProfileApiBean mineAsset;

    /**
     * This directory name and the banner, notice and advert keys match those in
     * RecommendNewPresenter, so both presenters pass the same cache coordinates for those
     * sections.
     */
    private String dirName = "recommand";

    /**
     * Only a successful response with at least one banner is mapped and sent; anything else leaves
     * the view as it is.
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
                // The page name is the fixed value 首页 for every banner.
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
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", "index");
        //先去获取缓存数据
        BannerResponseApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, "RecommendPresentergetBannerData", params, BannerResponseApiBean.class);
        updateBannerView(cache);

        // The request is made whatever the review state.
        BannerResponseApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getBanners(params);
        // A missing or empty list shows the no-banner state and keeps the older cache entry; only
        // a non-empty list is cached.
        if (response == null || response.data == null || response.data.banners == null || response.data.banners.size() <= 0) {
            getView().showNoBanner(true);
        } else {
            getView().showNoBanner(false);
            updateBannerView(response);
            DiskLruCacheUtil.cache(GHApplication.appContext, dirName, "RecommendPresentergetBannerData", params, response);
        }
    }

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
        String key = "RecommendPresentergetNotify" + LocalUserBean.getIntance().uid;
        RecmmendNotifyApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, key, null, RecmmendNotifyApiBean.class);
        updateNotifyView(cache);
        // An empty map is sent, so this request carries no is_app_audit value.
        RecmmendNotifyApiBean bookApi = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getNotify(new HashMap<String, String>());
        // A null live result calls setNotifyVisible even after cached notices were shown; the
        // result is then cached as returned.
        updateNotifyView(bookApi);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, bookApi);
    }

    /**
     * Only a non-empty card list is rendered; there is no empty-state call, so a failed refresh
     * leaves the earlier cards on screen.
     */
    private void updateFlowCardView(RecommendFlowCardApiBean flow) {
        if (flow != null && flow.data != null && flow.data.cards != null && flow.data.cards.size() > 0) {
            getView().setFlowCardData(flow);
        }
    }

    @Background
    @Override
    public void getFlowCard() {
        String key = "RecommendPresentergetFlowCard" + LocalUserBean.getIntance().uid;
        RecommendFlowCardApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, key, null, RecommendFlowCardApiBean.class);
        updateFlowCardView(cache);
        RecommendFlowCardApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFlowCard();
        updateFlowCardView(response);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, response);
    }

    /**
     * Maps each toolbar entry to an InsCateGroyBean, with title as the name and icon_2x as the
     * image url, and sends the list in one setToolbar call; a successful response with an empty
     * list still sends an empty list.
     */
    private void updateToolbarView(ToolbarApiBean response) {
        if (response != null && response.success && response.data != null) {
            List<InsCateGroyBean> list = new ArrayList<>();
            for (ToolbarApiBean.ToolbarBean toolbarBean : response.data) {
                InsCateGroyBean bean = new InsCateGroyBean();
                bean.linkUrl = toolbarBean.link_url;
                bean.name = toolbarBean.title;
                bean.id = toolbarBean._id;
                bean.url = toolbarBean.icon_2x;
                bean.is_login  =  toolbarBean.is_login;
                list.add(bean);
            }
            getView().setToolbar(list);
        }
    }

    @Background
    @Override
    public void getToolbar() {
        String key = "RecommendPresentergetToolbar" + LocalUserBean.getIntance().uid;
        ToolbarApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, key, null, ToolbarApiBean.class);
        updateToolbarView(cache);
        ToolbarApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getRecommandToolbar();
        updateToolbarView(response);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, response);
    }

    /**
     * Shows the total amount and yesterday's profit only when the response is successful and has
     * data.
     */
    private void updateMineAssetView(AssetProfileApiBean profileApi) {
        if (profileApi != null && profileApi.success && profileApi.data != null) {
            getView().setMyAsset(profileApi.data.total_amount, profileApi.data.total_yesterday_profit);
        }
    }

    @Background
    @Override
    public void getMineAsset() {
        // Logged-out users skip both the cache and the request, so no asset entry is read or
        // written for them.
        if (!LocalContantsConfig.getIntance().isLogn) {
            return;
        }
        String key = "RecommendPresentergetMineAsset" + LocalUserBean.getIntance().uid;
        AssetProfileApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, key, null, AssetProfileApiBean.class);
        updateMineAssetView(cache);
        // The live response is also kept in mineAsset, which holds null if the request returned
        // null.
        mineAsset = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineAsset();
        updateMineAssetView(mineAsset);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, mineAsset);
    }

    /**
     * A null response or one without data is skipped. pb_count and user_count are read from data directly.
     */
    private void updateRecommendPlan(RecommendPlanApiBean response) {
        if (response != null && response.data != null) {
            getView().setPlanCount(response.data.pb_count, response.data.user_count);
        }
    }

    @Background
    @Override
    public void getRecommendPlan() {
        String key = "RecommendPresentergetRecommendPlan" + LocalUserBean.getIntance().uid;
        RecommendPlanApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, key, null, RecommendPlanApiBean.class);
        if (cache != null) {
            updateRecommendPlan(cache);
        }
        // The live result goes through the same null and data check as the cached one, then is
        // cached as returned.
        RecommendPlanApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getRecommendPlan();
        updateRecommendPlan(response);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, response);
    }

    /**
     * Each advert is copied field by field and sent through its own setAdverts call, so cached and
     * live adverts may both reach the view in one load.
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
        AdvertsApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAdverts(position);
        updateAdvertView(response);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, response);
    }

    /**
     * Renders the whole response only when its list is non-empty; there is no empty-state call.
     */
    private void updateRecommendProductView(RecommendationApiBean recommendationApiBean) {
        if (recommendationApiBean != null && recommendationApiBean.data != null && recommendationApiBean.data.size() > 0) {
            getView().setProduct(recommendationApiBean);
        }
    }

    @Background
    @Override
    public void getRecommendcard() {
        String key = "RecommendPresentergetRecommendcard" + LocalUserBean.getIntance().uid;
        RecommendVipProductApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, key, null, RecommendVipProductApiBean.class);
        // Cached VIP cards go to the view with no check beyond non-null.
        if (cache != null) {
            getView().setRecommendVipProducts(cache);
        }
        RecommendVipProductApiBean recommendcard = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getRecommendcard();
        // The live result is passed without a null check, so setRecommendVipProducts receives null
        // when the request returns null.
        getView().setRecommendVipProducts(recommendcard);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, recommendcard);
    }

    @Background
    @Override
    public void setIgnore(String kind, String card_id) {
        // kind and card_id are sent exactly as given by the caller.
        HashMap<String, String> params = new HashMap<>();
        params.put("kind", kind);
        params.put("card_id", card_id);
        BaseApiBean ignoreRequest = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().setIgnore(params);
        // Only a successful response triggers getFlowCard, which draws the cached cards before the
        // refreshed ones and then overwrites the cache entry.
        if (ignoreRequest != null && ignoreRequest.success) {
            getFlowCard();
        }
    }

    @Background
    @Override
    public void getRecommendProduct() {
        // Per-user key, read, rendered and then replaced by the live response, like the other
        // sections.
        String key = "RecommendPresentergetRecommendProduct" + LocalUserBean.getIntance().uid;
        RecommendationApiBean cache = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, key, null, RecommendationApiBean.class);
        updateRecommendProductView(cache);
        RecommendationApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getRecommendProduct();
        updateRecommendProductView(apiBean);
        DiskLruCacheUtil.cache(GHApplication.appContext, dirName, key, null, apiBean);
    }
}
