package com.atlassian.mobilekit.model

/**
 * A failed network call, with the HTTP status code it returned.
 */
open class NetworkError(cause: Throwable, val code: Int) : Result.Error(cause)
