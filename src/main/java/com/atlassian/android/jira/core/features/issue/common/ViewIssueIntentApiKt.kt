/*
 * Converts between ViewIssueParams' separate nullable key and id fields and the single
 * IssueIdOrKey type, in both directions.
 */
package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey.IssueId
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey.IssueKey

/**
 * The id wins when both fields are set: id 42 with key "ABC-1" yields IssueId(42). The result is
 * null when neither field is set.
 */
val ViewIssueParams.issueIdOrKey: IssueIdOrKey?
    get() = when {
        issueId != null -> IssueIdOrKey.IssueId(issueId)
        issueKey != null -> IssueIdOrKey.IssueKey(issueKey)
        else -> null
    }

/**
 * An IssueKey fills only issueKey and an IssueId fills only issueId, so the other stays null and
 * reading issueIdOrKey back gives the same value.
 */
fun ViewIssueParams(
    issueIdOrKey: IssueIdOrKey,
    commentId: Long? = null,
    originalURL: String? = null,
    stackTrace: AnalyticStackTrace,
    analyticAttributeMeta: AnalyticAttributeMeta? = null,
    needStartApdex: Boolean = false
) = ViewIssueParams(
    issueKey = (issueIdOrKey as? IssueKey)?.key,
    issueId = (issueIdOrKey as? IssueId)?.id,
    commentId = commentId,
    originalURL = originalURL,
    stackTrace = stackTrace,
    analyticAttributeMeta = analyticAttributeMeta,
    needStartApdex = needStartApdex
)
