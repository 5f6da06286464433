/*
 * Base fragment that wires a declared presenter, builds either a state-page layout or a plain
 * content layout, and switches between loading, content, empty, error and network-error pages. The
 * static helpers inflateStates, stateLayout, showState and intent are shared with
 * GHDialogFragment, so both kinds of fragment build and switch state pages the same way. The
 * STATE_* constants are both the order in which inflateStates adds pages and the child index
 * showState selects, so the two must change together. The presenter is created in the constructor
 * and detached in onDestroy, views are injected in onCreateView and reset in onDestroyView, and
 * EventBus is registered before initData and unregistered along with the view.
 */
package com.dalmenix.framework.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.GHIViewActivity;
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
 *     desc   : Fragment 基类。
 *              构造时（releasePresenter 之后则在 onCreate）按 @Presenter 创建 Presenter；onCreateView 构造布局（fragmentState() 为 true 时
 *              initLayout：gh_fragment_main 的 ViewAnimator 中依次为加载中(0)、内容(1)、空(2)、错误(3)、网络错误(4)；
 *              否则 initNotState：只有 layoutId() 的内容）并 ButterKnife.inject(this, mContentView)；
 *              onActivityCreated 注册 EventBus（isOpenEventBus）并调用 initData。
 * </pre>
 */
public abstract class GHFragment<T extends GHIPresenter> extends Fragment implements GHIViewFragment, View.OnTouchListener {
    /**
     * Child indexes in the ViewAnimator, matching the order in which inflateStates adds the pages.
     */
    static final int STATE_LOADING = 0;
    static final int STATE_CONTENT = 1;
    static final int STATE_EMPTY = 2;
    static final int STATE_ERROR = 3;
    static final int STATE_NET_ERROR = 4;

    /**
     * 根布局
     */
    protected View mContentView;
    /**
     * 状态切换控件，fragmentState() 为 false 时为 null
     */
    protected ViewAnimator mViewAnimator;

    /**
     * The underlying presenter, kept so it can be detached; presenterProxy wraps it and is what
     * subclasses call.
     */
    private Object ghPresenter;
    private T presenterProxy;

    /**
     * Presenter 在构造时即创建：页面可在提交 Fragment 之前就把数据交给它（如 PurseDetailedActivity）
     */
    public GHFragment() {
        initPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True only after releasePresenter, or when none was created; an instance reused after
        // onDestroy gets a fresh presenter here.
        if (ghPresenter == null) {
            initPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        // Null when the class declares no presenter; both fields then stay null and getPresenter
        // returns null.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragmentState()) {
            initLayout(inflater, container);
        } else {
            initNotState(inflater, container);
        }
        // Searches the whole root, state pages included, unlike GHDialogFragment, which first
        // tries the content page alone.
        ButterKnife.inject(this, mContentView);
        return mContentView;
    }

    /**
     * 子类把它设为某个控件的 OnTouchListener 时使用；默认不消费触摸
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check keeps a second onActivityCreated on the same instance from registering twice,
        // which EventBus rejects.
        if (isOpenEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Called after injection and registration, so initData can use injected views and events.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered with the view rather than in onDestroy, so a fragment whose view is gone
        // receives no events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached here and not in onDestroyView, so the presenter keeps its state while only the
        // view is rebuilt.
        releasePresenter();
    }

    /**
     * 断开 Presenter：之后的回调不再到达界面，getPresenter() 为 null（重新创建 Fragment 时再建）
     */
    public void releasePresenter() {
        // Does nothing when the presenter is already released or was never created.
        if (ghPresenter != null) {
            GHPresenterHandler.detach(ghPresenter);
            ghPresenter = null;
            presenterProxy = null;
        }
    }

    /**
     * 同 releasePresenter
     */
    public void clearPresenter() {
        releasePresenter();
    }

