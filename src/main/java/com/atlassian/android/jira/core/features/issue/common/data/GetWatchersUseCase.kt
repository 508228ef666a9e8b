/*
 * Declares one Flow-based operation that loads an issue's watchers by id from a given result
 * source.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.Flow

interface GetWatchersUseCase {
    fun execute(issueId: Long, source: ResultSource): Flow<Watchers>
}
