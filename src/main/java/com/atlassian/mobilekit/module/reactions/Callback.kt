package com.atlassian.mobilekit.module.reactions

/**
 * Used to handle async operations with reactions SDK.
 */
interface Callback<T> {

    /**
     * Executed in case of successful operation.
     */
    fun onSuccess(value: T)

    /**
     * Executed in case of failure.
     */
    fun onFailure(throwable: Throwable)
}
