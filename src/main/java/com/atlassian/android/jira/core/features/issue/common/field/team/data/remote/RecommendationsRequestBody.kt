/*
 * Builds the request body for a team recommendation search. The four constructor values are
 * JVM-transient, so a serializer that skips transient fields emits only the private fields below.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

import androidx.annotation.Keep
import kotlin.jvm.Transient

@Keep
data class RecommendationsRequestBody(
    @Transient val accountId: String,
    @Transient val cloudId: String,
    @Transient val query: String,
    @Transient val orgId: String
) {

    private val context = mapOf(
        "contextType" to "team",
        "principalId" to accountId,
        "siteId" to cloudId,
        "productKey" to "jira",
        "organizationId" to orgId
    )

    private val searchQuery = mapOf(
        "queryString" to query
    )

    /**
     * These fixed flags limit results to teams, capped at ten.
     */
    private val includeTeams = true
    private val includeUsers = false
    private val includeGroups = false

    private val maxNumberOfResults = 10
}
