/*
 * Models the recommendations reply as matched entries plus any errors. The JSON key
 * recommendedUsers fills teams.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

import com.google.gson.annotations.SerializedName

data class RestRecommendationsResponse(
    @SerializedName("recommendedUsers")
    val teams: List<RestTeamUser>,
    val errors: List<RestRecommendationsClientError>
)
