package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import java.io.Serializable

/**
 * Defines a wrapper that packages the attribute alongside an instance of its bounding issue.
 */
data class AnalyticAttributeMetaWithIssue(
    val attributes: Map<String, Serializable>,
    val issue: Issue
)
