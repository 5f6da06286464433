/*
 * Parses one service interface method by reflection into the data a request needs: the HTTP verb,
 * the path split from any fixed query, headers from @Headers with Content-Type held apart, and one
 * network annotation for each request parameter. The constructor first picks sync or async from
 * the return type and the last parameter. That choice fixes the result type and whether the
 * trailing callback is left out of parameter parsing. Method annotations are read next, then
 * parameter annotations. Each validation failure throws IllegalArgumentException naming the
 * declaring class and method, so a bad declaration fails as soon as the method is parsed.
 */
package com.dalmenix.framework.modules.http;

import com.dalmenix.framework.modules.http.annotations.Body;
import com.dalmenix.framework.modules.http.annotations.GET;
import com.dalmenix.framework.modules.http.annotations.Header;
import com.dalmenix.framework.modules.http.annotations.Headers;
import com.dalmenix.framework.modules.http.annotations.POST;
import com.dalmenix.framework.modules.http.annotations.Part;
import com.dalmenix.framework.modules.http.annotations.Path;
import com.dalmenix.framework.modules.http.annotations.Query;
import com.dalmenix.framework.modules.http.annotations.QueryMap;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <pre>
 *     desc   : 网络接口方法的注解信息（请求方式、路径、固定查询参数、请求头、参数注解、同步或异步、返回类型），
 *              每个方法解析一次后由 GHRestAdapter 缓存。
 * </pre>
 */
final class GHMethodInfo {
    /**
     * 同步：方法直接返回结果；异步：最后一个参数为 GHCallback，方法返回 void
     */
    enum ExecutionType {
        SYNC, ASYNC
    }

    final Method method;
    final ExecutionType executionType;
    /**
     * 结果类型：同步时为方法的返回类型，异步时为 GHCallback 的泛型参数
     */
    final Type responseObjectType;

    String requestMethod;
    String requestUrl;
    /**
     * Fixed query taken from the path after '?'. It is null when the path has no '?' or ends with
     * it.
     */
    String requestQuery;
    com.squareup.okhttp.Headers headers;
    String contentTypeHeader;
    /**
     * 每个参数（异步时不含最后的 GHCallback）对应的注解
     */
    Annotation[] requestParamAnnotations;

    GHMethodInfo(Method method) {
        this.method = method;
        Class<?>[] parameterTypes = method.getParameterTypes();
        // Async needs all three conditions: a void return, at least one parameter, and a last
        // parameter assignable to GHCallback. A non-void method is sync even when its last
        // parameter is a callback, and that callback is then parsed as an ordinary request
        // parameter.
        if (method.getReturnType() == void.class && parameterTypes.length > 0
                && GHCallback.class.isAssignableFrom(parameterTypes[parameterTypes.length - 1])) {
            executionType = ExecutionType.ASYNC;
            responseObjectType = callbackResponseType(method);
        } else if (method.getReturnType() != void.class) {
            executionType = ExecutionType.SYNC;
            responseObjectType = method.getGenericReturnType();
        } else {
            throw methodError("方法需要有返回类型，或以 GHCallback 作为最后一个参数");
        }
        // The order matters, because parseParameterAnnotations reads executionType and so must run
        // after the branch above has set it.
        parseMethodAnnotations();
        parseParameterAnnotations();
    }

