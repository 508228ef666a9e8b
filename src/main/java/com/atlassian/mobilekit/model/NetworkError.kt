package com.atlassian.mobilekit.model

/**
 * A failed network call, with the HTTP status code it returned.
 */
class NetworkError<T>(cause: Throwable, val code: Int) : Result.Error(cause)
