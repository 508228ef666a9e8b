/*
 * Keeps, for each project, whether the blocked addons banner was dismissed, in the key-value
 * store. Reads and writes build the same per-project key, so both always address one entry per
 * project id.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.local

import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.module.datakit.Key
import javax.inject.Inject

/**
 * Storage to write and read to the local device storage.
 */
class BlockedAddonsLocalDataSource @Inject constructor(
    private val keyValueStore: KeyValueDao
) {

    /**
     * Boolean::class.javaObjectType gives the boxed java.lang.Boolean, so a missing value can come
     * back as null.
     */
    private fun haveDismissedBlockedAddonsBannerKey(projectId: Long): Key<Boolean> = Key(
        "HaveDismissedBlockedAddonsBanner:$projectId",
        Boolean::class.javaObjectType
    )

    suspend fun haveDismissedBlockedAddonsBanner(projectId: Long): Boolean {
        // An unset key yields null, which counts as not dismissed.
        return keyValueStore.getSync<Boolean>(haveDismissedBlockedAddonsBannerKey(projectId)) ?: false
    }

    suspend fun setDismissedBlockedAddonsBanner(projectId: Long, value: Boolean) {
        // await suspends until the Rx write completes.
        keyValueStore.write(haveDismissedBlockedAddonsBannerKey(projectId), value).await()
    }
}
