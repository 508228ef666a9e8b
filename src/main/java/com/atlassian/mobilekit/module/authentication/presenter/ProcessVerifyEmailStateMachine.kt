/*
 * Runs the signup flow that starts from an email verification link, as a state machine over a
 * ProcessVerifyEmailPresenter. ValidateVerifyEmail asks the presenter to validate the link and
 * look for a matching account. Depending on the match, it moves to OAuth handling, completes
 * signup, starts site creation, loads joinable sites, or terminates.
 * StartVerifyEmailHandlingWithOAuth starts OAuth through the presenter and waits for a
 * VerifyEmailSMEvent before moving on. TerminateVerifyEmail turns the two local terminate reasons
 * into presenter failure calls. The init params and terminate reasons can be written to a Parcel,
 * and each params class carries the StateId of the state it targets.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailMismatchException
import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailExpiredException

import com.atlassian.mobilekit.module.authentication.processverifyemail.UnexpectedVerifyEmailDomainException

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CompleteSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadJoinableSitesStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.StartSiteCreationStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.TerminateSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.signup.SignupTerminateReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmailException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * The constructor only accepts a ProcessVerifyEmailPresenter and passes it to the base class,
 * which is what lets the states below cast the base presenter back to that type.
 */
class ProcessVerifyEmailStateMachine(presenter: ProcessVerifyEmailPresenter) : AbsSignupStateMachine(TAG, presenter) {

    /**
     * Registers eight states: the three inner classes declared below plus five defined by the base
     * signup machine. Params and states here are paired through the shared StateId constants in
     * the companion.
     */
    override fun initStates(): Set<BaseSMState<out AbsSignupStateInitParams>> {
        return setOf(
            ValidateVerifyEmail(),
            StartVerifyEmailHandlingWithOAuth(),
            LoadSitesAndProfile(),
            LoadJoinableSites(),
            AddPartialAccount(),
            StartSiteCreation(),
            CompleteSignup(),
            TerminateVerifyEmail())
    }

    /**
     * This is an unchecked cast. It holds because of the constructor's parameter type; any other
     * presenter would throw ClassCastException here.
     */
    private fun toVerifyEmailPresenter(presenter: AbsAuthPresenter<*>): ProcessVerifyEmailPresenter {
        return presenter as ProcessVerifyEmailPresenter
    }

