/*
 * Runs the invitation-acceptance flow as a state machine over five states: validate the
 * invitation, start OAuth for it, load the signed-in user's sites and profile, complete account
 * creation, or terminate with a reason. Each state is entered through a parcelable init-params
 * object whose StateId picks the target state, and that object carries forward the data the next
 * step needs, such as the invitation URL, the continue URL used as the preferred site, the email
 * and the token. Asynchronous steps subscribe to Rx streams from the presenter and are
 * unsubscribed in exit, so a callback cannot act after its state is left. Errors go through
 * startErrorHandling, and onErrorAcknowledged decides which state follows.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.processinvite.UnexpectedInvitationDomainException

import com.atlassian.mobilekit.module.authentication.processinvite.InvitationExpiredException

import com.atlassian.mobilekit.module.authentication.processinvite.InvitationEmailMismatchException

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationStateMachine.Companion.ProcessInvitationSMEvent.*
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationStateMachine.Companion.ProcessInvitationStateInitParams.*
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationStateMachine.Companion.TerminateReason.*
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation
import com.atlassian.mobilekit.module.authentication.signup.AuthInviteException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import java.net.URL
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * The constructor only accepts a ProcessInvitationPresenter and hands it to the base, which is
 * what lets toProcessInvitationPresenter cast the stored presenter back.
 */
