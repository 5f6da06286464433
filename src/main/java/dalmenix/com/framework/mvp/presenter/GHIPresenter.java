/*
 * Presenter contract for tag, attached view, detach and method error reporting.
 */
package dalmenix.com.framework.mvp.presenter;

public interface GHIPresenter<T> {
    String initTag();

    T getView();

    boolean isCallBack();

    void detach();

    void methodError(String method, Throwable error);
}
