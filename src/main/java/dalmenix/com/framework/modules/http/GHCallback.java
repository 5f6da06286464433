/*
 * Callback that receives either the parsed result with its OkHttp response, or an error.
 */
package dalmenix.com.framework.modules.http;

import com.squareup.okhttp.Response;

/**
 * http请求返回的回调接口
 */
public interface GHCallback<T> {

    void success(T t, Response response);

    void failure(GHError error);
}
