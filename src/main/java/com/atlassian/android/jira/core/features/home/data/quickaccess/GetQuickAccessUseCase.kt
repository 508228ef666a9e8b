/*
 * Contract for getting the home screen's quick access data as a stream of values.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess

import com.atlassian.android.jira.core.features.home.domain.QuickAccess

import kotlinx.coroutines.flow.Flow

interface GetQuickAccessUseCase {
    fun execute(): Flow<QuickAccess>
}
