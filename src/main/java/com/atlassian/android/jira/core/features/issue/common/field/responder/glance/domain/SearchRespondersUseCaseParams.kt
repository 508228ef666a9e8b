/*
 * Carries the search text and the autocomplete URL whose path segments select the search endpoint.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain

data class SearchRespondersUseCaseParams(
    val query: String,
    val autoCompleteUrl: String
)
