/*
 * Singleton function that returns a new analytics stack trace holding one namespace, the Projects
 * screen. Each call builds a fresh instance, so callers can pass the object wherever a stack-trace
 * provider is expected.
 */
package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

internal object ParentProjectsFragmentAnalyticsStackTrace : () -> AnalyticStackTrace {
    override fun invoke(): AnalyticStackTrace {
        return AnalyticStackTrace(AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.Projects))
    }
}
