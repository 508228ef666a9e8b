/*
 * Keeps each board's roadmap display mode in a key-value store under a key built from the board
 * id. Reads stream the stored record and convert it through DbRoadmapTransformer. Each setter
 * reads the current record, changes one field and writes it back, so the other field keeps its
 * earlier value. No setter touches the store until its returned Completable is subscribed.
 */
package com.atlassian.android.jira.core.features.roadmap.data.local

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode
import com.atlassian.mobilekit.module.datakit.Key
import rx.Completable
import rx.Observable
import javax.inject.Inject

class DisplayModeLocalDataSourceImpl @Inject constructor(
        private val dao: KeyValueDao,
        private val dbRoadmapTransformer: DbRoadmapTransformer
) : DisplayModeLocalDataSource {

    override fun displayMode(boardId: Long): Observable<RoadmapDisplayMode> {
        return with(dbRoadmapTransformer) {
            // with brings the transformer's toModel extension into scope, and each record the dao
            // emits for this board's key is mapped to the domain model.
            dao.getStream(makeDisplayModeKey(boardId)).map { it.toModel() }
        }
    }

    override fun setDisplayModeList(boardId: Long): Completable {
        return Completable.fromCallable {
            val key = makeDisplayModeKey(boardId)
            // When nothing is stored yet, list mode starts with the weeks zoom; after that only
            // displayMode is overwritten, so a chosen zoom survives switching to list.
            val dbLastDisplayModeData = dao.getSync(key) ?: DbRoadmapDisplayMode(ROADMAP_DISPLAY_MODE_LIST, ROADMAP_CHART_MODE_WEEKS)
            dao.writeSync(key, dbLastDisplayModeData.copy(displayMode = ROADMAP_DISPLAY_MODE_LIST))
        }
    }

    override fun setDisplayModeChart(boardId: Long): Completable {
        return Completable.fromCallable {
            val key = makeDisplayModeKey(boardId)
            // If no record exists, chart mode starts with the weeks zoom; an existing chartMode is
            // kept unchanged.
            val dbLastDisplayModeData = dao.getSync(key) ?: DbRoadmapDisplayMode(ROADMAP_DISPLAY_MODE_CHART, ROADMAP_CHART_MODE_WEEKS)
            dao.writeSync(key, dbLastDisplayModeData.copy(displayMode = ROADMAP_DISPLAY_MODE_CHART))
        }
    }

    override fun setChartMode(boardId: Long, chartMode: RoadmapDisplayMode.ChartDisplayMode): Completable {
        return Completable.fromCallable {
            val key = makeDisplayModeKey(boardId)
            // With no stored record, the default has displayMode set to chart, so a first zoom
            // change also switches the board to chart: setChartMode(board, Months) then writes
            // DbRoadmapDisplayMode(1, 1).
            val dbLastDisplayModeData = dao.getSync(key) ?: DbRoadmapDisplayMode(ROADMAP_DISPLAY_MODE_CHART, ROADMAP_CHART_MODE_WEEKS)
            // Converts the domain zoom to its stored Int code; because this when is exhaustive, a
            // new ChartDisplayMode case must get a code here.
            dao.writeSync(key, dbLastDisplayModeData.copy(chartMode = when (chartMode) {
                RoadmapDisplayMode.ChartDisplayMode.Weeks -> ROADMAP_CHART_MODE_WEEKS
                RoadmapDisplayMode.ChartDisplayMode.Months -> ROADMAP_CHART_MODE_MONTHS
                RoadmapDisplayMode.ChartDisplayMode.Quarters -> ROADMAP_CHART_MODE_QUARTER
            }))
        }
    }

    companion object {
        fun makeDisplayModeKey(boardId: Long): Key<DbRoadmapDisplayMode> {
            // For board 42 the key name is "roadmap_display_mode:42", and the key is typed to
            // DbRoadmapDisplayMode so reads through it return that class.
            return Key(
                    "roadmap_display_mode:$boardId",
                    DbRoadmapDisplayMode::class
            )
        }
    }
}
