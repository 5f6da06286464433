/*
 * Base class for dialog fragments that share GHFragment's layout, presenter and state-page
 * handling, and hands state switching, layout fallbacks and intent building to GHFragment's static
 * helpers. A presenter proxy is built in the constructor, rebuilt in onCreate if releasePresenter
 * cleared it, and detached in onDestroy. onCreateView builds either the state-page layout or the
 * plain content and injects views. onActivityCreated may make the window transparent, registers
 * EventBus and then calls initData, and onDestroyView undoes the registration and the injection.
 * show and dismiss do their real work only on the main thread and skip calls that would be
 * invalid.
 */
package com.dalmenix.framework.mvp.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;
import com.dalmenix.framework.mvp.presenter.GHPresenterHandler;
import com.bratalio.app.R;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * <pre>
 *     desc   : 对话框 Fragment 基类，布局、Presenter、状态页与 GHFragment 相同。
 *              show / dismiss 可在任意线程调用（转到主线程执行）；重复 show 或未显示时 dismiss 不做任何事。
 * </pre>
 */
public abstract class GHDialogFragment<T extends GHIPresenter> extends DialogFragment implements GHIViewFragment, View.OnTouchListener {
    protected View mContentView;
    protected ViewAnimator mViewAnimator;

    /**
     * The underlying presenter from GHPresenterHandler, kept so releasePresenter can detach it;
     * callers only see presenterProxy.
     */
    private Object ghPresenter;
    private T presenterProxy;

    /**
     * Presenter 在构造时即创建：未显示的对话框也可调用 getPresenter()（如 newInstance().goBuy(...)）
     */
    public GHDialogFragment() {
        createPresenter();
    }

    /**
     * Rebuilds only when releasePresenter ran earlier, such as the same instance being shown again
     * after onDestroy; otherwise the presenter made in the constructor is kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ghPresenter == null) {
            createPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    private void createPresenter() {
        // Null when no presenter is declared; presenterProxy is then left as it was, which is null
        // for a new or released instance.
        ghPresenter = GHPresenterHandler.createPresenter(this);
        if (ghPresenter != null) {
            presenterProxy = (T) GHPresenterHandler.create(ghPresenter);
        }
    }

    public T getPresenter() {
        return presenterProxy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both branches set mContentView, but only initLayout sets mViewAnimator, and the
        // injection below uses that to choose where to search.
        if (fragmentState()) {
            initLayout(inflater, container);
        } else {
            initNotState(inflater, container);
        }
        // Index STATE_CONTENT (1) is the layoutId() page, because inflateStates adds the loading
        // page first.
        try {
            // 先只在自己的布局中绑定：与排在前面的加载中页同 id 的控件取自己布局中的
            ButterKnife.inject(this, mViewAnimator == null ? mContentView : mViewAnimator.getChildAt(GHFragment.STATE_CONTENT));
        } catch (IllegalStateException e) {
            // 绑定了状态页中的控件（如 FundPasswordDialogFragment 的加载中页）：在整个布局中绑定
            ButterKnife.inject(this, mContentView);
        }
        // Without state pages this is the layoutId() root; with them it is the gh_fragment_main
        // root that holds the ViewAnimator.
        return mContentView;
    }

    /**
     * 子类把它设为某个控件的 OnTouchListener 时使用；默认不消费触摸
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Done here because the dialog and its window exist by now; the null checks cover a
        // fragment shown without a dialog.
        if (isFragmentBackground() && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The isRegistered check keeps a second onActivityCreated on the same instance from
        // registering twice, which EventBus rejects.
        if (isOpenEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after injection and registration, so subclasses can use injected views and receive
        // events in initData.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters whenever registered, whatever isOpenEventBus returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the injected view fields so they no longer point at the destroyed view.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives the view and is detached only when the fragment itself is
        // destroyed.
        releasePresenter();
    }

    /**
     * 断开 Presenter：之后的回调不再到达界面，getPresenter() 为 null（再次显示时重新创建）
     */
    public void releasePresenter() {
        // A second call, or a call when no presenter was created, does nothing.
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

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        L.tag(initTag());
        L.i("DialogFragment-initLayout()");
        mContentView = inflater.inflate(R.layout.gh_fragment_main, container, false);
        // android.R.id.home is the ViewAnimator's id inside gh_fragment_main; inflateStates fills
        // its children in state order.
        mViewAnimator = ButterKnife.findById(mContentView, android.R.id.home);
        // Fallback layouts come from the activity only if it implements GHIViewActivity.
        GHFragment.inflateStates(getActivity(), this, inflater, mViewAnimator);
    }

