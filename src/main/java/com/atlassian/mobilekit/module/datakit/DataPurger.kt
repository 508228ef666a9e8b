package com.atlassian.mobilekit.module.datakit

/** Removes everything from a store. */
interface DataPurger {
    fun removeAll()
}
