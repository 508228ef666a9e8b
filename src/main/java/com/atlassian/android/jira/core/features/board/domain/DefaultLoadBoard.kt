/*
 * Loads a board and its first project's issue type hierarchy, and turns them into reducer
 * functions over the board screen State. execute wraps the inner load with loading and error
 * reducers. It sends an analytics event when the load completes, or an operational event when it
 * fails. loadBoard shares one repository subscription between the board stream and the hierarchy
 * request, then combines the two.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.Environment
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.internal.util.`object`.StringsExt
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import java.io.Serializable
import javax.inject.Inject
import rx.Observable

internal class DefaultLoadBoard @Inject constructor(
    private val boardRepository: BoardRepository,
    private val fetchProjectHierarchyLevels: FetchProjectHierarchyLevels,
    private val boardTracker: BoardTracker,
    private val environmentProvider: EnvironmentProvider
) : LoadBoard {
    /**
     * Emission order: first a reducer that sets isLoading and clears error, then one reducer per
     * combined board and hierarchy result, then one that clears isLoading. An error is tracked
     * first and then turned by onErrorReturn into a final reducer that stores the cause, so the
     * returned Observable ends normally instead of with an error.
     */
    override fun execute(boardInfo: BoardInfo, refresh: Boolean): Observable<State.() -> State> =
        loadBoard(boardInfo, refresh)
            .doOnCompleted {
                boardTracker.trackEvent(
                    screen = AnalyticsScreenTypes.Board,
                    action = AnalyticAction.Loaded(AnalyticSubject.BOARD),
                    attributes = getTrackingAttributes(boardInfo, environmentProvider.environment)
                )
            }
            .doOnError {
                boardTracker.trackOperationalEvent(
                    screen = AnalyticsScreenTypes.Board,
                    action = AnalyticAction.Loaded(AnalyticSubject.BOARD, error = it.analyticErrorType()),
                    attributes = getTrackingAttributes(boardInfo, environmentProvider.environment)
                )
            }
            .startWith(fun State.(): State = copy(isLoading = true, error = null))
            .concatWith(Observable.just(fun State.(): State = copy(isLoading = false)))
            .onErrorReturn { cause -> fun State.(): State = copy(isLoading = false, error = cause) }

    /**
     * With refresh set, the board is fetched from the network only; otherwise cached data is used
     * and the network is called only once the cache has expired.
     */
    private fun loadBoard(description: BoardInfo, refresh: Boolean): Observable<State.() -> State> =
        boardRepository.getBoard(
            BoardIdentifier(description.id, description.moduleKey),
            if (refresh) ResultSource.NETWORK_ONLY else ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
            .publish { board ->
                val projectHierarchy = board.first().flatMap { displayBoard ->
                    displayBoard.unfilteredBoard.projects.values.firstOrNull()?.let {
                        fetchProjectHierarchyLevels.executeGiraQuery(it.id, refresh).asObservable()
                    } ?: Observable.just(ProjectIssueTypeHierarchyLevels())
                }

                // combineLatest waits for both streams, so no reducer is emitted until the
                // hierarchy arrives; after that, each new board emission produces another reducer
                // with the latest hierarchy.
                Observable.combineLatest(board, projectHierarchy) { displayBoard, projectHierarchyLevels ->
                    {
                        // Lazy, so the columns are scanned only when some pending item has a
                        // non-null issue to check.
                        val issueIds by lazy {
                            displayBoard.unfilteredBoard.columns
                                .flatMap { column -> column.issues.map { issue -> issue.id } }
                                .toSet()
                        }
                        // Keeps pending items that have no issue yet and drops those whose issue
                        // id now appears in a board column; for example, a pending issue 42 is
                        // removed once a column lists issue 42.
                        val pendingItems = pendingIssues
                            .asSequence()
                            .filter { pendingItem -> pendingItem.issue == null || pendingItem.issue.issueId !in issueIds }
                            .toList()
                        copy(
                            displayBoard = displayBoard,
                            projectHierarchy = projectHierarchyLevels,
                            pendingIssues = pendingItems)
                    }
                }
            }

    /**
     * Builds the attributes shared by the success and failure events; the board type is sent in
     * sentence case and the id as a string.
     */
    private fun getTrackingAttributes(boardInfo: BoardInfo, environment: Environment): Map<String, Serializable> {
        return with(boardInfo) {
            mapOf(
                "boardId" to id.toString(),
                "boardType" to StringsExt.toSentenceCase(type),
                "isNextGen" to isNextGen,
                "env" to environment.value
            )
        }
    }
}
