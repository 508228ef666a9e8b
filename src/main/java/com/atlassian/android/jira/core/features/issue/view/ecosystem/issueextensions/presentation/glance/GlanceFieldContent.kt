/*
 * Pairs a glance with its issue; GlanceField stores this pair as the content of the glance's
 * IssueField.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueGlance

data class GlanceFieldContent(val glance: IssueGlance, val issue: Issue)
