/*
 * Keeps a board's local data: the board itself in a DAO table, and quick-filter choices, search
 * text, filtered boards and swimlane state in a key-value store keyed per board and module. Board
 * reads compare the row's saved timestamp with the current time to label the result as found,
 * stale, expired or not found. Board writes stamp the row with the current time, which those
 * checks later measure against. Most reads come in two forms: a one-shot Single, and an Observable
 * that follows later writes.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.data.local.sql.defaultIfNoEntry
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Completable
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Observable
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardAndFilterIds
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.android.jira.core.features.board.data.SwimlaneState
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.Key
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single

internal class DefaultDbBoardDataSource(private val dao: BoardDao, private val keyValueStore: KeyValueDao, private val dateTimeProvider: DateTimeProvider, private val ioScheduler: Scheduler, private val dbTransformer: DbBoardTransformer) : DbBoardDataSource {

  // Boards older than the hard limit count as expired, older than the soft limit as stale.
  override fun getBoard(id: Long): Single<Expirable<Board>> {
    // Wraps the DAO's value, error and empty-completion callbacks in a Single, so an absent row
    // becomes Expirable.NotFound instead of an error.
    return Single.fromEmitter { subscriber ->
      val dis = dao.getBoard(id)
          .subscribe(
              { result ->
                val value = when {
                  // The hard check must come first: a row past 30 days is also past the soft
                  // limit, so reversing the order would label it Stale instead of Expired.
                  result.board.isHardExpired() -> Expirable.Expired
                  // For example, a board saved two days ago passes the 30-day check but fails the
                  // soft check, so it is returned as Stale with its converted model.
                  result.board.isSoftExpired() -> Expirable.Stale(with(dbTransformer) { result.toAppModel() })
                  else -> Expirable.Found(with(dbTransformer) { result.toAppModel() })
                }
                subscriber.onSuccess(value)
              },
              { error -> subscriber.onError(error) },
              { subscriber.onSuccess(Expirable.NotFound) }
          )
      // Disposing the inner DAO subscription when the Single is unsubscribed stops it from
      // delivering to a cancelled subscriber.
      subscriber.setCancellation { dis.dispose() }
    }
  }

  /**
   * The save time from dateTimeProvider becomes the row timestamp that isHardExpired and
   * isSoftExpired compare against.
   */
  override fun writeBoard(board: Board): Completable = dao.saveBoard(with(dbTransformer) { board.toDbModel(dateTimeProvider.now()) }).toV1Completable()

  /**
   * Only the first row of each emitted list is converted; an empty list maps to null.
   */
  override fun boardUpdates(id: Long): Observable<Board> = dao.boardUpdates(id).toV1Observable().map { with(dbTransformer) { it.firstOrNull()?.toAppModel() } }

  private fun DbBoard.isHardExpired() = timestamp.plusDays(30).isBefore(dateTimeProvider.now())

  /**
   * Soft expiry is 10 milliseconds after the saved timestamp, so almost every read after a write
   * is Stale.
   */
  private fun DbBoard.isSoftExpired() = timestamp.plusMillis(10).isBefore(dateTimeProvider.now())

  override fun getSelectedQuickFilters(id: Long, moduleKey: String): Single<SelectedQuickFilterResult> {
    // When no entry is stored, a default-built DbSelectedQuickFilterResult is substituted before
    // conversion.
    return keyValueStore.get(DbSelectedQuickFilterResult.getKeyValueStoreKey(id, moduleKey))
        .defaultIfNoEntry(DbSelectedQuickFilterResult())
        .map { with(dbTransformer) { it.toModel() } }
  }

  override fun selectedQuickFilterUpdates(id: Long, moduleKey: String): Observable<SelectedQuickFilterResult> {
    return keyValueStore.getStream(DbSelectedQuickFilterResult.getKeyValueStoreKey(id, moduleKey))
        .map { with(dbTransformer) { it.toModel() } }
  }

  /**
   * Unlike the quick-filter read, no default is supplied here, so a missing entry is passed on as
   * the store reports it.
   */
  override fun getSearchQueryText(boardId: Long, moduleKey: String): Single<String?> {
    return keyValueStore.get(getSearchQueryTextKey(boardId, moduleKey))
  }

  override fun searchQueryUpdates(boardId: Long, moduleKey: String): Observable<String?> {
    return keyValueStore.getStream(getSearchQueryTextKey(boardId, moduleKey))
  }

  /**
   * Fire-and-forget: the write runs on ioScheduler and returns nothing, so callers cannot wait for
   * it or see its errors.
   */
  override fun writeSelectedQuickFilterKeys(id: Long, moduleKey: String, selectedFilters: SelectedQuickFilterResult) {
    keyValueStore.write(DbSelectedQuickFilterResult.getKeyValueStoreKey(id, moduleKey), with(dbTransformer) { selectedFilters.toDb() })
        .observeOn(ioScheduler)
        .subscribeOn(ioScheduler)
        .subscribe()
  }

  override fun writeSearchQueryText(id: Long, moduleKey: String, queryText: String?) {
    keyValueStore.write(getSearchQueryTextKey(id, moduleKey), queryText)
        .observeOn(ioScheduler)
        .subscribeOn(ioScheduler)
        .subscribe()
  }

  /**
   * The board id and module key are appended with no separator, e.g. board 12 and module "abc"
   * give "search_query-12abc".
   */
  private fun getSearchQueryTextKey(boardId: Long, moduleKey: String) = Key<String?>("$SEARCH_QUERY_KEY_PREFIX$boardId$moduleKey", String::class)

  override fun getFilteredBoard(boardAndFilterIds: BoardAndFilterIds): Single<Expirable<DbFilteredBoard>> {
    return keyValueStore.get(
        DbFilteredBoard.getKeyValueStoreKey(boardAndFilterIds.boardId, boardAndFilterIds.moduleKey)
    )
  }

  /**
   * Written with DbFilteredBoard.EXPIRATION, so getFilteredBoard can return it as stale or expired
   * later.
   */
  override fun writeFilteredBoard(board: DbFilteredBoard): Completable {
    return keyValueStore.write(
        DbFilteredBoard.getKeyValueStoreKey(board.boardId, board.moduleKey),
        board,
        DbFilteredBoard.EXPIRATION)
  }

  override fun writeSwimlaneState(id: Long, moduleKey: String, swimlaneState: SwimlaneState): Completable {
    val swimlaneStateDb = with(dbTransformer) { swimlaneState.toDbModel() }
    // The key is built from the strategy id of the converted model, so each swimlane strategy's
    // state is stored separately and getSwimlaneState must be given the same strategy id.
    return keyValueStore.write(swimlaneStateKey(id, moduleKey, swimlaneStateDb.strategyId), swimlaneStateDb)
  }

  override fun getSwimlaneState(id: Long, moduleKey: String, strategyId: SwimlaneStrategyId): Single<SwimlaneState> {
    return keyValueStore.get(swimlaneStateKey(id, moduleKey, strategyId))
        .map { with(dbTransformer) { it.toAppModel() } }
  }

  internal companion object {
    val FILTERED_BOARD_KEY_PREFIX = "filtered-board-"
    val QUICK_FILTER_KEY_PREFIX = "quick-filter-"
    val SEARCH_QUERY_KEY_PREFIX = "search_query-"
    val SWIMLANE_KEY_PREFIX = "swimlane-"
  }
}
