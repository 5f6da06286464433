/*
 * Hosts the app's main screen, where five radio-button tabs switch among fragments stacked in one
 * container and only the selected one is shown. initData creates or recovers the fragments by tag,
 * adds them, shows the recommend tab, and then lets a stored push link pick another tab or open a
 * list screen. Lifecycle callbacks register an image observer, may open the gesture-lock screen,
 * and refresh profile and red-dot state through the presenter. EventBus-style onEvent methods and
 * presenter callbacks switch tabs, reload the insurance page or show an operations pop-up. The
 * insurance page URL is built lazily and cached in insuranceUrl until a login event clears it.
 */
package com.dalmenix.application.ghactivity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghactivityipresenter.MainNewIPresenter;
import com.dalmenix.application.ghactivityiview.MainNewIView;
import com.dalmenix.application.ghactivitypresenter.MainNewPresenter;
import com.dalmenix.application.ghapibean.OperationsPopApiBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.MainInsuranceFragment;
import com.dalmenix.application.ghfragment.MainRecomTabFragment;
import com.dalmenix.application.ghfragment.MineFragmentNew;
import com.dalmenix.application.ghfragment.NewsFragment;
import com.dalmenix.application.ghfragment.RecommendFragmentNew;
import com.dalmenix.application.ghfragment.TabProductFragment;
import com.dalmenix.application.ghfragment.WebForParameterFragment;
import com.dalmenix.application.ghutils.Eyes;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHLockTimer;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.GesturePasswordHelper;
import com.dalmenix.application.other.ImgContentObserver;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Declares MainNewPresenter as the presenter reached through getPresenter(), and the SensorsData
 * annotation opts this screen out of automatic app-view-screen tracking.
 */
@Presenter(MainNewPresenter.class)
@SensorsDataIgnoreTrackAppViewScreen
public class MainNewActivity extends GHActivity<MainNewIPresenter> implements MainNewIView {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; a second press less
     * than 3000 ms later leaves the app.
     */
    private long backtime = 0;
    /**
     * Set on the first tap of the product tab so the upgrade check runs at most once per activity
     * instance.
     */
    boolean isUpdate = false;
    private boolean isFirst = true;

    /**
     * True only when initData ran without saved state; onStart consumes it once, so showLocal runs
     * on a fresh launch but not after re-creation or later restarts.
     */
    private boolean isStartShow;

    /**
     * Set from outside through isBackToFrontDesk(); checkInsuranceList reads and clears it.
     */
    private boolean isBackToFrontDesk = false;

    /**
     * Set at the end of initData and cleared by checkInsuranceList, which skips the presenter
     * refresh while it is still true.
     */
    private boolean initInsuranceList = false;

    /**
     * Returning true opts into the base activity's event bus, which delivers to the onEvent
     * methods below.
     */
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    /**
     * These fields are package-visible because MainNewActivity$$ViewInjector assigns them
     * directly.
     */
    @InjectView(R.id.rb_recommend)
    RadioButton rbRecommend;

    @InjectView(R.id.rb_product)
    RadioButton rbProduct;

    @InjectView(R.id.rb_insurance)
    RadioButton rbInsurance;

    @InjectView(R.id.rb_news)
    RadioButton rbNews;

    @InjectView(R.id.rb_mine)
    RadioButton rbMine;

    @InjectView(R.id.img_red_hot)
    ImageView redHotImg;

    /**
     * Tab content fragments, tagged with class simple names; initData adds the recommend, product,
     * web insurance, news and mine fragments to R.id.fl_main, and later tab switches only show or
     * hide them.
     */
    NewsFragment mNewsFragment;
    MineFragmentNew mainMineFragment;
    TabProductFragment mainProductsFragment;
    MainRecomTabFragment mainRecommendFragment;
    private MainInsuranceFragment mInsuranceFragment;
    WebForParameterFragment mWebInsuranceFragment;

    /**
     * Checked on each initData; only the entries not yet granted are requested, using request code
     * 1.
     */
    private static final String[] requestPermissions = {
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.REQUEST_INSTALL_PACKAGES"
    };