class ProcessInvitationStateMachine(presenter: ProcessInvitationPresenter) :
    AbsAuthViewStateMachine<ProcessInvitationStateMachine.Companion.ProcessInvitationStateInitParams>(TAG, presenter) {

    companion object {
        /**
         * Bundle keys used by LoadSitesAndProfile to keep its deferred completion params and the
         * existing account's id across save and restore.
         */
        const val KEY_COMPLETE_INVITE_PARAMS = "KEY_COMPLETE_INVITE_PARAMS"
        const val KEY_EXISTING_ACCOUNT_ID = "KEY_EXISTING_ACCOUNT_ID"
        /**
         * Passed to the base state machine and used as the log tag when the feature-flag stream
         * fails.
         */
        val TAG = "ProcessInvitationStateMachine"
        /**
         * Each StateId ties an init-params subclass to the state that handles it; initStates
         * registers exactly one state per id.
         */
        internal val VALIDATE_INVITATION_STATE_ID = StateId("ValidateInvitation")
        internal val START_INVITATION_HANDLING_WITH_OAUTH_STATE_ID = StateId("StartInvitationHandlingWithOAuth")
        internal val LOAD_SITES_AND_PROFILE_STATE_ID = StateId("LoadSitesAndProfileForInvitation")
        internal val TERMINATE_INVITATION_STATE_ID = StateId("TerminateInvitation")
        internal val COMPLETE_INVITATION_STATE_ID = StateId("CompleteInvitation")

        /**
         * Sealed so every init-params type is known here; each subclass fixes its StateId through
         * the superclass constructor.
         */
        sealed class ProcessInvitationStateInitParams(id: StateId) : StateInitParams(id) {
            data class ValidateInvitationSiteInitParams(val invitationURL: String) : ProcessInvitationStateInitParams(VALIDATE_INVITATION_STATE_ID) {
                /**
                 * Rebuilds the params from a parcel; the non-null assertion throws if the saved
                 * URL is missing.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(invitationURL)
                }

                companion object CREATOR : Parcelable.Creator<ValidateInvitationSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): ValidateInvitationSiteInitParams {
                        return ValidateInvitationSiteInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ValidateInvitationSiteInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            data class StartInvitationHandlingWithOAuthStateInitParams(
                val invitationURL: String,
                val preferredUrl: String,
                val email: String
            ) : ProcessInvitationStateInitParams(START_INVITATION_HANDLING_WITH_OAUTH_STATE_ID) {
                /**
                 * Reads the three strings in the same order writeToParcel writes them after the
                 * base data; changing one side without the other would swap the URL, preferred URL
                 * and email.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(invitationURL)
                    parcel.writeString(preferredUrl)
                    parcel.writeString(email)
                }

                companion object CREATOR : Parcelable.Creator<StartInvitationHandlingWithOAuthStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartInvitationHandlingWithOAuthStateInitParams {
                        return StartInvitationHandlingWithOAuthStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<StartInvitationHandlingWithOAuthStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            data class LoadSitesAndProfileStateInitParams(
                val token: AuthToken,
                val preferredUrl: String,
                val email: String
            ) : ProcessInvitationStateInitParams(LOAD_SITES_AND_PROFILE_STATE_ID) {
                /**
                 * The token is read with AuthToken's class loader so its Parcelable creator can be
                 * found; the order must match writeToParcel.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(token, flags)
                    parcel.writeString(preferredUrl)
                    parcel.writeString(email)
                }

                companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoadSitesAndProfileStateInitParams {
                        return LoadSitesAndProfileStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<LoadSitesAndProfileStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            data class TerminateInvitationStateInitParams(
                val reason: TerminateReason,
                val account: AuthAccount? = null,
                val preferredUrl: String? = null
            ) : ProcessInvitationStateInitParams(TERMINATE_INVITATION_STATE_ID) {
                /**
                 * The reason is decoded from its ordinal, so reordering or inserting
                 * TerminateReason values changes what a saved parcel turns into. Only the reason
                 * and preferredUrl are read back; account stays at its default null.
                 */
                constructor(parcel: Parcel) : this(TerminateReason.values()[parcel.readInt()], preferredUrl = parcel.readString())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    // Written as an ordinal; for example
                    // TERMINATE_REASON_INVITATION_PROCESS_CANCELED is stored as 4.
                    parcel.writeInt(reason.ordinal)
                    parcel.writeString(preferredUrl)
                }

                companion object CREATOR : Parcelable.Creator<TerminateInvitationStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateInvitationStateInitParams {
                        return TerminateInvitationStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<TerminateInvitationStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            // preferredUrl is nullable because LoadSitesAndProfile builds a copy without it when
            // the preferred site is absent from the invited account.
            data class CompleteInvitationStateInitParams(
                val authToken: AuthToken,
                val sitesAndProfileResponse: SitesAndProfileResponse,
                val preferredUrl: String?
            ) : ProcessInvitationStateInitParams(COMPLETE_INVITATION_STATE_ID) {
                /**
                 * preferredUrl may be null in the parcel, so it is read without an assertion,
                 * unlike the token and response.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                    parcel.readParcelable(SitesAndProfileResponse::class.java.classLoader)!!,
                    parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeParcelable(sitesAndProfileResponse, flags)
                    parcel.writeString(preferredUrl)
                }

                companion object CREATOR : Parcelable.Creator<CompleteInvitationStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteInvitationStateInitParams {
                        return CompleteInvitationStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<CompleteInvitationStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Events the OAuth step reacts to; each carries its own eventId.
         */
        sealed class ProcessInvitationSMEvent(val eventId: Int) : AuthViewStateMachineEvent {
            /**
             * Delivers the OAuth result that StartInvitationHandlingWithOAuth wraps into an
             * AuthToken.
             */
            data class OAuthInviteResultAvailable(val result: AuthTokenOAuth) : ProcessInvitationSMEvent(322)
            object OAuthInviteCanceled : ProcessInvitationSMEvent(320)
            object OAuthInviteFailed : ProcessInvitationSMEvent(321)
        }

        /**
         * Every value is handled by TerminateInvitation.handleTerminate, which maps it to one
         * presenter callback.
         */
        enum class TerminateReason {
            TERMINATE_REASON_ACCOUNT_EXISTS,
            TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
            TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
            TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED,
            TERMINATE_REASON_INVITATION_PROCESS_CANCELED,
            TERMINATE_REASON_INVITE_OAUTH_FAILED
        }
    }

    /**
     * Checks the invitation and whether an account for it is already signed in, then either ends
     * with ACCOUNT_EXISTS or moves on to OAuth. Failures become ValidationErrors whose
     * acknowledgement always ends with a bad-invitation termination.
     */
    private inner class ValidateInvitation : HandleError<ValidateInvitationSiteInitParams>(VALIDATE_INVITATION_STATE_ID) {

        /**
         * Holds both the validation and the feature-flag subscriptions so exit can drop them
         * together; once exit sets it to null, later adds are skipped by the safe call.
         */
        internal var compositeSubscription: CompositeSubscription? = CompositeSubscription()

        override fun init() {
            // The waiting state is shown only on first entry; resume and retry go straight to
            // validation.
            presenter.showWaitingState()
            validateInvitation()
        }

        /**
         * Resuming re-runs the whole validation request.
         */
        override fun resumeCalled() {
            validateInvitation()
        }

        /**
         * Every error type is retried the same way, by validating again.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            validateInvitation()
        }

        private fun validateInvitation() {
            presenter.toggleLoading(R.string.auth_validating_invitation, true)
            // The result is a pair of the matching signed-in account, or null when none is found,
            // and the parsed invitation.
            val subscription = presenter.toProcessInvitationPresenter().validateInvitationAndGetAccountIfFound().subscribe(
                { result ->
                    closeLoadingDialog()
                    val account = result.first
                    val authInvitation = result.second

                    // An already signed-in account short-circuits OAuth; the invitation's continue
                    // URL is kept as the preferred site for that account.
                    if (account != null) {
                        transitionTo(
                            TerminateInvitationStateInitParams(
                                reason = TerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS,
                                account = account,
                                preferredUrl = authInvitation.continueURL.toString()
                            )
                        )
                    } else {
                        transitionToRetrieveTokensState(authInvitation)
                    }
                },
                { e ->
                    closeLoadingDialog()
                    // Known invite exceptions map to specific ValidationError types so the error
                    // UI can tell them apart; anything else is passed through unchanged.
                    when (e) {
                        is AuthInviteException, is UnexpectedInvitationDomainException -> {
                            startErrorHandling(
                                error = ValidationError(ValidationError.Type.INVALID_INVITATION),
                                message = "Invalid invitation received",
                                id = AuthTaskId.INVITE_RECEIVED_FLOW
                            )
                        }
                        is InvitationExpiredException -> {
                            startErrorHandling(
                                error = ValidationError(ValidationError.Type.INVITATION_EXPIRED),
                                message = "Invitation expired",
                                id = AuthTaskId.INVITE_RECEIVED_FLOW
                            )
                        }
                        is InvitationEmailMismatchException -> {
                            startErrorHandling(
                                error = ValidationError(ValidationError.Type.INVITE_EMAIL_MISMATCH),
                                message = "invite email mismatch",
                                id = AuthTaskId.INVITE_RECEIVED_FLOW
                            )
                        }
                        else -> {
                            // Unknown failures keep the original throwable rather than being
                            // wrapped in a ValidationError.
                            startErrorHandling(error = e, message = "Unknown Invitation Error", id = AuthTaskId.INVITE_RECEIVED_FLOW)
                        }
                    }
                }
            )
            // Added so exit can unsubscribe before the callbacks run.
            compositeSubscription?.add(subscription)
        }

        override fun exit() {
            super.exit()
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // Any acknowledged error in this state ends the flow, regardless of its type.
            transitionTo(TerminateInvitationStateInitParams(TerminateReason.TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION))
        }

        /**
         * Waits for the auth feature flags before moving on, so analytics are updated with the
         * flag properties before the OAuth step starts.
         */
        private fun transitionToRetrieveTokensState(value: AuthInvitation) {
            val subscription = presenter.authFeatureFlagDelaySubject.subscribe(
                { flagResult ->
                    presenter.updateAnalytics(flagResult.second.eventPropertiesForAnalytics())
                    // Carries the original invitation URL from this state's params, the continue
                    // URL as the preferred site and the invitation email; email!! throws if the
                    // invitation had none.
                    transitionTo(
                        StartInvitationHandlingWithOAuthStateInitParams(
                            params.invitationURL,
                            value.continueURL.toString(),
                            value.email!!
                        )
                    )
                },
                { e ->
                    Sawyer.safe.wtf(TAG, e, "Unable to get AuthSettings Sign Up flag")
                }
            )
            compositeSubscription?.add(subscription)
        }
    }

    /**
     * Hands the invitation URL to the presenter to start OAuth, then waits for one of the OAuth
     * events or a back press to decide the next state.
     */
    private inner class StartInvitationHandlingWithOAuth : BaseAuthState<StartInvitationHandlingWithOAuthStateInitParams>(false, START_INVITATION_HANDLING_WITH_OAUTH_STATE_ID) {

        /**
         * OAuth is started on every entry; params must be set by super.enter before init reads
         * them.
         */
        override fun enter(params: ProcessInvitationStateInitParams) {
            super.enter(params)
            init()
        }

        private fun init() {
            presenter.toProcessInvitationPresenter().startInvitationProcessingWithOAuth(params.invitationURL)
        }

        /**
         * The base handler runs first; events not matched below are ignored by this state.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            when (event) {
                is OAuthInviteResultAvailable -> {
                    // Wraps the OAuth result and forwards the preferred URL and email unchanged to
                    // the next state.
                    val authToken = AuthToken(event.result)
                    transitionTo(
                        LoadSitesAndProfileStateInitParams(
                            authToken,
                            params.preferredUrl,
                            params.email
                        )
                    )
                }
                is OAuthInviteCanceled -> {
                    transitionTo(
                        TerminateInvitationStateInitParams(
                            reason = TERMINATE_REASON_INVITATION_PROCESS_CANCELED
                        )
                    )
                }
                is OAuthInviteFailed -> {
                    transitionTo(
                        TerminateInvitationStateInitParams(
                            reason = TERMINATE_REASON_INVITE_OAUTH_FAILED
                        )
                    )
                }
                is BackPressed -> {
                    transitionTo(
                        TerminateInvitationStateInitParams(
                            reason = TERMINATE_REASON_INVITATION_PROCESS_CANCELED
                        )
                    )
                }
            }
        }
    }

    /**
     * Validates the new token, loads sites and profile, and checks that the preferred site belongs
     * to the account before completing. When it does not, it keeps what is needed to continue or
     * terminate in fields, so the user's acknowledgement of the error can pick the right
     * follow-up.
     */
    private inner class LoadSitesAndProfile : HandleError<LoadSitesAndProfileStateInitParams>(LOAD_SITES_AND_PROFILE_STATE_ID) {
        /**
         * The loading subscription, dropped in exit.
         */
        private var subscription: Subscription? = null
        /**
         * Set only when the invited account lacks the preferred site; used once that error is
         * acknowledged to complete without a preferred URL.
         */
        private var completeInviteParams: CompleteInvitationStateInitParams? = null
        /**
         * Set only when an existing signed-in account lacks the preferred site; used once that
         * error is acknowledged.
         */
        private var existingAccount: AuthAccount? = null

        override fun resumeCalled() {
            init()
        }

        override fun init() {
            // A token that fails validation is reported as INVALID_OAUTH_TOKENS without any
            // network call.
            if (!presenter.validateToken(params.token)) {
                closeLoadingDialog()
                startErrorHandling(
                    ValidationError(ValidationError.Type.INVALID_OAUTH_TOKENS, "Could not validate Auth Token."),
                    "Could not validate Auth Token.",
                    AuthTaskId.TOKEN_FLOW
                )
            } else {
                loadSitesAndProfile(params)
            }
        }

        /**
         * Retry repeats both the token check and the load.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // The follow-up depends on which error was raised; each of the two preferred-site
            // errors relies on the field set just before it was raised.
            when (errorType) {
                ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT -> {
                    // Proceeds with account creation anyway, using the params saved with a null
                    // preferred URL.
                    transitionTo(completeInviteParams!!)
                }
                ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT -> {
                    // Ends with ACCOUNT_EXISTS but without a preferred URL, since that site is not
                    // in the existing account.
                    transitionTo(TerminateInvitationStateInitParams(TERMINATE_REASON_ACCOUNT_EXISTS, existingAccount, null))
                }
                else -> {
                    transitionTo(TerminateInvitationStateInitParams(TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE))
                }
            }
        }

        private fun loadSitesAndProfile(params: LoadSitesAndProfileStateInitParams) {
            presenter.toggleLoading(R.string.auth_loading, true)
            // Emits a pair of the sites-and-profile response and the token to use from then on,
            // which may differ from the input token.
            subscription = presenter.getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(params.token, false).subscribe(
                { result ->
                    closeLoadingDialog()
                    val sitesAndProfileResponse = result.first
                    val authToken = result.second
                    // Only the first product's workspaces are checked; an empty workspace list is
                    // reported as NO_SITES.
                    if (sitesAndProfileResponse.products[0].workspaces.iterator().hasNext()) {
                        val sites = sitesAndProfileResponse.products[0].workspaces
                        if (isPreferredSiteAvailable(sites)) {
                            // The preferred site is found, so completion keeps the preferred URL.
                            transitionTo(CompleteInvitationStateInitParams(authToken, sitesAndProfileResponse, params.preferredUrl))
                        } else {
                            // Stored before raising the error so onErrorAcknowledged can still
                            // complete the invitation.
                            completeInviteParams = CompleteInvitationStateInitParams(authToken, sitesAndProfileResponse, null)
                            startErrorHandling(ValidationError(ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT), "preferred site not found", AuthTaskId.TOKEN_FLOW)
                        }
                    } else {
                        startErrorHandling(ValidationError(ValidationError.Type.NO_SITES, "error while loading sites"), "error while loading sites", AuthTaskId.TOKEN_FLOW)
                    }
                },
                { throwable ->
                    closeLoadingDialog()
                    // An account that is already signed in arrives as this error; it ends the flow
                    // with ACCOUNT_EXISTS instead of completing.
                    if (throwable is AccountAlreadyExistsError) {
                        // This needs the account, with at least one product.
                        val sites = throwable.account!!.products[0].workspaces
                        if (isPreferredSiteAvailable(sites)) {
                            transitionTo(TerminateInvitationStateInitParams(TERMINATE_REASON_ACCOUNT_EXISTS, throwable.account, params.preferredUrl))
                        } else {
                            // Stored before raising the error so its acknowledgement can terminate
                            // with this account.
                            existingAccount = throwable.account
                            startErrorHandling(ValidationError(ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT), "preferred site not found", AuthTaskId.TOKEN_FLOW)
                        }
                    } else {
                        // Other failures pass the throwable through; their acknowledgement ends
                        // with a bad sites-and-profile termination.
                        startErrorHandling(throwable, "error while loading sites", AuthTaskId.TOKEN_FLOW)
                    }
                }
            )
        }

        // True when the check is skipped for the preferred URL or any site shares its host.
        fun isPreferredSiteAvailable(sites: List<AuthWorkspace>) = URL(params.preferredUrl).let { url ->
            presenter.toProcessInvitationPresenter().shouldIgnorePreferredSiteCheck(url) ||
                sites.any { site -> site.isSiteUrlHostSameAs(url) }
        }

        /**
         * Only the account's remoteId is saved, not the account itself; restore looks the account
         * up again.
         */
        override fun save(outState: Bundle) {
            super.save(outState)
            // Skipped when null, so restore reads null back for an absent key.
            completeInviteParams?.let { outState.putParcelable(KEY_COMPLETE_INVITE_PARAMS, it) }
            existingAccount?.let { outState.putString(KEY_EXISTING_ACCOUNT_ID, it.remoteId) }
        }

        /**
         * Restores the deferred values so acknowledging an error after recreation still takes the
         * same path.
         */
        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            completeInviteParams = savedState.getParcelable(KEY_COMPLETE_INVITE_PARAMS)
            val accountId = savedState.getString(KEY_EXISTING_ACCOUNT_ID)
            if (accountId != null) {
                // Re-fetches the account by its saved id through the presenter.
                existingAccount = presenter.toProcessInvitationPresenter().getExistingAccount(accountId)
            }
        }

        /**
         * Clears the deferred values so a later entry starts without stale data.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            completeInviteParams = null
            existingAccount = null
        }
    }

    /**
     * Final state: reports the outcome to the presenter once on entry and reacts to nothing else.
     */
    private inner class TerminateInvitation : BaseAuthState<TerminateInvitationStateInitParams>(true, TERMINATE_INVITATION_STATE_ID) {
        override fun enter(params: ProcessInvitationStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        private fun handleTerminate() {
            // Each of the six reasons maps to exactly one presenter callback.
            when (params.reason) {
                TERMINATE_REASON_ACCOUNT_EXISTS -> {
                    // params.account!! throws if the params were built without an account.
                    presenter.toProcessInvitationPresenter().invitationFailedWithAccountExists(params.account!!, params.preferredUrl)
                }
                TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION -> {
                    presenter.toProcessInvitationPresenter().invitationFailed(ProcessInvitationPresenter.Companion.InvitationProcessFailedReason.REASON_BAD_INVITATION)
                }
                TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE -> {
                    presenter.toProcessInvitationPresenter().invitationFailed(ProcessInvitationPresenter.Companion.InvitationProcessFailedReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE)
                }
                TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED -> {
                    presenter.toProcessInvitationPresenter().invitationFailed(ProcessInvitationPresenter.Companion.InvitationProcessFailedReason.REASON_PERSISTENCE_FAILED)
                }
                TERMINATE_REASON_INVITE_OAUTH_FAILED -> {
                    presenter.toProcessInvitationPresenter().invitationFailed(ProcessInvitationPresenter.Companion.InvitationProcessFailedReason.REASON_INVITE_OAUTH_FAILED)
                }
                TERMINATE_REASON_INVITATION_PROCESS_CANCELED -> {
                    presenter.toProcessInvitationPresenter().invitationCanceled()
                }
            }
        }
    }

    /**
     * Persists the new account from the loaded products, profile and remote id; the result is
     * handled by CompleteInvitationSubscriber, which is given this machine, the response and this
     * state.
     */
    private inner class CompleteInvitation : HandleError<CompleteInvitationStateInitParams>(COMPLETE_INVITATION_STATE_ID) {
        private var subscription: Subscription? = null

        override fun init() {
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            val response = params.sitesAndProfileResponse
            // The subscription is kept so exit can cancel it.
            subscription = presenter.completeAccountCreation(params.authToken, response.products, response.profile, response.remoteId).subscribe(
                CompleteInvitationSubscriber(this@ProcessInvitationStateMachine, response, this@CompleteInvitation)
            )
        }

        /**
         * Retry and resume both start the completion request again.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // Any acknowledged error here ends the flow as a persistence failure.
            transitionTo(TerminateInvitationStateInitParams(TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED))
        }

        override fun resumeCalled() {
            init()
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Unchecked cast; it throws ClassCastException if the stored presenter is not a
     * ProcessInvitationPresenter.
     */
    private fun AbsAuthPresenter<*>.toProcessInvitationPresenter(): ProcessInvitationPresenter {
        return this as ProcessInvitationPresenter
    }

    /**
     * Registers one instance of each state; a transition's params select among them by StateId.
     */
    override fun initStates(): Set<BaseSMState<out ProcessInvitationStateInitParams>> {
        return setOf(
            ValidateInvitation(),
            StartInvitationHandlingWithOAuth(),
            LoadSitesAndProfile(),
            TerminateInvitation(),
            CompleteInvitation()
        )
    }
}
