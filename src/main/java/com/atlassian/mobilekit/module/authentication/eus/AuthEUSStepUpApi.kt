/*
 * Declares step-up for a local account id and a workspace, answered by a Boolean, plus a nullable
 * SharedFlow of StepUpStatus updates.
 */
package com.atlassian.mobilekit.module.authentication.eus

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.eus.StepUpStatus
import kotlinx.coroutines.flow.SharedFlow

interface AuthEUSStepUpApi {
    fun launchStepUpIfRequired(localAccountId: String, workspace: AuthWorkspace): Boolean

    val stepUpFlowStatus: SharedFlow<StepUpStatus>?
}
