/*
 * Receives a request's parsed model with its OkHttp response, or an error.
 */
package com.dalmenix.framework.modules.http;

import com.squareup.okhttp.Response;

public interface GHCallback<T> {
	void success(T model, Response response);

	/**
	 * 请求失败
	 *
	 * @param error 错误详情
	 */
	void failure(GHError error);
}
