/*
 * Base activity that wires each screen into the framework in onCreate and unwinds it in onDestroy.
 * Creation registers the screen with the screen stack, builds an optional presenter proxy, builds
 * the view tree, injects views, optionally registers for EventBus, then hands off to initData.
 * Destruction unregisters, detaches the presenter, resets injection and removes the screen from
 * the stack. Subclasses customize through overridable hooks for layout, state pages, orientation
 * and EventBus. The showXxx calls may come from any thread and are moved to the main thread before
 * touching the ViewAnimator.
 */
package com.dalmenix.framework.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;
import com.dalmenix.framework.mvp.presenter.GHPresenterHandler;
import com.bratalio.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * <pre>
 *     desc   : Activity 基类（无标题栏）。
 *              onCreate：入栈 → 按 @Presenter 创建 Presenter → initLayout() 设置布局 → ButterKnife.inject →
 *              注册 EventBus（isOpenEventBus）→ initData。
 *              布局：layoutId() 的内容放在一个 FrameLayout 中；layoutId() 为 0 时该 FrameLayout 的 id 为
 *              android.R.id.custom，作为 commitFragment 的容器。activityState() 为 true 时内容外面再包一层
 *              ViewAnimator：加载中(0)、内容(1)、空(2)、错误(3)、网络错误(4)，由 showXxx() 切换。
 * </pre>
 */
public abstract class GHActivity<T extends GHIPresenter> extends AppCompatActivity implements GHIViewActivity {
    /**
     * These indices are ViewAnimator child positions. They depend on the order in which
     * createContentView adds children.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_CONTENT = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_NET_ERROR = 4;

    /**
     * The presenter object itself, kept so onDestroy can detach it. presenterProxy is what
     * subclasses call.
     */
    private Object ghPresenter;
    /**
     * 界面是否在前台：onResume 时为 true，onStop 时为 false（显示手势锁的界面也会置为 true）
     */
    protected boolean appOnForeground;
    private T presenterProxy;
    /**
     * 状态切换控件，activityState() 为 false 时为 null
     */
    protected ViewAnimator mViewAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initLayout sets the content view, because window features cannot be
        // requested after that.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        L.tag(initTag());
        L.i("Activity-onCreate()");
        if (isFixedVerticalScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Pushed early, so currentActivity already returns this screen while the presenter and
        // initData run.
        GHHelper.getScreenHelper().pushActivity(this);
        initPresenter();
        initLayout();
        // Injection needs the view tree, so it follows initLayout. A subclass overriding
        // initLayout must still set a content view for injected views to be found.
        ButterKnife.inject(this);
        // Registration needs both isOpenInit and isOpenEventBus. The isRegistered check avoids
        // registering the same instance twice.
        if (isOpenInit() && isOpenEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        ghPresenter = GHPresenterHandler.createPresenter(this);
        if (ghPresenter != null) {
            presenterProxy = (T) GHPresenterHandler.create(ghPresenter);
        }
    }

    /**
     * 返回 @Presenter 注解的 Presenter（接口代理，@Background 方法在后台执行）；没有注解时为 null
     */
    public T getPresenter() {
        return presenterProxy;
    }

    /**
     * 设置布局
     */
    @Override
    public void initLayout() {
        setContentView(createContentView(LayoutInflater.from(this)));
    }

    /**
     * 内容布局（包括状态页）
     */
    protected View createContentView(LayoutInflater inflater) {
        FrameLayout contentFrame = new FrameLayout(this);
        // With layoutId 0 the frame is left empty and given android.R.id.custom, so commitFragment
        // can fill it. With a layout, the frame has no id.
        if (layoutId() == 0) {
            contentFrame.setId(android.R.id.custom);
        } else {
            inflater.inflate(layoutId(), contentFrame, true);
        }
        if (!activityState()) {
            return contentFrame;
        }
        // Each inflate with attachToRoot true appends to the animator, so the call order here
        // defines the STATE_ indices. Reordering these calls would make showXxx show the wrong
        // page.
        mViewAnimator = new ViewAnimator(this);
        inflater.inflate(fragmentLoadingLayout(), mViewAnimator, true);
        mViewAnimator.addView(contentFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        inflater.inflate(fragmentEmptyLayout(), mViewAnimator, true);
        inflater.inflate(fragmentErrorLayout(), mViewAnimator, true);
        inflater.inflate(fragmentNetErrorLayout(), mViewAnimator, true);
        // Starts on the loading page, so a subclass must call showContent or another show method
        // for anything else to appear.
        mViewAnimator.setDisplayedChild(STATE_LOADING);
        return mViewAnimator;
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean isOpenEventBus() {
        return false;
    }

    /**
     * 是否带状态页（加载中、空、错误），默认 false
     */
    @Override
    public boolean activityState() {
        return false;
    }

    /**
     * 是否固定竖屏，默认 true
     */
    @Override
    public boolean isFixedVerticalScreen() {
        return true;
    }

    /**
     * 状态页布局，也是其中 Fragment 未指定时使用的布局
     */
    @Override
    public int fragmentLoadingLayout() {
        return R.layout.gh_fragment_loading_transparent;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_main_empty;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    public String initTag() {
        return getClass().getSimpleName();
    }

    public Context getContext() {
        return this;
    }

    /**
     * 是否做界面创建时的初始化（子类在用户同意隐私政策前可返回 false），默认 true。
     * 为 false 时不注册 EventBus，initData 照常调用。
     */
    protected boolean isOpenInit() {
        return true;
    }

    /**
     * 统计用的页面地址，默认为类名
     */
    public String getScreenUrl() {
        return getClass().getName();
    }

    /**
     * 统计用的页面属性，默认为空
     */
    public JSONObject getTrackProperties() throws JSONException {
        return new JSONObject();
    }

    private void showState(final int state) {
        // Off the main thread, the call is reposted to the main executor and returns at once. The
        // reposted run does the work there.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    showState(state);
                }
            });
            return;
        }
        // No animator means activityState() returned false, so show calls do nothing.
        if (mViewAnimator == null) {
            return;
        }
        // An index past the child count falls back to the error page. For example, state 4 with
        // only four children shows child 3.
        int child = state < mViewAnimator.getChildCount() ? state : STATE_ERROR;
        // Setting the child only on a change leaves an already shown page untouched.
        if (mViewAnimator.getDisplayedChild() != child) {
            mViewAnimator.setDisplayedChild(child);
        }
    }

