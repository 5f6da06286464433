/*
 * Drives the main screen. It builds and caches the fragments (side menu, product list, the two
 * pager pages and purse details), fetches profile, savings, products, purse and dashboard data
 * over HTTP, and pushes the results into those fragments. Each fetch runs on the calling thread,
 * which is often a background one from the @Background methods, and each UI update is handed to
 * the main looper when the caller is not the main thread. Profile data fills shared state beans
 * that later gate navigation: a missing phone leads to phone binding, a missing identity leads to
 * authentication, and only after both does the purchase or purse flow open. The fragment getters
 * must run before data arrives, because the updates skip or dereference those fragment fields.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import dalmenix.com.application.ghactivity.AuthenicationActivity;
import dalmenix.com.application.ghactivity.BindPhoneActivity;
import dalmenix.com.application.ghactivity.MainActivity;
import dalmenix.com.application.ghactivity.PayPurseActivity;
import dalmenix.com.application.ghactivity.ProductDescriptionActivity;
import dalmenix.com.application.ghactivityipresenter.MainIPresenter;
import dalmenix.com.application.ghactivityiview.MainIView;
import dalmenix.com.application.ghadapter.MainViewPagerAdapter;
import dalmenix.com.application.ghapibean.DashBoardApiBean;
import dalmenix.com.application.ghapibean.NewCoupinApiBean;
import dalmenix.com.application.ghapibean.NewNotification;
import dalmenix.com.application.ghapibean.PopUpApiBean;
import dalmenix.com.application.ghapibean.ProductBean;
import dalmenix.com.application.ghapibean.ProductsBean;
import dalmenix.com.application.ghapibean.ProfileBeanBean;
import dalmenix.com.application.ghapibean.PureseMineApiBean;
import dalmenix.com.application.ghapibean.SavingMineBean;
import dalmenix.com.application.ghbean.InviteUserState;
import dalmenix.com.application.ghbean.MainListBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghbean.PurseMineBean;
import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghconstants.LocalUserBean;
import dalmenix.com.application.ghfragment.AdDialogFragment;
import dalmenix.com.application.ghfragment.BindFragment;
import dalmenix.com.application.ghfragment.BindYiXinDialogFragment;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghfragment.MainAssistantFragment;
import dalmenix.com.application.ghfragment.MainProductListFragment;
import dalmenix.com.application.ghfragment.MainPurseDetailedFragment;
import dalmenix.com.application.ghfragment.MainPurseFragment;
import dalmenix.com.application.ghfragment.MenuFragment;
import dalmenix.com.application.ghfragment.VoucherRedDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.application.ghutils.TwoValueFormatter;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.http.GHError;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class MainPresenter extends GHPresenter<MainIView> implements MainIPresenter, MainProductListFragment.MainProductListFragmentListener {

    private boolean hasProfile;
    /**
     * Set by errorHttp on a 410 response, and read and cleared by setDalmeNixData.
     */
    private boolean isUpGrade;
    private MainProductListFragment mainProductListFragment;
    private MainAssistantFragment mainAssistantFragment;
    private MainPurseFragment mainPurseFragment;
    private MainPurseDetailedFragment mainPurseDetailedFragment;
    private BindFragment bindFragment;
    private VoucherRedDialogFragment voucherRedDialogFragment;
    private BindYiXinDialogFragment bindYiXinDialogFragment;
    private AdDialogFragment adDialogFragment;
    private LoadingDialogFragment loadingDialogFragment;
    private MainViewPagerAdapter mainViewPagerAdapter;
    private MenuFragment fragment;
    /**
     * These holders are filled from responses. purseStateBean and inviteUserState get their phone
     * and identity flags from getProfileMine, and productBeanApp carries the selected product into
     * the next screen.
     */
    private PurseMineBean purseMineBean = new PurseMineBean();
    private ProductBeanApp productBeanApp = new ProductBeanApp();
    private PurseStateBean purseStateBean = new PurseStateBean();
    private InviteUserState inviteUserState = new InviteUserState();
    /**
     * Rebuilt by getProducts. The click callbacks index it by adapter position, so it has to match
     * the list shown in mainProductListFragment.
     */
    private ArrayList<MainListBean> mainListBeans;
    /**
     * Holds voucher text that arrived while the voucher dialog was not showing. The product
     * overload of showVoucherRedDialogFragmemtContent puts it into the dialog's arguments.
     */
    private String contentStr = "";

    /**
     * Creates the menu fragment on first use and returns the same instance after that;
     * getProfileMine may also create it.
     */
    @Override
    public Fragment getSlidingMenuFragment() {
        if (fragment == null) {
            fragment = new MenuFragment();
        }
        return fragment;
    }
    /**
     * Posts the menu update to the main looper because callers such as getProfileMine run off the
     * UI thread. The runnable reads the fragment field when it runs, not a reference captured now.
     */
    private void setMenuFragmentCouponNum(final String coupon, final String red){
        GHHelper.getMainLooper().execute(new Runnable() {
            @Override
            public void run() {
                fragment.setCoupon(coupon,red);
            }
        });
    }

    /**
     * Refreshes savings, then profile, then products, unless a 410 has set isUpGrade; in that case
     * this call only resets the flag. Because the method is synchronized, two refreshes on this
     * presenter cannot run at the same time.
     */
    @Override
    @Background
    public synchronized void setDalmeNixData() {
        if (!isUpGrade){
            getSavingMine();
            getProfileMine();
            getProducts();
        }else {
            isUpGrade = false;
        }
    }

    @Override
    public void getProfileMine() {
        ProfileBeanBean profileMine = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
        // A null or unsuccessful response only clears hasProfile; the local user and the state
        // beans keep their old values.
        if (profileMine != null && profileMine.success) {
            this.productBeanApp.setProfileMine(profileMine.data);
            LocalUserBean.getIntance().setUserBean(profileMine.data.user);
            LocalUserBean.getIntance().masked_person_name = profileMine.data.masked_person_name;
            LocalUserBean.getIntance().is_old_user_of_yrd = profileMine.data.is_old_user_of_yrd;
            LocalUserBean.getIntance().commit();
            // The coupon count and red-packet total are read from productBeanApp right after
            // setProfileMine has been given the new profile data.
            setMenuFragmentCouponNum(this.productBeanApp.coupon_cout+"",GHStringUtils.DecimalNumberParse(productBeanApp.red_packets+"",2));
            // These phone and identity flags decide which screen goToActivityForPurse opens;
            // inviteUserState gets the same flags and is handed to the menu fragment.
            purseStateBean.has_identity = profileMine.data.has_identity;
            purseStateBean.has_mobile_phone = profileMine.data.has_mobile_phone;
            inviteUserState.has_identity = profileMine.data.has_identity;
            inviteUserState.has_mobile_phone = profileMine.data.has_mobile_phone;
            if (fragment == null) {
                fragment = new MenuFragment();
            }
            fragment.setUserState(inviteUserState);
            hasProfile = true;
        } else {
            hasProfile = false;
        }
    }

    @Override
    public void getSavingMine() {
        final SavingMineBean savingMine = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSavingMine();
        // The update is skipped when mainAssistantFragment is null, which is the case until
        // getViewPagerAdapter has been called.
        if (savingMine != null && savingMine.success && mainAssistantFragment != null) {
            // The view update runs directly on the main thread and is posted there otherwise;
            // getPurseMine and getDashBoard use the same pattern.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                setDalmeNixDataToView(savingMine);
            } else {
                GHHelper.getMainLooper().execute(new Runnable() {
                    @Override
                    public void run() {
                        setDalmeNixDataToView(savingMine);
                    }
                });
            }
        }
    }

    @Override
    public void getProducts() {
        try {
            // These partner codes are sent as the product request parameter, and the list is
            // rebuilt on every call.
            ArrayList<String> partnerList = new ArrayList<>();
            partnerList.add("zw");
            partnerList.add("xm");
            partnerList.add("sxb");
            ProductsBean products = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProducts(partnerList);
            if (products != null && products.success) {
                // The list object is reused and cleared before it is refilled, so repeated
                // refreshes do not duplicate items.
                if (mainListBeans == null) {
                    mainListBeans = new ArrayList<>();
                } else {
                    mainListBeans.clear();
                }
                for (ProductBean productBean : products.data) {
                    MainListBean mainListBean = new MainListBean();
                    mainListBean.setProductBean(productBean);
                    mainListBeans.add(mainListBean);
                    // The newcomer voucher dialog opens only while MainActivity is in front, and
                    // only for the first newcomer product after registration. Clearing isRegister
                    // stops later items and later refreshes from showing it again.
                    if (GHHelper.getScreenHelper().currentActivity() instanceof MainActivity) {
                        if (ContantsConfig.isRegister && mainListBean.is_newcomer) {
                            productBeanApp.setProductBean(mainListBean);
                            showVoucherRedDialogFragment(productBeanApp);
                            ContantsConfig.isRegister = false;
                        }
                    }
                }
                // Requires mainProductListFragment to have been created already by
                // getMainProductListFragment.
                mainProductListFragment.setData(mainListBeans);
                getView().viewResume();
            }
        }catch (Exception e){
            L.e("e"+e);
            e.printStackTrace();
            mainProductListFragment.showError();
        }
    }

    /**
     * Loads the purse summary first and then the dashboard rates, both on a background thread.
     */
    @Override
    @Background
    public void setPurseDate() {
        getPurseMine();
        getDashBoard();
    }

    @Background
    @Override
    public void getHasNewNotification() {
        // Only a true flag reaches the view; a failed response or a false flag leaves the view
        // unchanged.
        NewNotification hasNewNotification = GHHttpHepler.getInstance().getHttpIServiceForLogin().getHasNewNotification();
        if (hasNewNotification != null && hasNewNotification.success){
            if (hasNewNotification.data.has_new_notification) {
                getView().hasNewNotification();
            }
        }
    }

    @Override
    public void getPurseMine() {
        final PureseMineApiBean purseMine = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseMine();
        if (purseMine != null && purseMine.success) {
            // The raw purse data is kept in purseMineBean before the UI update is scheduled.
            purseMineBean.setPureseMineBean(purseMine.data);
            if (Looper.getMainLooper().getThread() == Thread.currentThread()){
                setPurseDataToView(purseMine);
            }else {
                GHHelper.getMainLooper().execute(new Runnable() {
                    @Override
                    public void run() {
                        setPurseDataToView(purseMine);
                    }
                });
            purseStateBean.purseMoney = purseMine.data.balance;
            }
        }
    }
    @Override
    public void getDashBoard(){
        // Dashboard rates feed only the detail fragment, and the update does nothing if that
        // fragment has not been created.
        final DashBoardApiBean dashBorad = GHHttpHepler.getInstance().getHttpIServiceForLogin().getDashBorad();
        if (dashBorad != null && dashBorad.success) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()){
                setPurseDataToViewForSevenRate(dashBorad);
            }else {
                GHHelper.getMainLooper().execute(new Runnable() {
                    @Override
                    public void run() {
                        setPurseDataToViewForSevenRate(dashBorad);
                    }
                });
            }
        }
    }

    @Override
    public void errorNetWork() {
        // After the base handling, the product list shows its error state; this relies on the list
        // fragment existing.
        super.errorNetWork();
        mainProductListFragment.showError();
    }

    @Override
    public MainProductListFragment getMainProductListFragment() {
        if (mainProductListFragment==null){
            mainProductListFragment = new MainProductListFragment();
            mainProductListFragment.setMainProductListFragmentListener(this);
        }
        return mainProductListFragment;
    }

    @Override
    public MainPurseDetailedFragment getMainPurseDetailedFragment() {
        if (mainPurseDetailedFragment==null){
            mainPurseDetailedFragment = new MainPurseDetailedFragment();
        }
        return mainPurseDetailedFragment;
    }

    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        // An HTTP 410 sets isUpGrade, so the next setDalmeNixData call skips all three fetches once
        // and clears the flag.
        if (ghError.getResponse().code() == 410){
            isUpGrade = true;
        }
    }

    private void showDialog(){
        // One loading dialog instance is reused and shown through the presenter's fragment manager
        // with an empty tag.
        if (loadingDialogFragment == null)
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        loadingDialogFragment.show(getFManager(),"");
    }
    private void closeDialog(){
        if (loadingDialogFragment != null)
            loadingDialogFragment.dismiss();
    }
    //mainlist listener begin
    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        GHAppUtils.UmengoOnClickEvent("view_product_details");
        // The position comes from the list adapter and indexes mainListBeans directly.
        MainListBean mainListBean = mainListBeans.get(position);
        productBeanApp.setProductBean(mainListBean);
        Bundle bundle = new Bundle();
        // The selected product travels to the description screen as a serializable extra under the
        // key productBean.
        bundle.putSerializable("productBean",productBeanApp);
        getView().intent2Activity(ProductDescriptionActivity.class, bundle);
    }

    @Override
    public void goBuyCallBack(int position) {
        MainListBean mainListBean = mainListBeans.get(position);
        // A product that cannot be purchased shows its server-provided button text instead of
        // starting a purchase.
        if (mainListBean.is_able_purchased){
            productBeanApp.setProductBean(mainListBean);
            HashMap<String, String> parameterMap = new HashMap<>();
            // parameterMap goes through getProductType before click_from is added, and the
            // combined map is sent with the purchase click event.
            GHStringUtils.getProductType(productBeanApp, parameterMap);
            parameterMap.put("click_from", "homePage");
            GHAppUtils.UmengoOnClickEvent("click_purchase_savings", parameterMap);
            goToActivityForDalmeNix();
        }else {
            GHToast.show(mainListBean.button_click_text);
        }
    }

    /**
     * Gates the purchase in order: phone binding, then identity, then account binding through
     * BindFragment. Only when all three are done does it open the product flow, and each branch
     * stops at the first missing requirement.
     */
    private void goToActivityForDalmeNix() {
        Bundle bundle = new Bundle();
        if (!productBeanApp.has_mobile_phone) {
            bundle.putSerializable("userState", productBeanApp);
            getView().intent2Activity(BindPhoneActivity.class, bundle);
        } else if (!productBeanApp.has_identity) {
            bundle.putSerializable("userState", productBeanApp);
            getView().intent2Activity(AuthenicationActivity.class, bundle);
        } else if (!productBeanApp.isBindSuccess()) {
            bundle.putSerializable("productBean", productBeanApp);
            bindFragment = BindFragment.newInstance();
            bindFragment.setArguments(bundle);
            bindFragment.show(getFManager(),"");
        } else {
            GHAppUtils.goProduct(bundle,productBeanApp);
        }
    }


    /**
     * 去存钱罐页面
     */
    @Override
    public void goPurse(boolean isSave) {
        this.goToActivityForPurse(isSave);
    }

    /**
     * Uses the same gating as the purchase flow but with two checks. isSave is stored in
     * purseStateBean so the target screen receives it in the bundle, and the flags come from the
     * last successful getProfileMine.
     */
    private void goToActivityForPurse(boolean isSave) {
        purseStateBean.isSave = isSave;
        Bundle bundle = new Bundle();
        if (!purseStateBean.has_mobile_phone) {
            bundle.putSerializable("userState", purseStateBean);
            getView().intent2Activity(BindPhoneActivity.class, bundle);
        } else if (!purseStateBean.has_identity) {
            bundle.putSerializable("userState", purseStateBean);
            getView().intent2Activity(AuthenicationActivity.class, bundle);
        } else {
            bundle.putSerializable("purseBean", purseStateBean);
            getView().intent2Activity(PayPurseActivity.class, bundle);
        }
    }

    @Override
    @Background
    public void getNewCoupon() {
        // Only just-registered users request the new-user coupon, and its amount goes to the
        // voucher dialog as text.
        if (ContantsConfig.isRegister) {
            NewCoupinApiBean newCoupon = GHHttpHepler.getInstance().getHttpIServiceForLogin().getNewCoupon();
            if (newCoupon != null && newCoupon.success) {
                showVoucherRedDialogFragment(newCoupon.data.amount);
            }
        }
    }

    @Override
    @Background
    public void getAdShow() {
        // The ad dialog needs MainActivity in front and an unread advert. Whenever isRegister is
        // false, the view is told whether an ad is showing.
        if (!ContantsConfig.isRegister) {
            PopUpApiBean advertShow = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAdvertShow();
            if (GHHelper.getScreenHelper().currentActivity() instanceof MainActivity && advertShow != null && advertShow.success && advertShow.data != null && !advertShow.data.is_read && advertShow.data.advert!= null) {
                adDialogFragment = AdDialogFragment.newInstance(advertShow.data.advert.pic_link, advertShow.data.advert.target_link,advertShow.data.advert.advert_id);
                adDialogFragment.show(getFManager(), "adDialog");
                getView().setNoShowingAd(true);
            } else {
                getView().setNoShowingAd(false);
            }
        }
    }

    @Override
    public MainViewPagerAdapter getViewPagerAdapter() {
        // Builds the two pager pages once, with the assistant page at index 0 and the purse page
        // at index 1. Creating them here is what lets getSavingMine and setPurseDataToView update
        // them later.
        if (mainViewPagerAdapter==null){
            mainPurseFragment = new MainPurseFragment();
            mainAssistantFragment = new MainAssistantFragment();
            ArrayList<Fragment> fragments = new ArrayList<>();
            fragments.add(mainAssistantFragment);
            fragments.add(mainPurseFragment);
            mainViewPagerAdapter = new MainViewPagerAdapter(getFManager(),fragments);
        }
        return mainViewPagerAdapter;
    }

    private void setPurseDataToView(PureseMineApiBean purseMine) {
        // A zero or negative balance disables moving money; for example, 0.00 gives false and 0.01
        // gives true.
        if(purseMine.data.balance > 0.00){
            getView().setPurseMoveClickable(true);
        }else {
            getView().setPurseMoveClickable(false);
        }
        // Each fragment is updated only if it already exists, and the amounts are passed through
        // DecimalNumberParse with 2 as the precision argument.
        if (mainPurseFragment != null) {
            mainPurseFragment.setIncomeDayContent(GHStringUtils.DecimalNumberParse(purseMine.data.latest_profit_amount + "", 2));
            mainPurseFragment.setPocketTotalContent(GHStringUtils.DecimalNumberParse(purseMine.data.balance + "", 2));
            mainPurseFragment.setSaveMoneyRecord(purseMine.data.total_transations+"");
        }
        if (mainPurseDetailedFragment!=null){
            mainPurseDetailedFragment.setIncomeCountContent(GHStringUtils.DecimalNumberParse(purseMine.data.total_profit_amount + "", 2));
            mainPurseDetailedFragment.setWeekIncomeContent(GHStringUtils.DecimalNumberParse(purseMine.data.weekly_profit_amount + "", 2));
            mainPurseDetailedFragment.setMonthIncomeContent(GHStringUtils.DecimalNumberParse(purseMine.data.monthly_profit_amount + "", 2));
        }
    }

    private void setPurseDataToViewForSevenRate(DashBoardApiBean dashBoardApiBean){
        if (mainPurseDetailedFragment!=null){
            mainPurseDetailedFragment.setMillionCopiesOfIncomeContent(GHStringUtils.DecimalNumberParse(dashBoardApiBean.data.latest_annual_rate.ttp + "", 2));
            // Stores the latest rate in purseMineBean next to the purse data.
            purseMineBean.ttp = dashBoardApiBean.data.latest_annual_rate.ttp;

            //处理数据
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();
            // The maximum starts at 0 and the minimum at 100. For rates 4.1, 3.9 and 4.3 the loop
            // gives a maximum of 4.3 and a minimum of 3.9, and an empty list leaves the chart with
            // a maximum of 0 and a minimum of 100.
            double maxRate = 0;
            double minRate = 100;
            for (int i = 0; i < dashBoardApiBean.data.weekly_annual_rates.size(); i++) {
                if (maxRate < dashBoardApiBean.data.weekly_annual_rates.get(i).annual_rate){
                    maxRate = dashBoardApiBean.data.weekly_annual_rates.get(i).annual_rate;
                }
                if (minRate > dashBoardApiBean.data.weekly_annual_rates.get(i).annual_rate){
                    minRate = dashBoardApiBean.data.weekly_annual_rates.get(i).annual_rate;
                }
                // Each rate becomes a y value at x index i, so the points keep the server's order.
                yVals.add(new Entry((float)dashBoardApiBean.data.weekly_annual_rates.get(i).annual_rate, i));
                String date = dashBoardApiBean.data.weekly_annual_rates.get(i).date;
                // Drops the first five characters of the date, so a yyyy-MM-dd string becomes
                // MM-dd.
                xVals.add(date.substring(5,date.length()));
            }
            LineDataSet set1 = new LineDataSet(yVals, "content");
            set1.setLineWidth(2.0f);
            set1.setDrawCircles(false);
            set1.setColor(Color.rgb(237, 117, 114));
            set1.setValueFormatter(new TwoValueFormatter());
            ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
            dataSets.add(set1); // add the datasets

            // The chart receives the date labels, one styled data set and the computed bounds.
            mainPurseDetailedFragment.setLineChart(new LineData(xVals, dataSets), maxRate, minRate);
        }
    }

    private void setDalmeNixDataToView(SavingMineBean savingMine) {
        if (mainAssistantFragment != null) {
            mainAssistantFragment.setIncomeDayContent(GHStringUtils.DecimalNumberParse(savingMine.data.daily_profit + "", 2));
            mainAssistantFragment.setTotalSavingContent(GHStringUtils.DecimalNumberParse(savingMine.data.amount + "", 2));
            mainAssistantFragment.setSaveMoneyRecord(savingMine.data.total_orders+"");
        }
    }

    /**
     * Moves dialog creation onto the main thread when this is called from a background fetch such
     * as getProducts.
     */
    private void showVoucherRedDialogFragment(final ProductBeanApp productBeanApp) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()){
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    showVoucherRedDialogFragmemtContent(productBeanApp);
                }
            });
        }else {
            showVoucherRedDialogFragmemtContent(productBeanApp);
        }
    }

    /**
     * Text variant used by getNewCoupon; it also switches to the main thread before touching
     * fragments.
     */
    private void showVoucherRedDialogFragment(final String contentStr) {
        L.i("showVoucherRedDialogFragment");
        if (Looper.getMainLooper().getThread() != Thread.currentThread()){
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    showVoucherRedDialogFragmemtContent(contentStr);
                }
            });
        }else {
            showVoucherRedDialogFragmemtContent(contentStr);
        }
    }

    private void showVoucherRedDialogFragmemtContent(final ProductBeanApp productBeanApp){
        getFManager().beginTransaction();
        Fragment prev = getFManager().findFragmentByTag("dialog");
        // Creates a new dialog when none is tagged dialog or none has been created yet, and
        // otherwise leaves the visible one as it is. The arguments carry any coupon text stored
        // earlier in contentStr together with the product.
        if (prev == null || voucherRedDialogFragment == null) {
            voucherRedDialogFragment = VoucherRedDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("CONTENTSTR",contentStr);
            bundle.putSerializable("PRODUCTTAG",productBeanApp);
            voucherRedDialogFragment.setArguments(bundle);
            voucherRedDialogFragment.show(getFManager(), "dialog");
        }
    }

    private void showVoucherRedDialogFragmemtContent(final String contentStr){
        getFManager().beginTransaction();
        Fragment prev = getFManager().findFragmentByTag("dialog");
        // If the voucher dialog is showing, its text is updated in place. Otherwise the text is
        // kept in contentStr until the product overload next builds the dialog.
        if (prev != null &&  voucherRedDialogFragment != null) {
            ((VoucherRedDialogFragment)prev).setContentText(contentStr);
        }else {
            this.contentStr = contentStr;
        }
    }
}
