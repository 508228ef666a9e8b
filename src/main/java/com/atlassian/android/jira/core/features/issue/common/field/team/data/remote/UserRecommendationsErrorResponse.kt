/*
 * Error body parsed from a failed recommendations HTTP response.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

data class UserRecommendationsErrorResponse(
    val message: String,
    val status: String,
    val statusCode: Long
)
