/*
 * Loads the data for a home recommendation screen through blocking service calls and pushes the
 * results to a MainRecommendIView. getProductRecommend turns six product groups from one response
 * into display items in a reused list. It then lets getFreshManGuide put a newcomer guide at the
 * head, sorts the list and gives the view a separate copy. getBannerData and getAnnouncementData
 * keep their last response and update the view only when the server timestamp differs from the one
 * saved in LocalApiTimesTampBean. The ViewPager given to initDate must be set before banner data
 * arrives, and goAnnouncementUrl later opens the link of the cached bulletin.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.growingio.android.sdk.collection.GrowingIO;
import com.dalmenix.application.ghactivity.BindPhoneActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.MainRecommendIPresenter;
import com.dalmenix.application.ghactivityiview.MainRecommendIView;
import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.BannerResponseApiBean;
import com.dalmenix.application.ghapibean.BulletinResponseApiBean;
import com.dalmenix.application.ghapibean.FreshManGuideApiBean;
import com.dalmenix.application.ghapibean.HoarderProductApiBean;
import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghapibean.NewNotificationApiBean;
import com.dalmenix.application.ghapibean.RecommendProductsApiBean;
import com.dalmenix.application.ghapibean.SMFundRecommendProductBean;
import com.dalmenix.application.ghapibean.SmallTargetApiBean;
import com.dalmenix.application.ghapibean.SuperFundRecommendProductBean;
import com.dalmenix.application.ghapibean.WalletFundProductBean;
import com.dalmenix.application.ghapibean.WalletProductBean;
import com.dalmenix.application.ghbean.FreshManGuideItemBean;
import com.dalmenix.application.ghbean.InviteUserState;
import com.dalmenix.application.ghbean.MainRecommedFundItemBean;
import com.dalmenix.application.ghbean.MainRecommedItemBean;
import com.dalmenix.application.ghbean.MainRecommendProductItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalApiTimesTampBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * Presenter whose fields keep state between calls: the item list, the cached banner and bulletin
 * responses, the banner pager and the newcomer flag. Each is rewritten only by the method that
 * loads it.
 */
public class    MainRecommendPresenter extends GHPresenter<MainRecommendIView> implements MainRecommendIPresenter {

    /**
     * Values for planStatus; the switch in getProductRecommend maps NOW_INVESTMENT, JOIN_PLAN and
     * IMMEDIATE_FILL to button text for jijindou items.
     */
    public static final int ALREADY_INVESTMENT = 2;
    /**
     * 现在购买
     */
    public static final int NOW_INVESTMENT = 3;
    /**
     * 加入计划
     */
    public static final int JOIN_PLAN = 4;
    /**
     * 立即充值
     */
    public static final int IMMEDIATE_FILL = 5;
    /**
     * Reused across refreshes: getProductRecommend clears and refills it, and getFreshManGuide
     * puts the guide item at index 0. The view receives a copied list, not this one.
     */
    ArrayList<MainRecommendProductItemBean> mainRecommedItemBeanArrayList;
    /**
     * Last banner response. It is null until the first success, so the first successful load
     * always reaches the view, whatever the stored timestamp.
     */
    BannerResponseApiBean banners;
    /**
     * Last bulletin response, cached under the same timestamp rule as banners; goAnnouncementUrl
     * reads its link from here.
     */
    BulletinResponseApiBean bulletin;
    /**
     * Scratch value for the jijindou loop. Every branch of the decision tree assigns it before the
     * switch reads it, so no value carries over from the previous product.
     */
    private int planStatus;
    /**
     * Set by initDate. While it is null, getBannerData still caches the response and stores its
     * timestamp, but skips the view update and the GrowingIO tracking.
     */
    private ViewPager pvpMainBanner;

