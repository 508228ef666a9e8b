/*
 * Holds one shared header map, null until set. Its getter is synchronized, and only this object
 * can assign it.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

@Suppress("unused")
object AnalyticsAuthHeaderProvider {
    @get:Synchronized
    internal var authHeaders: Map<String, String>? = null
        private set
}
