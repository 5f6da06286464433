/*
 * Maps a GHError to the Throwable to report, with a logging default.
 */
package com.dalmenix.framework.modules.http;

import com.dalmenix.framework.common.log.L;

/**
 * 错误处理
 */
public interface GHErrorHandler {
	/**
	 * 处理异常
	 *
	 * @return 异常
	 */
	Throwable handleError(GHError e);

	static final GHErrorHandler DEFAULT = new GHErrorHandler() {
		@Override
		public Throwable handleError(GHError e) {
			// Logs, then hands the same error back unchanged.
			L.e(e.toString());
			return e;
		}
	};
}