    @Override
    @Background
    public void getHasNewNotification() {
        // Asks the server only for a logged-in user. The view is called only when has_new is true,
        // so a false answer leaves the view as it was.
        if (LocalContantsConfig.getIntance().isLogn) {
            NewNotificationApiBean hasNewNotificationApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getHasNewNotification();
            if (hasNewNotificationApiBean != null && hasNewNotificationApiBean.success) {
                if (hasNewNotificationApiBean.data.has_new) {
                    getView().hasNewNotification();
                }
            }
        }
    }

    @Override
    @Background
    public void getProductRecommend() {
        // A null or unsuccessful response returns at once and leaves both the list and the view
        // untouched.
        RecommendProductsApiBean recommendApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getProductRecommend();
        if (recommendApiBean != null && recommendApiBean.success) {
            // The list is cleared rather than replaced, so items from the last refresh never mix
            // with this one. The view already holds its own copy, so clearing does not empty what
            // it shows.
            if (mainRecommedItemBeanArrayList == null) {
                mainRecommedItemBeanArrayList = new ArrayList<>();
            } else {
                mainRecommedItemBeanArrayList.clear();
            }

            //处理存钱豆数据
            if (recommendApiBean.data.hoarder != null && recommendApiBean.data.hoarder.size() > 0) {
                for (HoarderProductBean hoarderProductBean : recommendApiBean.data.hoarder) {
                    MainRecommedItemBean mainRecommedItemBean = new MainRecommedItemBean();
                    mainRecommedItemBean.productTitle = hoarderProductBean.title;
                    mainRecommedItemBean.label = hoarderProductBean.tags;
                    // This static field is overwritten for each hoarder item, so with several
                    // items the help_url of the last one is kept.
                    ContantsConfig.helpUrl = hoarderProductBean.help_url;
                    mainRecommedItemBean.has_coupons = hoarderProductBean.annotations.has_coupons;
                    mainRecommedItemBean.yearReturn = hoarderProductBean.annual_rate + "";
                    mainRecommedItemBean.yearReturnUnit = "%";
                    mainRecommedItemBean.add_bonus_rate = hoarderProductBean.add_bonus_rate;
                    mainRecommedItemBean.add_bonus_rate_color = GHHelper.getInstance().getResources().getColor(R.color.text_ffb04b);
                    mainRecommedItemBean.timeLimit = hoarderProductBean.period.text;
                    // min_amount and showing_quota are cast to int, which drops the fraction: an
                    // amount of 1000.5 shows as 1000.
                    mainRecommedItemBean.moneyLimit = GHHelper.getInstance().getString(R.string.yixin_money_from, ((int) hoarderProductBean.min_amount));
                    mainRecommedItemBean.partLimit = GHHelper.getInstance().getString(R.string.purse_surplus_money) + ((int) hoarderProductBean.showing_quota) + GHHelper.getInstance().getString(R.string.yuan);
                    mainRecommedItemBean.showingPriority = hoarderProductBean.showing_priority;
                    mainRecommedItemBean.is_time_limit = hoarderProductBean.is_time_limit;
                    mainRecommedItemBean.limit_time = hoarderProductBean.time_limit_seconds;
                    mainRecommedItemBean.isShowFen = hoarderProductBean.annotations.is_points_obtained;//是否显示积分

                    // Only a display_status.st of "onsale" gets the buy-now text and yellow
                    // button. Any other state shows the server's display_status.text on a gray
                    // button. Calling equals on the literal returns false rather than failing when
                    // st is null.
                    if ("onsale".equals(hoarderProductBean.display_status.st)) {
                        mainRecommedItemBean.goBuyShow = GHHelper.getInstance().getString(R.string.yixin_buy_now);
                        mainRecommedItemBean.goBuyBackgroundRes = R.drawable.selector_btn_yellow;
                    } else {
                        mainRecommedItemBean.goBuyShow = hoarderProductBean.display_status.text;
                        mainRecommedItemBean.goBuyBackgroundRes = R.drawable.shape_btn_gray_pressed;
                    }
                    mainRecommedItemBean.yearReturnColor = GHHelper.getInstance().getResources().getColor(R.color.text_ffb04b);
                    mainRecommedItemBean.managePruductBase = hoarderProductBean;
                    mainRecommedItemBean.labelBackgroundRes = R.drawable.oval_yellow_bg;
                    mainRecommedItemBean.isShowConerMark = true;
                    mainRecommedItemBeanArrayList.add(mainRecommedItemBean);
                }
            }

            //处理钱包产品数据
            if (recommendApiBean.data.wallet != null && recommendApiBean.data.wallet.size() > 0) {
                for (WalletProductBean walletProductBean : recommendApiBean.data.wallet) {
                    MainRecommedItemBean mainRecommedItemBean = new MainRecommedItemBean();
                    mainRecommedItemBean.productTitle = walletProductBean.title;
                    mainRecommedItemBean.label = walletProductBean.tags;
                    mainRecommedItemBean.has_coupons = walletProductBean.annotations.has_coupons;
                    mainRecommedItemBean.yearReturn = walletProductBean.annual_rate + "";
                    mainRecommedItemBean.yearReturnUnit = "%";
                    mainRecommedItemBean.timeLimit = walletProductBean.period.text;
                    // Same int truncation as the hoarder amounts: a min_amount of 50.9 reads as 50
                    // followed by the money_from text.
                    mainRecommedItemBean.moneyLimit = ((int) walletProductBean.min_amount) + GHHelper.getInstance().getString(R.string.money_from);
                    mainRecommedItemBean.showingPriority = walletProductBean.showing_priority;
                    mainRecommedItemBean.partLimit = GHHelper.getInstance().getString(R.string.residual_fraction) + ((int) walletProductBean.showing_quota) + GHHelper.getInstance().getString(R.string.yuan);
                    if ("onsale".equals(walletProductBean.display_status.st)) {
                        mainRecommedItemBean.goBuyShow = GHHelper.getInstance().getString(R.string.buy_now);
                        mainRecommedItemBean.goBuyBackgroundRes = R.drawable.selector_btn_blue;
                    } else {
                        mainRecommedItemBean.goBuyShow = walletProductBean.display_status.text;
                        mainRecommedItemBean.goBuyBackgroundRes = R.drawable.shape_btn_gray_pressed;
                    }
                    mainRecommedItemBean.add_bonus_rate_color = GHHelper.getInstance().getResources().getColor(R.color.text_6192b3);
                    mainRecommedItemBean.add_bonus_rate = walletProductBean.add_bonus_rate;
                    mainRecommedItemBean.yearReturnColor = GHHelper.getInstance().getResources().getColor(R.color.text_6192b3);
                    mainRecommedItemBean.managePruductBase = walletProductBean;
                    mainRecommedItemBean.labelBackgroundRes = R.drawable.oval_blue_bg;
                    mainRecommedItemBean.isShowConerMark = true;
                    mainRecommedItemBeanArrayList.add(mainRecommedItemBean);
                }
            }

            //处理钱包基金产品推荐
            if (recommendApiBean.data.wallet_fund != null && recommendApiBean.data.wallet_fund.size() > 0) {
                for (WalletFundProductBean fundProductBean : recommendApiBean.data.wallet_fund) {
                    MainRecommedItemBean mainRecommedItemBean = new MainRecommedItemBean();
                    mainRecommedItemBean.productTitle = fundProductBean.product_name;
                    mainRecommedItemBean.label = fundProductBean.tags;
                    mainRecommedItemBean.has_coupons = false;//钱包基金没有优惠券
                    mainRecommedItemBean.yearReturn = GHStringUtils.getDoubleToString1(fundProductBean.apr_7day);//显示七日年化收益
                    mainRecommedItemBean.yearReturnUnit = "%";
                    mainRecommedItemBean.timeLimit = fundProductBean.period;
                    mainRecommedItemBean.moneyLimit = ((int) fundProductBean.min_amount) + GHHelper.getInstance().getString(R.string.money_from);
                    mainRecommedItemBean.showingPriority = fundProductBean.showing_priority;
                    mainRecommedItemBean.partLimit = GHHelper.getString(R.string.cash_treasure_fee_info);
                    if (fundProductBean.is_onsell) {
                        mainRecommedItemBean.goBuyShow = GHHelper.getInstance().getString(R.string.buy_now);
                        mainRecommedItemBean.goBuyBackgroundRes = R.drawable.selector_btn_blue;
                    } else {
                        mainRecommedItemBean.goBuyShow = GHHelper.getInstance().getString(R.string.pause_sell);
                        mainRecommedItemBean.goBuyBackgroundRes = R.drawable.shape_btn_gray_pressed;
                    }
                    mainRecommedItemBean.yearReturnColor = GHHelper.getInstance().getResources().getColor(R.color.text_6192b3);
                    mainRecommedItemBean.managePruductBase = fundProductBean;
                    mainRecommedItemBean.labelBackgroundRes = R.drawable.oval_blue_bg;
                    mainRecommedItemBean.isShowConerMark = true;
                    mainRecommedItemBeanArrayList.add(mainRecommedItemBean);
                }
            }

            //处理富盈 钱包生金数据
            if (recommendApiBean.data.jijindou != null && recommendApiBean.data.jijindou.size() > 0) {
                for (SMFundRecommendProductBean smFundRecommendProductBean : recommendApiBean.data.jijindou) {

                    MainRecommedFundItemBean mainRecommedFundItemBean = new MainRecommedFundItemBean();
                    mainRecommedFundItemBean.productTitle = smFundRecommendProductBean.name;
                    mainRecommedFundItemBean.label = smFundRecommendProductBean.tags;
                    mainRecommedFundItemBean.yearReturn = GHStringUtils.getDoubleToString1(smFundRecommendProductBean.target_profit);
                    mainRecommedFundItemBean.yearReturnUnit = "%";
                    // Built from three pieces: a serial of 12 gives the number string, then "12",
                    // then the stage string.
                    mainRecommedFundItemBean.timeLimit = GHHelper.getInstance().getString(R.string.number) + smFundRecommendProductBean.serial + GHHelper.getInstance().getString(R.string.stage);
                    mainRecommedFundItemBean.moneyLimit = ((int) smFundRecommendProductBean.start_amount) + GHHelper.getInstance().getString(R.string.money_throw);
                    mainRecommedFundItemBean.showingPriority = smFundRecommendProductBean.showing_priority;
                    // The discount value sits between the sm_purchase_cost_free and fracture
                    // strings, as in the super fund branch.
                    mainRecommedFundItemBean.partLimit = GHHelper.getInstance().getString(R.string.sm_purchase_cost_free) + smFundRecommendProductBean.min_buy_rate_discount + GHHelper.getInstance().getString(R.string.fracture);

                    // Decision tree, for example: logged in, account open, has purchased and
                    // count_failed 2 gives IMMEDIATE_FILL. A count of 0 or 3, or no
                    // deal_info_failed at all, gives NOW_INVESTMENT. Not logged in, or no account
                    // yet whatever is_can_open_account says, gives JOIN_PLAN.
                    if (LocalContantsConfig.getIntance().isLogn) {
                        //已登录
                        if (smFundRecommendProductBean.is_open_account) {
                            //已开户
                            if (smFundRecommendProductBean.has_purchased) {
                                //有认购
                                if (smFundRecommendProductBean.deal_info_failed != null) {
                                    //有购买失败的
                                    if (smFundRecommendProductBean.deal_info_failed.count_failed >= 1 && smFundRecommendProductBean.deal_info_failed.count_failed < 3) {
                                        planStatus = IMMEDIATE_FILL;
                                    } else {
                                        planStatus = NOW_INVESTMENT;
                                    }
                                } else {
                                    planStatus = NOW_INVESTMENT;
                                }
                            } else {
                                planStatus = NOW_INVESTMENT;
                            }
                        } else {
                            //未开户
                            if (smFundRecommendProductBean.is_can_open_account) {
                                //可开户
                                planStatus = JOIN_PLAN;
                            } else {
                                //不可开户
                                planStatus = JOIN_PLAN;
                            }
                        }
                    } else {
                        //未登录
                        planStatus = JOIN_PLAN;
                    }

                    // All three states share the red button and differ only in the text, so the
                    // state changes nothing but the label.
                    switch (planStatus) {
                        case IMMEDIATE_FILL:
                            mainRecommedFundItemBean.goBuyShow = GHHelper.getInstance().getString(R.string.immediate_fill);
                            mainRecommedFundItemBean.goBuyBackgroundRes = R.drawable.selector_btn_red;
                            break;
                        case NOW_INVESTMENT:
                            mainRecommedFundItemBean.goBuyShow = GHHelper.getInstance().getString(R.string.now_investment);
                            mainRecommedFundItemBean.goBuyBackgroundRes = R.drawable.selector_btn_red;
                            break;
                        case JOIN_PLAN:
                            mainRecommedFundItemBean.goBuyShow = GHHelper.getInstance().getString(R.string.join_plan);
                            mainRecommedFundItemBean.goBuyBackgroundRes = R.drawable.selector_btn_red;
                            break;
                    }

                    mainRecommedFundItemBean.short_description = smFundRecommendProductBean.short_description;
                    mainRecommedFundItemBean.yearReturnColor = GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162);
                    mainRecommedFundItemBean.smFundProductBean = smFundRecommendProductBean;
                    mainRecommedFundItemBean.labelBackgroundRes = R.drawable.oval_blue_bg;
                    mainRecommedFundItemBean.isShowConerMark = true;
                    mainRecommedFundItemBean.strategy = GHHelper.getInstance().getString(R.string.target_revenue);
                    // The url and short_description come from the product bean, so the view can
                    // open the product page without a further request.
                    mainRecommedFundItemBean.url = smFundRecommendProductBean.product_url;

                    mainRecommedItemBeanArrayList.add(mainRecommedFundItemBean);
                }
            }

            //超级续航
            if (recommendApiBean.data.small_target != null && recommendApiBean.data.small_target.size() > 0) {
                for (SmallTargetApiBean smallTargetApiBean : recommendApiBean.data.small_target) {
                    MainRecommedFundItemBean mainRecommedFundItemBean = new MainRecommedFundItemBean();
                    mainRecommedFundItemBean.productTitle = smallTargetApiBean.product_name;
                    mainRecommedFundItemBean.yearReturn = GHStringUtils.getDoubleToString1(smallTargetApiBean.target_rate * 100);
                    mainRecommedFundItemBean.yearReturnUnit = "%";
                    mainRecommedFundItemBean.timeLimit = smallTargetApiBean.during_time_info;
                    mainRecommedFundItemBean.moneyLimit = ((int) smallTargetApiBean.start_amount) + GHHelper.getInstance().getString(R.string.money_throw);
                    mainRecommedFundItemBean.partLimit = "限时申购中";
                    mainRecommedFundItemBean.short_description = "把握短期机会，自动止盈";
                    mainRecommedFundItemBean.yearReturnColor = GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162);
                    mainRecommedFundItemBean.labelBackgroundRes = R.drawable.oval_blue_bg;
                    mainRecommedFundItemBean.isShowConerMark = true;
                    mainRecommedFundItemBean.goBuyShow = GHHelper.getInstance().getString(R.string.go_purchase);
                    mainRecommedFundItemBean.goBuyBackgroundRes = R.drawable.selector_btn_red;
                    mainRecommedFundItemBean.strategy = GHHelper.getInstance().getString(R.string.target_revenue);
                    // fof_code takes product_code here, while super fund items use their own
                    // fof_code field.
                    mainRecommedFundItemBean.fof_code = smallTargetApiBean.product_code;
                    mainRecommedFundItemBean.url = smallTargetApiBean.product_url;
                    mainRecommedItemBeanArrayList.add(mainRecommedFundItemBean);
                }
            }

