/*
 * Declares two assignee searches, over all users or over users assignable in the given projects,
 * each returning a single Rx list.
 */
package com.atlassian.android.jira.core.features.search.assignee.data

import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import rx.Single

interface AssigneeSearchStore {
    fun searchAllUsers(query: String): Single<List<SearchAssignee>>
    fun searchAssignableUsers(query: String, projectKeys: List<String>): Single<List<SearchAssignee>>
}
