package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpApi
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import com.atlassian.mobilekit.module.eus.StepUpStatus
import kotlinx.coroutines.flow.first

/**
 * Asks for a step-up login where the picked site requires one: the selection is handed on once the
 * step-up completes, and dropped when it is cancelled.
 */
internal class EUSSiteSelectionDecorator(
    private val authEUSStepUpApi: AuthEUSStepUpApi,
) : OnSiteSelectedDecorator {

    override suspend fun onSiteSelected(selection: SiteSelected): SiteSelected? {
        val siteSelection = selection.authSiteSelection
        val accountId = siteSelection.selectedAccountId
        val workspace = siteSelection.workspaces.firstOrNull() ?: return selection
        val stepUpStatus = authEUSStepUpApi.stepUpFlowStatus ?: return selection
        if (!authEUSStepUpApi.launchStepUpIfRequired(accountId, workspace)) {
            return selection
        }
        val outcome = stepUpStatus.first { it.accountLocalId == accountId }
        return if (outcome is StepUpStatus.StepUpCompleted) selection else null
    }
}
