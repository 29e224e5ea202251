package com.solnoza.ccvexchange.observers;

import rx.Observer;

/**
 * Observer whose callbacks do nothing, so subclasses override only the ones they need. An error
 * that is not handled by an override is dropped here instead of being rethrown.
 */
public class DataObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {

    }

    /**
     * Under the Rx contract a stream ends with either this or onCompleted, never both.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }
}
