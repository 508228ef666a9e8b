/*
 * Reads and writes the cached quick access data on the device.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.local

import com.atlassian.android.jira.core.features.home.domain.QuickAccess

interface LocalQuickAccessDataSource {
    /**
     * Returns null when nothing is cached.
     */
    suspend fun getQuickAccess(): QuickAccess?

    suspend fun saveQuickAccess(quickAccess: QuickAccess)
}
