/*
 * Stores and loads an issue's watchers through the shared key-value DAO, suspending on its Rx
 * results with await. Reads and writes build the key from the issue ID the same way, so a value
 * saved for one issue is found only by a read for that same ID.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.local

import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject

internal class WatchersLocalDataSourceImpl @Inject constructor(
    val keyValueDao: KeyValueDao,
) : WatchersLocalDataSource {

    override suspend fun getWatchers(issueId: Long): Expirable<Watchers> = keyValueDao.get(getWatchersKey(issueId)).await()

    override suspend fun saveWatchers(issueId: Long, watchers: Watchers) {
        // Uses Expiration.default; a different lifetime for cached watchers would have to be
        // passed here.
        keyValueDao.write(getWatchersKey(issueId), watchers, Expiration.default).await()
    }

    /**
     * One key per issue, e.g. issue 10042 gives "watchers_10042"; the type tells the DAO which
     * class to read back.
     */
    private fun getWatchersKey(issueId: Long): ExpirableKey<Watchers> = ExpirableKey(
        identifier = "watchers_$issueId",
        type = Watchers::class.java
    )
}
