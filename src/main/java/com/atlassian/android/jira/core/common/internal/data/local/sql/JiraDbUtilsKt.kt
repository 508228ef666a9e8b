/*
 * Rx Single extensions that replace a "not found" error with a fallback. One pair matches
 * EntryNotFound, the other Room's EmptyResultSetException.
 */
@file:JvmName("JiraDbUtilsKt")

package com.atlassian.android.jira.core.common.internal.data.local.sql

import androidx.room.EmptyResultSetException
import rx.Single

/**
 * Any other error passes through unchanged, and a successful value is never replaced.
 */
fun <T> Single<T>.defaultIfNoEntry(defaultSingle: Single<T>): Single<T> = onErrorResumeNext { throwable ->
    when (throwable) {
        is EntryNotFound -> defaultSingle
        else -> Single.error(throwable)
    }
}

@Suppress("unused")
fun <T> Single<T>.defaultIfEmptyResult(defaultSingle: Single<T>): Single<T> = onErrorResumeNext { throwable ->
    when (throwable) {
        is EmptyResultSetException -> defaultSingle
        else -> Single.error(throwable)
    }
}

/**
 * The default is wrapped with Single.just, so it is evaluated when this is called, before any
 * subscription.
 */
fun <T> Single<T>.defaultIfNoEntry(defaultValue: T): Single<T> = defaultIfNoEntry(defaultSingle = Single.just(defaultValue))


fun <T> Single<T>.defaultIfEmptyResult(defaultValue: T): Single<T> = defaultIfEmptyResult(defaultSingle = Single.just(defaultValue))