    /**
     * For a parameter declared as GHCallback<User>, the type is parameterized and User is
     * returned. A raw GHCallback yields Object.class. Only called on the async path, where at
     * least one parameter exists.
     */
    private static Type callbackResponseType(Method method) {
        Type[] types = method.getGenericParameterTypes();
        Type callbackType = types[types.length - 1];
        if (callbackType instanceof ParameterizedType) {
            return ((ParameterizedType) callbackType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private void parseMethodAnnotations() {
        // Annotations other than the three below are ignored. A second verb annotation is rejected
        // inside setRequestMethod.
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                setRequestMethod("GET", ((GET) annotation).value());
            } else if (annotation instanceof POST) {
                setRequestMethod("POST", ((POST) annotation).value());
            } else if (annotation instanceof Headers) {
                String[] values = ((Headers) annotation).value();
                if (values.length == 0) {
                    throw methodError("@Headers 不能为空");
                }
                parseHeaders(values);
            }
        }
        if (requestMethod == null) {
            throw methodError("缺少请求方法注解（@GET 或 @POST）");
        }
    }

    private void setRequestMethod(String method, String path) {
        if (requestMethod != null) {
            throw methodError("只能有一个请求方法注解：" + requestMethod + " 与 " + method);
        }
        if (path == null || path.length() == 0) {
            throw methodError("接口路径不能为空");
        }
        requestMethod = method;
        // 路径中的固定查询参数单独保存，请求时再接上其他查询参数
        int question = path.indexOf('?');
        // Worked cases: "/api/x?a=1" gives url "/api/x" and query "a=1"; "/api/x?" gives url
        // "/api/x" with query left null; "/api/x" is kept whole.
        if (question != -1 && question < path.length() - 1) {
            requestUrl = path.substring(0, question);
            requestQuery = path.substring(question + 1);
        } else {
            requestUrl = question == -1 ? path : path.substring(0, question);
        }
    }

    private void parseHeaders(String[] values) {
        com.squareup.okhttp.Headers.Builder builder = new com.squareup.okhttp.Headers.Builder();
        for (String header : values) {
            // Each entry is split at its first colon and both sides are trimmed, so "Accept:
            // application/json" becomes name "Accept" and value "application/json". A colon at
            // index 0, as in ": x", or a colon as the last character, as in "Accept:", is
            // rejected, as is an entry with no colon.
            int colon = header.indexOf(':');
            if (colon <= 0 || colon == header.length() - 1) {
                throw methodError("@Headers 的格式应为 \"名称: 值\"，实际为：" + header);
            }
            String name = header.substring(0, colon).trim();
            String value = header.substring(colon + 1).trim();
            // Content-Type is matched case-insensitively. If it is listed twice, the later value
            // overwrites the earlier one.
            if ("Content-Type".equalsIgnoreCase(name)) {
                contentTypeHeader = value;
            } else {
                builder.add(name, value);
            }
        }
        headers = builder.build();
    }

    private void parseParameterAnnotations() {
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        int count = parameterAnnotations.length;
        // Async methods skip the trailing GHCallback, so requestParamAnnotations is indexed like
        // the request arguments without the callback.
        if (executionType == ExecutionType.ASYNC) {
            count = count - 1;
        }
        requestParamAnnotations = new Annotation[count];
        boolean hasBody = false;
        for (int i = 0; i < count; i++) {
            Annotation found = null;
            // Other annotations on the parameter are ignored. Only the six network types count,
            // and a parameter must carry exactly one of them.
            for (Annotation annotation : parameterAnnotations[i]) {
                Class<? extends Annotation> type = annotation.annotationType();
                if (type == Path.class || type == Query.class || type == QueryMap.class
                        || type == Header.class || type == Body.class || type == Part.class) {
                    if (found != null) {
                        throw methodError("参数 #" + (i + 1) + " 有多个网络注解");
                    }
                    if (type == Body.class) {
                        // hasBody spans all parameters, so a second @Body anywhere in the method
                        // fails.
                        if (hasBody) {
                            throw methodError("只能有一个 @Body 参数");
                        }
                        hasBody = true;
                    }
                    found = annotation;
                }
            }
            if (found == null) {
                throw methodError("参数 #" + (i + 1) + " 没有网络注解");
            }
            requestParamAnnotations[i] = found;
        }
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw methodError(...) and
     * the compiler sees the branch end. Messages read like "UserApi.login: ...".
     */
    private RuntimeException methodError(String message) {
        return new IllegalArgumentException(method.getDeclaringClass().getSimpleName() + "." + method.getName() + ": " + message);
    }
}
