package com.atlassian.jira.feature.issue.remotedatasource.data

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKeyType
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject

/**
 * The gate of the token-paged issue search endpoint; with it off, searches page by offset. Read
 * from the experiments client on every access.
 */
class SearchEndpointApiFeatureFlagConfig @Inject constructor(
    private val experimentsClient: ExperimentsClient
) {

    val newRestApiSearchEndpointEnabled: Boolean
        get() = experimentsClient.isFeatureFlagEnabled(NEW_REST_API_SEARCH_ENDPOINT)

    companion object {
        val NEW_REST_API_SEARCH_ENDPOINT = ExperimentKey(
            key = "jira-android-new-rest-api-search-endpoint",
            description = "Searches issues through the token-paged search endpoint",
            type = ExperimentKeyType.GATE
        )
    }
}
