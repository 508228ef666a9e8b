/*
 * Implements RestMobileClient by forwarding each call to a MobileApiInterface that Retrofit
 * generates once, at construction, from the given instance. The push calls pass straight through.
 * getBacklog reshapes its arguments into the endpoint's query parameters.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness

import com.atlassian.android.jira.core.features.settings.push.data.remote.RestPushSettings
import retrofit2.Retrofit
import rx.Completable

class DefaultRestMobileClient(retrofit: Retrofit) : RestMobileClient {

    private val apiInterface: MobileApiInterface

    init {
        apiInterface = retrofit.create(MobileApiInterface::class.java)
    }

    override suspend fun pushSettings() = apiInterface.pushSettings()
    override suspend fun isPushEnabled(): Boolean = apiInterface.isPushEnabled()
    override fun updatePushSettings(settings: RestPushSettings): Completable =
        apiInterface.updatePushSettings(settings)

    /**
     * Joins fields with commas, so [summary, status] becomes summary,status. Passes backlogIssues
     * as the backlog limit and Int.MAX_VALUE as the sprint limit, so the client does not cap
     * sprints, and always asks for the board to be included.
     */
    override fun getBacklog(
        boardId: Long,
        fields: List<String>,
        expand: String,
        state: String,
        backlogIssues: Int,
        includeDone: Boolean
    ) = apiInterface.getBacklog(
        boardId, fields.joinToString(","), expand, backlogIssues, Int.MAX_VALUE,
        state, includeDone, true
    )
}
