/*
 * Unwraps Kotlin Results while letting cancellation propagate. Cancellation exceptions are
 * rethrown, and other failures go to a handler or pass through.
 */
package com.atlassian.mobilekit.module.authentication.utils

import java.util.concurrent.CancellationException

inline fun <reified R> Result<*>.catchNotCancelled(
    handle: (Throwable) -> R?
): R {
    var result: Any? = getOrNull()
    exceptionOrNull()?.also { throwable ->
        if (throwable is CancellationException) {
            throw throwable
        }
        // If handle returns null, result stays null and the require below fails with
        // IllegalArgumentException. A successful null value, or a value that is not an R, fails
        // the same way.
        handle(throwable)?.also {
            result = it
        }
    }
    require(result is R) { "non null result expected" }
    return result
}

fun <T> Result<T>.throwIfCancelled(
    onCancelled: (CancellationException) -> Unit = {}
) = apply {
    val exception = exceptionOrNull()
    if (exception is CancellationException) {
        // onCancelled sees the exception before it is rethrown. Successes and other failures pass
        // through unchanged.
        onCancelled(exception)
        throw exception
    }
}
