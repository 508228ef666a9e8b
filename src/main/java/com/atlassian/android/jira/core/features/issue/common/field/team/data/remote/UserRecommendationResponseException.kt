/*
 * Wraps either a parsed HTTP error body or the client errors listed in a recommendations response.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

class UserRecommendationResponseException(
    val userRecommendationsErrorResponse: UserRecommendationsErrorResponse? = null,
    val userRecommendationsClientErrors: List<RestRecommendationsClientError>? = null
) : Exception() {

    /**
     * Prefers the error body's message, then the first client error's, and is null if neither
     * exists.
     */
    override val message: String?
        get() = userRecommendationsErrorResponse?.message
            ?: userRecommendationsClientErrors?.firstOrNull()?.message
}
