/*
 * Adapts RxJava's SingleObserver to overridable hooks: a subscription reaches onStart, a value
 * reaches onSuc, an error reaches onFail, and then either outcome reaches onFinish with a success
 * flag.
 */
package com.lanbelio.rxjava;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * SingleObserver that forwards to overridable hooks; exceptions thrown by
 * onSuc/onFail are caught so that onFinish always runs.
 **/
public class SimpleSingleObserver<T> implements SingleObserver<T> {
    @Override
    public final void onSubscribe(Disposable d) {
        onStart(d);
    }

    public void onStart(Disposable d) {
    }

    @Override
    public final void onSuccess(T t) {
        try {
            onSuc(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onFinish(true, t, null);
    }

    public void onSuc(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        try {
            // The error arrives wrapped in a new Exception, with the original as its cause, while
            // onFinish below gets the original; an Error thrown by a hook is not caught.
            onFail(new Exception(e));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        onFinish(false, null, e);
    }

    public void onFail(Exception e) {
    }

    public void onFinish(boolean isSuc, T t, Throwable throwable) {
    }
}
