/*
 * Holds the state of a CMDB item search: the items shown, the items selected, whether results are
 * loading, and any error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem

data class CmdbSearchState(
    val displayedCmdbItems: List<CmdbItem> = emptyList(),
    var selectedCmdbItems: List<CmdbItem> = emptyList(),
    val loadingResults: Boolean = false,
    val error: Throwable? = null,
    val hasBeenInitialised: Boolean = true
)
