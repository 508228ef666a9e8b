package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.common.account.model.User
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
    val needStartApdex: Boolean = false,
    val userToBeMentioned: User? = null, // a user the comment editor starts by mentioning
    val hasContextualNotifications: Boolean = false,
    val experienceId: String? = null // the experience that opening the issue continues
) : Serializable
