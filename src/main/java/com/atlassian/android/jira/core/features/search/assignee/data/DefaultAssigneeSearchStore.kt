package com.atlassian.android.jira.core.features.search.assignee.data

import com.atlassian.android.jira.core.features.search.assignee.data.remote.RemoteAssigneeSearchStore
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import rx.Single

/**
 * Searches the site's users through the REST store; the projects of an assignable-user search are
 * sent as one comma-separated list.
 */
internal class DefaultAssigneeSearchStore(
    private val remoteAssigneeSearchStore: RemoteAssigneeSearchStore
) : AssigneeSearchStore {

    override fun searchAllUsers(query: String): Single<List<SearchAssignee>> =
        remoteAssigneeSearchStore.searchAllUsers(query).map { it.toSearchAssignee() }

    override fun searchAssignableUsers(query: String, projectKeys: List<String>): Single<List<SearchAssignee>> =
        remoteAssigneeSearchStore.searchAssignableUsers(query, projectKeys.joinToString(separator = ","))
            .map { it.toSearchAssignee() }
}
