package com.atlassian.mobilekit.module.eus

import kotlinx.coroutines.flow.SharedFlow

/**
 * Entry point for step-up: launch it when needed, add the interceptor to HTTP clients, and watch
 * the status flow for completion or cancellation per account.
 */
interface EUSModuleApi {

    /**
     * Launch Step up for Eus.
     * Launch only if needed.
     *
     * @param accountLocalId is the user id.
     * @param selectedWorkspaceAri is the workspace id.
     * @return a boolean to say if the launch has been successful or if Eus was not applicable for the current context.
     */
    fun launchStepUpIfRequired(accountLocalId: String, selectedWorkspaceAri: String): Boolean

    /**
     * Get interceptor to capture errors triggering Step Up modal.
     */
    fun getStepUpResponseInterceptor(): EUSResponseInterceptorApi

    /**
     * Observe the states of Eus flow.
     */
    fun getStepUpFlowStatus(): SharedFlow<StepUpStatus>
}
