/*
 * Serves quick access cache-first through a cold flow. It emits the locally stored value if one
 * exists, then the remote result, then stores that result locally.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess

import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.local.LocalQuickAccessDataSource
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote.RemoteQuickAccessDataSource
import com.atlassian.android.jira.core.features.home.tab.domain.QuickAccess

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QuickAccessRepositoryImpl(
    private val remoteQuickAccessDataSource: RemoteQuickAccessDataSource,
    private val localQuickAccessDataSource: LocalQuickAccessDataSource
) : QuickAccessRepository {
    override fun getQuickAccess(): Flow<QuickAccess> = flow {
        localQuickAccessDataSource.getQuickAccess()?.let { localQuickAccess ->
            emit(localQuickAccess)
        }
        // Fetch at most 8 items from the remote source
        val fromRemote = remoteQuickAccessDataSource.getRemoteQuickAccess(8)
        emit(fromRemote)
        // Runs only after the collector has accepted the remote emission. If the remote call
        // throws, or the collector cancels before this point, nothing is saved.
        localQuickAccessDataSource.saveQuickAccess(fromRemote)
    }
}
