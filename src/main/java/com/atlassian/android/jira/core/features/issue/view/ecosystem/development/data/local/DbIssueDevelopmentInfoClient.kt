/*
 * Defines the local cache for an issue's development summary: getDevelopmentSummary emits the
 * stored value wrapped in Expirable, while writeDevelopmentSummary stores one and signals only
 * completion or failure.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local

import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey.IssueId
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Single

interface DbIssueDevelopmentInfoClient {

    fun getDevelopmentSummary(issueId: IssueId): Single<Expirable<DevelopmentSummary>>

    fun writeDevelopmentSummary(
        issueId: IssueId,
        developmentSummary: DevelopmentSummary
    ): Completable
}
