/*
 * Declares how an issue's remote links are read and written, keyed by the numeric issue id, with
 * reads reporting expiry state.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.data.RemoteLinks
import com.atlassian.mobilekit.module.datakit.Expirable

interface RemoteLinksLocalDataSource {
    suspend fun getRemoteLinks(issueId: Long): Expirable<RemoteLinks>
    suspend fun writeRemoteLinks(issueId: Long, remoteLinks: RemoteLinks)
}
