/*
 * Backs the points mall screen by loading the user's point balance and sign-in state, the list of
 * redeemable goods and the banner pages, and pushing each result to the IntegralMallIView.
 * Requests run synchronously inside methods marked @Background, and results go back through
 * getView(). getMyPoint stores isSignin and signPoint, and sign() later reads them to choose
 * between the already-signed dialog and the check-in request. initDate must hand over the
 * ViewPager before getBannerData. When getBannerData gets new banners, it starts the
 * showScrollBanner loop, which advances that pager every five seconds.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivityipresenter.IntegralMallIPresenter;
import com.dalmenix.application.ghactivityiview.IntegralMallIView;
import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.BannerResponseApiBean;
import com.dalmenix.application.ghapibean.CheckinResponseApiBean;
import com.dalmenix.application.ghapibean.IntegralProductsApiBean;
import com.dalmenix.application.ghapibean.MyPointApiBean;
import com.dalmenix.application.ghbean.GoodsBean;
import com.dalmenix.application.ghbean.IntegralCouponBeanApp;
import com.dalmenix.application.ghbean.IntegralFlowBeanApp;
import com.dalmenix.application.ghbean.IntegralMallHeaderItemBean;
import com.dalmenix.application.ghbean.IntegralMallItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalApiTimesTampBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.SignSuccessDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.common.utils.AppUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

public class IntegralMallPresenter extends GHPresenter<IntegralMallIView> implements IntegralMallIPresenter {
    /**
     * Pager handed over by initDate; getBannerData and the scroll loop read its current item and
     * page count.
     */
    private ViewPager pvpMainBanner;
    private Timer timer;
    /**
     * True while the scroll loop is wanted; showScrollBanner(false) clears it, and the loop ends
     * at its next check after a sleep.
     */
    private boolean isShowBanner = false;
    /**
     * Sign-in state from the last successful getMyPoint. It is false until then, so the first
     * sign() goes to the check-in request.
     */
    private boolean isSignin;
    /**
     * Points shown in the already-signed dialog, taken from the last getMyPoint response.
     */
    private int signPoint;
    /**
     * Both dialogs are created once and reused on later calls.
     */
    private SignSuccessDialogFragment signSuccessDialogFragment;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Last banner response applied. While it is null, the first load rebuilds the pages whatever
     * timestamp is stored.
     */
    BannerResponseApiBean banners;

    /**
     * Flat list of header and item beans for the view, kept between calls.
     */
    ArrayList integralItemBeanArrayList;

    public IntegralMallPresenter() {

    }

    @Override

    @Background
    public void getMyPoint() {
        // Only runs for a logged-in user; otherwise the view gets no call at all.
        if (LocalContantsConfig.getIntance().isLogn) {
            MyPointApiBean myPointApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMyPoint();
            if (myPointApiBean != null && myPointApiBean.success) {
                // The balance goes into a static field of ContantsConfig, so any other code
                // reading that field sees the new value.
                ContantsConfig.integral = myPointApiBean.data.point;
                this.isSignin = myPointApiBean.data.is_signin;
                this.signPoint = myPointApiBean.data.sign_point;
                // Already signed today, so the view switches to its signed state.
                if (isSignin) {
                    getView().signSuccessData();
                }
            }
            // Called even when the request failed; in that case the view shows whatever balance
            // ContantsConfig last held.
            getView().setPoint(ContantsConfig.integral);
        }


    }

    @Override

    @Background
    public void getProduct() {

        IntegralProductsApiBean integralProducts = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getProduct();

        if (integralProducts != null && integralProducts.success) {

            // Rebuilt from scratch on each successful response, so repeated calls do not duplicate
            // rows.
            integralItemBeanArrayList = new ArrayList();

            // Each section starts with a header bean once its source list is non-empty, even when
            // none of its goods pass the category test below. Example: welfare with two coupon
            // goods and one flow good gives a header and two item rows.
            if (integralProducts.data.welfare != null && integralProducts.data.welfare.size() > 0) {
                IntegralMallHeaderItemBean integralMallHeaderItemBean = new IntegralMallHeaderItemBean();
                integralMallHeaderItemBean.title = GHHelper.getInstance().getResources().getString(R.string.gift_exchange_area);
                integralMallHeaderItemBean.res = R.drawable.coupon_area;
                integralItemBeanArrayList.add(integralMallHeaderItemBean);

                Iterator list = integralProducts.data.welfare.iterator();
                while (list.hasNext()) {
                    GoodsBean goodsBean = (GoodsBean) list.next();
                    // Only goods whose category is exactly coupon appear here; writing the literal
                    // first means a null category is skipped rather than thrown on.
                    if ("coupon".equals(goodsBean.category)) {
                        IntegralMallItemBean integralMallItemBean = getIntegralMallItemBean(goodsBean);

                        // The wrapped goods bean travels with the row as redeemProductInf, whose
                        // runtime type is what later tells coupons from flow goods.
                        IntegralCouponBeanApp integralCouponBeanApp = new IntegralCouponBeanApp();
                        integralCouponBeanApp.setGoods(goodsBean);

                        integralMallItemBean.productBackgroundRes = R.drawable.lq_bg_list;
                        integralMallItemBean.redeemProductInf = integralCouponBeanApp;
                        integralItemBeanArrayList.add(integralMallItemBean);

                    }
                }

            }


            // The flow section follows the gift section, so the order is gift header, coupons,
            // flow header, flow goods.
            if (integralProducts.data.flow != null && integralProducts.data.flow.size() > 0) {
                IntegralMallHeaderItemBean integralMallHeaderItemBean = new IntegralMallHeaderItemBean();
                integralMallHeaderItemBean.title = GHHelper.getInstance().getResources().getString(R.string.flow_exchange_area);
                integralMallHeaderItemBean.res = R.drawable.flow_area;
                integralItemBeanArrayList.add(integralMallHeaderItemBean);

                Iterator list = integralProducts.data.flow.iterator();
                while (list.hasNext()) {
                    GoodsBean goodsBean = (GoodsBean) list.next();
                    if ("flow".equals(goodsBean.category)) {
                        IntegralMallItemBean integralMallItemBean = getIntegralMallItemBean(goodsBean);

                        IntegralFlowBeanApp integralFlowBeanApp = new IntegralFlowBeanApp();
                        integralFlowBeanApp.setGoods(goodsBean);

                        integralMallItemBean.productBackgroundRes = R.drawable.ll_bg_list;
                        integralMallItemBean.redeemProductInf = integralFlowBeanApp;
                        integralItemBeanArrayList.add(integralMallItemBean);

                    }
                }

            }

        }


        // If this request fails, a list built by an earlier successful call, if any, is sent to
        // the view again. If there is no such list, the view is not touched.
        if (integralItemBeanArrayList != null && integralItemBeanArrayList.size() > 0) {
            getView().setData(integralItemBeanArrayList);
        }


    }


    @Override
    public void initDate(ViewPager proportionViewPager) {

        // Must happen before getBannerData. Without the pager, new banners are still cached and
        // their timestamp stored, but no pages are built.
        pvpMainBanner = proportionViewPager;
    }

    @Override
    @Background
    public void getBannerData() {
        HashMap<String, String> map = new HashMap<>();
        // Asks the server for the banners of the point position.
        map.put("position", "point");

        BannerResponseApiBean bannerResponseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getBanners(map);

        if (null != bannerResponseApiBean && bannerResponseApiBean.success && null != bannerResponseApiBean.data) {


            // Rebuilds only when nothing is cached or the server timestamp differs from the stored
            // one, so an unchanged timestamp leaves the pages as they are. The new timestamp is
            // stored and committed right after the cache is replaced.
            if (banners == null || LocalApiTimesTampBean.getIntance().bannersTimesTamp != bannerResponseApiBean.data.timestamp) {
                banners = bannerResponseApiBean;
                LocalApiTimesTampBean.getIntance().bannersTimesTamp = banners.data.timestamp;
                LocalApiTimesTampBean.getIntance().commit();

                if (null != pvpMainBanner && null != banners.data.banners && banners.data.banners.size() > 0) {
                    ArrayList<MyPagerAdapter.MyPagerAdapterBean> myPagerAdapterBeens = new ArrayList<MyPagerAdapter.MyPagerAdapterBean>();

                    // Each server banner becomes one pager page, in server order, carrying its
                    // link, image and login flag.
                    for (BannerResponseApiBean.Banner banner : banners.data.banners) {

                        MyPagerAdapter.MyPagerAdapterBean myPagerAdapterBean = new MyPagerAdapter.MyPagerAdapterBean();

                        myPagerAdapterBean.gotoUrl = banner.link_url;
                        myPagerAdapterBean.imageUrl = banner.image_url;
                        myPagerAdapterBean.login = banner.login;
                        myPagerAdapterBeens.add(myPagerAdapterBean);
                    }

                    getView().setBannersData(myPagerAdapterBeens);
                    // Starts the auto-scroll; a call while the loop already runs does not start a
                    // second one.
                    showScrollBanner(true);

                }

            }

        }

    }


    @Background
    @Override
    public void sign() {
        // Without a network the user only gets a toast, and no state changes.
        if (!AppUtils.isNetworkConnected()) {
            GHToast.show(GHHelper.getInstance().getString(R.string.net_error));
            return;
        }

        // Already signed today, so show the dialog with tomorrow's points instead of calling
        // check-in again.
        if (isSignin) {

            if (signSuccessDialogFragment == null) {
                signSuccessDialogFragment = SignSuccessDialogFragment.newInstance();
            }
            SpannableString spannableStringPoint;
            String signPointStr = "" + signPoint;

            String signStr = String.format(GHHelper.getInstance().getString(R.string.tomorrow_sign), signPointStr);
            // Colours from the number to the end of the text. With signPointStr 15 and a
            // 20-character signStr, the span runs from 16 to 20 and covers the number and the two
            // characters after it. So the format string must put the number just before two
            // trailing characters.
            spannableStringPoint = GHStringUtils.getColorSpannableString(signStr, R.color.text_orange_f5a623, signStr.length() - 2 - signPointStr.length(), signStr.length());

            signSuccessDialogFragment.setSigned(spannableStringPoint);
            // Shown through VdsAgent when the fragment is a DialogFragment, otherwise through its
            // own show method; every dialog in this class uses the same pattern.
            FragmentManager fManager = getFManager();
            if (!(signSuccessDialogFragment instanceof DialogFragment)) {
                signSuccessDialogFragment.show(fManager, "");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) signSuccessDialogFragment, fManager, "");
            }

        } else {

            // The finally block dismisses the loading dialog whether check-in succeeds, fails or
            // throws.
            try {
                showDialog();
                CheckinResponseApiBean checkinResponseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().checkin();
                if (checkinResponseApiBean != null && checkinResponseApiBean.success && checkinResponseApiBean.data != null) {

                    if (signSuccessDialogFragment == null) {
                        signSuccessDialogFragment = SignSuccessDialogFragment.newInstance();
                    }
                    SpannableString spannableStringDays;
                    SpannableString spannableStringPoint;

                    String points = "" + checkinResponseApiBean.data.points;
                    String getPointStr = String.format(GHHelper.getInstance().getString(R.string.sign_get), points);
                    // Same end-anchored colouring as above, applied first to the points earned and
                    // then to the day count.
                    spannableStringPoint = GHStringUtils.getColorSpannableString(getPointStr, R.color.text_orange_f5a623, getPointStr.length() - 2 - points.length(), getPointStr.length());
                    String days = "" + checkinResponseApiBean.data.days;
                    String getDaysStr = String.format(GHHelper.getInstance().getString(R.string.sign_days), days);
                    spannableStringDays = GHStringUtils.getColorSpannableString(getDaysStr, R.color.text_orange_f5a623, getDaysStr.length() - 2 - days.length(), getDaysStr.length());
                    signSuccessDialogFragment.setSign(spannableStringPoint, spannableStringDays);
                    FragmentManager fManager = getFManager();
                    if (!(signSuccessDialogFragment instanceof DialogFragment)) {
                        signSuccessDialogFragment.show(fManager, "");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) signSuccessDialogFragment, fManager, "");
                    }
                    // After a successful check-in the view switches to its signed state.
                    // getMyPoint then reloads the balance and sets isSignin, so a second tap shows
                    // the already-signed dialog.
                    getView().signSuccessData();

                    getMyPoint();


                }
            } finally {
                closeDialog();
            }


        }


    }

    @Background
    @Override
    public void showScrollBanner(boolean startShowBanner) {

        // A true call starts a loop only when none is running. Any other call just stores the
        // flag, which is how false stops a running loop.
        if (startShowBanner && !isShowBanner) {

            isShowBanner = startShowBanner;

            try {
                // Each round sleeps five seconds, then checks again that the view is attached
                // before touching the pager.
                while (isShowBanner && isCallBack()) {
                    L.i("showScrollBanner");
                    Thread.sleep(5000);
                    if (isCallBack()) {
                        // With one page or fewer there is nothing to scroll, so the loop ends.
                        if (this.pvpMainBanner.getAdapter().getCount() > 1) {
                            int currentItem = pvpMainBanner.getCurrentItem();
                            // Wraps around: on a three-page adapter the pages go 0, 1, 2, 0.
                            if (currentItem == pvpMainBanner.getAdapter().getCount() - 1) {
                                getView().setCurrentItem(0);
                            } else {
                                getView().setCurrentItem(currentItem + 1);
                            }
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }

            } catch (InterruptedException e) {
                // An interrupt ends the loop after printing the stack trace.
                e.printStackTrace();
            }

        } else {
            isShowBanner = startShowBanner;
        }

    }

    /**
     * Copies the display fields shared by both sections from a goods bean. The caller then adds
     * the background and the redeem product, which differ by section.
     */
    public IntegralMallItemBean getIntegralMallItemBean(GoodsBean goodsBean) {
        IntegralMallItemBean integralMallItemBean = new IntegralMallItemBean();
        integralMallItemBean.activity_status = goodsBean.activity_status;
        integralMallItemBean.goods_value = goodsBean.goods_value;
        integralMallItemBean.market_price = goodsBean.market_price;
        integralMallItemBean.name = goodsBean.name;
        integralMallItemBean.price = goodsBean.price;
        integralMallItemBean.remark = goodsBean.remark;
        integralMallItemBean.uid = goodsBean.uid;
        integralMallItemBean.unit = goodsBean.unit;
        integralMallItemBean.detail = goodsBean.detail;
        return integralMallItemBean;
    }

    /**
     * Creates the loading dialog on first use and reuses it afterwards.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        FragmentManager fManager = getFManager();
        if (!(loadingDialogFragment instanceof DialogFragment)) {
            loadingDialogFragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) loadingDialogFragment, fManager, "");
        }
    }

    /**
     * Does nothing when the loading dialog was never created.
     */
    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }


}
