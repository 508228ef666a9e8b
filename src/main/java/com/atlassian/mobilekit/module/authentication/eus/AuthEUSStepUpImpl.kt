/*
 * Passes step-up requests to the EUS module held in the config, sending the registered workspace
 * ARI when there is one and the unregistered ARI otherwise.
 */
package com.atlassian.mobilekit.module.authentication.eus

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.eus.StepUpStatus
import kotlinx.coroutines.flow.SharedFlow

internal class AuthEUSStepUpImpl(private val eusConfig: EUSConfig) : AuthEUSStepUpApi {
    override fun launchStepUpIfRequired(localAccountId: String, workspace: AuthWorkspace): Boolean {
        // With no EUS module configured, no step-up is launched and false is returned; the status
        // flow is then null as well.
        return eusConfig.eusModuleApi?.launchStepUpIfRequired(
            localAccountId,
            workspace.registeredWorkspaceAri?.value ?: workspace.unregisteredWorkspaceAri.value
        ) ?: false
    }

    override val stepUpFlowStatus: SharedFlow<StepUpStatus>?
        get() = eusConfig.eusModuleApi?.getStepUpFlowStatus()
}
