/*
 * One snapshot of the picker screen, replaced by the view model through copy. isQueryEmpty starts
 * as true, which matches the empty search run on construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder

data class StakeholdersSearchState(
    val displayedStakeholders: List<Stakeholder> = emptyList(),
    var selectedStakeholders: List<Stakeholder> = emptyList(),
    val loadingResults: Boolean = false,
    val error: Throwable? = null,
    val isQueryEmpty: Boolean = true
)
