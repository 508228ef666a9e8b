/*
 * Adapts the Retrofit remote store to IssueTypesStore by converting each REST issue type into the
 * app's IssueType model.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.toModel
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import rx.Single

class DefaultIssueTypesStore(
    val remote: RemoteIssueTypesStore
) : IssueTypesStore {

    /**
     * The mapping happens inside the Single, so list order and request errors pass through
     * unchanged.
     */
    override fun getAllIssueTypes(): Single<List<IssueType>> =
        remote.getAllIssueTypes()
            .map { issueTypes ->
                issueTypes.map { it.toModel() }
            }
}
