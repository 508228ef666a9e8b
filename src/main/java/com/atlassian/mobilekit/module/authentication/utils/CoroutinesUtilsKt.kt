package com.atlassian.mobilekit.module.authentication.utils

import java.util.concurrent.CancellationException

/**
 * Throws a kotlinx.coroutines.CancellationException if a coroutine was cancelled,
 * otherwise returns the input result value.
 */
fun <T> Result<T>.throwIfCancelled() = apply {
    // Rethrowing keeps runCatching from swallowing coroutine cancellation. Successes and other
    // failures return this same Result unchanged.
    val exception = exceptionOrNull()
    if (exception is CancellationException) {
        throw exception
    }
}
