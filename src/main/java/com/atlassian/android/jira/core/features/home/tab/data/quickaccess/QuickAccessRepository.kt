/*
 * Contract for the quick-access source, exposing its data as a Flow.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess

import com.atlassian.android.jira.core.features.home.tab.domain.QuickAccess

import kotlinx.coroutines.flow.Flow

interface QuickAccessRepository {
    fun getQuickAccess(): Flow<QuickAccess>
}
