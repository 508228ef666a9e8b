package com.atlassian.mobilekit.module.datakit

/** Removes the values whose hard expiration has passed. */
interface ExpirableDataPurger {
    fun removeAllExpired()
}
