/*
 * Implements the quick-access use case by returning the repository's flow unchanged, with no extra
 * mapping, filtering or error handling.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess

import com.atlassian.android.jira.core.features.home.tab.domain.QuickAccess

import kotlinx.coroutines.flow.Flow

class GetQuickAccessUseCaseImpl(
    private val quickAccessRepository: QuickAccessRepository
) : GetQuickAccessUseCase {
    override fun execute(): Flow<QuickAccess> = quickAccessRepository.getQuickAccess()
}
