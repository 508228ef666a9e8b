package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness

import com.atlassian.android.jira.core.features.backlog.data.remote.RestBacklog
import com.atlassian.android.jira.core.features.settings.push.data.remote.RestPushSettings
import rx.Completable
import rx.Single

/**
 * [RestMobileClient] API wrapper for mobile specific REST calls
 */
interface RestMobileClient {

    /**
     * Retrieves the backlog board for the given boardId
     *
     * @param boardId The id of the board to be retrieved
     * @param fields Fields to return in the response per issue
     * @param expand Set of properties to expand in the response
     * @param state Sprint state filter sent to the endpoint
     * @param backlogIssues Maximum no. of issues to return in the backlog per request
     * @param includeDone Whether done issues are included
     * @return [RestBacklog] model containing the backlog data
     */
    fun getBacklog(
        boardId: Long,
        fields: List<String>,
        expand: String,
        state: String,
        backlogIssues: Int,
        includeDone: Boolean
    ): Single<RestBacklog>

    /**
     * @return push settings
     */
    suspend fun pushSettings(): RestPushSettings

    /**
     * @return Whether push notifications are enabled on the site
     */
    suspend fun isPushEnabled(): Boolean

    /**
     * Updates push notification settings on the server.
     */
    fun updatePushSettings(settings: RestPushSettings): Completable
}
