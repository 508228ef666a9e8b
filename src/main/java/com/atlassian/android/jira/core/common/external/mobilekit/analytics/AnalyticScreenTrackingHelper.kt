/*
 * Supplies the default screen tracking properties, which mark the app as installed.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

object AnalyticScreenTrackingHelper {
    val defaultScreenTracking: Map<String, Any> get() {
        return mapOf("appType" to "installed")
    }
}
