/*
 * Holds the organisation picker's state. By default it is loading, with nothing displayed or
 * selected, and the view model replaces it only by copying.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation

data class OrganisationSearchState(
    val displayedOrganisations: List<Organisation> = emptyList(),
    val selectedOrganisations: List<Organisation> = emptyList(),
    val loadingResults: Boolean = true,
    val error: Throwable? = null,
    val hasBeenInitialised: Boolean = true
)
