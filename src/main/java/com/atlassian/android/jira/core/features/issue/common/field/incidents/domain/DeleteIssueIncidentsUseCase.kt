/*
 * Deletes the given incidents from an issue by wrapping the repository call in an rx Completable
 * built by the project's Completable helper.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.domain

import com.atlassian.android.jira.core.common.internal.util.rx.Completable
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import rx.Completable as RxCompletable

class DeleteIssueIncidentsUseCase(
    private val repository: IncidentsRepository
) {

    fun execute(
        issueId: Long,
        incidentIds: List<String>
    ): RxCompletable = Completable { repository.deleteIssueIncidents(issueId, incidentIds) }

}
