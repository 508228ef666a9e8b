/*
 * Links a list of incidents to an issue through the repository, exposed as a Completable with no
 * scheduler set here.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.domain

import com.atlassian.android.jira.core.common.internal.util.rx.Completable
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import com.atlassian.android.jira.core.incidents.domain.Incident
import rx.Completable

class LinkIssueIncidentsUseCase(
    private val repository: IncidentsRepository
) {
    fun execute(issueId: Long, incidents: List<Incident>): Completable = Completable { repository.linkIssueIncidents(issueId, incidents) }
}
