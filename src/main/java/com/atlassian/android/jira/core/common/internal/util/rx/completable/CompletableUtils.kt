package com.atlassian.android.jira.core.common.internal.util.rx.completable

import com.atlassian.android.jira.core.common.internal.util.rx.PresenterConfig
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withErrorHandling
import rx.Completable
import rx.Subscription

/**
 * Subscribes to a Completable without carrying about handling errors.
 * Errors are ignored.
 * Example:
 *
 * ```
 * getIssue()
 *      .subscribeWithNoErrorHandling()
 * ```
 *
 * @param func action to execute on completion
 * @return Instance of Subscription
 */
fun Completable.subscribeWithNoErrorHandling(func: () -> Unit = {}): Subscription =
        subscribe(func, { })

/**
 * Subscribes to a Completable only handling onError branch.
 * Example:
 *
 * ```
 * getIssue()
 *      .subscribeOnError({error -> })
 * ```
 * @return Instance of Subscription
 */
fun Completable.subscribeOnError(onError: (Throwable) -> Unit): Subscription =
        subscribe({ /* NO-OP */ }, onError)

/**
 * Does the work on the I/O scheduler and completes on the main thread while the presenter's view
 * is attached.
 */
fun Completable.withDefaultBindings(config: PresenterConfig): Completable =
    toObservable<Any>().withDefaultBindings(config).toCompletable()

/**
 * Shows a failure on the presenter's view, with [retry] as its action, and completes without an
 * error.
 */
fun Completable.withErrorHandling(config: PresenterConfig, requestCode: Int, retry: () -> Unit = {}): Completable =
    toObservable<Any>().withErrorHandling(config, requestCode, retry).toCompletable()
