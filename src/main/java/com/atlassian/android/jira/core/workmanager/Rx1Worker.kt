/*
 * Adapts RxJava 1 work to WorkManager's RxJava 2 RxWorker.
 */
package com.atlassian.android.jira.core.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Single

abstract class Rx1Worker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    /**
     * Creates work in a RxJava 1.x context
     */
    protected abstract fun createRx1Work(): rx.Single<ListenableWorker.Result>

    /**
     * Final so subclasses cannot skip the conversion; a new Rx1 Single is built on each call.
     */
    final override fun createWork(): Single<ListenableWorker.Result> = RxJavaInterop.toV2Single(createRx1Work())
}
