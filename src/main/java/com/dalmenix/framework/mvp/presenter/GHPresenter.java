/*
 * Gives presenters a thread-aware handle on their view and turns failures of background work into
 * toasts. attach wraps the view in a dynamic proxy over its public interfaces and sets the shared
 * isCallBack flag, and detach clears it. Void proxy calls made off the main thread are handed to
 * GHHelper.getMainLooper() and reach the view only if the flag is still set when they run.
 * methodError unwraps reflection wrappers and picks errorNetWork, errorHttp or errorUnexpected by
 * GHError kind, and each of those shows a toast only while attached.
 */
package com.dalmenix.framework.mvp.presenter;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHIView;
import com.bratalio.app.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * <pre>
 *     desc   : Presenter 基类。由界面按 @Presenter 注解创建并 attach，界面销毁时 detach。
 *              getView() 返回界面接口的代理：在非主线程调用无返回值的方法时转到主线程执行，
 *              界面已销毁（detach）后不再执行。
 *              @Background 方法中抛出的异常交给 methodError，按错误类型分发到
 *              errorNetWork / errorHttp / errorUnexpected，子类可重写。
 * </pre>
 */
public abstract class GHPresenter<T extends GHIView> {
    private transient Object view;
    private transient T viewProxy;
    /**
     * Volatile because detach runs on the main thread while methodError and its handlers run on
     * executor threads, and those threads must see the change.
     */
    private volatile boolean isCallBack;

    /**
     * 绑定界面（由 GHActivity / GHFragment / GHDialogFragment 调用）
     */
    @SuppressWarnings("unchecked")
    public void attach(Object view) {
        this.view = view;
        this.viewProxy = (T) createViewProxy(view);
        this.isCallBack = true;
    }

    public T getView() {
        return viewProxy;
    }

    public void detach() {
        // Only the flag changes; view and proxy stay, so getView still returns the proxy, and
        // calls made through it on the main thread still reach the view.
        isCallBack = false;
    }

    /**
     * 界面是否还在（未 detach），回调界面前判断
     */
    public boolean isCallBack() {
        return isCallBack;
    }

    public String initTag() {
        return getClass().getSimpleName();
    }

    /**
     * 界面所在 Activity 的 FragmentManager，用于显示对话框
     */
    public FragmentManager getFManager() {
        // Tries the view itself as an activity, then a fragment view's activity (null once the
        // fragment is detached), then currentActivity() from GHHelper.getScreenHelper(); it
        // returns null when all three give nothing.
        FragmentActivity activity = null;
        if (view instanceof FragmentActivity) {
            activity = (FragmentActivity) view;
        } else if (view instanceof Fragment) {
            activity = ((Fragment) view).getActivity();
        }
        if (activity == null) {
            activity = GHHelper.getScreenHelper().currentActivity();
        }
        return activity == null ? null : activity.getSupportFragmentManager();
    }

    /**
     * @Background 方法执行出错
     *
     * @param type 方法名
     * @param e    异常
     */
    public void methodError(String type, Throwable e) {
        // For example, an InvocationTargetException around an UndeclaredThrowableException around
        // a GHError is peeled twice, so the switch below sees the GHError; the loop stops at any
        // other type or at a null cause.
        while ((e instanceof InvocationTargetException || e instanceof UndeclaredThrowableException) && e.getCause() != null) {
            e = e.getCause();
        }
        L.tag(initTag());
        L.e("methodError() " + type + ": " + e);
        // Only GHError carries a kind. Kinds other than NETWORK and HTTP go to errorUnexpected
        // without the stack trace that non-GHError failures print.
        if (e instanceof GHError) {
            GHError error = (GHError) e;
            switch (error.getKind()) {
                case NETWORK:
                    errorNetWork();
                    return;
                case HTTP:
                    errorHttp(error);
                    return;
                default:
                    errorUnexpected();
                    return;
            }
        }
        e.printStackTrace();
        errorUnexpected();
    }

    /**
     * 网络连接失败
     */
    public void errorNetWork() {
        L.tag(initTag());
        L.e("errorNetWork()");
        if (isCallBack()) {
            GHToast.show(GHHelper.getInstance().getString(R.string.net_connection_error));
        }
    }

