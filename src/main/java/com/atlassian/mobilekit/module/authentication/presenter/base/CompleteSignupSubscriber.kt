/*
 * Receives the Boolean result of persisting a completed signup. It first closes the machine's
 * loading dialog. On true it finishes the signup through the machine's presenter. On false or on
 * an error it records a persistence failure and hands error handling to the CompleteSignup.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber

internal class CompleteSignupSubscriber(
        private val machine: AbsSignupStateMachine,
        private val signup: AbsSignupStateMachine.CompleteSignup
) : SimpleSubscriber<Boolean>() {

    override fun onNext(success: Boolean) {
        machine.closeLoadingDialog()

        // A false result is handled like an error: the same tracking code is used, and the failure
        // is wrapped in a PERSISTENCE_FAILED ValidationError.
        if (success) {
            machine.let {
                val presenter = machine.toAbsSignupPresenter(machine.presenter)
                // When the signup came from login, fromLogin makes finishSignup skip applying the
                // auth token.
                presenter.finishSignup(
                        accountRemoteId = signup.params.accountRemoteId,
                        email = signup.params.profile.email,
                        skipApplyingAuthToken = signup.params.fromLogin
                )
            }
        } else {
            machine.let {
                val presenter = machine.toAbsSignupPresenter(machine.presenter)
                presenter.trackCompletionFailState(ValidationError.Type.PERSISTENCE_FAILED.toString())
                signup.startErrorHandling(ValidationError(ValidationError.Type.PERSISTENCE_FAILED), "could not persist account")
            }
        }
    }

    /**
     * The original throwable is passed on, while tracking still reports PERSISTENCE_FAILED.
     */
    override fun onError(e: Throwable) {
        machine.let {
            machine.closeLoadingDialog()
            val presenter = machine.toAbsSignupPresenter(machine.presenter)
            presenter.trackCompletionFailState(ValidationError.Type.PERSISTENCE_FAILED.toString())
            signup.startErrorHandling(e, "could not persist account")
        }
    }
}
