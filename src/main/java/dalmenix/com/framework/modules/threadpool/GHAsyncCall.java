/*
 * Runnable named after the method it runs asynchronously.
 */
package dalmenix.com.framework.modules.threadpool;

/**
 * <pre>
 *     desc   : 异步调用任务，以方法名命名。
 * </pre>
 */
public abstract class GHAsyncCall extends GHRunnable {
    public GHAsyncCall(String methodName) {
        // For example, "load" gives "ZWC Method Name isload".
        super("ZWC Method Name is"+methodName);
    }
}