    @Override
    public void initNotState(LayoutInflater inflater, ViewGroup container) {
        L.tag(initTag());
        L.i("DialogFragment-initNotState()");
        // attachToRoot is false: the view is returned from onCreateView and attached by the
        // fragment machinery, not here.
        mContentView = inflater.inflate(layoutId(), container, false);
    }

    /**
     * true 时对话框窗口背景透明，只显示布局自身的背景
     */
    public boolean isFragmentBackground() {
        return false;
    }

    /**
     * 显示对话框（任意线程）；已显示、界面已保存状态或已销毁时不显示
     */
    @Override
    public void show(final FragmentManager manager, final String tag) {
        // Off the main thread the call is handed to GHHelper.getMainLooper() and returns at once,
        // so the caller cannot count on the dialog being added when show returns.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    showOnMain(manager, tag);
                }
            });
            return;
        }
        showOnMain(manager, tag);
    }

    private void showOnMain(FragmentManager manager, String tag) {
        // isAdded makes a repeated show a no-op; the destroyed and state-saved checks skip a
        // commit that would throw once the host has saved its state or been torn down.
        if (manager == null || isAdded() || manager.isDestroyed() || manager.isStateSaved()) {
            return;
        }
        // DialogFragment.show commits a transaction that adds this fragment under tag.
        super.show(manager, tag);
        try {
            // 立即执行，使紧接着的 show / dismiss 看到已添加的状态
            manager.executePendingTransactions();
        } catch (IllegalStateException e) {
            // A failure to flush is logged, not thrown, so show does not fail for the caller here.
            L.e("DialogFragment-show(): " + e.getMessage());
        }
    }

    /**
     * 关闭对话框（任意线程）；未显示时不做任何事
     */
    @Override
    public void dismiss() {
        // Off the main thread this returns before the dialog is actually closed.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // 子类重写的 dismiss 已在调用线程执行过，这里只转交关闭本身
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    dismissOnMain();
                }
            });
            return;
        }
        dismissOnMain();
    }

    private void dismissOnMain() {
        // A null manager means the fragment is not added (never shown, or already removed), so
        // dismiss does nothing.
        if (getFragmentManager() == null) {
            return;
        }
        // Allowing state loss keeps a dismiss after the host saved its state from throwing.
        super.dismissAllowingStateLoss();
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

    @Override
    public void showLoading() {
        GHFragment.showState(mViewAnimator, GHFragment.STATE_LOADING);
    }

    @Override
    public void showContent() {
        GHFragment.showState(mViewAnimator, GHFragment.STATE_CONTENT);
    }

    @Override
    public void showEmpty() {
        GHFragment.showState(mViewAnimator, GHFragment.STATE_EMPTY);
    }

    @Override
    public void showError() {
        GHFragment.showState(mViewAnimator, GHFragment.STATE_ERROR);
    }

    @Override
    public void showNetError() {
        GHFragment.showState(mViewAnimator, GHFragment.STATE_NET_ERROR);
    }

    @Override
    public void activityFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void intent2Activity(Class clazz) {
        startActivity(GHFragment.intent(clazz, null));
    }

    @Override
    public void intent2Activity(Class clazz, Bundle bundle) {
        startActivity(GHFragment.intent(clazz, bundle));
    }

    @Override
    public void intent2Activity(Class clazz, int requestCode) {
        startActivityForResult(GHFragment.intent(clazz, null), requestCode);
    }

    @Override
    public void intent2Activity(Class clazz, Bundle bundle, int requestCode) {
        startActivityForResult(GHFragment.intent(clazz, bundle), requestCode);
    }

    /**
     * When detached, falls back to the activity GHHelper reports as current; returns null if
     * neither exists, so callers must check before passing it to show.
     */
    public FragmentManager getFManager() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            activity = GHHelper.getScreenHelper().currentActivity();
        }
        return activity == null ? null : activity.getSupportFragmentManager();
    }
}
