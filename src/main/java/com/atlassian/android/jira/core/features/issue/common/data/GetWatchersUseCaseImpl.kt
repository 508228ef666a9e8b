/*
 * Loads an issue's watchers through the repository and never lets a load failure reach collectors.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.watchers.WatchersRepository
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.android.common.model.utils.ResultSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class GetWatchersUseCaseImpl @Inject constructor(
    private val watchersRepository: WatchersRepository
) : GetWatchersUseCase {

    /**
     * catch only intercepts upstream exceptions. After a failure it emits Watchers.EMPTY and the
     * flow completes, so collectors get an empty value instead of an error.
     */
    override fun execute(issueId: Long, source: ResultSource): Flow<Watchers> =
        watchersRepository
            .getWatchers(issueId, source)
            .catch { emit(Watchers.EMPTY) }
}