    /**
     * 服务器返回错误状态码。401（登录过期）由网络层的错误处理执行退出登录，这里不提示；
     * 其他错误提示服务器返回的信息；410 要求升级。
     */
    public void errorHttp(GHError error) {
        L.tag(initTag());
        L.e("errorHttp()");
        if (!isCallBack()) {
            return;
        }
        // A missing response or a 401 returns before the 410 check as well.
        if (error.getResponse() == null || error.getResponse().code() == 401) {
            return;
        }
        CallBackFailure callBackFailure = null;
        // An unparsable body shows the date_error string and leaves callBackFailure null, so only
        // the 410 check below still applies.
        try {
            callBackFailure = error.getBodyAs(CallBackFailure.class);
        } catch (RuntimeException e) {
            GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
        }
        if (callBackFailure != null && !callBackFailure.success) {
            boolean shown = false;
            if (callBackFailure.messages != null) {
                for (Map.Entry<String, ArrayList<String>> item : callBackFailure.messages.entrySet()) {
                    if (item.getValue() != null && item.getValue().size() > 0) {
                        // Each messages entry with a non-empty list gets its own toast; a list
                        // ["too short", "taken"] builds "too short\ntaken\n", and the substring
                        // drops the final newline.
                        String msg = "";
                        for (String str : item.getValue()) {
                            msg = msg + str + "\n";
                        }
                        GHToast.show(msg.substring(0, msg.length() - 1));
                        shown = true;
                    }
                }
            }
            // The plain message is only a fallback, shown when no messages entry produced a toast.
            if (!shown && callBackFailure.message != null && callBackFailure.message.length() > 0) {
                GHToast.show(callBackFailure.message);
            }
        }
        // Runs after any toasts and even when the body failed to parse.
        if (error.getResponse().code() == 410) {
            GHAppUtils.upgrade();
        }
    }

    /**
     * 其他错误（数据无法解析等）
     */
    public void errorUnexpected() {
        L.tag(initTag());
        L.e("errorUnexpected()");
        if (isCallBack()) {
            GHToast.show(GHHelper.getInstance().getString(R.string.net_connection_error));
        }
    }

    /**
     * The proxy must implement every public interface of the view's class chain so that it can be
     * cast to the view type T.
     */
    private Object createViewProxy(final Object target) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            collectInterfaces(c, interfaces);
        }
        InvocationHandler handler = new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(target, args);
                        }
                        // Only void methods can be posted, because the caller does not wait for
                        // them; a method with a return value runs on the calling thread even off
                        // the main thread.
                        if (method.getReturnType() == void.class
                                && Looper.getMainLooper().getThread() != Thread.currentThread()) {
                            // 界面操作转到主线程
                            GHHelper.getMainLooper().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is read when the runnable runs rather than when it
                                    // is posted, so a call queued just before detach is dropped.
                                    if (isCallBack()) {
                                        invokeView(target, method, args);
                                    }
                                }
                            });
                            return null;
                        }
                        try {
                            return method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                };
        ClassLoader classLoader = target.getClass().getClassLoader();
        try {
            // newProxyInstance throws IllegalArgumentException for interface sets it cannot
            // combine, such as two interfaces that declare the same method with different return
            // types.
            return Proxy.newProxyInstance(classLoader, interfaces.toArray(new Class<?>[0]), handler);
        } catch (IllegalArgumentException e) {
            // 接口之间有冲突时只代理界面接口
            Set<Class<?>> viewInterfaces = new LinkedHashSet<>();
            // The retry keeps only GHIView subtypes, which still cover T; the view's other
            // interfaces are then absent from the proxy.
            for (Class<?> i : interfaces) {
                if (GHIView.class.isAssignableFrom(i)) {
                    viewInterfaces.add(i);
                }
            }
            return Proxy.newProxyInstance(classLoader, viewInterfaces.toArray(new Class<?>[0]), handler);
        }
    }

    /**
     * Runnable.run cannot throw checked exceptions, so a checked cause is wrapped while
     * RuntimeException and Error are rethrown unchanged.
     */
    private static void invokeView(Object target, Method method, Object[] args) {
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void collectInterfaces(Class<?> c, Set<Class<?>> interfaces) {
        for (Class<?> i : c.getInterfaces()) {
            // 非 public 接口不能与其他包的接口一起代理
            if (Modifier.isPublic(i.getModifiers()) && interfaces.add(i)) {
                collectInterfaces(i, interfaces);
            }
        }
    }
}
