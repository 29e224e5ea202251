package com.solnoza.ccvexchange;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;

/**
 * Robolectric keeps the framework on the test class path, where android.os.Build can't be
 * initialised outside the sandbox; rx's thread pools ask it for the Android version and fail.
 * CCVButton's throttleFirst only reads the time from the computation scheduler, so the tests give
 * rx schedulers without those pools (set by surefire's rxjava.plugin.RxJavaSchedulersHook.implementation).
 */
public class RobolectricSchedulersHook extends RxJavaSchedulersHook {

    @Override
    public Scheduler getComputationScheduler() {
        // immediate runs work at once on the calling thread and needs no pool, while still giving
        // throttleFirst a current time.
        return Schedulers.immediate();
    }

    @Override
    public Scheduler getIOScheduler() {
        return Schedulers.immediate();
    }
}
