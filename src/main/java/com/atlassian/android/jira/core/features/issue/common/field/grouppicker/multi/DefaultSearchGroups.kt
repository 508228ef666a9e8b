/*
 * Runs a group search through the REST client and returns only the matching groups.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import rx.Single

internal class DefaultSearchGroups(
    private val restClient: RestIssueClient
) : SearchGroups {

    override fun execute(query: String): Single<List<Group>> {
        // Only the groups list is kept; errors from the client pass through the Single unchanged.
        return restClient.searchGroups(query).map { it.groups }
    }
}
