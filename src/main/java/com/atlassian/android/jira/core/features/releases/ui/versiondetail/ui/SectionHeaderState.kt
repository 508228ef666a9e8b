package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

/**
 * A section header of the version's issues: its category, how many issues the category holds and
 * whether its issues are hidden.
 */
data class SectionHeaderState(
    val issueStatusCategory: IssueStatusCategory,
    val issueCount: Int,
    val isCollapsed: Boolean
)
