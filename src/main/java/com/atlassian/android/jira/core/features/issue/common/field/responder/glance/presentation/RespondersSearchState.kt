/*
 * Snapshot of the picker state, replaced by a copy on each change: shown results, chosen
 * responders, loading flag, last search error and empty-query flag.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder

data class RespondersSearchState(
    val displayedResponders: List<Responder> = emptyList(),
    var selectedResponders: List<Responder> = emptyList(),
    val loadingResults: Boolean = false,
    val error: Throwable? = null,
    val isQueryEmpty: Boolean = true
)
