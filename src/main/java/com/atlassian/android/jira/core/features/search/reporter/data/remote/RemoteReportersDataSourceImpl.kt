/*
 * Searches reporters through the user picker API and turns each returned picker user into a
 * SearchReporter with the injected transformer, keeping the order of the response.
 */
package com.atlassian.android.jira.core.features.search.reporter.data.remote

import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface
import javax.inject.Inject
import rx.Single

internal class RemoteReportersDataSourceImpl @Inject constructor(
    private val searchReporterUser: UserApiInterface,
    private val restReportersTransformer: RestReportersTransformer
) : RemoteReportersDataSource {

    override fun searchAllUsers(query: String): Single<List<SearchReporter>> {
        return searchReporterUser.getUsersForPicker(query).map { restPickerUsers ->
            restPickerUsers.users.map {
                // The with block brings the transformer's member extension into scope, and
                // toSearchReporter cannot be called on a RestPickerUser without it.
                with(restReportersTransformer) { it.toSearchReporter() }
            }
        }
    }
}