    /**
     * First state of the flow. Validation failures go through the inherited HandleError handling,
     * so the user can retry or acknowledge.
     */
    private inner class ValidateVerifyEmail : HandleError<VerifyEmailStateInitParams.ValidateVerifyEmailInitParams>(VALIDATE_VERIFY_EMAIL_STATE_ID) {
        /**
         * Collects the validation subscription and the feature-flag subscription so that exit can
         * cancel both. It is nulled on exit, so later safe-call adds are silently skipped.
         */
        internal var compositeSubscription: CompositeSubscription? = CompositeSubscription()

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // Every acknowledged error type, including expired and mismatch, ends the flow with
            // the same bad-verify-email reason.
            transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL))
        }

        override fun init() {
            // Only the first entry shows the waiting state. A resume reruns validation without it
            // and adds a new subscription to the same composite.
            presenter.showWaitingState()
            validateVerifyEmail()
        }

        override fun resumeCalled() {
            validateVerifyEmail()
        }

        /**
         * A retry reruns the whole validation, not just the failed step.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            validateVerifyEmail()
        }

        private fun validateVerifyEmail() {
            // Both the success and error callbacks close this loading dialog before branching.
            presenter.toggleLoading(R.string.auth_validating_verify_email, true)
            // The result is destructured into the matched account and the email, whose url is used
            // if OAuth is needed.
            val validateVerifyEmailSave = toVerifyEmailPresenter(presenter).validateVerifyEmailAndGetAccountIfFound()
                .subscribe(Action1 { (account, email) ->
                    closeLoadingDialog()
                    // With no existing account, the email's url string becomes the token for the
                    // OAuth step, after the feature-flag wait.
                    if (account is MatchedAccount.None) {
                        transitionToRetrieveTokensState(email.url.toString())
                    } else if (account is MatchedAccount.Complete) {
                        // A fully set-up account ends signup, passing that account along with the
                        // account-exists reason.
                        transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS,
                            account.account))
                    } else if (account is MatchedAccount.PartialWithSitesAndToken) {
                        // This branch goes straight to completing signup. The !! asserts that the
                        // token, remoteId and userProfile are all present and throws
                        // NullPointerException if any is null.
                        val partialAccount = account.account
                        transitionTo(CompleteSignupStateInitParams(
                            partialAccount.getAuthToken()!!,
                            partialAccount.remoteId!!,
                            partialAccount.userProfile!!,
                            partialAccount.products))
                    } else if (account is MatchedAccount.Partial) {
                        val partialAccount = account.account
                        // A partial account with sites still pending creation resumes site
                        // creation. Otherwise it loads joinable sites, and both use the local id.
                        // An account matching none of these four types causes no transition after
                        // the dialog closes.
                        if (partialAccount.hasPendingCreationSites()) {
                            transitionTo(StartSiteCreationStateInitParams(partialAccount.localId,
                                partialAccount.userProfile!!))
                        } else {
                            transitionTo(LoadJoinableSitesStateInitParams(partialAccount.localId,
                                partialAccount.userProfile!!))
                        }
                    }
                }, Action1 { error ->
                    closeLoadingDialog()
                    // Both of these exceptions map to the same INVALID_VERIFY_EMAIL type. Only the
                    // three known exception families get a ValidationError; any other error is
                    // passed on as it is.
                    if (error is AuthVerifyEmailException || error is UnexpectedVerifyEmailDomainException) {
                        val errorData = ValidationError(ValidationError.Type.INVALID_VERIFY_EMAIL)
                        startErrorHandling(errorData, "Invalid verify email received", GASAuthEvents.AuthTaskId.VERIFY_EMAIL_VALIDATION_FLOW)
                    } else if (error is VerifyEmailExpiredException) {
                        val errorData = ValidationError(ValidationError.Type.VERIFY_EMAIL_EXPIRED)
                        startErrorHandling(errorData, "Verify email expired", GASAuthEvents.AuthTaskId.VERIFY_EMAIL_VALIDATION_FLOW)
                    } else if (error is VerifyEmailMismatchException) {
                        val errorData = ValidationError(ValidationError.Type.VERIFY_EMAIL_MISMATCH)
                        startErrorHandling(errorData, "Verify email mismatch", GASAuthEvents.AuthTaskId.VERIFY_EMAIL_VALIDATION_FLOW)
                    } else {
                        startErrorHandling(error, "Unknown Invitation Error", GASAuthEvents.AuthTaskId.VERIFY_EMAIL_VALIDATION_FLOW)
                    }
                })
            // Registering the subscription lets exit cancel validation that is still running when
            // the state is left.
            compositeSubscription?.add(validateVerifyEmailSave)
        }

        /**
         * super.exit runs before the subscriptions are cancelled and the composite is dropped.
         */
        override fun exit() {
            super.exit()
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }

        private fun transitionToRetrieveTokensState(verifyEmailToken: String) {
            // The OAuth step starts only once the feature-flag delay subject emits. On error this
            // logs and hands the error to the base error handling.
            val disposable = presenter.authFeatureFlagDelaySubject.subscribe(
                { (_, initialAccountType) ->
                    presenter.updateAnalytics(eventPropertiesForAnalytics(initialAccountType))
                    // Analytics are updated with the account type from the flag subject before the
                    // transition. The url string becomes verifyEmailUrl in the next state.
                    transitionTo(VerifyEmailStateInitParams.StartVerifyEmailHandlingWithOAuthStateInitParams(verifyEmailToken))
                }
            ) { error ->
                Sawyer.safe.e(TAG, error, "Unable to get AuthSettings Sign Up flag")
                startErrorHandling(error, "Unable to get AuthSettings Sign Up flag", GASAuthEvents.AuthTaskId.VERIFY_EMAIL_VALIDATION_FLOW)
            }
            // If the state exits before the flag subject emits, this subscription is cancelled and
            // the OAuth state is never entered.
            compositeSubscription?.add(disposable)
        }
    }

    /**
     * Waits for the outcome of the OAuth verification that is started on entry. Any event other
     * than the four matched below is left to super.handle alone.
     */
    private inner class StartVerifyEmailHandlingWithOAuth :
        AbsAuthViewStateMachine<AbsSignupStateInitParams>.BaseAuthState<VerifyEmailStateInitParams.StartVerifyEmailHandlingWithOAuthStateInitParams>(false, START_VERIFY_EMAIL_HANDLING_WITH_OAUTH_STATE_ID) {

        override fun enter(initParams: AbsSignupStateInitParams) {
            super.enter(initParams)
            // params is read only after super.enter has run with the incoming init params.
            toVerifyEmailPresenter(presenter).startVerifyEmailProcessingWithOAuth(params.verifyEmailUrl)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            if (event is VerifyEmailSMEvent.OAuthVerifyResultAvailable) {
                // The OAuth result is wrapped as an AuthToken for loading sites and profile. The
                // other two arguments are passed as the literals shown.
                val authCode = AuthToken(event.result)
                transitionTo(LoadSitesAndProfileStateInitParams(authCode, "", false))
            } else if (event is VerifyEmailSMEvent.OAuthVerifyCanceled) {
                // Cancellation and back press both end with the common signup-canceled reason.
                // Only back press also records the cancel through the presenter.
                transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED))
            } else if (event is VerifyEmailSMEvent.OAuthVerifyFailed) {
                transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED))
            } else if (event is BackPressed) {
                toVerifyEmailPresenter(presenter).trackVerifyEmailProcessingCancel()
                transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED))
            }
        }
    }

    /**
     * Reports the two verify-email terminate reasons as presenter signup failures with matching
     * failure reasons. Every other reason, such as account-exists or canceled, is handled by the
     * base terminate behaviour.
     */
    private inner class TerminateVerifyEmail : AbsTerminateSignup() {
        override fun handleTerminate() {
            val reason = params.reason
            // Identity comparison works here because enum constants are singletons, even after
            // reading from a Parcel, since the CREATOR returns a constant from values().
            if (reason === TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL) {
                toVerifyEmailPresenter(presenter).signupFailed(ProcessVerifyEmailPresenter.Companion.VerifyEmailFailedReason.REASON_BAD_VERIFY_EMAIL)
            } else if (reason === TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED) {
                toVerifyEmailPresenter(presenter).signupFailed(ProcessVerifyEmailPresenter.Companion.VerifyEmailFailedReason.REASON_VERIFY_EMAIL_OAUTH_FAILED)
            } else {
                super.handleTerminate()
            }
        }
    }

    companion object {
        /**
         * Used both as the log tag and as the machine name passed to the base class.
         */
        const val TAG = "VerifyEmailStateMachine"

        /**
         * Each StateId is shared by a state and its init params class, which is how the two are
         * paired.
         */
        internal val VALIDATE_VERIFY_EMAIL_STATE_ID = StateId("ValidateVerifyEmail")
        internal val START_VERIFY_EMAIL_HANDLING_WITH_OAUTH_STATE_ID = StateId("StartVerifyEmailHandlingWithOAuth")

        /**
         * Verify-email-specific reasons that TerminateVerifyEmail recognises; they are parcelled
         * alongside the common signup reasons.
         */
        enum class TerminateReason : SignupTerminateReason {
            TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL,
            TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED;

            // Parceled by ordinal
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Decoding depends on constant order, so reordering or inserting constants changes
                // which reason an already-written int maps to.
                parcel.writeInt(ordinal)
            }

            companion object CREATOR : Parcelable.Creator<TerminateReason> {
                override fun createFromParcel(`in`: Parcel): TerminateReason {
                    val ordinal = `in`.readInt()
                    // An int outside the range of values() throws ArrayIndexOutOfBoundsException
                    // instead of returning a default.
                    return values()[ordinal]
                }

                override fun newArray(size: Int): Array<TerminateReason?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Sealed set of init params for this machine's own states. Each subclass passes its target
         * state's id to the base params.
         */
        internal sealed class VerifyEmailStateInitParams(id: StateId) : AbsSignupStateInitParams(id) {
            data class ValidateVerifyEmailInitParams(val verifyEmailUrl: String) : VerifyEmailStateInitParams(VALIDATE_VERIFY_EMAIL_STATE_ID) {
                /**
                 * Reads the single url string that writeToParcel writes. The !! throws
                 * NullPointerException if the parcel holds a null string.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(verifyEmailUrl)
                }

                companion object CREATOR : Parcelable.Creator<ValidateVerifyEmailInitParams> {
                    override fun createFromParcel(parcel: Parcel): ValidateVerifyEmailInitParams {
                        return ValidateVerifyEmailInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ValidateVerifyEmailInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Carries the email url found during validation into the OAuth state, where it is
             * handed to the presenter.
             */
            data class StartVerifyEmailHandlingWithOAuthStateInitParams(
                val verifyEmailUrl: String
            ) : VerifyEmailStateInitParams(START_VERIFY_EMAIL_HANDLING_WITH_OAUTH_STATE_ID) {
                /**
                 * Restores the url with readString, and the !! throws NullPointerException if the
                 * string is null.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(verifyEmailUrl)
                }

                companion object CREATOR : Parcelable.Creator<StartVerifyEmailHandlingWithOAuthStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartVerifyEmailHandlingWithOAuthStateInitParams {
                        return StartVerifyEmailHandlingWithOAuthStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<StartVerifyEmailHandlingWithOAuthStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Events consumed by StartVerifyEmailHandlingWithOAuth to end the OAuth wait. Each kind
         * has its own eventId.
         */
        internal sealed class VerifyEmailSMEvent(val eventId: Int) :
            AbsSignupStateMachineEvent {

            object OAuthVerifyFailed : VerifyEmailSMEvent(331)
            object OAuthVerifyCanceled : VerifyEmailSMEvent(330)
            /**
             * The only event carrying data: the OAuth result, which the handler wraps into an
             * AuthToken.
             */
            data class OAuthVerifyResultAvailable(val result: AuthTokenOAuth) : VerifyEmailSMEvent(332)
        }
    }
}
