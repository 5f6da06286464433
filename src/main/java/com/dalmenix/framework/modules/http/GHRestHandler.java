/*
 * Turns calls on a dynamic proxy into HTTP requests. For each interface call, the adapter looks up
 * its method info through the shared cache and builds an OkHttp Request from it. The call then
 * runs synchronously or asynchronously, as the method info says.
 */
package com.dalmenix.framework.modules.http;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.common.utils.proxy.BaseHandler;
import com.squareup.okhttp.Request;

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
		// Short-circuit Object methods (Object#toString()) to prevent RPC.
		if (method.getDeclaringClass() == Object.class) {
			L.tag("ZWC-Method");
			L.i("直接执行" + method.getName());
			// Runs on this handler, not the proxy, so equals, hashCode and toString never become
			// requests.
			return method.invoke(this, args);
		}
		//获取对应需要调用的接口注解信息
		GHMethodInfo methodInfo = GHRestAdapter.getMethodInfo(methodDetailsCache, method);
		//创建请求，根据网络接口注解信息,请求链接（表框架层也叫地址解析）
		Request request = ghRestAdapter.createRequest(methodInfo, args);
		switch (methodInfo.executionType) {
			case SYNC:
				return ghRestAdapter.invokeSync(methodInfo, request, args);
			case ASYNC:
				// The last argument must be the GHCallback; the proxy call returns null and the
				// result arrives through that callback.
				ghRestAdapter.invokeAsync(methodInfo, request, (GHCallback) args[args.length - 1], args);
				return null;
			default:
				throw new IllegalStateException("未知的反应类型" + methodInfo.executionType);
		}
	}
}
