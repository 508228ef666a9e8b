/*
 * Contract for fetching up to a given number of quick-access entries from a remote source.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

import com.atlassian.android.jira.core.features.home.domain.QuickAccess

interface RemoteQuickAccessDataSource {
    suspend fun getRemoteQuickAccess(limit: Int): QuickAccess
}
