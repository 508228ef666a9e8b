package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import java.io.Serializable

/**
 * The issue is identified by issueId or issueKey; issueIdOrKey prefers the id when both are set.
 */
data class ViewIssueParams(
    val issueKey: String? = null,
    val issueId: Long? = null,
    val commentId: Long? = null,
    val originalURL: String? = null,
    val stackTrace: AnalyticStackTrace,
    val analyticAttributeMeta: AnalyticAttributeMeta? = null, // analytic attributes handed to the issue view
    val needStartApdex: Boolean = false
) : Serializable
