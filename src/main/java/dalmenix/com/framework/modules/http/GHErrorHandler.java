/*
 * Turns a request error into the throwable to report; the default logs the error and returns it
 * unchanged.
 */
package dalmenix.com.framework.modules.http;

import dalmenix.com.framework.common.log.L;

public interface GHErrorHandler {
    GHErrorHandler DEFAULT = new GHErrorHandler() {
        @Override
        public Throwable handleError(GHError cause) {
            L.e(cause.toString());
            return cause;
        }
    };
    Throwable handleError(GHError cause);
}