    @Override
    public void showLoading() {
        showState(STATE_LOADING);
    }

    @Override
    public void showContent() {
        showState(STATE_CONTENT);
    }

    @Override
    public void showEmpty() {
        showState(STATE_EMPTY);
    }

    @Override
    public void showError() {
        showState(STATE_ERROR);
    }

    @Override
    public void showNetError() {
        showState(STATE_NET_ERROR);
    }

    @Override
    public void activityFinish() {
        finish();
    }

    @Override
    public void intent2Activity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void intent2Activity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void intent2Activity(Class clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    @Override
    public void intent2Activity(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public FragmentManager getFManager() {
        return getSupportFragmentManager();
    }

    /**
     * 在 android.R.id.custom 容器中显示 fragment
     */
    public void commitFragment(Fragment fragment) {
        commitFragment(android.R.id.custom, fragment);
    }

    /**
     * 把 fragment 加入指定容器（同一容器可加入多个，由调用方 hide/show 切换）
     */
    public void commitFragment(int layoutId, Fragment fragment) {
        // add, not replace, keeps earlier fragments in the container. The tag is the simple class
        // name. commitAllowingStateLoss lets this run after state is saved without throwing, but
        // the change can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .add(layoutId, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * 在 android.R.id.custom 容器中显示 fragment，并加入返回栈（返回键回到上一个 fragment）
     */
    public void commitBackStackFragment(Fragment fragment) {
        // replace first removes whatever the container holds. The back stack entry lets Back
        // reverse it.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.custom, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // appOnForeground is cleared in onStop, not onPause, so a partly covered but still visible
        // activity counts as foreground.
        appOnForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        appOnForeground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.tag(initTag());
        L.i("Activity-onDestroy()");
        // Unregistering whenever registered, rather than only when isOpenEventBus is true, also
        // covers subclasses that registered themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (ghPresenter != null) {
            GHPresenterHandler.detach(ghPresenter);
        }
        ButterKnife.reset(this);
        // Removed from the screen stack last. popActivity calls finish only if the activity is
        // neither finishing nor destroyed.
        GHHelper.getScreenHelper().popActivity(this);
    }
}
