/*
 * Caches an issue's history locally. The items live in a DAO table, while the creation info, the
 * last-page flag and the size of the saved page sit in a key-value store under keys built from the
 * issue ID. A read zips the table query with the two key-value lookups into one local
 * ExpirableResult. A save replaces the whole cached set and rewrites all three keys, so the next
 * read and the next initial page size match the last save.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local

import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Single
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryCreationInfo
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import javax.inject.Inject
import rx.Completable
import rx.Single

/* Stores and reads issue history in the local database and key-value store */
internal class LocalHistoryDataSourceImpl @Inject constructor(
    private val historyDao: HistoryDao,
    private val keyValueDao: KeyValueDao,
    private val transformer: DbHistoryTransformer
) : LocalHistoryDataSource {

    /**
     * Each key embeds the issue ID, so issue 42 uses "HistoryCreationInfo:42". The javaObjectType
     * classes give the boxed Java Integer and Boolean types as the key's value class.
     */
    companion object {

        private val HISTORY_SOFT_EXPIRY = Expirable.DEFAULT_EXPIRY
        private val HISTORY_HARD_EXPIRY = HISTORY_SOFT_EXPIRY
        /**
         * Both expiry arguments get the hard expiry, which equals the default soft expiry, so
         * every key written by saveHistory shares one lifetime.
         */
        val historyExpiration = Expiration(HISTORY_HARD_EXPIRY, HISTORY_HARD_EXPIRY)

        fun getCreationInfoKey(issueId: Long) =
            ExpirableKey("HistoryCreationInfo:$issueId", HistoryCreationInfo::class.java)

        fun getHistoryInitialPageSizeKey(issueId: Long) =
            ExpirableKey("HistoryInitialPageSize:$issueId", Int::class.javaObjectType)

        fun getLastHistoryPageInfoKey(issueId: Long) =
            ExpirableKey("LastHistoryPageInfo:$issueId", Boolean::class.javaObjectType)
    }

    override fun getHistory(issueId: Long, startAt: Int, maxResults: Int): Single<com.atlassian.mobilekit.module.datakit.Expirable<ExpirableResult<HistoryResult>>> {

        // historyDao returns an RxJava 2 Single; convert it to RxJava 1 so it can be zipped with the key-value lookups
        val historyResult = historyDao.getHistory(issueId, startAt, maxResults).toV1Single()
        val creationInfoResult = keyValueDao.get(getCreationInfoKey(issueId))
        val isLastHistoryPageResult = keyValueDao.get(getLastHistoryPageInfoKey(issueId))

        // A missing last-page flag is read as true, so the cached result then counts as the last
        // page.
        return Single.zip(historyResult, creationInfoResult, isLastHistoryPageResult) { returnedHistory, creationInfo, isLast ->
            ExpirableResult(
                data = with(transformer) {
                    HistoryResult(
                        isLast = isLast.value ?: true,
                        creationInfo = creationInfo.value,
                        returnedHistoryItems = returnedHistory.map { it.toAppModel() })
                },
                resultType = ResultType.LOCAL
            ).asStaleOrFound()
        }
    }

    override fun saveHistory(issueId: Long, historyResult: ExpirableResult<HistoryResult>): Completable {

        return Completable.fromAction {
            with(transformer) {
                // Deleting first means items from an earlier, larger save do not stay alongside
                // the new ones.
                historyDao.deleteHistorySynchronous(issueId)
                historyDao.saveHistory(historyResult.data.returnedHistoryItems?.map { it.toDbModel() }.orEmpty())

                // The stored size is the count just saved, so 20 items store 20 and a null item
                // list stores 0. getHistoryInitialPageSize reads this value back.
                keyValueDao.writeSync(getHistoryInitialPageSizeKey(issueId), historyResult.data.returnedHistoryItems?.size ?: 0, historyExpiration)
                // creationInfo must be non-null here, or the !! throws inside fromAction and the
                // Completable ends in error.
                keyValueDao.writeSync(getCreationInfoKey(issueId), historyResult.data.creationInfo!!, historyExpiration)
                keyValueDao.writeSync(getLastHistoryPageInfoKey(issueId), historyResult.data.isLast, historyExpiration)
            }
        }
    }

    /*
        This is used to provide the initial page size for history, allowing us to load the same amount every time we refresh
     */
    override fun getHistoryInitialPageSize(issueId: Long): Int {
        // When no size is stored for the issue, 5 is used.
        return keyValueDao.getSync(getHistoryInitialPageSizeKey(issueId))?.value ?: 5  //fall back to 5
    }
}
