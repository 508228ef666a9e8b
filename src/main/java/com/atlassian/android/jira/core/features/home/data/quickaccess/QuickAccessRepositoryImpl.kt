/*
 * Builds a cold flow that first emits the cached quick access, if there is one and networkOnly is
 * false. It then fetches up to REMOTE_LIMIT items from the network. The remote result is emitted
 * and written to the cache only when networkOnly is set or the result differs from the cache. The
 * cache is always read, even when networkOnly is true, because that value is needed for the
 * comparison.
 */
@file:JvmName("QuickAccessRepositoryKt")

package com.atlassian.android.jira.core.features.home.data.quickaccess

import com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSource
import com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSource
import com.atlassian.android.jira.core.features.home.domain.QuickAccess

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Item limit passed on every remote fetch.
 */
private const val REMOTE_LIMIT = 8

class QuickAccessRepositoryImpl @Inject constructor(
    private val remoteQuickAccessDataSource: RemoteQuickAccessDataSource,
    private val localQuickAccessDataSource: LocalQuickAccessDataSource
) : QuickAccessRepository {

    override fun getQuickAccess(networkOnly: Boolean): Flow<QuickAccess> = flow {
        val localResult = localQuickAccessDataSource.getQuickAccess()
        if (!networkOnly && localResult != null) {
            emit(localResult)
        }

        val remoteQuickAccess = remoteQuickAccessDataSource.getRemoteQuickAccess(REMOTE_LIMIT)

        // The comparison uses equals, so unchanged data causes no second emission and no cache
        // write; a null cache always differs.
        if (networkOnly || localResult != remoteQuickAccess) {
            emit(remoteQuickAccess)
            // The cache is saved after emitting, so collectors get fresh data before the database
            // write ends.
            localQuickAccessDataSource.saveQuickAccess(remoteQuickAccess)
        }
    }
}
