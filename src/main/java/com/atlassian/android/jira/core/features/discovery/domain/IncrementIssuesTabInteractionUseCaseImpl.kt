/*
 * Bumps the stored count for one fixed interaction key by delegating to the repository on every
 * call.
 */
package com.atlassian.android.jira.core.features.discovery.domain

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import javax.inject.Inject

class IncrementIssuesTabInteractionUseCaseImpl @Inject constructor(
    private val appInteractionRepository: AppInteractionRepository
) : IncrementIssuesTabInteractionUseCase {

    override suspend fun execute() {
        appInteractionRepository.incrementInteractionCount(TAB_BAR_FILTER_OPEN_INTERACTION)
    }

    companion object {
        /**
         * String.format substitutes "filter" for %s, giving the key "tabbar.filter.open".
         */
        val TAB_BAR_FILTER_OPEN_INTERACTION = "tabbar.%s.open".format("filter")
    }
}
