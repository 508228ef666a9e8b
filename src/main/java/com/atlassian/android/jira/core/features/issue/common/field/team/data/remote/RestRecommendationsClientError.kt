/*
 * Holds one error entry from the recommendations response: its type and message.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

data class RestRecommendationsClientError(
    val errorType: String,
    val message: String
)
