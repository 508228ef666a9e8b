package com.atlassian.android.jira.core.common.internal.util.rx

import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import kotlinx.coroutines.Dispatchers

/**
 * A single that runs [block] on each subscription, on the subscribing thread until it first
 * suspends, and gives its result.
 */
fun <T> Single(block: suspend () -> T): rx.Single<T> = rxSingle(Dispatchers.Unconfined) { block() }

/**
 * A completable that runs [block] on each subscription, on the subscribing thread until it first
 * suspends, and completes when it returns.
 */
fun Completable(block: suspend () -> Unit): rx.Completable = rxCompletable(Dispatchers.Unconfined) { block() }
