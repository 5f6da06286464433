/*
 * Turns calls on a proxied interface into HTTP requests. Each call looks up the method's info in
 * the caller-supplied cache and has the adapter build a request from the arguments. It then either
 * runs the request synchronously and returns the result, or runs it asynchronously and hands the
 * trailing callback to the adapter.
 */
package dalmenix.com.framework.modules.http;

import com.squareup.okhttp.Request;

import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.common.utils.proxy.BaseHandler;

import java.lang.reflect.Method;
import java.util.Map;

public class GHRestHandler extends BaseHandler {

    private final GHRestAdapter ghRestAdapter;
    private final Map<Method, GHMethodInfo> methodDetailsCache;

    public GHRestHandler(GHRestAdapter ghRestAdapter, Map<Method, GHMethodInfo> methodDetailsCache) {
        super("");
        this.ghRestAdapter = ghRestAdapter;
        this.methodDetailsCache = methodDetailsCache;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        // Object methods such as toString or equals run on this handler itself rather than
        // becoming requests.
        if (method.getDeclaringClass() == Object.class) {
            L.tag("ZWC-Method");
            L.i("直接执行" + method.getName());
            return method.invoke(this, args);
        }
        // Load or create the details cache for the current method.
        final GHMethodInfo methodInfo = GHRestAdapter.getMethodInfo(methodDetailsCache, method);
        final Request request = ghRestAdapter.createRequest(methodInfo, args);

        switch (methodInfo.executionType) {
            case SYNC:
                result = ghRestAdapter.invokeSync(methodInfo, request, args);
                break;

            case ASYNC:
                // Async methods must take the callback as their last argument, and the proxy call
                // returns null at once.
                ghRestAdapter.invokeAsync(methodInfo, request, (GHCallback) args[args.length - 1], args);
                break;

            default:
                throw new IllegalStateException("未知的反应类型" + methodInfo.executionType);
        }

        return result;
    }
}
