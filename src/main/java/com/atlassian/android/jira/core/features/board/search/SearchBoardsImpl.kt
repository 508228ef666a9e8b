/*
 * Searches boards for one location, either a project or a user, by merging boards that belong to
 * that location with recently viewed boards and, when a query is typed, a repository-wide board
 * search. With an empty query, execute emits only the location and recent boards. Otherwise it
 * first emits the location and recent boards filtered by the query, then a result that pairs the
 * location boards with the remote search results. Every emitted result is then stripped of recent
 * boards that already appear in its boards list.
 */
package com.atlassian.android.jira.core.features.board.search

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.board.data.BoardSearchRepository
import com.atlassian.android.jira.core.features.board.data.match
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import javax.inject.Inject
import rx.Observable

class SearchBoardsImpl @Inject constructor(
    private val location: LocationInfo,
    private val boardSearchRepository: BoardSearchRepository,
    private val projectRepository: ProjectRepository
) : SearchBoards {

    override fun execute(query: String): Observable<SearchBoards.Result> {
        return if (query.isEmpty()) {
            recentBoards(location)
        } else {
            // concat subscribes to the combined search only after the local result completes, so
            // the filtered local result is emitted before any search result.
            Observable.concat(
                recentBoards(location, query),
                Observable.combineLatest(
                    getBoardsInLocation(location, query),
                    boardSearchRepository.searchBoards(query).toObservable()
                ) { boards, searchResult ->
                    SearchBoards.Result(query, boards, searchResult)
                })
        }.map { result ->
            result.copy(recentBoards = result.recentBoards.filter { lhs ->
                -1 == result.boards.indexOfFirst { rhs ->
                    lhs.id == rhs.id && lhs.moduleKey == rhs.moduleKey
                }
            })
        }
    }

    /**
     * combineLatest waits until the location boards and the recent boards have each emitted once,
     * then emits again whenever either of them emits.
     */
    private fun recentBoards(location: LocationInfo, query: String = ""): Observable<SearchBoards.Result> {
        return Observable.combineLatest(
            getBoardsInLocation(location, query),
            getRecentBoards(query)
        ) { boards, boardSearchResult -> SearchBoards.Result(query, boards, boardSearchResult) }
    }

    private fun getBoardsInLocation(location: LocationInfo, query: String = ""): Observable<List<BoardInfo>> {
        // The when covers both location types with no else branch; a project is looked up by its
        // numeric id, a user by the location key passed as the account id.
        return when (location.type) {
            LocationInfo.LocationType.PROJECT -> getProjectBoards(location.id, query)
            LocationInfo.LocationType.USER -> getProfileBoards(location.key, query)
        }
    }

    private fun getProjectBoards(projectId: Long, query: String = ""): Observable<List<BoardInfo>> {
        return projectRepository.getProjectById(projectId)
            .map { projectInfo ->
                projectInfo.data.boards.filter { query.isEmpty() || it.match(query) }
            }
    }

    private fun getProfileBoards(accountId: String, query: String = ""): Observable<List<BoardInfo>> {
        return projectRepository.getUserCentricInfo(accountId)
            .map { result ->
                result.data.boards.filter { query.isEmpty() || it.match(query) }
            }
    }

    private fun getRecentBoards(query: String = ""): Observable<List<BoardInfo>> {
        return boardSearchRepository
            .getRecentBoards(ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
            .map { recentBoards ->
                if (query.isEmpty()) {
                    recentBoards
                } else {
                    recentBoards.filter {
                        it.match(query)
                    }
                }
            }
    }
}
