/*
 * Serves roadmap display-mode settings from a local store, loads roadmap data by combining a
 * remote fetch with a locally stored copy, and ranks issues through the agile API. For roadmap
 * data, each side is wrapped in an ExpirableResult tagged REMOTE or LOCAL and stamped with the
 * current time. The local copy is then marked stale or found by its expiry. ExpirableDataSource
 * applies a strategy chosen from the given ResultSource, and that strategy writes network results
 * back to local storage. The combined stream is finally unwrapped to plain roadmap data.
 */
package com.atlassian.android.jira.core.features.roadmap.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.features.issue.common.data.AgileApiRepo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.roadmap.data.local.DisplayModeLocalDataSource
import com.atlassian.android.jira.core.features.roadmap.data.local.LocalRoadmapDataSource
import com.atlassian.android.jira.core.features.roadmap.data.remote.RemoteRoadmapDataSource
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapRepository
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.mobilekit.module.datakit.Expirable
import java.util.Date
import org.joda.time.DateTime
import rx.Completable
import rx.Observable
import javax.inject.Inject

class RoadmapRepositoryImpl @Inject constructor(
    private val localDataSource: DisplayModeLocalDataSource,
    private val remoteRoadmapDataSource: RemoteRoadmapDataSource,
    private val localRoadmapDataSource: LocalRoadmapDataSource,
    private val agileApiRepo: AgileApiRepo
) : RoadmapRepository {

    override fun displayMode(boardId: Long): Observable<RoadmapDisplayMode> {
        return localDataSource.displayMode(boardId)
    }

    override fun setDisplayModeList(boardId: Long): Completable {
        return localDataSource.setDisplayModeList(boardId)
    }

    override fun setDisplayModeChart(boardId: Long): Completable {
        return localDataSource.setDisplayModeChart(boardId)
    }

    override fun setChartMode(boardId: Long, chartMode: RoadmapDisplayMode.ChartDisplayMode): Completable {
        return localDataSource.setChartMode(boardId, chartMode)
    }

    /**
     * Both conversions are identity because the network and local sides already emit
     * ExpirableResult of the same type. The strategy callback saves network.data under boardId, so
     * later local reads return the fetched roadmap. The trailing map drops the ExpirableResult
     * wrapper before callers see the data.
     */
    override fun getRoadmap(boardId: Long, source: ResultSource) = ExpirableDataSource(
        network = fetchRoadmapInfo(boardId),
        data = getRoadmapInfo(boardId).map { it.asStaleOrFound() },
        conversions = ModelConversions(
            dataToModel = { data -> data },
            networkToModel = { network -> network }
        ),
        strategy = resultSourceStrategy(source) { network ->
            localRoadmapDataSource.saveRoadmapInfo(boardId, network.data)
        }
    ).getData().map { it.data }

    /**
     * Places issueId directly after relativeId; the suspending rankIssue call is wrapped so the
     * Completable completes when it returns and errors when it throws.
     */
    override fun rankAfter(issueId: Long, relativeId: Long): Completable {
        return rxCompletable { agileApiRepo.rankIssue(issueId, Rank(relativeId, Rank.RankPosition.AFTER)) }
    }

    /**
     * Mirror of rankAfter with BEFORE, placing issueId directly ahead of relativeId.
     */
    override fun rankBefore(issueId: Long, relativeId: Long): Completable {
        return rxCompletable { agileApiRepo.rankIssue(issueId, Rank(relativeId, Rank.RankPosition.BEFORE)) }
    }

    private fun fetchRoadmapInfo(boardId: Long) = remoteRoadmapDataSource
        .getRoadmap(boardId)
        .map {
            // The timestamp is the moment the network response arrives, in epoch milliseconds.
            ExpirableResult(
                data = it,
                resultType = ResultType.REMOTE,
                timestamp = Date().time
            )
        }

    private fun getRoadmapInfo(boardId: Long) = localRoadmapDataSource
        .getRoadmapInfo(boardId)
        .map {
            // This timestamp is the time of the local read, not the time the data was saved;
            // staleness is judged separately by expiredAt in asStaleOrFound.
            ExpirableResult(
                data = it,
                resultType = ResultType.LOCAL,
                timestamp = Date().time
            )
        }

    companion object {
        // Wraps the result as stale once it has expired, otherwise as found.
        fun <T : com.atlassian.android.common.model.utils.Expirable> ExpirableResult<T>.asStaleOrFound(): Expirable<ExpirableResult<T>> =
            if (expiredAt(DateTime.now())) {
                // A stale result still carries the cached data; how it is used depends on the
                // strategy in ExpirableDataSource.
                Expirable.Stale(this)
            } else {
                Expirable.Found(this)
            }
    }
}
