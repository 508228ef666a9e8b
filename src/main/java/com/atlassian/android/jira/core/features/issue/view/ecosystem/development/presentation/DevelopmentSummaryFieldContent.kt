package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary

/**
 * Models the content and metadata required to render the Development Information field.
 *
 * @param developmentSummary data model representing the development related information to
 *                           display.
 */
class DevelopmentSummaryFieldContent(
    val developmentSummary: DevelopmentSummary,
    val issue: Issue
)
