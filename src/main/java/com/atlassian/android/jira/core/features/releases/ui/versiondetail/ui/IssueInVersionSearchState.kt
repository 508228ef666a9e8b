package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.search.data.IssueSearchResult

/**
 * The version detail screen's state: the version's issues by status category, the version, which
 * sections are expanded (by category name) and which categories are loading their next page (by
 * category key).
 */
data class IssueInVersionSearchState(
    val issueSearchResult: Lce<Map<StatusCategory, IssueSearchResult>> = Lce.Uninitialized,
    val version: Version? = null,
    val sectionState: Map<String, Boolean> = emptyMap(),
    val isLoadMoreRequest: Map<String, Boolean> = emptyMap()
)
