package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result

/** Removes everything from a store without blocking the caller. */
interface AsyncDataPurger {
    suspend fun removeAllAsync(): Result<Unit>
}