            //处理超级基金产品信息
            if (recommendApiBean.data.fund != null && recommendApiBean.data.fund.size() > 0) {
                for (SuperFundRecommendProductBean superFund : recommendApiBean.data.fund) {
                    MainRecommedFundItemBean mainRecommedFundItemBean = new MainRecommedFundItemBean();
                    mainRecommedFundItemBean.productTitle = superFund.name;
                    mainRecommedFundItemBean.label = superFund.tags;
                    mainRecommedFundItemBean.yearReturn = GHStringUtils.getDoubleToString1(superFund.rate * 100);//显示7日年化收益
                    mainRecommedFundItemBean.yearReturnUnit = "%";
                    mainRecommedFundItemBean.timeLimit = GHHelper.getInstance().getString(R.string.product_super_fund);
                    mainRecommedFundItemBean.moneyLimit = ((int) superFund.start_amount) + GHHelper.getInstance().getString(R.string.money_from);
                    mainRecommedFundItemBean.showingPriority = superFund.showing_priority;//排序
                    // Only fof_code "f_001" gets the automatic_adjusting_position text; any other
                    // code shows the purchase fee discount.
                    if (superFund.fof_code.equals("f_001")) {
                        mainRecommedFundItemBean.partLimit = GHHelper.getInstance().getString(R.string.automatic_adjusting_position);
                    } else {
                        mainRecommedFundItemBean.partLimit = GHHelper.getInstance().getString(R.string.sm_purchase_cost_free) + superFund.min_buy_rate_discount + GHHelper.getInstance().getString(R.string.fracture);
                    }
                    mainRecommedFundItemBean.fof_code = superFund.fof_code;
                    mainRecommedFundItemBean.goBuyShow = GHHelper.getInstance().getString(R.string.buy_now);
                    mainRecommedFundItemBean.goBuyBackgroundRes = R.drawable.selector_btn_red;
                    mainRecommedFundItemBean.short_description = superFund.short_description;
                    mainRecommedFundItemBean.yearReturnColor = GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162);
                    mainRecommedFundItemBean.superFundRecommendProductBean = superFund;
                    mainRecommedFundItemBean.labelBackgroundRes = R.drawable.oval_blue_bg;
                    mainRecommedFundItemBean.isShowConerMark = true;
                    mainRecommedFundItemBean.url = superFund.product_url;
                    mainRecommedFundItemBean.strategy = superFund.yield_rate_kind;
                    mainRecommedItemBeanArrayList.add(mainRecommedFundItemBean);
                }
            }
            // Runs after all groups are added, so the guide item lands at index 0 of the full
            // list. Its own requests, including the one from setProduct, run on this same thread.
            getFreshManGuide();
            // Order comes from MainRecommendProductItemBean's compareTo, which Collections.sort
            // requires. The guide item's final place therefore depends on that ordering, not on
            // being inserted at index 0.
            Collections.sort(mainRecommedItemBeanArrayList);
            // With no products and no guide item, the view is not called and keeps its previous
            // list.
            if (mainRecommedItemBeanArrayList != null && mainRecommedItemBeanArrayList.size() > 0) {
                // The new list is filled with nulls to the same size because Collections.copy
                // needs a destination at least as long as the source. The view then holds the same
                // item references in a list of its own, which the next clear() does not touch.
                ArrayList<MainRecommendProductItemBean> list = new ArrayList<MainRecommendProductItemBean>(Arrays.asList(new MainRecommendProductItemBean[mainRecommedItemBeanArrayList.size()]));
                Collections.copy(list, mainRecommedItemBeanArrayList);
                getView().setData(list);
            }
        }
    }

    @Override
    public void initDate(ViewPager viewPager) {
        // Only stores the pager; banners reach the view only when a later getBannerData sees a
        // changed timestamp.
        this.pvpMainBanner = viewPager;
    }

    @Override
    @Background
    public void getBannerData() {
        // position "index" is the single query parameter that selects which banner set the server
        // returns.
        HashMap<String, String> params = new HashMap<>();
        params.put("position", "index");
        BannerResponseApiBean bannerResponseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getBanners(params);
        if (bannerResponseApiBean != null && bannerResponseApiBean.success && bannerResponseApiBean.data != null) {
            // Reload rule: with a stored timestamp of 100 and a response of 100, nothing happens
            // once banners is cached. After a restart banners is null again, so the same timestamp
            // still refreshes the view.
            if (banners == null || LocalApiTimesTampBean.getIntance().bannersTimesTamp != bannerResponseApiBean.data.timestamp) {
                banners = bannerResponseApiBean;
                LocalApiTimesTampBean.getIntance().bannersTimesTamp = banners.data.timestamp;//填入新的时间搓
                // Stores the new timestamp before the view update. If pvpMainBanner is null at
                // this point, later calls with the same timestamp will not push these banners
                // again until the cache is lost.
                LocalApiTimesTampBean.getIntance().commit();//保存

                //刷新bannner数据
                if (pvpMainBanner != null) {
                    // An empty banner list still saves the timestamp but sends nothing to the
                    // view.
                    if (banners.data.banners != null && banners.data.banners.size() > 0) {
                        ArrayList<MyPagerAdapter.MyPagerAdapterBean> grahpListUrl = new ArrayList<MyPagerAdapter.MyPagerAdapterBean>();
                        ArrayList<String> titleList = new ArrayList<>();
                        // titleList is filled in the same order as grahpListUrl, so the names
                        // given to GrowingIO match the pager pages one by one.
                        for (BannerResponseApiBean.Banner banner : banners.data.banners) {
                            MyPagerAdapter.MyPagerAdapterBean singleNewsImage = new MyPagerAdapter.MyPagerAdapterBean();
                            singleNewsImage.gotoUrl = banner.link_url;
                            singleNewsImage.imageUrl = banner.image_url;
                            singleNewsImage.login = banner.login;
                            singleNewsImage.id = banner.id_;
                            singleNewsImage.name = banner.name;
                            titleList.add(banner.name);
                            grahpListUrl.add(singleNewsImage);
                        }
                        // The view gets the banner data first, and the click tracking is then
                        // attached to the same pager with the matching titles.
                        getView().setBannersData(grahpListUrl);
                        //增加growingio追踪点击
                        GrowingIO.trackBanner(pvpMainBanner, titleList);
                    }
                }
            }
        }
    }

    @Override
    @Background
    public void getAnnouncementData() {
        BulletinResponseApiBean bulletinResponseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getBulletin();
        if (bulletinResponseApiBean != null && bulletinResponseApiBean.success && bulletinResponseApiBean.data != null) {
            // Same rule as banners: a null cache or a changed timestamp replaces the bulletin,
            // persists the timestamp and updates the view.
            if (bulletin == null || LocalApiTimesTampBean.getIntance().announcementTimesTamp != bulletinResponseApiBean.data.timestamp) {
                bulletin = bulletinResponseApiBean;
                LocalApiTimesTampBean.getIntance().announcementTimesTamp = bulletin.data.timestamp;//填入新的时间搓
                LocalApiTimesTampBean.getIntance().commit();//保存
                //刷新公告数据
                if (bulletin.data != null) {
                    getView().setAnnouncement(bulletin.data);
                }
            }
        }
    }

    @Override
    public void goAnnouncementUrl() {
        // Uses the bulletin cached by the last getAnnouncementData. Before the first load, or when
        // there is no link_url, the call does nothing.
        if (bulletin != null && bulletin.data != null && bulletin.data.link_url != null) {
            GHAppUtils.goWebForParameter(bulletin.data.link_url);
        }
    }

    @Background
    @Override
    public void showScrollBanner(boolean showScrollBanner) {
    }

    @Override
    public void goInvite() {
        // Reads the locally stored identity and phone flags; no request is made here.
        InviteUserState userState = new InviteUserState();
        userState.has_identity = LocalUserBean.getIntance().hasIdentity;
        userState.has_mobile_phone = LocalUserBean.getIntance().hasMobilePhone;

        Bundle bundle = new Bundle();
        // Without a bound phone the user sees a prompt and goes to BindPhoneActivity, with the
        // state serialized under "userState". Otherwise the invite page opens at HTTPURL plus
        // INVITE in the web activity.
        if (!userState.has_mobile_phone) {
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
            bundle.putSerializable("userState", userState);
            getView().intent2Activity(BindPhoneActivity.class, bundle);
        } else {
            bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + ContantsConfig.INVITE);
            bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.invite));
            getView().intent2Activity(WebForParameterActivity.class, bundle);
        }
    }

    private boolean isNewcomer;

    private void getFreshManGuide() {
        FreshManGuideApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFreshManGuide();
        // Reset before the request, so a null, failed or empty response leaves isNewcomer false.
        isNewcomer = false;
        if (bean != null && bean.success && bean.data != null) {
            // bean.data.isValid() alone decides whether the guide item is added.
            isNewcomer = bean.data.isValid();
            if (isNewcomer) {
                final FreshManGuideItemBean itemBean = new FreshManGuideItemBean();
                // setProduct may make a second blocking request, for the newcomer product, before
                // the item is inserted.
                itemBean.setData(bean);
                setProduct(itemBean);
                if (mainRecommedItemBeanArrayList == null) {
                    mainRecommedItemBeanArrayList = new ArrayList<>();
                } else {
                    // A guide item already at index 0 is removed first, so repeated calls do not
                    // stack guide items at the head.
                    if (mainRecommedItemBeanArrayList.size() > 0 && mainRecommedItemBeanArrayList.get(0) instanceof FreshManGuideItemBean) {
                        try {
                            mainRecommedItemBeanArrayList.remove(0);
                        } catch (Exception ex) {
                            L.i("get fresh guide error ex = " + ex);
                        }
                    }
                }
                // Inserted at the head even when the list was just created empty here.
                mainRecommedItemBeanArrayList.add(0, itemBean);
            }
        }
    }

    @Override
    public boolean isNewcomer() {
        // Reflects the last getFreshManGuide run: false before the first product refresh, and
        // false again whenever the guide request fails.
        return isNewcomer;
    }

    @Override
    public HoarderProductBean getNewcomerProduct() {
        // Blocking request on the caller's thread. It returns bean.data, which may itself be null,
        // or null when the response is missing or not successful.
        HoarderProductApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getNewComerProduct();
        if (bean != null && bean.success) {
            return bean.data;
        }
        return null;
    }

    @Override
    @Background
    public void getAdverts(String position_code) {
        // Each advert is copied field by field into a new AdvertsBean, and setAdverts is called
        // once per item. A failed, null or empty response makes no view call at all.
        AdvertsApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAdverts(position_code);
        if (bean != null && bean.success && bean.data != null) {
            for (AdvertsBean bannerItemBean : bean.data) {
                AdvertsBean advertsBean = new AdvertsBean();
                advertsBean.image_url = bannerItemBean.image_url;
                advertsBean.title = bannerItemBean.title;
                advertsBean.link_url = bannerItemBean.link_url;
                advertsBean.id_ = bannerItemBean.id_;
                advertsBean.is_login = bannerItemBean.is_login;
                getView().setAdverts(advertsBean);
            }
        }
    }

    public void setProduct(FreshManGuideItemBean fresh) {
        // Only the "newcomer" step fetches a product. Any other step leaves productBaseItemBean as
        // setData left it, and a failed fetch stores null.
        if ("newcomer".equals(fresh.guide_step)) {
            HoarderProductBean bean = getNewcomerProduct();
            fresh.productBaseItemBean = bean;
        }
    }
}
