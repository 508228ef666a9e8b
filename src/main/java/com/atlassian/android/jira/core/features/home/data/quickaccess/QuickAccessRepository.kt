/*
 * Source of quick access data that can combine cached and remote results.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess

import com.atlassian.android.jira.core.features.home.domain.QuickAccess

import kotlinx.coroutines.flow.Flow

interface QuickAccessRepository {
    /**
     * Setting networkOnly to true skips emitting any cached value first.
     */
    fun getQuickAccess(networkOnly: Boolean = false): Flow<QuickAccess>
}
