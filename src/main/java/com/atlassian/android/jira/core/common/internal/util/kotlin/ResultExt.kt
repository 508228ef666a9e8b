/*
 * Unwraps a Result, rethrowing CancellationException and passing any other failure to handle for a
 * fallback. A null success value or null fallback throws IllegalArgumentException.
 */
package com.atlassian.android.jira.core.common.internal.util.kotlin

import java.util.concurrent.CancellationException

internal inline fun <reified R> Result<R>.catchNotCancelled(handle: (e: Throwable) -> R): R =
    this.exceptionOrNull()
        ?.run {
            if (this is CancellationException) throw this
            handle(this)
        }.run { if (this != null || isFailure) this else getOrNull() }
        .run { requireNotNull(this, { "non null result expected" }) }
