/*
 * Creates presenters for views and proxies them so that each call is either run inline or queued
 * on a thread pool. createPresenter builds and attaches the presenter named by the view's
 * @Presenter annotation, create wraps it, and detach ends the link. A void method carrying
 * @Background on the interface or on the implementation runs on the executor chosen by its
 * BackgroundType, and anything it throws reaches the presenter's methodError along with the method
 * name.
 */
package com.dalmenix.framework.mvp.presenter;

import com.dalmenix.framework.common.utils.proxy.BaseHandler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.threadpool.BackgroundType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * <pre>
 *     desc   : Presenter 代理。界面调用 getPresenter() 得到的是 Presenter 接口的代理：
 *              注解了 @Background 的方法（接口或实现上）按 BackgroundType 放到对应线程池执行，
 *              其中的异常交给 presenter.methodError(方法名, 异常)；其他方法直接执行。
 * </pre>
 */
public class GHPresenterHandler extends BaseHandler {
    private final Object presenter;

    private GHPresenterHandler(Object presenter) {
        // The presenter's simple class name goes to BaseHandler's constructor.
        super(presenter.getClass().getSimpleName());
        this.presenter = presenter;
    }

    /**
     * 按界面类（或其父类）上的 @Presenter 注解创建 Presenter 并绑定界面；没有注解时返回 null
     */
    public static Object createPresenter(Object view) {
        // The nearest class in the hierarchy with a non-empty @Presenter value wins, and only the
        // first element of that value is used.
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            Presenter annotation = c.getAnnotation(Presenter.class);
            if (annotation != null && annotation.value().length > 0) {
                Class<?> presenterClass = annotation.value()[0];
                Object presenter;
                try {
                    // newInstance needs an accessible no-argument constructor; any failure is
                    // rethrown as IllegalStateException naming the class.
                    presenter = presenterClass.newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("无法创建 Presenter: " + presenterClass.getName(), e);
                }
                // Only GHPresenter subclasses are attached here; any other presenter is returned
                // unattached.
                if (presenter instanceof GHPresenter) {
                    ((GHPresenter) presenter).attach(view);
                }
                return presenter;
            }
        }
        return null;
    }

    /**
     * 创建 presenter 的代理，实现 presenter 的全部 public 接口
     */
    public static Object create(Object presenter) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = presenter.getClass(); c != null; c = c.getSuperclass()) {
            collectInterfaces(c, interfaces);
        }
        // Callers must cast the result to one of the presenter's interfaces, because the proxy is
        // not an instance of the presenter class.
        return Proxy.newProxyInstance(presenter.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new GHPresenterHandler(presenter));
    }

    private static void collectInterfaces(Class<?> c, Set<Class<?>> interfaces) {
        for (Class<?> i : c.getInterfaces()) {
            if (Modifier.isPublic(i.getModifiers()) && interfaces.add(i)) {
                collectInterfaces(i, interfaces);
            }
        }
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        // Object methods skip the @Background lookup and run synchronously.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(presenter, args);
        }
        Background background = findBackground(method);
        // 有返回值的方法需要同步得到结果，直接执行
        if (background == null || method.getReturnType() != void.class) {
            try {
                return method.invoke(presenter, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // The caller gets null at once; the method runs later on a pool thread, and errors are
        // reported from that thread.
        executor(background.value()).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(presenter, args);
                } catch (InvocationTargetException e) {
                    methodError(presenter, method.getName(), e.getCause());
                } catch (Throwable e) {
                    methodError(presenter, method.getName(), e);
                }
            }
        });
        return null;
    }

    /**
     * A presenter that is neither GHPresenter nor GHIPresenter only gets a printed stack trace.
     */
    private static void methodError(Object presenter, String type, Throwable e) {
        if (presenter instanceof GHPresenter) {
            ((GHPresenter) presenter).methodError(type, e);
        } else if (presenter instanceof GHIPresenter) {
            ((GHIPresenter) presenter).methodError(type, e);
        } else {
            e.printStackTrace();
        }
    }

    /**
     * 界面销毁时断开 presenter
     */
    public static void detach(Object presenter) {
        if (presenter instanceof GHPresenter) {
            ((GHPresenter) presenter).detach();
        } else if (presenter instanceof GHIPresenter) {
            ((GHIPresenter) presenter).detach();
        }
    }

    private Background findBackground(Method method) {
        Background background = method.getAnnotation(Background.class);
        if (background != null) {
            return background;
        }
        try {
            // getMethod finds only public methods, inherited ones included, matched by name and
            // parameter types; a non-public implementation therefore yields no annotation.
            Method impl = presenter.getClass().getMethod(method.getName(), method.getParameterTypes());
            return impl.getAnnotation(Background.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static ExecutorService executor(BackgroundType type) {
        // HTTP and any other value both map to the HTTP executor.
        switch (type) {
            case SINGLEWORK:
                return GHHelper.getThreadPoolHelper().getSingWorkExecutorService();
            case WORK:
                return GHHelper.getThreadPoolHelper().getWorkExecutorService();
            case HTTP:
            default:
                return GHHelper.getThreadPoolHelper().getHttpExecutorService();
        }
    }
}
