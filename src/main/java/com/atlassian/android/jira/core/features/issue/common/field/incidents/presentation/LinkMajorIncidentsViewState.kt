/*
 * Immutable state for the search; the view model derives each new value from the current one with
 * copy.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.incidents.domain.Incident

data class LinkMajorIncidentsViewState(
    val incidents: List<Incident>,
    val showLoading: Boolean,
    val networkError: Boolean
)
