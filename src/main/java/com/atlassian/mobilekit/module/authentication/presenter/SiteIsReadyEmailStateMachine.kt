/*
 * Drives the flow that starts when a "site is ready" email link is opened. It validates the link
 * and finds a matching local account, then refreshes that account's sites and profile and checks
 * that the new site is among them. From there it either completes sign-up for a partial account or
 * terminates with a reason. Each state is an inner class that moves on by calling transitionTo
 * with a typed init params object, whose StateId picks the next state. Async work is held as an rx
 * Subscription per state and cancelled in exit. Errors go through startErrorHandling and come back
 * in onErrorAcknowledged, which maps the error type to a TerminationReason.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_SITES
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_CREATION_INVALID_LINK
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams.CompleteSignUpInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.TerminationReason
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.TerminationReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.TerminationReason.TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.TerminationReason.TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.TerminationReason.TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.TerminationReason.TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.TerminationReason.TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLinkException
import java.net.URL
import rx.Subscriber
import rx.Subscription

/**
 * TAG is passed to the base class, and the presenter given here is also the one reached through
 * the base's presenter property.
 */
class SiteIsReadyEmailStateMachine(presenter: SiteIsReadyEmailPresenter) : AbsAuthViewStateMachine<SiteIsReadyEmailStateInitParams>(TAG, presenter) {

    /**
     * Holds the same presenter with its concrete type, so the states can call the site-ready,
     * account and analytics methods that toggleLoading alone does not cover.
     */
    private val siteIsReadyPresenter: SiteIsReadyEmailPresenter

    init {
        this.siteIsReadyPresenter = presenter
    }

    /**
     * Registers the four states; a state is reached when transitionTo gets params carrying its
     * StateId.
     */
    override fun initStates(): Set<AbsViewStateMachineV2<SiteIsReadyEmailStateInitParams, AuthViewStateMachineEvent>.BaseSMState<out SiteIsReadyEmailStateInitParams>> {
        return setOf(StartProcessingSiteIsReadyEmail(), LoadSitesAndProfile(), CompleteSignUp(), TerminateSignUp())
    }

