/*
 * Works out which board columns one issue can be moved to and which transitions make each move,
 * wrapped as loading, content or error states. execute builds the board's ARI from the board id
 * and the current site's cloud id, fetches the board's transition data through
 * getBoardTransitions, then filters and groups it by column. getBoardTransitions reads the local
 * cache first and goes to the network only when the cached data has expired. Fresh results are
 * written back to the local store, and remote failures are reported to New Relic.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLoggingDomain
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardTransitions
import com.atlassian.android.jira.core.features.board.data.conversion.getAri
import com.atlassian.android.jira.core.features.board.data.conversion.toTransition
import com.atlassian.android.jira.core.features.board.data.local.LocalTransitionOptionsDataSource
import com.atlassian.android.jira.core.features.board.data.remote.RemoteTransitionOptionsDataSource
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.mobilekit.ari.Ari

import javax.inject.Inject
import rx.Observable

private const val EVENT_FETCH_NEXTGEN_BOARD_TRANSITIONS_ERROR = "fetch_nextgen_board_transitions_error"

class NextGenGetTransitionOptions @Inject constructor(
    private val remoteDataSource: RemoteTransitionOptionsDataSource,
    private val localDataSource: LocalTransitionOptionsDataSource,
    private val siteProvider: SiteProvider,
    private val newRelicLogger: NewRelicLogger,
    private val environmentProvider: EnvironmentProvider
) : GetTransitionOptions {

    /**
     * The stream always starts with Lce.Loading, and any failure in the fetch or the mapping
     * becomes a final Lce.Error rather than an Rx error. Column statuses that map to the same
     * ColumnLocation have their transition lists merged, so they yield a single entry.
     */
    override fun execute(board: Board, issue: BoardIssue): Observable<Lce<Map<ColumnLocation, List<Transition>>>> =
        getBoardTransitions(getAri(board.id, siteProvider.site.cloudId))
            .map { transitions ->
                transitions.columnStatuses
                    .asSequence()
                    .map { columnStatus ->
                        columnStatus.copy(
                            transitions = columnStatus.transitions.filter { transition ->
                                val isOriginValid = transition.originStatus == null || transition.originStatus?.id?.toString() == issue.statusId
                                // A transition is kept only if it is for the issue's type, has no
                                // origin status or one whose id, compared as a string, equals the
                                // issue's status id, and initial is exactly false. A null initial
                                // is also dropped.
                                transition.issueType.id == issue.issueType.id && isOriginValid && transition.initial == false
                            }
                        )
                    }
                    .filter { columnStatus -> columnStatus.transitions.isNotEmpty() }
                    .map { columnStatus ->
                        ColumnLocation.from(columnStatus.columnId) to columnStatus.transitions.map { it.toTransition() }
                    }
                    .groupBy({ it.first }, { it.second })
                    .map { (columnLocation, transitionWrapper) ->
                        columnLocation to transitionWrapper.flatten()
                    }.toMap()
            }
            .map { transitionOptions -> Lce.Content(transitionOptions) as Lce<Map<ColumnLocation, List<Transition>>> }
            .startWith(Lce.Loading)
            .onErrorReturn { cause -> Lce.Error(cause) }

    private fun getBoardTransitions(ari: Ari): Observable<BoardTransitions> {
        // The base URL is read once, so the remote request and the cache write use the same value.
        val baseUrl = siteProvider.site.baseUrl.toString()
        // The remote, stored and returned types are all BoardTransitions, so both conversions are
        // identity functions.
        return ExpirableDataSource<BoardTransitions, BoardTransitions, BoardTransitions>(
            remoteDataSource.getBoardTransition(ari, baseUrl)
                .doOnError { cause ->
                    newRelicLogger.logEvent(EVENT_FETCH_NEXTGEN_BOARD_TRANSITIONS_ERROR, mapOf("env" to environmentProvider.environment.value))
                    // The event carries only the environment, and the exception is logged on its
                    // own line. doOnError does not swallow the error, so it still reaches execute.
                    newRelicLogger.logException(cause, NewRelicLoggingDomain.BOARD_NEXTGEN)
                },
            localDataSource.getBoardTransitions(ari),
            resultSourceStrategy(ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED) { transitions ->
                localDataSource.writeBoardTransitions(transitions, baseUrl, ari)
            },
            ModelConversions(
                { it },
                { it }
            )
        ).getData()
    }
}
