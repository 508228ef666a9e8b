/*
 * Keeps an issue's remote links in the key-value store under one key per issue id. Links are
 * written with a soft-only expiration from the app default and read back as the store's Expirable
 * result with no conversion. Failures from the store are not caught here.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.common.model.utils.Expirable as AppExpirable
import com.atlassian.android.jira.core.common.internal.data.expiration.softOnlyExpiration
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.android.jira.core.features.issue.common.data.RemoteLinks
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import javax.inject.Inject

class RemoteLinksLocalDataSourceImpl @Inject constructor(private val keyValueStore: KeyValueDao) : RemoteLinksLocalDataSource {
    override suspend fun getRemoteLinks(issueId: Long): Expirable<RemoteLinks> {
        // The stored type is taken from the class given in the key, so no type argument is needed
        // on get.
        return keyValueStore.get(getRemoteLinksKey(issueId)).await()
    }

    override suspend fun writeRemoteLinks(issueId: Long, remoteLinks: RemoteLinks) {
        // Written with the app's default expiry.
        keyValueStore.write(getRemoteLinksKey(issueId), remoteLinks, softOnlyExpiration(AppExpirable.DEFAULT_EXPIRY)).await()
    }

    /**
     * Issue id 42 gives "RemoteLinksContent:42". Both methods build their key here, so reads and
     * writes always meet on the same entry.
     */
    private fun getRemoteLinksKey(entryIdentifier: Long): ExpirableKey<RemoteLinks> {
        return ExpirableKey("RemoteLinksContent:$entryIdentifier", RemoteLinks::class.java)
    }
}
