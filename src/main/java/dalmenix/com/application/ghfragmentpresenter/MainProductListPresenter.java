/*
 * Drives the product list screen by fetching products, saving totals and the user profile over
 * HTTP and pushing the results to the view. Products are filtered into mainListBeans, and a
 * purchase tap indexes that same list. productBeanApp gathers the tapped product and the fetched
 * profile, and is then passed to the next screen. getProfileMine sets hasProfile, which decides
 * whether a purchase goes ahead. An HTTP 410 error sets isUpGrade, which makes the next
 * setInitData skip its reload once.
 */
package dalmenix.com.application.ghfragmentpresenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dalmenix.com.application.ghactivity.AuthenicationActivity;
import dalmenix.com.application.ghactivity.BindPhoneActivity;
import dalmenix.com.application.ghactivity.PayActivity;
import dalmenix.com.application.ghapibean.ProductBean;
import dalmenix.com.application.ghapibean.ProductsBean;
import dalmenix.com.application.ghapibean.ProfileBean;
import dalmenix.com.application.ghapibean.SavingMineBean;
import dalmenix.com.application.ghbean.MainListBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghconstants.LocalUserBean;
import dalmenix.com.application.ghfragment.BindYiXinDialogFragment;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghfragment.MenuFragment;
import dalmenix.com.application.ghfragmentipresenter.MainProductListIPresenter;
import dalmenix.com.application.ghfragmentiview.MainProductListIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.modules.http.GHError;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class MainProductListPresenter extends GHPresenter<MainProductListIView>
        implements MainProductListIPresenter {

    /**
     * Set only by errorHttp; setInitData clears it instead of reloading.
     */
    private boolean isUpGrade;//是否需要更新
    /**
     * Created lazily by getSlidingMenuFragment; setMenuFragmentCouponNum writes the coupon count
     * into it.
     */
    private MenuFragment fragment;//侧边栏
    private BindYiXinDialogFragment bindYiXinDialogFragment;
    /**
     * One instance is reused: getProfileMine writes the profile into it, goBuyProduct writes the
     * chosen product, and goToActivity serializes it.
     */
    private ProductBeanApp productBeanApp = new ProductBeanApp();

    /**
     * Holds only the filtered products; goBuyProduct's position indexes this list, so it must
     * match what the view shows.
     */
    private ArrayList<MainListBean> mainListBeans;
    private LoadingDialogFragment loadingDialogFragment;//加载弹窗

    @Override
    public Fragment getSlidingMenuFragment() {
        // Returns the same menu instance on every call after the first.
        if (fragment == null) {
            fragment = new MenuFragment();
        }
        return fragment;
    }

    @Background
    @Override
    public void setInitData() {
        // A pending 410 flag suppresses exactly one refresh.
        if (!isUpGrade) {
            // Loads products, then saving totals, then the profile; only the finally handles
            // failures here, so an exception from the last two still propagates after the refresh
            // indicator is turned off.
            try {
                getView().setRefreshing(true);
                getProducts();
                getSavingMine();
                getProfileMine();
            } finally {
                getView().setRefreshing(false);
            }
        } else {
            isUpGrade = false;
        }
    }

    @Background
    @Override
    public synchronized void goBuyProduct(int position) {
        try {
            if (loadingDialogFragment == null) {
                loadingDialogFragment = LoadingDialogFragment.newInstance();
            }
            loadingDialogFragment.show(getFManager(), "");
            // The loading dialog stays up at least 2000 ms: if the profile fetch takes 500 ms it
            // sleeps 1500 ms; if it takes 2500 ms it does not sleep.
            long time = System.currentTimeMillis();
            getProfileMine();
            if (System.currentTimeMillis() - time < 2000)
                Thread.sleep(2000 - (System.currentTimeMillis() - time));

            // A failed or unsuccessful profile fetch stops the purchase here with no navigation.
            if (hasProfile) {
                productBeanApp.setProductBean(mainListBeans.get(position));
                goToActivity();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (loadingDialogFragment != null) loadingDialogFragment.dismiss();
        }
    }

    @Override
    public void getProducts() {
        try {
            ProductsBean productsBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProducts();
            // A null or unsuccessful response leaves the list and view unchanged.
            if (productsBean != null && productsBean.success) {
                // Clearing rather than replacing keeps the same list reference the view was given.
                if (mainListBeans == null) {
                    mainListBeans = new ArrayList<>();
                } else {
                    mainListBeans.clear();
                }
                for (ProductBean productBean : productsBean.data) {
                    // Only products whose partner is "yrd" are kept, and only if both range checks
                    // below hold.
                    if ("yrd".equals(productBean.partner)) {
                        MainListBean mainListBean = new MainListBean();
                        mainListBean.setProductBean(productBean);
                        if (mainListBean.buyTimeLimit.isEqualForMax2Min() && mainListBean.yearReturn.isEqualReturn())
                            mainListBeans.add(mainListBean);
                    }
                }
                getView().setData(mainListBeans, false);
                // The error header is hidden first and then shown again when the filtered list is
                // empty.
                getView().showHeadError(false);
                if (mainListBeans==null||mainListBeans.size() == 0) {
                    getView().showHeadError(true);
                }
            }
        } catch (Exception e) {
            // On any exception the header error is shown and the view receives an emptied list, or
            // null if nothing was ever loaded.
            getView().showHeadError(true);
            if (mainListBeans != null) {
                mainListBeans.clear();
            }
            getView().setData(mainListBeans, false);
        }
    }

    private boolean hasProfile;

    @Override
    public void getProfileMine() {
        // Not guarded by try/catch, so request exceptions reach the caller.
        ProfileBean profileBean =GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
        if(profileBean!=null&&profileBean.success){
            // On success the user is persisted through LocalUserBean and the coupon count is
            // pushed to the side menu.
            productBeanApp.setProfileMine(profileBean.data);
            LocalUserBean.getIntance().setUserBean(profileBean.data.user);
            LocalUserBean.getIntance().commit();
            setMenuFragmentCouponNum(productBeanApp.coupon_cout);
            hasProfile=true;
        }else{
            hasProfile=false;
        }
    }

    @Override
    public void getSavingMine() {
        SavingMineBean savingMineBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSavingMine();
        if (savingMineBean != null && savingMineBean.success) {
            // Numbers become strings by concatenation before setHeadData formats them.
            setHeadData(savingMineBean.data.amount + "",
                    savingMineBean.data.daily_profit + "",
                    savingMineBean.data.total_profit + "");
        }
    }

    private void goToActivity() {//跳转到购买界面
        Bundle bundle = new Bundle();
        // Checks run in a fixed order (phone, identity, YiXin account), so a user missing several
        // is sent to the first missing step, and each branch passes productBeanApp under
        // "productBean".
        if (!productBeanApp.has_mobile_phone) {//未绑定手机
            bundle.putSerializable("productBean", productBeanApp);
            getView().intent2Activity(BindPhoneActivity.class, bundle);
        } else if (!productBeanApp.has_identity) {//未做鉴权
            bundle.putSerializable("productBean", productBeanApp);
            getView().intent2Activity(AuthenicationActivity.class, bundle);
        } else if (!productBeanApp.has_yixin_account) {//未绑定宜信
            bundle.putSerializable("productBean", productBeanApp);
            // A new dialog instance replaces the field on each call.
            bindYiXinDialogFragment = BindYiXinDialogFragment.newInstance();
            bindYiXinDialogFragment.setArguments(bundle);
            bindYiXinDialogFragment.show(getFManager(), "");
        } else {//均已绑定
            bundle.putSerializable("productBean", productBeanApp);
            getView().intent2Activity(PayActivity.class, bundle);
        }
    }

    private void setMenuFragmentCouponNum(final int num) {
        // Callers run in background methods, so the menu update is posted through the main looper
        // executor.
        GHHelper.getMainLooper().execute(new Runnable() {
            @Override
            public void run() {
                fragment.setCoupon(num);
            }
        });
    }

    private void setHeadData(String pockMoney, String incomeDay, String incomeCount) {
        // The amount uses the two-argument DecimalNumberParse with 0; the daily and total profit
        // use the one-argument form.
        getView().setPockMoney(GHStringUtils.DecimalNumberParse(pockMoney, 0));
        getView().setIncomeDay(GHStringUtils.DecimalNumberParse(incomeDay));
        getView().setIncomeCount(GHStringUtils.DecimalNumberParse(incomeCount));
    }

    @Override
    public void errorHttp(GHError ghError) {
        // Base handling runs first; a 410 status then marks isUpGrade so the next setInitData
        // skips loading.
        super.errorHttp(ghError);
        if (ghError.getResponse().code() == 410) {
            isUpGrade = true;
        }
    }

}
