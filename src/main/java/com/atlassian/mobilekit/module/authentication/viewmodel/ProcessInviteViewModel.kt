/*
 * Drives the invite-acceptance flow. getFlowData turns a request id and invitation URL into an
 * InviteFlowRequest, and the base class emits ProcessInviteStep values built by transform. The
 * action methods forward OAuth start, success, failure and cancellation to
 * ProcessInviteFlowRepository through forRequest, which supplies the request id.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData

import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.invite.InviteFlowData
import com.atlassian.mobilekit.module.authentication.repository.invite.InviteFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteFlowRepository

internal open class ProcessInviteViewModel(
    override val repo: ProcessInviteFlowRepository,
    private val authInternal: AuthInternalApi
) : AbstractLiveDataViewModel<InviteFlowRequest, InviteFlowData, ProcessInviteStep>() {

    fun getFlowData(requestId: String, invitationUrl: String): LiveData<ProcessInviteStep> = getFlowData(
            InviteFlowRequest(
                    requestId,
                    invitationUrl
            )
    )

    /**
     * Each step pairs the repository status with the token module API, read from authInternal at
     * transform time.
     */
    override fun transform(flowData: InviteFlowData): ProcessInviteStep =
        ProcessInviteStep(
                status = flowData.status,
                authTokenModuleApi = authInternal.authTokenModuleApi
        )

    /**
     * Unlike LoginViewModel, acknowledgement goes to the repository's own onErrorAcknowledged
     * rather than a re-initialisation.
     */
    override fun onErrorAcknowledged() {
        forRequest(repo::onErrorAcknowledged)
    }

    fun oauthStarted() {
        forRequest(repo::processInviteOAuthStarted)
    }

    fun onOAuthInviteSuccess(token: AuthToken) {
        forRequest { requestId -> repo.onOAuthInviteSuccess(requestId, token) }
    }

    fun onOAuthInviteFailed() {
        forRequest { requestId -> repo.onOAuthInviteFailed(requestId) }
    }

    /**
     * Back navigation is reported as a cancellation through the same repository call as
     * onOAuthInviteCanceled, so the repository cannot tell the two apart.
     */
    fun onBackPressed() {
        forRequest(repo::onOAuthInviteCanceled)
    }

    fun onOAuthInviteCanceled() {
        forRequest(repo::onOAuthInviteCanceled)
    }
}
