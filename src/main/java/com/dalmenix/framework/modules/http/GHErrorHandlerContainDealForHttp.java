package com.dalmenix.framework.modules.http;

/**
 * 错误处理 包含处理
 */
public interface GHErrorHandlerContainDealForHttp extends GHErrorHandler{
	/**
	 * 某些错误码需要进行业务操作 返回true
	 */
	boolean isDealErrorCode(int errorCode);

	/**
	 * 执行错误码对应的业务操作
	 */
	void dealLogic();
}
