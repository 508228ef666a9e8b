/*
 * Supplies sprint suggestions for a search query from the cached backlog of the current board.
 * execute bridges the Rx fetch into a coroutine, then extractSprints lists active sprints, then
 * future sprints, then a synthetic backlog entry, and keeps those whose name contains the query.
 */
package com.atlassian.android.jira.core.features.backlog.data

import android.content.Context
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.search.sprint.presentation.GetSprintUseCase
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintState
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Scheduler

class GetSprintFromBacklogUseCase @Inject constructor(
    private val boardMeta: BoardMeta,
    private val fetchCachedBacklogUseCase: FetchCachedBacklogUseCase,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @param:DefaultAppTheme val context: Context
) : GetSprintUseCase {
    private val backlogTitle by stringFor(context, R.string.backlog_title)

    override suspend fun execute(query: String): List<SprintSuggestion> =
        suspendCancellableCoroutine<Backlog> { continuation ->
            val disposable = fetchCachedBacklogUseCase.execute(boardMeta)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ continuation.resume(it) }, continuation::resumeWithException)
            // Unsubscribing when the coroutine is cancelled stops the Rx fetch from resuming a
            // continuation that nobody awaits.
            continuation.invokeOnCancellation { disposable.unsubscribe() }
        }.extractSprints(query)

    private fun Backlog.extractSprints(query: String): List<SprintSuggestion> {
        val futureSprints = futureSprints.map { it.sprint }
        val activeSprints = activeSprints.map { it.sprint }
        // Synthetic entry for the backlog itself: id and originBoardId are -1 and it is marked
        // Future, so it can be offered alongside real sprints.
        val backlog = Sprint(
            id = -1,
            state = SprintState.Future.state,
            name = backlogTitle,
            goal = null,
            endDate = null,
            originBoardId = -1,
            startDate = null,
            canUpdateSprint = false
        )

        // Matching is a case-insensitive substring check, and an empty query keeps every entry;
        // e.g. query "spr" keeps "Sprint 4" but drops the backlog entry unless its title contains
        // it.
        return (activeSprints + futureSprints + backlog)
            .filter { it.name.contains(query, ignoreCase = true) }
            .map { SprintSuggestion(it, it.name) }
    }
}
