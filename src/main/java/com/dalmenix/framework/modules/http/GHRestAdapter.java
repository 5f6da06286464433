/*
 * Turns annotated service interfaces into dynamic proxies and runs their calls over OkHttp. create
 * gives each proxy this adapter and a per-interface cache of parsed GHMethodInfo. createRequest
 * builds a Request for a call, and invokeSync or invokeAsync then runs execute. execute sends the
 * request, buffers the body, turns failures into GHError and converts successful bodies with the
 * converter. Failures pass through handleError, which may run app logic for chosen HTTP codes
 * before the error handler decides what is thrown or delivered. The caches are shared state,
 * guarded by locking on each map.
 */
package com.dalmenix.framework.modules.http;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.converter.GHConverter;
import com.dalmenix.framework.modules.http.converter.GHGsonConverter;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * <pre>
 *     desc   : 网络接口适配器：把注解了 @GET/@POST 的接口变成代理（create），
 *              调用时按注解构造请求（GHRequestBuilder + GHRequestInterceptor），用 OkHttp 执行，
 *              并用 GHConverter 把返回的 JSON 转为方法的返回类型。
 *              同步方法在调用线程执行，直接返回结果，失败时抛出 errorHandler 给出的异常（默认为 GHError）；
 *              异步方法（最后一个参数为 GHCallback）在 HTTP 线程池执行，结果在主线程回调。
 * </pre>
 */
public class GHRestAdapter {
    /**
     * One method-info map per service interface, so proxies created for the same interface share
     * parsed results. Both levels are guarded by synchronized blocks on the maps themselves.
     */
    private final Map<Class<?>, Map<Method, GHMethodInfo>> serviceMethodInfoCache = new LinkedHashMap<>();

    final String endpoint;
    final OkHttpClient client;
    final GHConverter converter;
    final GHRequestInterceptor requestInterceptor;
    final GHErrorHandler errorHandler;

    private GHRestAdapter(String endpoint, OkHttpClient client, GHConverter converter,
                          GHRequestInterceptor requestInterceptor, GHErrorHandler errorHandler) {
        this.endpoint = endpoint;
        this.client = client;
        this.converter = converter;
        this.requestInterceptor = requestInterceptor;
        this.errorHandler = errorHandler;
    }

    /**
     * 创建网络接口的实现
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // java.lang.reflect.Proxy can only implement interfaces, so classes are rejected up front
        // with the service name in the message.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("只能代理接口：" + service.getName());
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new GHRestHandler(this, getMethodInfoCache(service)));
    }

    /**
     * Creates the per-interface map on first use. Later calls with the same Class get the same map
     * instance back.
     */
    private Map<Method, GHMethodInfo> getMethodInfoCache(Class<?> service) {
        synchronized (serviceMethodInfoCache) {
            Map<Method, GHMethodInfo> methodInfoCache = serviceMethodInfoCache.get(service);
            if (methodInfoCache == null) {
                methodInfoCache = new LinkedHashMap<>();
                serviceMethodInfoCache.put(service, methodInfoCache);
            }
            return methodInfoCache;
        }
    }

    /**
     * 取方法的注解信息，第一次调用时解析并缓存
     */
    static GHMethodInfo getMethodInfo(Map<Method, GHMethodInfo> cache, Method method) {
        // Locking the per-interface map means each method is parsed once even under concurrent
        // calls. If the GHMethodInfo constructor throws, nothing is cached, so the next call
        // parses again and throws again.
        synchronized (cache) {
            GHMethodInfo methodInfo = cache.get(method);
            if (methodInfo == null) {
                methodInfo = new GHMethodInfo(method);
                cache.put(method, methodInfo);
            }
            return methodInfo;
        }
    }

