/*
 * Contract for a serializable presenter tied to a view of type T, with detach and error reporting.
 */
package com.dalmenix.framework.mvp.presenter;

import java.io.Serializable;

/**
 * The IPresenter
 */

public interface GHIPresenter<T> extends Serializable{
    T getView();
    void detach();
    boolean isCallBack();
    String initTag();
    void methodError(String type,Throwable e);

}
