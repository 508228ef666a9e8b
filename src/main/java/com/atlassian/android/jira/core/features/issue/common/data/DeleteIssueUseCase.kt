/*
 * Deletes an issue through the IssueProvider, then notifies every registered OnIssueDeletedUseCase
 * with that issue's id.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import javax.inject.Inject
import rx.Completable

class DeleteIssueUseCase @Inject constructor(
        private val issueProvider: IssueProvider,
        private val onIssueDeleted: Set<@JvmSuppressWildcards OnIssueDeletedUseCase>?
) {
    fun execute(issueId: Long, deleteSubtasks: Boolean): Completable {

        var observable = rxCompletable { issueProvider.deleteIssue(issueId, deleteSubtasks) }

        val onIssueDeletedUseCase = onIssueDeleted
        if (!onIssueDeletedUseCase.isNullOrEmpty()) {
            val onIssueDeletedList = onIssueDeletedUseCase.map { it.execute(issueId) }
            // The listeners run only after the deletion completes. mergeDelayError runs them
            // together and waits for all of them, and onErrorComplete keeps a listener failure
            // from failing the returned Completable.
            observable = observable.andThen(Completable.mergeDelayError(onIssueDeletedList).onErrorComplete())
        }

        return observable
    }
}
