/*
 * Runs the password reset flow as a state machine of signup states. ValidatePasswordReset asks the
 * presenter to validate the reset and shows a loading dialog while it runs. On success it waits
 * for the feature-flag subject and then moves to StartPasswordResetHandlingWithOAuth with the
 * validated URL. That state starts OAuth on the presenter and waits for a PasswordResetSMEvent or
 * a back press. A token result continues into the shared LoadSitesAndProfile path. Cancels and
 * failures go to TerminatePasswordReset, which maps the two reasons declared in this file to
 * presenter failure calls.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.passwordreset.PasswordResetDomainException

import com.atlassian.mobilekit.module.authentication.signup.CommonSignupTerminateReason

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.ProcessPasswordResetStateMachine.Companion.PasswordResetStateInitParams.StartPasswordResetHandlingWithOAuthStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.ProcessPasswordResetStateMachine.Companion.PasswordResetStateInitParams.ValidatePasswordResetInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.TerminateSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.signup.SignupTerminateReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordResetException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import rx.subscriptions.CompositeSubscription

class ProcessPasswordResetStateMachine(
    presenter: ProcessPasswordResetPresenter
) : AbsSignupStateMachine("ProcessPasswordResetStateMachine", presenter) {

    /**
     * The cast succeeds because the constructor only accepts a ProcessPasswordResetPresenter,
     * which is handed to the base class. Every presenter call specific to password reset goes
     * through this helper.
     */
    private fun AbsAuthPresenter<*>.toPasswordResetPresenter(): ProcessPasswordResetPresenter {
        return this as ProcessPasswordResetPresenter
    }

    /**
     * The states in this set are the ones a transitionTo call can reach. The OAuth success path
     * needs LoadSitesAndProfile to be here, and every cancel or failure path needs
     * TerminatePasswordReset.
     */
    override fun initStates(): Set<AbsViewStateMachineV2<AbsSignupStateInitParams, AuthViewStateMachineEvent>.BaseSMState<out AbsSignupStateInitParams>> {
        return setOf(
            ValidatePasswordReset(),
            // Request OAuth flow
            StartPasswordResetHandlingWithOAuth(),

            LoadSitesAndProfile(),
            LoadJoinableSites(),
            AddPartialAccount(),
            StartSiteCreation(),
            CompleteSignup(),

            // Terminating signup
            TerminatePasswordReset()
        )
    }

    /**
     * Validates the reset and, through HandleError, lets the user retry or acknowledge a failure.
     * The result URL is forwarded to the OAuth state.
     */
    private inner class ValidatePasswordReset :
        HandleError<ValidatePasswordResetInitParams>(
            VALIDATE_PASSWORD_RESET_STATE_ID
        ) {

        /**
         * This state owns the subscriptions. The field is set to null on exit, so any later add
         * through ?. is skipped and nothing new is started after leaving the state.
         */
        private var compositeSubscription: CompositeSubscription? = CompositeSubscription()

        /**
         * Validation runs on init, on resume and on retry. Each run adds one more subscription to
         * the composite, and all of them are released together on exit.
         */
        override fun init() {
            performPasswordResetValidation()
        }

        override fun resumeCalled() {
            performPasswordResetValidation()
        }

        override fun retryTask(errorType: ValidationError.Type) {
            performPasswordResetValidation()
        }

        /**
         * The error type is ignored. Every acknowledged error ends the flow with the bad-URL
         * reason, and TerminatePasswordReset turns that reason into REASON_BAD_PASSWORD_RESET.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(
                TerminateSignupStateInitParams(
                    TerminateReason
                        .TERMINATE_REASON_PASSWORD_RESET_PROCESS_FAILED_WITH_BAD_URL
                )
            )
        }

        private fun performPasswordResetValidation() {
            // The loading dialog is opened before subscribing. Both the success and the error
            // callbacks close it before doing anything else, so it never stays open on either
            // path.
            presenter.toggleLoading(R.string.auth_validating_password_reset, true)
            val subscription = presenter.toPasswordResetPresenter().validatePasswordReset()
                .subscribe(
                    {
                        closeLoadingDialog()
                        // The next state takes the URL from the validation result, not the
                        // passwordResetUrl carried by this state's init params.
                        transitionToRetrieveTokensState(it.url.toString())
                    },
                    { throwable: Throwable ->
                        closeLoadingDialog()

                        // Both reset-specific exceptions become a PASSWORD_RESET_INVALID
                        // validation error and differ only in the log message. Any other throwable
                        // is passed on unchanged.
                        when (throwable) {
                            is PasswordResetDomainException -> {
                                startErrorHandling(
                                    ValidationError(ValidationError.Type.PASSWORD_RESET_INVALID),
                                    "PasswordReset Domain exception",
                                    GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW
                                )
                            }
                            is AuthPasswordResetException -> {
                                startErrorHandling(
                                    ValidationError(ValidationError.Type.PASSWORD_RESET_INVALID),
                                    "Invalid PasswordReset email received",
                                    GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW
                                )
                            }
                            else -> {
                                startErrorHandling(
                                    throwable,
                                    "Unknown PasswordReset Error",
                                    GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW
                                )
                            }
                        }
                    }
                )
            compositeSubscription?.add(subscription)
        }

        /**
         * Unsubscribing cancels a validation or flag wait that is still pending. Without it, a
         * late callback could call transitionTo after this state has already been left.
         */
        override fun exit() {
            super.exit()
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }

        private fun transitionToRetrieveTokensState(url: String) {
            // The transition waits until the feature-flag subject emits. Its second component is
            // the account type, which is used to update analytics before moving on. If the subject
            // errors, the error is only logged: the loading dialog is already closed and the
            // machine stays in this state.
            val subscription = presenter.authFeatureFlagDelaySubject.subscribe(
                { (_, accountType) ->
                    presenter.updateAnalytics(eventPropertiesForAnalytics(accountType))
                    transitionTo(
                        StartPasswordResetHandlingWithOAuthStateInitParams(url)
                    )
                },
                { e -> Sawyer.safe.e(TAG, e, "Unable to get AuthSettings Sign Up flag") }
            )
            compositeSubscription?.add(subscription)
        }
    }

    private inner class StartPasswordResetHandlingWithOAuth :
        BaseAuthState<StartPasswordResetHandlingWithOAuthStateInitParams>(
            false,
            START_PASSWORD_RESET_HANDLING_WITH_OAUTH_STATE_ID
        ) {

        /**
         * super.enter runs first, so this.params holds the typed params by the time
         * passwordResetUrl is read and handed to the presenter.
         */
        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            presenter.toPasswordResetPresenter().startPasswordResetProcessingWithOAuth(
                (this.params).passwordResetUrl
            )
        }

        /**
         * Events other than the three PasswordResetSMEvent kinds and BackPressed are left to the
         * base handler. A user cancel and a back press both end with the common canceled reason,
         * while an OAuth failure uses this file's own reason.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)

            if (event is PasswordResetSMEvent.OAuthPasswordResetResultAvailable) {
                // The OAuth token is wrapped in AuthToken before it is passed on. The other two
                // arguments are fixed values, so this path always enters LoadSitesAndProfile with
                // the same flags.
                transitionTo(
                    LoadSitesAndProfileStateInitParams(
                        AuthToken(event.result),
                        "",
                        false
                    )
                )
            } else if (event is PasswordResetSMEvent.OAuthPasswordResetCanceled) {
                transitionTo(
                    TerminateSignupStateInitParams(
                        CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED
                    )
                )
            } else if (event is PasswordResetSMEvent.OAuthPasswordResetFailed) {
                transitionTo(
                    TerminateSignupStateInitParams(
                        TerminateReason.TERMINATE_REASON_PASSWORD_RESET_OAUTH_FAILED
                    )
                )
            } else if (event is BackPressed) {
                // Only a back press records a cancel through trackPasswordResetCancel. The
                // OAuthPasswordResetCanceled event terminates in the same way without calling it.
                presenter.toPasswordResetPresenter().trackPasswordResetCancel()
                transitionTo(
                    TerminateSignupStateInitParams(
                        CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED
                    )
                )
            }
        }
    }

    /**
     * Only this file's two TerminateReason values get password-reset failure calls. Every other
     * reason, including the common canceled one, is handled by the base termination.
     */
    private inner class TerminatePasswordReset : AbsTerminateSignup() {
        override fun handleTerminate() {
            when {
                (params.reason == TerminateReason.TERMINATE_REASON_PASSWORD_RESET_PROCESS_FAILED_WITH_BAD_URL) -> {
                    presenter.toPasswordResetPresenter().signupFailed(ProcessPasswordResetPresenter.Companion.PasswordResetFailedReason.REASON_BAD_PASSWORD_RESET)
                }
                (params.reason == TerminateReason.TERMINATE_REASON_PASSWORD_RESET_OAUTH_FAILED) -> {
                    presenter.toPasswordResetPresenter().signupFailed(ProcessPasswordResetPresenter.Companion.PasswordResetFailedReason.REASON_PASSWORD_RESET_OAUTH_FAILED)
                }
                else -> super.handleTerminate()
            }
        }
    }

    companion object {
        /**
         * These ids are attached to the init params below, which is how each params object is tied
         * to its state.
         */
        internal val VALIDATE_PASSWORD_RESET_STATE_ID = StateId("ValidatePasswordReset")
        internal val START_PASSWORD_RESET_HANDLING_WITH_OAUTH_STATE_ID = StateId("StartPasswordResetHandlingWithOAuth")

        private const val TAG = "ProcessPasswordResetStateMachine"
        /**
         * Each PasswordResetSMEvent subtype gets its own distinct integer id from these three
         * constants.
         */
        private const val OAUTH_PASSWORD_RESET_CANCELED = 550
        private const val OAUTH_PASSWORD_RESET_FAILED = 551
        private const val OAUTH_PASSWORD_RESET_RESULT_AVAILABLE = 552

        /**
         * This enum is kept separate from CommonSignupTerminateReason so that handleTerminate can
         * tell the password-reset failures apart from the shared reasons.
         */
        internal enum class TerminateReason : SignupTerminateReason {
            TERMINATE_REASON_PASSWORD_RESET_PROCESS_FAILED_WITH_BAD_URL,
            TERMINATE_REASON_PASSWORD_RESET_OAUTH_FAILED;

            override fun describeContents(): Int = 0

            /**
             * Only the ordinal is written, so reading a parcel depends on the constant order.
             * Reordering or inserting constants changes how existing parcels decode, and an
             * out-of-range int makes values()[...] throw.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(ordinal)
            }

            companion object CREATOR : Parcelable.Creator<TerminateReason> {
                override fun createFromParcel(parcel: Parcel): TerminateReason {
                    return TerminateReason.values()[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<TerminateReason?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * These events are handled by StartPasswordResetHandlingWithOAuth. Only the result event
         * carries data, which is the OAuth token.
         */
        internal sealed class PasswordResetSMEvent(
            val eventId: Int
        ) : AbsSignupStateMachineEvent {

            object OAuthPasswordResetCanceled : PasswordResetSMEvent(OAUTH_PASSWORD_RESET_CANCELED)

            object OAuthPasswordResetFailed : PasswordResetSMEvent(OAUTH_PASSWORD_RESET_FAILED)

            data class OAuthPasswordResetResultAvailable(
                val result: AuthTokenOAuth
            ) : PasswordResetSMEvent(OAUTH_PASSWORD_RESET_RESULT_AVAILABLE)
        }

        sealed class PasswordResetStateInitParams(
            stateId: StateId
        ) : AbsSignupStateInitParams(stateId) {

            /**
             * The constructor is internal, but the class can still be rebuilt from a parcel
             * through CREATOR.
             */
            data class ValidatePasswordResetInitParams internal constructor(
                val passwordResetUrl: String
            ) : PasswordResetStateInitParams(VALIDATE_PASSWORD_RESET_STATE_ID) {

                /**
                 * The !! means a parcel holding a null string throws NullPointerException instead
                 * of producing params with no URL.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(passwordResetUrl)
                }

                companion object CREATOR : Parcelable.Creator<ValidatePasswordResetInitParams> {
                    override fun createFromParcel(parcel: Parcel): ValidatePasswordResetInitParams {
                        return ValidatePasswordResetInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ValidatePasswordResetInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class StartPasswordResetHandlingWithOAuthStateInitParams internal constructor(
                val passwordResetUrl: String
            ) : PasswordResetStateInitParams(START_PASSWORD_RESET_HANDLING_WITH_OAUTH_STATE_ID) {

                /**
                 * As with ValidatePasswordResetInitParams, the string is read with !!, so a null
                 * in the parcel throws instead of producing params with no URL.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(passwordResetUrl)
                }

                companion object CREATOR : Parcelable.Creator<StartPasswordResetHandlingWithOAuthStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartPasswordResetHandlingWithOAuthStateInitParams {
                        return StartPasswordResetHandlingWithOAuthStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<StartPasswordResetHandlingWithOAuthStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
