package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.common.model.utils.ResultSource

/**
 * Hashcode & Equals are relied upon when this is used as the memorizer key
 */
internal data class FetchIssueParam(
    val issueIdOrKey: IdOrKey.IssueIdOrKey,
    val source: ResultSource
)
