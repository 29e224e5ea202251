package com.solnoza.ccvexchange.jpurse.listeners;

/**
 * Listener that receives the outcome of an asynchronous method call.
 *
 * @param <T>
 */
public interface AsyncCallbackListener<T> {

    /**
     * Exactly one of these callbacks is expected for each call that is started.
     */
    void onSuccess(T object);

    void onError(Throwable e);

    void onTaskNotStarted();

}
