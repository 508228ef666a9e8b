package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.data.RemoteLinks
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import javax.inject.Inject

class RemoteLinksLocalDataSourceImpl @Inject constructor(private val keyValueStore: KeyValueDao) : RemoteLinksLocalDataSource {
    override suspend fun getRemoteLinks(issueId: Long): Expirable<RemoteLinks> {
        return keyValueStore.get(getRemoteLinksKey(issueId))
    }

    override suspend fun writeRemoteLinks(issueId: Long, remoteLinks: RemoteLinks) {
        // No Expiration is passed, so the store's default expiry applies.
        keyValueStore.write(getRemoteLinksKey(issueId), remoteLinks)
    }

    /**
     * The prefix keeps these entries apart in the shared store; issue 10001 gives
     * "RemoteLinksContent:10001".
     */
    private fun getRemoteLinksKey(entryIdentifier: Long): ExpirableKey<RemoteLinks> {
        return ExpirableKey("RemoteLinksContent:$entryIdentifier", RemoteLinks::class.java)
    }
}
