/*
 * Main screen. It stacks a product list fragment and a purse detail fragment in one movable
 * container, with a two-page title pager, a drawer menu and a notification icon. initData first
 * runs showLocal, which may open the gesture lock screen, then sets up the drawer, pager and
 * fragments and waits for the first layout. That first layout attaches scroll listeners that let
 * the container move only while the visible content is at its top. Selecting pager page 0 or 1
 * shows or hides the product list and the purse buttons. isShow is shared between initData, the
 * presenter callback setNoShowingAd and onResume, and decides whether onResume requests the ad
 * again.
 */
package dalmenix.com.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.MainIPresenter;
import dalmenix.com.application.ghactivityiview.MainIView;
import dalmenix.com.application.ghactivitypresenter.MainPresenter;
import dalmenix.com.application.ghadapter.MainViewPagerAdapter;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghconstants.LocalContantsConfig;
import dalmenix.com.application.ghconstants.LocalLockBean;
import dalmenix.com.application.ghconstants.LocalUserBean;
import dalmenix.com.application.ghcustomview.MoveFrameLayoutNew;
import dalmenix.com.application.ghcustomview.ScrollbleViewPager;
import dalmenix.com.application.ghcustomview.StateScrollView;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHViewUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.GHActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

/**
 * The annotation names MainPresenter as the presenter; every getPresenter() call below is typed as
 * MainIPresenter.
 */