    /**
     * Validates the email link through the presenter. On success it hands the matched account's
     * remote id and the new site URL to LoadSitesAndProfile; on failure it ends in TerminateSignUp
     * with a reason chosen in onErrorAcknowledged.
     */
    private inner class StartProcessingSiteIsReadyEmail : HandleError<SiteIsReadyEmailStateInitParams.ValidateSiteIsReadyEmailInitParams>(START_PROCESSING_SITE_IS_READY_STATE_ID, true) {

        /**
         * Kept so exit can cancel a validation still in flight.
         */
        private var subscription: Subscription? = null

        override fun init() {
            validateSiteIsReadyEmail()
        }

        /**
         * A resume restarts validation from the beginning and shows the loading dialog again.
         */
        override fun resumeCalled() {
            validateSiteIsReadyEmail()
        }

        /**
         * Maps acknowledged errors to reasons: no matching account and invalid link get their own
         * reasons, and any other type, such as one raised from an unexpected throwable, becomes
         * PROCESSING_FAILED. No account is passed, and none of these reasons needs one.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            if (errorType === SITE_CREATION_NO_MATCHING_ACCOUNT) {
                transitionTo(TerminateSignUpInitParams(TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT, null))
            } else if (errorType === SITE_CREATION_INVALID_LINK) {
                transitionTo(TerminateSignUpInitParams(TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID, null))
            } else {
                transitionTo(TerminateSignUpInitParams(TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED, null))
            }
        }

        /**
         * Retrying does nothing in this state; validation runs again only through init or
         * resumeCalled.
         */
        override fun retryTask(errorType: ValidationError.Type) {}

        /**
         * The result is a pair whose first value is the matched account, or null, and whose second
         * value carries the site URL.
         */
        private fun validateSiteIsReadyEmail() {
            presenter.toggleLoading(R.string.auth_validating_site_creation_email, true)
            val single = siteIsReadyPresenter.validateSiteReadyUrlAndGetAccountIfFound()
            subscription = single.subscribe({ result ->
                closeLoadingDialog()
                // A null account is reported as an error rather than a termination, so the user
                // sees it before onErrorAcknowledged moves on.
                if (result.first == null) {
                    startErrorHandling(ValidationError(SITE_CREATION_NO_MATCHING_ACCOUNT), "No matching account found", AuthTaskId.SITE_READY_FLOW)
                } else {
                    // remoteId is asserted non-null and throws inside the callback if missing. The
                    // URL travels as a string and is parsed again by isNewlyCreatedSiteAvailable.
                    transitionTo(LoadSitesAndProfileStateInitParams(result.first!!.remoteId!!, result.second.url.toString()))
                }
            }, { throwable ->
                closeLoadingDialog()
                // Only AuthSiteReadyLinkException becomes SITE_CREATION_INVALID_LINK; other
                // throwables are handed to startErrorHandling unchanged.
                if (throwable is AuthSiteReadyLinkException) {
                    startErrorHandling(ValidationError(SITE_CREATION_INVALID_LINK), "Invalid Site Url", AuthTaskId.SITE_READY_FLOW)
                } else {
                    startErrorHandling(throwable, "Invalid Site Url", AuthTaskId.SITE_READY_FLOW)
                }
            })

        }

        /**
         * Unsubscribing stops a validation result that arrives after leaving the state from being
         * delivered to its callbacks.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Refreshes the matched account, then decides by whether the account is partial and whether
     * the new site is listed. A partial account goes on to CompleteSignUp and a full one
     * terminates as ACCOUNT_ALREADY_EXISTS.
     */
    private inner class LoadSitesAndProfile : HandleError<SiteIsReadyEmailStateInitParams.LoadSitesAndProfileStateInitParams>(LOAD_SITES_AND_PROFILE_STATE_ID) {
        /**
         * Set only after a successful load, or on restore. onErrorAcknowledged asserts it only for
         * NEW_SITE_NOT_CREATED, which is raised after it is set.
         */
        private var existingAccount: AuthAccount? = null
        private var subscription: Subscription? = null

        override fun init() {
            loadSitesAndProfile(params.matchedAccountRemoteId)
        }

        /**
         * Retry and resume both reload from scratch using the remote id in params.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        /**
         * A missing new site still lets a partial account complete sign-up, while a full account
         * terminates as already existing. NO_SITES and load failures terminate as FAILED_TO_LOAD,
         * passing the account if one was loaded.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            if (errorType === SITE_CREATION_NEW_SITE_NOT_CREATED) {
                if (existingAccount!!.isAccountPartial()) {
                    siteIsReadyPresenter.trackAnalyticsPartialAccountExistingNewSiteNotFound()
                    transitionToCompleteSignUpState(existingAccount!!)
                } else {
                    siteIsReadyPresenter.trackAnalyticsAccountExistingNewSiteNotFound()
                    transitionTo(TerminateSignUpInitParams(TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS, existingAccount))
                }
            } else {
                transitionTo(TerminateSignUpInitParams(TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE, existingAccount))
            }
        }

        /**
         * The loading dialog is closed in both callbacks before any transition or error handling.
         */
        private fun loadSitesAndProfile(remoteId: String) {
            presenter.toggleLoading(R.string.auth_loading, true)
            val single = siteIsReadyPresenter.updateSitesAndProfileForAccount(remoteId)
            subscription = single.subscribe({ authAccount ->
                existingAccount = authAccount
                closeLoadingDialog()
                // Only the first product's site list is checked. An empty products list throws here
                // rather than reporting NO_SITES.
                if (existingAccount!!.products[0].workspaces.size > 0) {
                    val sites = existingAccount!!.products[0].workspaces
                    if (isNewlyCreatedSiteAvailable(sites)) {
                        if (existingAccount!!.isAccountPartial()) {
                            siteIsReadyPresenter.trackAnalyticsPartialAccountExistingNewSiteFound()
                            // authAccount is the same object just stored in existingAccount.
                            transitionToCompleteSignUpState(authAccount!!)
                        } else {
                            siteIsReadyPresenter.trackAnalyticsAccountExistingNewSiteFound()
                            transitionTo(TerminateSignUpInitParams(TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS, authAccount))
                        }
                    } else {
                        // The account has sites but not the new one; onErrorAcknowledged decides
                        // what follows.
                        startErrorHandling(ValidationError(SITE_CREATION_NEW_SITE_NOT_CREATED), "new site not created successfully", AuthTaskId.TOKEN_FLOW)
                    }
                } else {
                    // NO_SITES is not special-cased in onErrorAcknowledged, so it terminates as
                    // FAILED_TO_LOAD_SITES_AND_PROFILE.
                    startErrorHandling(ValidationError(NO_SITES), "No Sites Present", AuthTaskId.TOKEN_FLOW)
                }
            }, { throwable ->
                closeLoadingDialog()
                // Network or persistence failures from the refresh arrive here.
                startErrorHandling(throwable, "Failed to load sites and profile while site creation processing", AuthTaskId.TOKEN_FLOW)
            })
        }

        /**
         * Token, profile and remoteId are asserted non-null, so an account missing any of them
         * throws here.
         */
        private fun transitionToCompleteSignUpState(authAccount: AuthAccount) {
            transitionTo(CompleteSignUpInitParams(authAccount.getAuthToken()!!, authAccount.products, authAccount.userProfile!!, authAccount.remoteId!!))
        }

        /**
         * URL() throws MalformedURLException if newSiteUrl cannot be parsed. firstOrNull != null
         * is true when at least one workspace matches.
         */
        private fun isNewlyCreatedSiteAvailable(siteList: List<AuthWorkspace>): Boolean {
            val newSiteUrl = URL(params.newSiteUrl)

            return siteList.firstOrNull { it.isSiteUrlHostSameAs(newSiteUrl) } != null
        }

        /**
         * Only the account's remote id is saved, not the account itself; restore reloads it
         * through the presenter.
         */
        override fun save(outState: Bundle) {
            super.save(outState)
            existingAccount?.also {
                outState.putString(KEY_EXISTING_ACCOUNT_ID, it.remoteId)
            }
        }

        /**
         * If the key is absent, or the presenter finds no account, existingAccount keeps its
         * current value or stays null.
         */
        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            savedState.getString(KEY_EXISTING_ACCOUNT_ID)?.also {
                existingAccount = siteIsReadyPresenter.getExistingAccount(it)
            }
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Persists the completed account from the token, products, profile and remote id in params.
     * Success only closes the loading dialog and triggers no transition here, while failure
     * terminates with the persistence-failed reason.
     */
    private inner class CompleteSignUp : HandleError<SiteIsReadyEmailStateInitParams.CompleteSignUpInitParams>(COMPLETE_SIGN_UP_STATE_ID) {

        private var subscription: Subscription? = null

        override fun init() {
            // The loading dialog is shown in init, so each retry or resume shows it again before
            // resubmitting.
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            handleState()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(TerminateSignUpInitParams(TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED, null))
        }

        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        private fun handleState() {
            subscription = siteIsReadyPresenter.completeAccountCreation(
                params.authToken,
                params.products,
                params.profile,
                params.remoteId)
                    .subscribe(object : Subscriber<Any?>() {
                        // Completion only dismisses the dialog; this state does not choose a next
                        // state on success.
                        override fun onCompleted() {
                            closeLoadingDialog()
                        }

                        override fun onError(e: Throwable) {
                            closeLoadingDialog()
                            startErrorHandling(e, "Failed to complete account creation", AuthTaskId.SITE_READY_FLOW)
                        }

                        // Emitted items are ignored; only completion or error matters.
                        override fun onNext(result: Any?) {}
                    })
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * A final state with no async work; it reports the outcome to the presenter as soon as it is
     * entered.
     */
    private inner class TerminateSignUp : BaseAuthState<SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams>(false, TERMINATE_SIGN_UP_STATE_ID) {

        /**
         * handleTerminate reads the typed params property rather than the argument, so it runs
         * after super.enter.
         */
        override fun enter(params: SiteIsReadyEmailStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        private fun handleTerminate() {
            // Five reasons end as a generic verification termination. ACCOUNT_ALREADY_EXISTS
            // asserts an account, and both transitions that choose it pass the loaded account.
            when (params.terminationReason) {
                TerminationReason.TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID,
                TerminationReason.TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT,
                TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
                TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE,
                TerminationReason.TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED -> siteIsReadyPresenter.siteIsReadyEmailVerificationTerminated()
                TerminationReason.TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS -> siteIsReadyPresenter.accountAlreadyExists(params.authAccount!!)
            }
        }
    }


    /**
     * Holds the save key, the state ids and the init params types shared by the states.
     */
    companion object {
        val TAG = "SiteIsReadyEmailStateMachine"
        /**
         * Bundle key under which LoadSitesAndProfile saves the existing account's remote id.
         */
        const val KEY_EXISTING_ACCOUNT_ID = "KEY_EXISTING_ACCOUNT_ID"

        /**
         * Each id is used both by a state's constructor and by its params class, which is how
         * transitionTo finds the matching state.
         */
        internal val START_PROCESSING_SITE_IS_READY_STATE_ID = StateId("StartProcessingSiteIsReady")
        internal val TERMINATE_SIGN_UP_STATE_ID = StateId("TerminateSignUpInitParams")
        internal val COMPLETE_SIGN_UP_STATE_ID = StateId("CompleteSignUp")
        internal val LOAD_SITES_AND_PROFILE_STATE_ID = StateId("LoadSitesAndProfile")

        /**
         * Ordinals are written to parcels by TerminateSignUpInitParams, so reordering entries
         * changes how parcelled values are read back.
         */
        enum class TerminationReason {
            TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID,
            TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT,
            TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE,
            TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
            TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED
        }

        /**
         * One subclass per state, each bound to that state's id. The classes implement Parcelable
         * through their writeToParcel overrides and CREATOR companions.
         */
        sealed class SiteIsReadyEmailStateInitParams(id: StateId) : StateInitParams(id) {
            data class ValidateSiteIsReadyEmailInitParams(val siteReadyUrl: String) : SiteIsReadyEmailStateInitParams(START_PROCESSING_SITE_IS_READY_STATE_ID) {
                /**
                 * Throws if the parcel holds a null string.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!) {}
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(this.siteReadyUrl)
                }

                companion object CREATOR : Parcelable.Creator<ValidateSiteIsReadyEmailInitParams> {
                    override fun createFromParcel(parcel: Parcel): ValidateSiteIsReadyEmailInitParams {
                        return ValidateSiteIsReadyEmailInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ValidateSiteIsReadyEmailInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Both strings are read back in the order writeToParcel writes them: remote id, then
             * site URL.
             */
            class LoadSitesAndProfileStateInitParams(val matchedAccountRemoteId: String, val newSiteUrl: String) : SiteIsReadyEmailStateInitParams(LOAD_SITES_AND_PROFILE_STATE_ID) {
                constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {}
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(this.matchedAccountRemoteId)
                    parcel.writeString(this.newSiteUrl)
                }

                override fun describeContents(): Int {
                    return 0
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

            class CompleteSignUpInitParams(val authToken: AuthToken, val products: List<AuthProductV2>, val profile: AuthAccountProfile, val remoteId: String) : SiteIsReadyEmailStateInitParams(COMPLETE_SIGN_UP_STATE_ID) {
                /**
                 * Reads the token, product list, profile and remote id in the same order
                 * writeToParcel writes them; a null token, profile or id throws.
                 */
                constructor(parcel: Parcel) : this(parcel.readParcelable(AuthToken::class.java.classLoader)!!, parcel.readParcelableList(ArrayList<AuthProductV2>(), AuthProductV2::class.java.classLoader), parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!, parcel.readString()!!) {}
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(this.authToken, flags)
                    parcel.writeParcelableList(this.products, flags)
                    parcel.writeParcelable(this.profile, flags)
                    parcel.writeString(this.remoteId)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<CompleteSignUpInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteSignUpInitParams {
                        return CompleteSignUpInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<CompleteSignUpInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Carries the reason and, when built directly, the account that accountAlreadyExists
             * needs.
             */
            class TerminateSignUpInitParams : SiteIsReadyEmailStateInitParams {
                val terminationReason: TerminationReason
                val authAccount: AuthAccount?

                // The account is not parcelled, so it is lost when restored from a parcel
                constructor(parcel: Parcel) : super(TERMINATE_SIGN_UP_STATE_ID) {
                    // Indexes the enum by the stored ordinal; for example, 3 gives
                    // TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS, and an out-of-range
                    // value throws.
                    this.terminationReason = TerminationReason.values()[parcel.readInt()]
                    this.authAccount = null
                }

                constructor(terminationReason: TerminationReason, authAccount: AuthAccount?) : super(TERMINATE_SIGN_UP_STATE_ID) {
                    this.terminationReason = terminationReason
                    this.authAccount = authAccount
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    // Only the reason's ordinal is written; the account is not.
                    parcel.writeInt(this.terminationReason.ordinal)
                }

                /**
                 * Rebuilds the params through the parcel constructor, so the account comes back
                 * null.
                 */
                companion object CREATOR : Parcelable.Creator<TerminateSignUpInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateSignUpInitParams {
                        return TerminateSignUpInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<TerminateSignUpInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

}
