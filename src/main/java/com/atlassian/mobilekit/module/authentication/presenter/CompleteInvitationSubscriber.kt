package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber

/**
 * Hears whether the invited account was stored: on success the invitation finishes for the
 * account's remote id and email, else the completing state handles a persistence failure.
 */
internal class CompleteInvitationSubscriber(
        private val machine: ProcessInvitationStateMachine,
        private val response: SitesAndProfileResponse,
        private val state: AbsAuthViewStateMachine<*>.HandleError<*>
) : SimpleSubscriber<Boolean>() {

    override fun onNext(success: Boolean) {
        machine.closeLoadingDialog()

        if (success) {
            (machine.presenter as ProcessInvitationPresenter).finishInvitation(response.remoteId, response.profile.email)
        } else {
            state.startErrorHandling(ValidationError(ValidationError.Type.PERSISTENCE_FAILED), "could not persist account")
        }
    }

    override fun onError(e: Throwable) {
        machine.closeLoadingDialog()
        state.startErrorHandling(e, "could not persist account")
    }
}
