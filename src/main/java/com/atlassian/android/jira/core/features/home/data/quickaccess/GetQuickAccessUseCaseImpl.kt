/*
 * Use case that hands back the repository's quick access flow as it is, always with the default
 * networkOnly value of false.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess

import com.atlassian.android.jira.core.features.home.domain.QuickAccess

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetQuickAccessUseCaseImpl @Inject constructor(
    private val quickAccessRepository: QuickAccessRepository
) : GetQuickAccessUseCase {

    /**
     * Nothing runs until the returned flow is collected, so each call gives a new cold flow from
     * the repository.
     */
    override fun execute(): Flow<QuickAccess> {
        return quickAccessRepository.getQuickAccess()
    }

}
