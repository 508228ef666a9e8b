/*
 * Adapts the Observable presenter helpers to Single. Each extension converts to an Observable,
 * applies the Observable version with the same PresenterConfig, and converts back with toSingle.
 * Each legacy function wraps the matching extension in a Single.Transformer for use with compose.
 */
package com.atlassian.android.jira.core.common.internal.util.rx.single

import com.atlassian.android.jira.core.common.internal.util.rx.PresenterConfig
import com.atlassian.android.jira.core.common.internal.util.rx.observable.bindToPresenter
import com.atlassian.android.jira.core.common.internal.util.rx.observable.emitWithView
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withLoadingState
import rx.Completable
import rx.Single
import rx.Subscription

/**
 * The empty error handler swallows errors, so a failure ends the subscription without reaching
 * func.
 */
fun <O> Single<O>.subscribeWithNoErrorHandling(func: (O) -> Unit): Subscription = subscribe({ func(it) }, {})

fun <T> Single<T>.appendCompletable(action: Completable): Single<T> {
    // Emits the original value only after action completes; if action fails, its error replaces
    // the value.
    return flatMap { action.andThen(Single.just(it)) }
}

/**
 * toSingle errors if the wrapped chain emits no item or more than one, so the Observable helper
 * must keep exactly one.
 */
fun <O : Any> Single<O>.withDefaultBindings(config: PresenterConfig): Single<O> =
    toObservable().withDefaultBindings(config).toSingle()

fun <O : Any> legacyWithDefaultBindings(config: PresenterConfig) =
    Single.Transformer<O, O> { it.withDefaultBindings(config) }

fun <O> Single<O>.emitWithView(config: PresenterConfig): Single<O> =
    toObservable().emitWithView(config).toSingle()

fun <O> legacyEmitWithView(config: PresenterConfig) =
    Single.Transformer<O, O> { it.emitWithView(config) }

fun <O> Single<O>.bindToPresenter(config: PresenterConfig): Single<O> =
    toObservable().bindToPresenter(config).toSingle()

fun <O> legacyBindToPresenter(config: PresenterConfig) =
    Single.Transformer<O, O> { it.bindToPresenter(config) }

fun <O> Single<O>.withLoadingState(config: PresenterConfig, loadingAction: () -> Unit): Single<O> =
    toObservable().withLoadingState(config, loadingAction).toSingle()

/**
 * Defaults to a no-op loading action, whereas the extension requires one.
 */
fun <O> legacyWithLoadingState(config: PresenterConfig, loadingAction: () -> Unit = {}) =
    Single.Transformer<O, O> { it.withLoadingState(config, loadingAction) }

fun <O> Single<O>.withErrorHandling(config: PresenterConfig, requestCode: Int, retry: () -> Unit = {}): Single<O> =
    toObservable().withErrorHandling(
        config,
        requestCode,
        retry
    ).toSingle()

fun <O> legacyWithErrorHandling(config: PresenterConfig, requestCode: Int, retry: () -> Unit = {}) =
    Single.Transformer<O, O> { it.withErrorHandling(config, requestCode, retry) }