    /**
     * 按注解信息和参数构造请求：先由拦截器添加公共参数（如请求头），再填入方法参数
     */
    Request createRequest(GHMethodInfo methodInfo, Object[] args) {
        // A fresh builder is made for each call, so one call's arguments don't carry into another.
        GHRequestBuilder requestBuilder = new GHRequestBuilder(endpoint, methodInfo, converter);
        requestInterceptor.intercept(requestBuilder);
        requestBuilder.setArguments(args);
        return requestBuilder.build();
    }

    /**
     * 同步执行：返回转换后的结果，失败时抛出错误处理器给出的异常
     */
    Object invokeSync(GHMethodInfo methodInfo, Request request, Object[] args) throws Throwable {
        try {
            // Only GHError is caught. The caller sees the handler's replacement, which may be any
            // Throwable.
            return execute(methodInfo, request).result;
        } catch (GHError error) {
            throw handleError(error);
        }
    }

    /**
     * 异步执行：在 HTTP 线程池中请求，结果或错误在主线程交给 callback
     */
    void invokeAsync(final GHMethodInfo methodInfo, final Request request, final GHCallback callback, Object[] args) {
        // The main-thread executor is fetched on the calling thread before the work is queued.
        // Both outcomes are posted through it, so GHCallback runs on the main thread.
        final Executor callbackExecutor = GHHelper.getMainLooper();
        GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                try {
                    final Result result = execute(methodInfo, request);
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(result.result, result.response);
                        }
                    });
                } catch (GHError error) {
                    // handleError may return something other than GHError, including its own
                    // IllegalStateException for a null result. That is wrapped as unexpectedError
                    // with the request URL, so failure receives a GHError on this path.
                    Throwable throwable = handleError(error);
                    final GHError failure = throwable instanceof GHError ? (GHError) throwable
                            : GHError.unexpectedError(request.urlString(), throwable);
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.failure(failure);
                        }
                    });
                }
            }
        });
    }

    /**
     * 某些错误码需要业务处理（如登录过期）时先执行，再交给错误处理器
     */
    private Throwable handleError(GHError error) {
        // The handler's extra logic runs first, only for HTTP errors whose status code it selects.
        // It runs on whichever thread called handleError: the HTTP pool for async calls, the
        // caller's thread for sync ones.
        if (error.getKind() == GHError.Kind.HTTP && errorHandler instanceof GHErrorHandlerContainDealForHttp) {
            GHErrorHandlerContainDealForHttp dealForHttp = (GHErrorHandlerContainDealForHttp) errorHandler;
            if (dealForHttp.isDealErrorCode(error.getResponse().code())) {
                dealForHttp.dealLogic();
            }
        }
        Throwable throwable = errorHandler.handleError(error);
        // Throwing a null would raise NullPointerException. Substituting an IllegalStateException
        // keeps the original error as its cause.
        if (throwable == null) {
            return new IllegalStateException("错误处理器返回了 null", error);
        }
        return throwable;
    }

    /**
     * Pairs the converted value with the response whose body has been buffered, so async callbacks
     * get both.
     */
    private static final class Result {
        final Object result;
        final Response response;

        Result(Object result, Response response) {
            this.result = result;
            this.response = response;
        }
    }

    private Result execute(GHMethodInfo methodInfo, Request request) {
        String url = request.urlString();
        Type type = methodInfo.responseObjectType;
        Response response;
        try {
            // An IOException is treated as a transport failure (networkError). Any other runtime
            // exception from OkHttp becomes unexpectedError. Both keep the URL.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            throw GHError.networkError(url, e);
        } catch (RuntimeException e) {
            throw GHError.unexpectedError(url, e);
        }
        L.tag("GH-HTTP");
        L.i("返回状态:" + response.code() + " " + url);
        // When the method declares Response as its result, the response is returned unread: no
        // status check, no conversion, and the caller gets the live body.
        if (type == Response.class) {
            return new Result(response, response);
        }
        // 读出内容后换成可再次读取的响应，供错误解析和回调使用
        byte[] bytes;
        // A missing body counts as zero bytes. Its media type is captured first so the rebuilt
        // bodies report the same content type.
        MediaType contentType = response.body() == null ? null : response.body().contentType();
        try {
            bytes = response.body() == null ? new byte[0] : response.body().bytes();
        } catch (IOException e) {
            throw GHError.networkError(url, e);
        }
        response = response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
        int code = response.code();
        // Any status outside 200 to 299, such as 304 or 404, becomes an HTTP error. It is built
        // from the buffered response together with the converter and the result type.
        if (code < 200 || code >= 300) {
            throw GHError.httpError(url, response, converter, type);
        }
        // 204 and 205 carry no content, and an empty body has nothing to parse, so the result is
        // null. For example, a 200 with zero bytes yields null rather than a conversion error.
        if (code == 204 || code == 205 || bytes.length == 0) {
            return new Result(null, response);
        }
        try {
            // The converter gets its own ResponseBody over the bytes, leaving the response's body
            // unread for later readers. Converter failures, checked or unchecked, become
            // conversionError.
            Object result = converter.fromBody(ResponseBody.create(contentType, bytes), type, response);
            return new Result(result, response);
        } catch (IOException | RuntimeException e) {
            throw GHError.conversionError(url, response, converter, type, e);
        }
    }

    /**
     * 构造器（GHHelper.getGHRestBuilder() 持有一个全局实例）
     */
    public static class Builder {
        /**
         * A null field means the setter was never called. build fills these with defaults.
         */
        private String endpoint;
        private OkHttpClient client;
        private GHConverter converter;
        private GHRequestInterceptor requestInterceptor;
        private GHErrorHandler errorHandler;

        /**
         * 接口地址，如 "http://127.0.0.1:8080"
         */
        public Builder setEndpoint(String endpoint) {
            // A blank endpoint such as "  " is rejected too, because its trimmed length is 0.
            // Every setter reports bad input with NullPointerException.
            if (endpoint == null || endpoint.trim().length() == 0) {
                throw new NullPointerException("接口地址不能为空");
            }
            this.endpoint = endpoint;
            return this;
        }

        public Builder setClient(OkHttpClient client) {
            if (client == null) {
                throw new NullPointerException("OkHttpClient 不能为空");
            }
            this.client = client;
            return this;
        }

        public Builder setConverter(GHConverter converter) {
            if (converter == null) {
                throw new NullPointerException("GHConverter 不能为空");
            }
            this.converter = converter;
            return this;
        }

        /**
         * 每个请求构造时调用，用于添加公共请求头和参数
         */
        public Builder setRequestInterceptor(GHRequestInterceptor requestInterceptor) {
            if (requestInterceptor == null) {
                throw new NullPointerException("GHRequestInterceptor 不能为空");
            }
            this.requestInterceptor = requestInterceptor;
            return this;
        }

        /**
         * 请求失败时调用，返回要抛出（同步）或回调（异步）的异常
         */
        public Builder setErrorHandler(GHErrorHandler errorHandler) {
            if (errorHandler == null) {
                throw new NullPointerException("GHErrorHandler 不能为空");
            }
            this.errorHandler = errorHandler;
            return this;
        }

        /**
         * 未设置的部分使用默认值：新的 OkHttpClient、GHGsonConverter、GHRequestInterceptor.NONE、GHErrorHandler.DEFAULT
         */
        public GHRestAdapter build() {
            // The endpoint is the only required setting.
            if (endpoint == null) {
                throw new IllegalArgumentException("需要先设置接口地址 setEndpoint");
            }
            return new GHRestAdapter(endpoint,
                    client != null ? client : new OkHttpClient(),
                    converter != null ? converter : new GHGsonConverter(),
                    requestInterceptor != null ? requestInterceptor : GHRequestInterceptor.NONE,
                    errorHandler != null ? errorHandler : GHErrorHandler.DEFAULT);
        }
    }
}
