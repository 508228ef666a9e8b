package com.atlassian.android.jira.core.common.internal.util.rx.observable

import com.atlassian.android.jira.core.common.internal.util.rx.PresenterConfig
import rx.Observable

/**
 * Stops the stream when the presenter's view detaches or the presenter is destroyed; a stream
 * stopped so gives nothing more, not even its end, since its handlers read the view.
 */
fun <O> Observable<O>.bindToPresenter(config: PresenterConfig): Observable<O> = Observable.defer {
    var stopped = false
    takeUntil(
        config.presenterLifecycle.filter {
            it == PresenterEvent.VIEW_DETACHED || it == PresenterEvent.DESTROYED
        }.doOnNext { stopped = true }
    ).concatWith(Observable.defer { if (stopped) Observable.never() else Observable.empty() })
}

/**
 * Delivers the items on the main thread while the presenter's view is attached.
 */
fun <O> Observable<O>.emitWithView(config: PresenterConfig): Observable<O> =
    observeOn(config.mainThreadScheduler).bindToPresenter(config)

/**
 * Does the work on the I/O scheduler and delivers the items on the main thread while the
 * presenter's view is attached.
 */
fun <O> Observable<O>.withDefaultBindings(config: PresenterConfig): Observable<O> =
    subscribeOn(config.ioThreadScheduler).emitWithView(config)

/**
 * Runs the loading action on the main thread when the stream is subscribed.
 */
fun <O> Observable<O>.withLoadingState(config: PresenterConfig, loadingAction: () -> Unit): Observable<O> =
    doOnSubscribe { loadingAction() }.subscribeOn(config.mainThreadScheduler)

/**
 * Shows a failure on the presenter's view, with [retry] as its action, and ends the stream
 * without an error.
 */
fun <O> Observable<O>.withErrorHandling(
    config: PresenterConfig,
    requestCode: Int,
    retry: () -> Unit = {}
): Observable<O> =
    observeOn(config.mainThreadScheduler)
        .onErrorResumeNext { error ->
            config.attachedView?.showError(error, requestCode, retry)
            Observable.empty()
        }
