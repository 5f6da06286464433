/*
 * Error handler extended with an error-code check and a separate no-argument action.
 */
package dalmenix.com.framework.modules.http;

public interface GHErrorHandlerContainDealForHttp extends GHErrorHandler {

    void dealLogic();
    boolean isDealErrorCode(int errorCode);
}
