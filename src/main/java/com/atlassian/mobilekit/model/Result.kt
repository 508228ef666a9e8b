package com.atlassian.mobilekit.model

/**
 * The outcome of an operation: a value, or the failure that stopped it.
 */
sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()

    open class Error(open val cause: Throwable) : Result<Nothing>()
}

/** The value of a success, or null for an error. */
fun <T> Result<T>.getOrNull(): T? = when (this) {
    is Result.Success -> value
    is Result.Error -> null
}

/** The value of a success; an error throws its cause. */
fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Result.Success -> value
    is Result.Error -> throw cause
}
