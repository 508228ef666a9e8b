package com.atlassian.android.jira.core.common.external.mobilekit.analytics

object AnalyticScreenTrackingHelper {
    fun getDefaultScreenTracking(): Map<String, Any> {
        // Returns a new single-entry map on every call; appType is always installed.
        return mapOf("appType" to "installed")
    }
}
