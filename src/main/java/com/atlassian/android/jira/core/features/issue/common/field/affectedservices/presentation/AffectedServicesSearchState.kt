/*
 * Holds the affected services search screen's shown results, current selection, loading flag and
 * error; the defaults start in loading with nothing shown or selected.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation

import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService

data class AffectedServicesSearchState(
    val displayedAffectedServices: List<AffectedService> = emptyList(),
    var selectedAffectedServices: List<AffectedService> = emptyList(),
    val loadingResults: Boolean = true,
    val error: Throwable? = null,
    val hasBeenInitialised: Boolean = true
)
