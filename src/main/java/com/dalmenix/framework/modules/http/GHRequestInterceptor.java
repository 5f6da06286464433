package com.dalmenix.framework.modules.http;

public interface GHRequestInterceptor {

	/**
	 * 拦截并处理请求
	 *
	 * @param request 请求处理
	 */
	void intercept(RequestFacade request);

	/**
	 * No-op interceptor for requests that need no extra headers or parameters.
	 */
	static final GHRequestInterceptor NONE = new GHRequestInterceptor() {
		@Override
		public void intercept(RequestFacade request) {
		}
	};

	/**
	 * View of the request being built; interceptors add headers, path and query parameters through
	 * it.
	 */
	interface RequestFacade {
		/**
		 * 添加需转码的路径参数
		 *
		 * @param key   所需转码的参数名
		 * @param value 所需转码的参数值
		 */
		void addEncodePathParam(String key, String value);

		/**
		 * 添加路径参数
		 *
		 * @param key   路径参数名
		 * @param value 路径参数值
		 */
		void addPathParam(String key, String value);

		/**
		 * 添加请求头
		 *
		 * @param key   请求头参数名
		 * @param value 请求头参数值
		 */
		void addHeader(String key, String value);

		/**
		 * 添加请求参数
		 *
		 * @param key   所需转码的请求参数名
		 * @param value 所需转码的请求参数值
		 */
		void addEncodeQueryParam(String key, String value);

		/**
		 * 添加请求参数
		 *
		 * @param key   请求参数名
		 * @param value 请求参数值
		 */
		void addQueryParam(String key, String value);
	}
}