@Presenter(value = MainPresenter.class)
public class MainActivity extends GHActivity<MainIPresenter> implements MainIView, ViewTreeObserver.OnGlobalLayoutListener, ViewPager.OnPageChangeListener {
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.rl_title_content)
    RelativeLayout rlTitleContent;
    @InjectView(R.id.v_line_header_content)
    View vLineHeaderContent;
    /**
     * Container whose sliding is switched on and off by setIsMove from the scroll listeners and
     * the presenter.
     */
    @InjectView(R.id.fl_main_content)
    MoveFrameLayoutNew flMainContent;
    @InjectView(R.id.v_mask)
    View vMask;
    @InjectView(R.id.rl_main)
    RelativeLayout rlMain;
    @InjectView(R.id.fl_menu)
    FrameLayout flMenu;
    @InjectView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @InjectView(R.id.vp_title_content)
    ScrollbleViewPager vpTitleContent;
    @InjectView(R.id.rb_circle_one)
    RadioButton rbCircleOne;
    @InjectView(R.id.rb_circle_two)
    RadioButton rbCircleTwo;
    /**
     * Bottom bar with the purse buttons; onPageSelected makes it visible only on page 1.
     */
    @InjectView(R.id.rl_purse_bottom)
    RelativeLayout rlPurseBottom;
    @InjectView(R.id.tv_move_purse)
    TextView tvMovePurse;
    @InjectView(R.id.iv_notice)
    ImageView ivNotice;
    /**
     * Time in milliseconds of the last back press that showed the toast. Starting at 0 makes the
     * first press always toast, because the difference from the current time is far above 3000.
     */
    private long backtime = 0;
    /**
     * Keeps the listener setup in onGlobalLayout to the first layout pass.
     */
    private boolean isFrist = true;
    /**
     * When false, onResume asks the presenter for the ad again. initData sets it to true and
     * setNoShowingAd overwrites it.
     */
    private boolean isShow;


    @Override
    public int layoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs before any view setup, so the lock screen launch is decided as soon as the screen
        // is created.
        showLocal();
        // The move button starts disabled; setPurseMoveClickable switches it on later.
        tvMovePurse.setClickable(false);
        //left menu
        initSlidingMenu();
        showContent();
        MainViewPagerAdapter viewPagerAdapter = getPresenter().getViewPagerAdapter();
        // With only two pages, a limit of 1 keeps both pages alive while either one is shown.
        vpTitleContent.setOffscreenPageLimit(1);
        vpTitleContent.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dimen_15));
        vpTitleContent.setAdapter(viewPagerAdapter);
        vpTitleContent.addOnPageChangeListener(this);
        getPresenter().getMainProductListFragment();
        // Both fragments go into the same container, purse detail first and product list second;
        // onPageSelected then shows or hides the product list.
        commitFragment(R.id.fl_main_content, getPresenter().getMainPurseDetailedFragment());
        commitFragment(R.id.fl_main_content, getPresenter().getMainProductListFragment());
        // Listener setup is deferred to the first layout pass because it reaches into the
        // fragments' list and scroll views.
        rlMain.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Set to true so the first onResume does not request the ad again unless the presenter
        // resets it through setNoShowingAd.
        isShow = true;
        if (!ContantsConfig.isRegister) {
            getPresenter().getAdShow();
        }
    }

    /**
     * Decides whether to open GestureLockActivity. The outer test holds if the user has been here
     * before and is not registering, or if there is no uid, or if a lock already exists for the
     * uid. In that case the lock screen opens in "login" mode, but only when isShowLock is set and
     * the uid has a lock. Otherwise, for example a non-empty uid with no lock on a first visit,
     * the first-visit flag is saved and the lock screen opens in "userSetting" mode.
     */
    private void showLocal() {
        if ((LocalContantsConfig.getIntance().isNotFrist && !ContantsConfig.isRegister) || (!StringUtils.isNotEmpty(LocalUserBean.getIntance().uid)) || LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid) != null) {
            //不是第一次进入
            if (LocalLockBean.getIntance().isShowLock && StringUtils.isNotEmpty(LocalUserBean.getIntance().uid) && LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid) != null) {
                Intent startIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("tag", "login");
                startIntent.setClass(MainActivity.this, GestureLockActivity.class);
                startIntent.putExtras(bundle);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(startIntent);
                LocalLockBean.getIntance().commit();
            }
        } else {
            //第一次进入
            LocalContantsConfig.getIntance().isNotFrist = true;
            LocalContantsConfig.getIntance().commit();
            Intent startIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("tag", "userSetting");
            startIntent.setClass(MainActivity.this, GestureLockActivity.class);
            startIntent.putExtras(bundle);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(startIntent);
        }
        // Cleared on every path, so the lock prompt is not shown again until onKeyDown arms it
        // once more.
        LocalLockBean.getIntance().isShowLock = false;
        ContantsConfig.isLogin = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Worked example: a press at 10000 ms shows the toast and stores 10000. A press at 12500
        // gives 2500, which is under 3000, so the exit path runs. A press at 14000 would give 4000
        // and show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断上次点击的时间与这次点击的时间之差,假如在3秒之内,就退出程序
            if (System.currentTimeMillis()
                    - backtime < 3000) {
                // Arms and saves the lock flag before leaving, so the next showLocal opens the
                // lock screen in "login" mode.
                LocalLockBean.getIntance().isShowLock = true;
                LocalLockBean.getIntance().commit();
                GHHelper.getScreenHelper().popAllActiviryExceptMain(null);
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.two_back));
                backtime = System.currentTimeMillis();
            }
            // Back is always consumed here. Other keys return false and are not passed to super.
            return true;

        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the container, scrolls both fragments back to the top, then refreshes the data,
        // purse, notifications and coupons through the presenter.
        flMainContent.viewResume();
        if (getPresenter().getMainProductListFragment().getListView() != null) {
            getPresenter().getMainProductListFragment().getListView().scrollToPosition(0);
        }
        if (getPresenter().getMainPurseDetailedFragment() != null) {
            getPresenter().getMainPurseDetailedFragment().scrollTop();
        }
        getPresenter().setDalmeNixData();
        getPresenter().setPurseDate();
        getPresenter().getHasNewNotification();
        getPresenter().getNewCoupon();
        // Requests the ad only when isShow is false.
        if (!isShow) {
            getPresenter().getAdShow();
        }
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes repeat, but the listener is never removed, so this flag makes sure the
        // scroll listeners are attached only once.
        if (isFrist) {
            L.i("onGlobalLayout");
            isFrist = false;
            getPresenter().getMainProductListFragment().getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Expects a LinearLayoutManager. With no child laid out nothing changes. The frame
                    // may move only when item 0 sits exactly at the top padding.
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    View firstChild = recyclerView.getLayoutManager().getChildAt(0);
                    if (firstChild == null) {
                        return;
                    }
                    L.i("firstVisibleItemPosition:" + firstVisibleItemPosition + "-top:" + firstChild.getTop());
                    // Worked example: with top padding 0 and item 0 at top 0, moving is enabled;
                    // scrolling 1 px gives a top of -1 and disables it.
                    if (firstVisibleItemPosition == 0 && firstChild.getTop() == recyclerView.getPaddingTop()) {
                        flMainContent.setIsMove(true);
                    } else {
                        flMainContent.setIsMove(false);
                    }
                }
            });
            // The purse detail view lets the container move only when it reports reaching its top
            // and stops it at its bottom; plain scrolls change nothing.
            getPresenter().getMainPurseDetailedFragment().getPurseDetailed().setOnScrollListener(new StateScrollView.OnScrollListener() {
                @Override
                public void onScroll() {

                }

                @Override
                public void onTop() {
                    flMainContent.setIsMove(true);
                }

                @Override
                public void onBottom() {
                    flMainContent.setIsMove(false);
                }
            });
            // The move distance is 165 dp, converted to pixels for the current screen density.
            flMainContent.setMoveDiff(GHViewUtils.dp2px(165f));
        }
    }

    @Override
    public void initSlidingMenu() {
        drawerLayout.setScrimColor(GHHelper.getInstance().getResources().getColor(R.color.bg_transparent_bf000000));
        // replace rather than add, so calling this again swaps the menu fragment instead of
        // stacking another one.
        getFManager().beginTransaction().replace(R.id.fl_menu, getPresenter().getSlidingMenuFragment())
                .commit();
    }

    /**
     * Lets the presenter switch container movement through the view interface.
     */
    @Override
    public void setIsMove(boolean isMove) {
        flMainContent.setIsMove(isMove);
    }

    @Override
    public View getMian() {
        return flMainContent;
    }

    /**
     * Enabled shows the blue selector look and disabled shows gray with white text. If loading the
     * selector as a color state list throws, it falls back to getColor on the same id.
     */
    @Override
    public void setPurseMoveClickable(boolean isclickable) {
        tvMovePurse.setClickable(isclickable);
        if (isclickable) {
            tvMovePurse.setBackgroundResource(R.drawable.selector_btn_blue_white);
            try {
                tvMovePurse.setTextColor(getResources().getColorStateList(R.color.selector_blue_white));
            } catch (Exception e) {
                tvMovePurse.setTextColor(getResources().getColor(R.color.selector_blue_white));
            }
        } else {
            tvMovePurse.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            tvMovePurse.setTextColor(getResources().getColor(R.color.text_white_ffffff));
        }
    }

    /**
     * Same scroll-to-top reset as onResume, without refreshing any data.
     */
    @Override
    public void viewResume() {
        if (getPresenter().getMainProductListFragment().getListView() != null) {
            getPresenter().getMainProductListFragment().getListView().scrollToPosition(0);
        }
        if (getPresenter().getMainPurseDetailedFragment() != null) {
            getPresenter().getMainPurseDetailedFragment().scrollTop();
        }
    }

    @Override
    public void hasNewNotification() {
        // Switches to the badge icon; notice() switches it back when the user opens the
        // notification center.
        ivNotice.setImageResource(R.drawable.have_notice);
    }

    @Override
    public void setNoShowingAd(boolean showing) {
        isShow = showing;
    }

    @OnClick(R.id.tv_menu)
    public void showMenu(View view) {
        // Toggles the drawer that holds the menu frame: closes it if open, otherwise opens it.
        if (drawerLayout.isDrawerOpen(flMenu)) {
            drawerLayout.closeDrawer(flMenu);
        } else {
            drawerLayout.openDrawer(flMenu);
        }
    }

    /**
     * Re-requests the main data, the same presenter call onResume makes.
     */
    public void mainClickReLoad(View view) {
        L.i("mainClickReLoad");
        getPresenter().setDalmeNixData();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraws the title area on every scroll step of the pager.
        rlTitleContent.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Worked example: swiping to page 1 hides the product list, checks the second dot and
        // shows the purse buttons; page 0 reverses all three. Other positions do nothing.
        switch (position) {
            case 0:
                getFManager().beginTransaction().show(getPresenter().getMainProductListFragment())
                        .commitAllowingStateLoss();
                rbCircleOne.setChecked(true);
                rlPurseBottom.setVisibility(View.GONE);
                break;
            case 1:
                getFManager().beginTransaction().hide(getPresenter().getMainProductListFragment())
                        .commitAllowingStateLoss();
                rbCircleTwo.setChecked(true);
                rlPurseBottom.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.tv_save_purse, R.id.tv_move_purse})
    public void saveOrmovePurse(View view) {
        // Save passes true and move passes false to goPurse.
        switch (view.getId()) {
            case R.id.tv_save_purse:
                getPresenter().goPurse(true);
                break;
            case R.id.tv_move_purse:
                getPresenter().goPurse(false);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_notice)
    public void notice(View view) {
        // Logs the analytics event, clears the badge, then opens WebActivity with the notification
        // URL and its title.
        GHAppUtils.UmengoOnClickEvent("view_notification_center");
        ivNotice.setImageResource(R.drawable.notice);
        Bundle bundle = new Bundle();
        bundle.putString(WebActivity.URL, ContantsConfig.NOTIFICATION);
        bundle.putString(WebActivity.TITLE, getResources().getString(R.string.notification_center));
        intent2Activity(WebActivity.class, bundle);
    }
}