    /**
     * Gathers the permissions from requestPermissions that are not granted and asks for them in
     * one system dialog. Nothing is requested when the list is empty, e.g. when both are already
     * granted.
     */
    private void requestPermission() {
        List<String> listPermission = new ArrayList<>();
        for (int i = 0; i < requestPermissions.length; i++) {
            int hasPermission = ActivityCompat.checkSelfPermission(MainNewActivity.this, requestPermissions[i]);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                listPermission.add(requestPermissions[i]);
            }
        }
        if (listPermission.size() > 0) {
            String[] permission = new String[listPermission.size()];
            listPermission.toArray(permission);
            ActivityCompat.requestPermissions(MainNewActivity.this, permission, 1);
        }
    }


    /**
     * Runs on every return to the foreground. It observes external image inserts until onPause,
     * sets the product tab label, and opens the lock-setup screen if needed, then reloads the
     * profile and follows any pending link.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, ImgContentObserver.getInstance());
        initInsuranceRecord();
        // Only on the first run for a logged-in user with no stored gesture lock. isNotFrist is
        // committed before the lock screen starts, so the setup prompt appears once even though
        // onResume runs again when that screen closes.
        if (!LocalContantsConfig.getIntance().isNotFrist && StringUtils.isNotEmpty(LocalUserBean.getIntance().uid) && LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid) == null) {
            LocalContantsConfig.getIntance().isNotFrist = true;
            LocalContantsConfig.getIntance().commit();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("tag", "userSetting");
            intent.setClass(this, GestureLockActivity.class);
            intent.putExtras(bundle);
            // SINGLE_TOP stops a second lock screen being stacked when one is already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        getPresenter().getProfileMine();

        jumpSaLink();
    }

    /**
     * On Android M and later, install tracking waits for READ_PHONE_STATE. If it is missing it is
     * requested with code 100 and tracking happens in onRequestPermissionsResult; if it is
     * granted, or on older versions, tracking runs at once.
     */
    private void sensorPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            } else {
                trackInstallation();
            }
        } else {
            trackInstallation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 100 comes from sensorPermission; tracking runs once the user has answered, whatever
        // grantResults holds.
        if (requestCode == 100) {
            trackInstallation();
        }
    }

    /**
     * Reports the app-install event through the SensorsData singleton; any exception is printed
     * and swallowed so startup continues.
     */
    private void trackInstallation() {
        try {
            SensorsDataAPI.sharedInstance().trackAppInstall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the insurance list through the presenter once when the app came back from
     * background and initData has not just run, and clears that flag. The initData guard is reset
     * either way, and if the insurance tab is checked it is shown again.
     */
    private void checkInsuranceList() {
        if (isBackToFrontDesk && !initInsuranceList) {
            isBackToFrontDesk = false;
            getPresenter().changeInsuranceList();
        }
        initInsuranceList = false;
        if (rbInsurance.isChecked()) {
            changeInsuranceList();
        }
    }

    /**
     * Setter for the background-return flag consumed by checkInsuranceList.
     */
    public void isBackToFrontDesk(boolean backToFrontDesk) {
        isBackToFrontDesk = backToFrontDesk;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //  状态栏设置：沉浸式顶栏黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Eyes.setStatusBarColor(this, R.color.status_bar_white);

        // Positions the red dot only after layout; see setRedHotPosition.
        setRedHotPosition();

        requestPermission();

        // Hands the screen manager's current activity to the presenter's update check.
        getPresenter().update(GHHelper.getScreenHelper().currentActivity());

        getPresenter().getAdShow();
        getPresenter().getInformsHasRedDot();

        // After re-creation the fragment manager restores the fragments, so they are looked up by
        // the same tags used when adding them below. Creating fresh ones here would stack
        // duplicates in fl_main.
        if (savedInstanceState != null) {
            mainRecommendFragment = (MainRecomTabFragment) getSupportFragmentManager().findFragmentByTag(RecommendFragmentNew.class.getSimpleName());
            mainProductsFragment = (TabProductFragment) getSupportFragmentManager().findFragmentByTag(TabProductFragment.class.getSimpleName());
            mWebInsuranceFragment = (WebForParameterFragment) getSupportFragmentManager().findFragmentByTag(WebForParameterFragment.class.getSimpleName());
            mNewsFragment = (NewsFragment) getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getSimpleName());
            mainMineFragment = (MineFragmentNew) getSupportFragmentManager().findFragmentByTag(MineFragmentNew.class.getSimpleName());
        }

        // Any fragment not restored is created new; the web insurance fragment comes from
        // WebForParameterFragment.getInstance(true).
        if (mainRecommendFragment == null) {
            mainRecommendFragment = new MainRecomTabFragment();
        }
        if (mainProductsFragment == null) {
            mainProductsFragment = new TabProductFragment();
        }

        if (mInsuranceFragment == null) {
            mInsuranceFragment = new MainInsuranceFragment();
        }

        if (mWebInsuranceFragment == null) {
            mWebInsuranceFragment = WebForParameterFragment.getInstance(true);
        }
        if (mainMineFragment == null) {
            mainMineFragment = new MineFragmentNew();
        }
        if (mNewsFragment == null) {
            mNewsFragment = new NewsFragment();
        }

        // isAdded keeps a restored fragment from being added twice. Each add is queued through
        // commitAllowingStateLoss, which does not throw if state was already saved.
        if (!mainRecommendFragment.isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mainRecommendFragment, RecommendFragmentNew.class.getSimpleName()).commitAllowingStateLoss();
        if (!mainProductsFragment.isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mainProductsFragment, TabProductFragment.class.getSimpleName()).commitAllowingStateLoss();
        if (!mWebInsuranceFragment.isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mWebInsuranceFragment, WebForParameterFragment.class.getSimpleName()).commitAllowingStateLoss();
        if (!mNewsFragment.isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mNewsFragment, NewsFragment.class.getSimpleName()).commitAllowingStateLoss();
        if (!mainMineFragment.isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mainMineFragment, MineFragmentNew.class.getSimpleName()).commitAllowingStateLoss();
        // Hides all but the recommend fragment so the first visible tab matches rbRecommend being
        // checked below.
        getSupportFragmentManager().beginTransaction().hide(mainMineFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(mainProductsFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(mWebInsuranceFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(mNewsFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(mainRecommendFragment).commitAllowingStateLoss();

        isStartShow = savedInstanceState == null;

        // Runs before initPushUrl, so a push link can still select another tab.
        rbRecommend.setChecked(true);

        initPushUrl();
        // The insurance URL is set on a runnable delayed by 120 ms. loadInsurance only acts while
        // insuranceUrl is empty, so this call does nothing if a push link already loaded the
        // insurance tab.
        rbInsurance.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInsurance();
            }
        }, 120);

        // initInsuranceList stays true until checkInsuranceList next runs, so that first check
        // does not trigger a second insurance refresh.
        initInsuranceRecord();
        initInsuranceList = true;

        trackInstallation();
        // Opening the main screen resets the JPush badge count to zero and clears all its
        // notifications.
        JPushInterface.setBadgeNumber(this, 0);
        JPushInterface.clearAllNotifications(this);
    }

    /**
     * Consumes a one-shot link stored under sa_link in GHApplication.SP. The link is cleared
     * before navigating, so the next onResume does not open it again.
     */
    private void jumpSaLink() {
        String link = GHApplication.SP.getString("sa_link");
        if (!TextUtils.isEmpty(link)) {
            GHApplication.SP.setString("sa_link", null);
            GHAppUtils.urlGoActivity(link, false);
        }
    }

    /**
     * Sets the product tab's label to the main_home_fincial string.
     */
    private void initInsuranceRecord() {
        boolean needInsuranceRecord = GHAppUtils.needInsuranceRecord();
        if (needInsuranceRecord && !LocalContantsConfig.getIntance().isLogn) {
            rbProduct.setText(GHHelper.getString(R.string.main_home_fincial));
        } else {
            rbProduct.setText(GHHelper.getString(R.string.main_home_fincial));
        }
    }

    private void initPushUrl() {
        SharedPreferences sp = GHApplication.appContext.getSharedPreferences("push_url", MODE_PRIVATE);
        String pushUrl = sp.getString("push_url_content", "");
        if ("gh://pdt_list".equals(pushUrl)) {
            sp.edit().putString("push_url_content", "").apply();
            GHHelper.intentTo(ProductListActivity.class);
        } else if ("gh://pdt_list_fund".equals(pushUrl)) {
            sp.edit().putString("push_url_content", "").apply();
            GHHelper.intentTo(ProductFundListActivity.class);
        } else if ("gh://pdt_list_ins".equals(pushUrl)) {
            sp.edit().putString("push_url_content", "").apply();
            rbInsurance.setChecked(true);
            changeInsuranceList();
        } else if ("gh://recommend".equals(pushUrl)) {
            rbRecommend.setChecked(true);
            changeRecommend();
        } else if ("gh://asset".equals(pushUrl)) {
            rbMine.setChecked(true);
            changeMine();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // showLocal runs only on the first onStart after a fresh creation.
        if (isStartShow) {
            showLocal();
        }
        isStartShow = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; any exception from unregistering is ignored.
        try {
            getContentResolver().unregisterContentObserver(ImgContentObserver.getInstance());
        } catch (Exception e) {
        }
    }

    public void onEvent(EventType eventType) {
        // A gh_reviewing event makes the presenter fetch the pop-up ad again.
        if (eventType == EventType.gh_reviewing) {
            getPresenter().getAdShow();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void showLocal() {
        // The lock screen opens in login mode only when all of these hold: no lock screen is
        // already marked as showing, a user is logged in with a stored lock, the launch did not
        // come from a push, and isShowLock was set, e.g. by the double back press in onKeyDown.
        boolean isPush = getIntent().getBooleanExtra("startFromPush", false);
        if (StringUtils.isEmpty(GesturePasswordHelper.getInstance().showLockActivity) && StringUtils.isNotEmpty(LocalUserBean.getIntance().uid) && LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid) != null && !isPush &&
                LocalLockBean.getIntance().isShowLock) {
            appOnForeground = true;

            // The lock timer is stopped and the user's timing record cleared, since the lock
            // screen is shown now.
            LocalLockBean.getIntance().clearUserForTime();
            GHLockTimer.getInstance().stopTimer();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("tag", "login");
            intent.setClass(this, GestureLockActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // Cleared and committed so the lock screen is shown once per isShowLock request.
            LocalLockBean.getIntance().isShowLock = false;
            LocalLockBean.getIntance().commit();
        }
    }

    /**
     * Click handler for all five tabs; the clicked view's id selects which fragment to show.
     */
    @OnClick({R.id.rb_recommend, R.id.rb_product, R.id.rb_insurance, R.id.rb_news, R.id.rb_mine})
    public void changeMain(View v) {
        changeTab();
        switch (v.getId()) {
            case R.id.rb_recommend:
                changeRecommend();
                break;
            case R.id.rb_product:
                // Gives the product fragment its source label before it is shown; the upgrade
                // check runs only on the first product-tab tap.
                mainProductsFragment.setSource("点击理财tab");
                if (!isUpdate) {
                    GHAppUtils.upgrade(true);
                    isUpdate = true;
                }
                changeProductsList();
                break;
            case R.id.rb_insurance:
                changeInsuranceList();
                break;
            case R.id.rb_news:
                changeInformItems();
                break;
            case R.id.rb_mine:
                changeMine();
                break;
        }
    }

    private void changeTab() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Leaving takes two back presses less than 3000 ms apart. The first shows a toast and
        // records backtime. The second clears cookies, sets isShowLock so the gesture lock shows
        // on the next launch, and pops every activity except the main one. E.g. presses at 0 and
        // 2500 ms leave; presses at 0 and 3500 ms only show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - backtime < 3000) {
                GHAppUtils.clearCookieSyncManager();
                LocalLockBean.getIntance().isShowLock = true;
                LocalLockBean.getIntance().commit();
                GHHelper.getScreenHelper().popAllActiviryExceptMain(null);
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.two_back));
                backtime = System.currentTimeMillis();
            }
            // Every back press is consumed here; other keys return false.
            return true;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the lock timer and clears the user's timing record when this activity is
        // destroyed.
        LocalLockBean.getIntance().clearUserForTime();
        GHLockTimer.getInstance().stopTimer();
    }

    @Override
    public void setInformsHasRedDot(boolean has_red_dot) {
        // Presenter callback: the red dot above the news tab is visible when has_red_dot is true
        // and GONE otherwise.
        if (has_red_dot) {
            redHotImg.setVisibility(View.VISIBLE);
        } else {
            redHotImg.setVisibility(View.GONE);
        }
    }

    /**
     * Recommend, INS and Mine check the matching button and show its fragment. ProductsList and
     * Fund open separate list activities and leave the current tab as it was. Checking a button in
     * code does not fire its click listener, so each change method is called directly.
     */
    public void onEvent(MainNewTabEvent mainNewTabEvent) {
        changeTab();
        switch (mainNewTabEvent.mainNewTab) {
            case Recommend:
                rbRecommend.setChecked(true);
                changeRecommend();
                break;
            case ProductsList:
                GHHelper.intentTo(ProductListActivity.class);
                break;
            case INS:
                rbInsurance.setChecked(true);
                changeInsuranceList();
                break;
            case Fund:
                GHHelper.intentTo(ProductFundListActivity.class);
                break;
            case Mine:
                rbMine.setChecked(true);
                changeMine();
                break;
            default:
        }
    }

    /**
     * The red dot is fetched again only on login, but insuranceUrl is cleared on login or logout,
     * so loadInsurance builds and sets the URL again 100 ms later.
     */
    public void onEvent(LogEvent logEvent) {
        if (logEvent.isLogin) {
            getPresenter().getInformsHasRedDot();
        }
        insuranceUrl = "";
        rbInsurance.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInsurance();
            }
        }, 100);
    }

    /**
     * isShowed records whether the current operations pop-up was shown; mDialogData keeps the
     * latest pop-up so switching back to the recommend tab can show one that was held back.
     */
    private boolean isShowed;
    private OperationsPopApiBean mDialogData;

    private void changeRecommend() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Eyes.setStatusBarColor(this, R.color.status_bar_white);
        showFragmentByTag(mainRecommendFragment.getTag());
        // Shows a pop-up that arrived while another tab was checked.
        if (!isShowed && mDialogData != null) {
            showPopDialog(mDialogData);
        }
    }

    private void changeProductsList() {
        showFragmentByTag(mainProductsFragment.getTag());
    }

    private void changeInsuranceList() {
        Eyes.setStatusBarColor(this, R.color.status_bar_white);
        loadInsurance();
        showFragmentByTag(mWebInsuranceFragment.getTag());
    }

    /**
     * Cached insurance page URL; empty or null means the web fragment still needs one.
     */
    private String insuranceUrl;

    private void loadInsurance() {
        // Builds the URL only when none is cached, so repeated tab switches do not reload the
        // page. E.g. when not reviewing it is ContantsConfig.HTTPURL +
        // "/app/tab/insurance?is_app_audit=0", and "1" replaces the "0" when isReviewing is set.
        if (TextUtils.isEmpty(insuranceUrl)) {
            insuranceUrl = ContantsConfig.HTTPURL + "/app/tab/insurance?is_app_audit=" + (LocalContantsConfig.getIntance().isReviewing ? "1" : "0");
            mWebInsuranceFragment.setUrl(insuranceUrl);
        }
    }

    private void changeMine() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Eyes.setStatusBarColor(this, R.color.status_bar_white);
        showFragmentByTag(mainMineFragment.getTag());
    }

    private void changeInformItems() {
        // Opening the news tab hides the red dot until the presenter reports it again.
        redHotImg.setVisibility(View.GONE);
        Eyes.setStatusBarColor(this, R.color.status_bar_white);
        showFragmentByTag(mNewsFragment.getTag());
    }

    //设置小红点
    private void setRedHotPosition() {

        // Posting delays the reading until rbNews has been laid out; before layout its edges read
        // 0. The dot goes 8dp right of the tab's centre, level with its top, moved by the tab
        // row's own left and top offsets.
        rbNews.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) rbNews.getParent();
                int parentLeft = parent.getLeft();
                int parentTop = parent.getTop();
                // Midpoint of the tab's left and right edges, e.g. (300 + 420) / 2 = 360; with 8dp
                // at 24 px the dot's x becomes 384 plus the row's left.
                int tabWidth = (rbNews.getLeft() + rbNews.getRight()) / 2;
                int targetX = (int) (tabWidth + GHViewUtils.dp2px(8));
                int targetY = rbNews.getTop();
                redHotImg.setX(targetX + parentLeft);
                redHotImg.setY(parentTop + targetY);
            }
        });
    }

    /**
     * Shows the fragment whose tag matches and hides every other fragment in the manager, one
     * commitAllowingStateLoss transaction each. A null tag changes nothing; getTag() returns null
     * for a fragment that was never added. Null entries in the list are skipped.
     */
    private void showFragmentByTag(String tag) {
        if (tag == null) {
            return;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                if (fragment == null) {
                    continue;
                }
                if (tag.equals(fragment.getTag())) {
                    getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void showPop(OperationsPopApiBean bean) {
        // A different ope_id resets isShowed so the new pop-up can show; the same ope_id keeps its
        // shown state, so it is not repeated.
        if (mDialogData != null && mDialogData.ope_id != bean.ope_id) {
            isShowed = false;
        }
        mDialogData = bean;
        showPopDialog(bean);
    }

    private void showPopDialog(OperationsPopApiBean bean) {
        // Shows the pop-up only when not reviewing, the recommend tab is checked and it has not
        // been shown yet; otherwise it waits in mDialogData for changeRecommend.
        if (!LocalContantsConfig.getIntance().isReviewing && rbRecommend.isChecked() && !isShowed) {
            // A missing title becomes an empty string; the other fields are passed as received.
            String title = TextUtils.isEmpty(bean.title) ? "" : bean.title;
            String content = bean.ope_desc;
            String cancleText = bean.btn_left;
            String confirmText = bean.btn_right;
            final String confirmLink = bean.url;
            ConfirmCancelDialogFragment.newInstance(cancleText, confirmText, content, title, true,
                    new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                        @Override
                        public void comfirm() {
                            // Confirm opens bean.url inside the app when it is non-empty; cancel
                            // only dismisses.
                            if (StringUtils.isNotEmpty(confirmLink))
                                GHAppUtils.urlGoActivity(confirmLink, false);
                        }

                        @Override
                        public void cancle() {

                        }
                    }).show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(), "");
            // Marked as shown right after show(), so tab switches and repeated callbacks with the
            // same ope_id do not show it again.
            isShowed = true;
        }
    }

    /**
     * 设置华为桌面图标角标数
     */
    private static boolean setHuaweiBadge(int number, Context context) {
        // Sets the launcher icon's badge number by calling change_badge on the launcher settings
        // provider, passing this package, its launch activity class and the count. Returns false
        // when no launch activity is found or the call throws, and true once the call returns.
        try {
            String launcherClassName = getLauncherClassName(context);
            if (TextUtils.isEmpty(launcherClassName)) {
                return false;
            }
            Bundle localBundle = new Bundle();
            localBundle.putString("package", context.getPackageName());
            localBundle.putString("class", launcherClassName);
            localBundle.putInt("badgenumber", number);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, localBundle);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String getLauncherClassName(Context paramContext) {
        // Class name of the package's launch activity, or an empty string when there is no launch
        // intent.
        ComponentName localComponentName = getLauncherComponentName(paramContext);
        return localComponentName == null ? "" : localComponentName.getClassName();
    }

    private static ComponentName getLauncherComponentName(Context paramContext) {
        // Component of the package's launch intent, or null when the package has no launcher
        // entry.
        Intent localIntent = paramContext.getPackageManager().getLaunchIntentForPackage(paramContext.getPackageName());
        return localIntent == null ? null : localIntent.getComponent();
    }
}
