/*
 * Adapts the suspend deletion in SearchProvider to the Rx Completable that OnIssueDeletedUseCase
 * expects, so a deleted issue is also removed from stored search results.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.features.issue.common.data.OnIssueDeletedUseCase
import com.atlassian.jira.feature.issue.search.SearchProvider
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import javax.inject.Inject
import rx.Completable

internal class DeleteIssueFromSearchResultUseCase @Inject constructor(private val searchProvider: SearchProvider) : OnIssueDeletedUseCase {

    override fun execute(issueId: Long): Completable = rxCompletable {
        searchProvider.deleteIssueFromSearchResults(issueId)
    }
}
