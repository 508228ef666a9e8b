/*
 * Builds a new analytics stack trace whose namespace is the version detail screen, each time it is
 * invoked; the fragment passes one into the parameters for opening an issue.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

internal object VersionDetailAnalyticsStackTrace : () -> AnalyticStackTrace {
    override fun invoke() =
        AnalyticStackTrace(AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.VersionDetail))
}
