/*
 * Contract for obtaining quick-access data as a Flow of QuickAccess values.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess

import com.atlassian.android.jira.core.features.home.tab.domain.QuickAccess

import kotlinx.coroutines.flow.Flow

interface GetQuickAccessUseCase {
    fun execute(): Flow<QuickAccess>
}
