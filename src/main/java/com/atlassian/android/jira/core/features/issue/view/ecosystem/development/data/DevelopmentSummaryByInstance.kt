/*
 * Holds one instance's count together with its display name.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class DevelopmentSummaryByInstance(
    val count: Int,
    val name: String
)
