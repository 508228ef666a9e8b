/*
 * Declares the contract for getting an issue's development summary as a Flow of DataSource
 * results. Implementations receive a ResultSource alongside the issue id.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.common.model.utils.ResultSource

import kotlinx.coroutines.flow.Flow

/**
 * Fetch the development summary of an issue.
 */
interface FetchDevelopmentSummary {
    fun execute(issueId: IdOrKey.IssueIdOrKey.IssueId, source: ResultSource): Flow<DataSource<DevelopmentSummary>>
}
