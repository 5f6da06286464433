/*
 * Describes a failed request as a RuntimeException carrying its kind, URL, the response if one
 * arrived, the converter and the expected result type. The constructor reads the response body
 * into memory once and swaps in a rebuilt response holding those bytes. Because of that,
 * getResponse() and every getBodyAs call can read the body again. The static factories choose the
 * kind and message for each failure.
 */
package com.dalmenix.framework.modules.http;

import com.dalmenix.framework.modules.http.converter.GHConverter;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * <pre>
 *     desc   : 网络请求错误。NETWORK：连接失败；HTTP：服务器返回非 2xx 状态码；
 *              CONVERSION：返回数据无法转换；UNEXPECTED：其他错误。
 *              HTTP 错误保留响应（getResponse()），其内容可多次用 getBody()/getBodyAs() 解析。
 * </pre>
 */
public class GHError extends RuntimeException {

    public enum Kind {
        NETWORK, CONVERSION, HTTP, UNEXPECTED
    }

    private final String url;
    private final Response response;
    private final GHConverter converter;
    private final Type successType;
    private final Kind kind;
    /**
     * 响应内容（读出后保存，可重复解析）
     */
    private final byte[] bodyBytes;
    private final MediaType bodyType;

    GHError(String message, String url, Response response, GHConverter converter, Type successType,
            Kind kind, Throwable exception) {
        super(message, exception);
        this.url = url;
        this.converter = converter;
        this.successType = successType;
        this.kind = kind;
        byte[] bytes = null;
        MediaType type = null;
        if (response != null && response.body() != null) {
            type = response.body().contentType();
            try {
                // bytes() consumes the body, which is why the response is rebuilt below from the
                // copy.
                bytes = response.body().bytes();
            } catch (IOException e) {
                // A failed read leaves an empty body rather than none, so getBodyAs still tries to
                // convert it.
                bytes = new byte[0];
            }
            response = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
        }
        this.response = response;
        this.bodyBytes = bytes;
        this.bodyType = type;
    }

    /**
     * The exception is required here and in the other factories that take one; its message becomes
     * the error message.
     */
    public static GHError networkError(String url, IOException exception) {
        return new GHError(exception.getMessage(), url, null, null, null, Kind.NETWORK, exception);
    }

    public static GHError conversionError(String url, Response response, GHConverter converter,
                                          Type successType, Throwable exception) {
        return new GHError(exception.getMessage(), url, response, converter, successType, Kind.CONVERSION, exception);
    }

    public static GHError httpError(String url, Response response, GHConverter converter, Type successType) {
        // The status line becomes the message, for example 404 Not Found.
        String message = response.code() + " " + response.message();
        return new GHError(message, url, response, converter, successType, Kind.HTTP, null);
    }

    public static GHError unexpectedError(String url, Throwable exception) {
        return new GHError(exception.getMessage(), url, null, null, null, Kind.UNEXPECTED, exception);
    }

    /**
     * 请求地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 服务器的响应；连接失败和其他错误时为 null
     */
    public Response getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    public boolean isNetworkError() {
        return kind == Kind.NETWORK;
    }

    /**
     * 接口方法期望的结果类型
     */
    public Type getSuccessType() {
        return successType;
    }

    /**
     * 将错误响应内容解析为接口方法的结果类型
     */
    public <T> T getBody() {
        return getBodyAs(successType);
    }

    /**
     * 将错误响应内容解析为指定类型；无响应时为 null，无法解析时抛出 RuntimeException
     */
    @SuppressWarnings("unchecked")
    public <T> T getBodyAs(Type type) {
        // Network and unexpected errors have neither a body nor a converter, so they give null; an
        // HTTP error with an empty body is still passed to the converter.
        if (bodyBytes == null || converter == null) {
            return null;
        }
        try {
            // A fresh ResponseBody is built on every call, so the body can be parsed any number of
            // times and as different types.
            return (T) converter.fromBody(ResponseBody.create(bodyType, bodyBytes), type, response);
        } catch (IOException e) {
            // IO failures from the converter are rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "GHError{" + kind + ", url=" + url + ", message=" + getMessage() + "}";
    }
}