    /**
     * 带状态页的布局
     */
    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        L.tag(initTag());
        L.i("Fragment-initLayout()");
        mContentView = inflater.inflate(R.layout.gh_fragment_main, container, false);
        // The ViewAnimator in gh_fragment_main has the id android.R.id.home; inflateStates fills
        // it.
        mViewAnimator = ButterKnife.findById(mContentView, android.R.id.home);
        inflateStates(getActivity(), this, inflater, mViewAnimator);
    }

    /**
     * 依次加入加载中、内容、空、错误、网络错误页；Fragment 未指定（0）时用所在 Activity 的布局
     */
    static void inflateStates(FragmentActivity activity, GHIViewFragment fragment, LayoutInflater inflater,
                              ViewAnimator animator) {
        // Each inflate attaches to the animator, so the five pages become its children in STATE_*
        // order; the content page is layoutId() and has no fallback.
        inflater.inflate(stateLayout(fragment.fragmentLoadingLayout(), activity, STATE_LOADING), animator, true);
        inflater.inflate(fragment.layoutId(), animator, true);
        inflater.inflate(stateLayout(fragment.fragmentEmptyLayout(), activity, STATE_EMPTY), animator, true);
        inflater.inflate(stateLayout(fragment.fragmentErrorLayout(), activity, STATE_ERROR), animator, true);
        inflater.inflate(stateLayout(fragment.fragmentNetErrorLayout(), activity, STATE_NET_ERROR), animator, true);
    }

    /**
     * Picks a state layout in three steps: the fragment's own id when it is non-zero, else the
     * host activity's id when the activity implements GHIViewActivity, else a built-in layout. For
     * example, fragmentErrorLayout() returning 0 in a plain FragmentActivity yields
     * R.layout.status_server_error. STATE_NET_ERROR, and any other value, falls to the default
     * branches.
     */
    private static int stateLayout(int own, FragmentActivity activity, int state) {
        if (own != 0) {
            return own;
        }
        if (activity instanceof GHIViewActivity) {
            GHIViewActivity viewActivity = (GHIViewActivity) activity;
            switch (state) {
                case STATE_LOADING:
                    return viewActivity.fragmentLoadingLayout();
                case STATE_EMPTY:
                    return viewActivity.fragmentEmptyLayout();
                case STATE_ERROR:
                    return viewActivity.fragmentErrorLayout();
                default:
                    return viewActivity.fragmentNetErrorLayout();
            }
        }
        switch (state) {
            case STATE_LOADING:
                return R.layout.gh_fragment_loading_transparent;
            case STATE_EMPTY:
                return R.layout.gh_fragment_main_empty;
            case STATE_ERROR:
                return R.layout.status_server_error;
            default:
                return R.layout.status_network_error;
        }
    }

    /**
     * 只有内容的布局
     */
    @Override
    public void initNotState(LayoutInflater inflater, ViewGroup container) {
        L.tag(initTag());
        L.i("Fragment-initNotState()");
        // attachToRoot is false because onCreateView returns this view and the fragment manager
        // attaches it.
        mContentView = inflater.inflate(layoutId(), container, false);
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean isOpenEventBus() {
        return false;
    }

    /**
     * 是否带状态页，默认 false
     */
    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public int fragmentLoadingLayout() {
        return 0;
    }

    @Override
    public int fragmentEmptyLayout() {
        return 0;
    }

    @Override
    public int fragmentErrorLayout() {
        return 0;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return 0;
    }

    @Override
    public String initTag() {
        return getClass().getSimpleName();
    }

    /**
     * 切换状态页（任意线程）；没有状态页时不做任何事
     */
    static void showState(final ViewAnimator animator, final int state) {
        // Off the main thread the call is re-posted through GHHelper.getMainLooper() and this
        // invocation returns, so the view is only touched on the main thread and the switch
        // happens after the caller has moved on.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    showState(animator, state);
                }
            });
            return;
        }
        // Null when fragmentState() is false or before onCreateView, so state calls then do
        // nothing.
        if (animator == null) {
            return;
        }
        // A state past the last child falls back to the error page; for example, with four
        // children, STATE_NET_ERROR (4) shows child 3.
        int child = state < animator.getChildCount() ? state : STATE_ERROR;
        // A repeated call for the page already shown does nothing.
        if (animator.getDisplayedChild() != child) {
            animator.setDisplayedChild(child);
        }
    }

    @Override
    public void showLoading() {
        showState(mViewAnimator, STATE_LOADING);
    }

    @Override
    public void showContent() {
        showState(mViewAnimator, STATE_CONTENT);
    }

    @Override
    public void showEmpty() {
        showState(mViewAnimator, STATE_EMPTY);
    }

    @Override
    public void showError() {
        showState(mViewAnimator, STATE_ERROR);
    }

    @Override
    public void showNetError() {
        showState(mViewAnimator, STATE_NET_ERROR);
    }

    @Override
    public void activityFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    static Intent intent(Class clazz, Bundle bundle) {
        // Uses GHHelper.getInstance() as the Context, not the activity; extras are copied in only
        // when bundle is non-null.
        Intent intent = new Intent(GHHelper.getInstance(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public void intent2Activity(Class clazz) {
        startActivity(intent(clazz, null));
    }

    @Override
    public void intent2Activity(Class clazz, Bundle bundle) {
        startActivity(intent(clazz, bundle));
    }

    @Override
    public void intent2Activity(Class clazz, int requestCode) {
        // Started from the fragment, so the result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(intent(clazz, null), requestCode);
    }

    @Override
    public void intent2Activity(Class clazz, Bundle bundle, int requestCode) {
        startActivityForResult(intent(clazz, bundle), requestCode);
    }

    /**
     * 本 Fragment 内嵌 Fragment 的 FragmentManager
     */
    public FragmentManager getChildFManager() {
        return getChildFragmentManager();
    }

    /**
     * 所在 Activity 的 FragmentManager（已离开 Activity 时用当前界面的）
     */
    public FragmentManager getFManager() {
        FragmentActivity activity = getActivity();
        // A detached fragment falls back to GHHelper's current activity; the result is null if
        // there is none.
        if (activity == null) {
            activity = GHHelper.getScreenHelper().currentActivity();
        }
        return activity == null ? null : activity.getSupportFragmentManager();
    }
}
