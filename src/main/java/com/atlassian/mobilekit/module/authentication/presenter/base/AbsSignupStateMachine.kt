/*
 * Runs a multi-step account signup as a state machine whose states call the signup presenter and
 * move on by passing typed init params to transitionTo. A token first enters LoadSitesAndProfile,
 * which sorts the matched account and sends the flow on to add a partial account, join a site,
 * create a site, complete signup or terminate. Joining or creating a site loops back to
 * LoadSitesAndProfile with a fresh token, and every failure or cancel ends in the terminate state,
 * which reports the outcome to the presenter. Init params are Parcelable so a state's input can be
 * written to a Parcel and read back.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.signup.SignupTerminateReason

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.presenter.MatchedAccount.Complete
import com.atlassian.mobilekit.module.authentication.presenter.MatchedAccount.None
import com.atlassian.mobilekit.module.authentication.presenter.MatchedAccount.Partial
import com.atlassian.mobilekit.module.authentication.presenter.MatchedAccount.PartialWithSitesAndToken
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_SITE_CREATION_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_PARTIAL_ACCOUNT_PERSISTENCE_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

import rx.Subscriber
import rx.Subscription

/**
 * Base for concrete signup machines; the states here reach presenter features only through
 * toAbsSignupPresenter, so the presenter passed in must actually be an AbsSignupPresenter.
 */
abstract class AbsSignupStateMachine(
    tag: String,
    presenter: AbsAuthPresenter<*>
) : AbsAuthViewStateMachine<AbsSignupStateInitParams>(tag, presenter) {

    companion object {
        /**
         * Each id names one state; every init params class below passes its matching id to the
         * base class, so the params given to transitionTo carry the id of the state they target.
         */
        internal val TERMINATE_SIGNUP_STATE_ID = StateId("TerminateSignup")
        internal val LOAD_SITES_AND_PROFILE_STATE_ID = StateId("LoadSitesAndProfile")
        internal val LOAD_JOINABLE_SITES_STATE_ID = StateId("LoadJoinableSites")
        internal val START_SITE_CREATION_STATE_ID = StateId("StartSiteCreation")
        internal val COMPLETE_SIGNUP_STATE_ID = StateId("CompleteSignup")
        internal val ADD_PARTIAL_ACCOUNT_STATE_ID = StateId("AddPartialAccount")

        /**
         * Events that the presenter's site-joining and site-creation work sends back; only
         * LoadJoinableSites and StartSiteCreation act on them, and each ignores events meant for
         * the other.
         */
        data class SiteCreated(val authSite: AuthSite) : AbsSignupStateMachineEvent

        data class SiteJoined(val authSite: AuthSite) : AbsSignupStateMachineEvent

        object SiteCreationCanceled : AbsSignupStateMachineEvent

        object SiteCreationTrackingAbandonedAfterSiteCreationStarted : AbsSignupStateMachineEvent

        object SiteJoiningTrackingAbandonedAfterSiteJoining : AbsSignupStateMachineEvent

        object SiteJoiningFailedWithPersistenceFailed : AbsSignupStateMachineEvent

        object SiteCreationFailed : AbsSignupStateMachineEvent

        /**
         * Carries the joinable sites that were shown, so that StartSiteCreation can go back to
         * joining if site creation is canceled.
         */
        data class LaunchSiteCreation(val joinableSites: ArrayList<JoinableSiteParcelable>) : AbsSignupStateMachineEvent

        object JoinableSitesFailed : AbsSignupStateMachineEvent

        object JoinableSitesCanceled: AbsSignupStateMachineEvent

        object SiteJoiningFailed: AbsSignupStateMachineEvent

        object SiteJoiningCanceled: AbsSignupStateMachineEvent

        /**
         * Input for LoadSitesAndProfile; the defaults (change of account type allowed, not from
         * login) are what the site-joined and site-created paths use when they loop back here.
         */
        data class LoadSitesAndProfileStateInitParams(
            val authToken: AuthToken,
            val email: String,
            val allowChangeOfAccountType: Boolean = true,
            val fromLogin: Boolean = false
        ) : AbsSignupStateInitParams(LOAD_SITES_AND_PROFILE_STATE_ID) {

            /**
             * Reads fields in exactly the order writeToParcel writes them; a change to either side
             * has to be mirrored in the other, or fields read the wrong bytes.
             */
            constructor(parcel: Parcel) : this(
                parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt() == 1,
                parcel.readByte() == 1.toByte()
            )

            /**
             * The two flags use different encodings, an int for allowChangeOfAccountType and a
             * byte for fromLogin, and the constructor reads each back the same way: true is
             * written as 1 and read back as 1 == 1, giving true.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeParcelable(authToken, flags)
                parcel.writeString(email)
                parcel.writeInt(if (allowChangeOfAccountType) 1 else 0)
                parcel.writeByte(if (fromLogin) 1 else 0)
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

        /**
         * Input for LoadJoinableSites, keyed by the local id of an account that has already been
         * stored.
         */
        data class LoadJoinableSitesStateInitParams(val accountLocalId: String, val profile: AuthAccountProfile) : AbsSignupStateInitParams(LOAD_JOINABLE_SITES_STATE_ID) {

            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!
            )

            /**
             * Written in the same order the parcel constructor reads: local id, then profile.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(accountLocalId)
                parcel.writeParcelable(profile, flags)
            }

            companion object CREATOR : Parcelable.Creator<LoadJoinableSitesStateInitParams> {
                override fun createFromParcel(parcel: Parcel): LoadJoinableSitesStateInitParams {
                    return LoadJoinableSitesStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<LoadJoinableSitesStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Input for StartSiteCreation; joinableSites is null when the flow comes straight from a
         * Partial match and non-null only when it comes from LaunchSiteCreation.
         */
        data class StartSiteCreationStateInitParams(val accountLocalId: String, val profile: AuthAccountProfile, val joinableSites: ArrayList<JoinableSiteParcelable>? = null) : AbsSignupStateInitParams(
            START_SITE_CREATION_STATE_ID) {

            /**
             * createTypedArrayList returns null when writeTypedList was given null, so a missing
             * list survives the round trip as null rather than as an empty list.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!,
                parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(accountLocalId)
                parcel.writeParcelable(profile, flags)
                // Must stay last, matching the last read in the parcel constructor.
                parcel.writeTypedList(joinableSites)
            }

            companion object CREATOR : Parcelable.Creator<StartSiteCreationStateInitParams> {
                override fun createFromParcel(parcel: Parcel): StartSiteCreationStateInitParams {
                    return StartSiteCreationStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<StartSiteCreationStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Input for AddPartialAccount; holds the remote id because the account does not yet have a
         * local id.
         */
        data class AddPartialAccountStateInitParams(val authToken: AuthToken, val accountRemoteId: String, val profile: AuthAccountProfile) : AbsSignupStateInitParams(ADD_PARTIAL_ACCOUNT_STATE_ID) {

            constructor(parcel: Parcel) : this(
                parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!
            )

            /**
             * Order token, remote id, profile matches the reads in the parcel constructor.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeParcelable(authToken, flags)
                parcel.writeString(accountRemoteId)
                parcel.writeParcelable(profile, flags)
            }

            companion object CREATOR : Parcelable.Creator<AddPartialAccountStateInitParams> {
                override fun createFromParcel(parcel: Parcel): AddPartialAccountStateInitParams {
                    return AddPartialAccountStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<AddPartialAccountStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Input for the terminate state; account is needed only for
         * TERMINATE_REASON_ACCOUNT_EXISTS, and email is carried through the parcel but not read by
         * the handling in this class.
         */
        data class TerminateSignupStateInitParams(val reason: SignupTerminateReason, val account: AuthAccount? = null, val email: String? = null) : AbsSignupStateInitParams(TERMINATE_SIGNUP_STATE_ID) {

            // The account is not parceled; it is null after restoring from a parcel.
            constructor(parcel: Parcel) : this(
                parcel.readParcelable(SignupTerminateReason::class.java.classLoader)!!,
                null,
                parcel.readString()
            )

            /**
             * The reason is written as a nested Parcelable, so any SignupTerminateReason
             * implementation can be stored as long as its class loader can find its CREATOR.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeParcelable(reason, flags)
                parcel.writeString(email)
            }

            companion object CREATOR : Parcelable.Creator<TerminateSignupStateInitParams> {
                override fun createFromParcel(parcel: Parcel): TerminateSignupStateInitParams {
                    return TerminateSignupStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<TerminateSignupStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Input for CompleteSignup; fromLogin is forwarded only from the None branch of
         * LoadSitesAndProfile and stays false on the PartialWithSitesAndToken branch.
         */
        data class CompleteSignupStateInitParams(
            val authToken: AuthToken,
            val accountRemoteId: String,
            val profile: AuthAccountProfile,
            val products: List<AuthProductV2>,
            val fromLogin: Boolean = false
        ) : AbsSignupStateInitParams(COMPLETE_SIGNUP_STATE_ID) {

            /**
             * readParcelableList fills the new ArrayList passed in and returns it, so products is
             * never null after reading.
             */
            constructor(parcel: Parcel) : this(
                parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!,
                parcel.readParcelableList(ArrayList<AuthProductV2>(), AuthProductV2::class.java.classLoader),
                parcel.readByte() == 1.toByte()
            )

            /**
             * The products list is written fourth and the flag fifth, matching the read order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeParcelable(authToken, flags)
                parcel.writeString(accountRemoteId)
                parcel.writeParcelable(profile, flags)
                parcel.writeParcelableList(products, flags)
                parcel.writeByte(if (fromLogin) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<CompleteSignupStateInitParams> {
                override fun createFromParcel(parcel: Parcel): CompleteSignupStateInitParams {
                    return CompleteSignupStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<CompleteSignupStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Terminate reasons shared by all signup machines; AbsTerminateSignup maps each entry to a
         * presenter callback.
         */
        enum class CommonSignupTerminateReason : SignupTerminateReason {
            TERMINATE_REASON_ACCOUNT_EXISTS,
            TERMINATE_REASON_SIGNUP_CANCELED,
            TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_PARTIAL_ACCOUNT_PERSISTENCE_FAILED,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
            TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED;

            override fun describeContents(): Int = 0

            // Parceled by ordinal.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Because only the ordinal is stored, reordering or inserting entries changes
                // which reason a stored parcel decodes to.
                parcel.writeInt(ordinal)
            }

            companion object CREATOR : Parcelable.Creator<CommonSignupTerminateReason> {
                override fun createFromParcel(parcel: Parcel): CommonSignupTerminateReason {
                    // Indexes values() by the stored ordinal; a number outside 0 to 7 throws
                    // ArrayIndexOutOfBoundsException.
                    return values()[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<CommonSignupTerminateReason?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unchecked cast that throws ClassCastException when the presenter is not an
     * AbsSignupPresenter; the state classes call it each time instead of holding a typed field.
     */
    fun toAbsSignupPresenter(presenter: AbsAuthPresenter<*>): AbsSignupPresenter<*> {
        return presenter as AbsSignupPresenter<*>
    }

    /**
     * The enter override is final, so subclasses customise the end of signup only by overriding
     * handleTerminate, which always runs right after the base enter has stored the params.
     */
    abstract inner class AbsTerminateSignup : BaseAuthState<TerminateSignupStateInitParams>(true, TERMINATE_SIGNUP_STATE_ID) {
        final override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        open fun handleTerminate() {
            // Compares against each common reason in turn; a reason of any other
            // SignupTerminateReason type matches no branch and triggers no call unless a subclass
            // override handles it.
            if (params.reason == CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS) {
                // Needs a non-null account; the only place this reason is raised is the Complete
                // branch of LoadSitesAndProfile, which passes the matched account.
                toAbsSignupPresenter(presenter).signupFailedWithAccountExists(params.account!!)
            } else if (params.reason == CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED) {
                toAbsSignupPresenter(presenter).signupFailed(REASON_ACCOUNT_PERSISTENCE_FAILED)
            } else if (params.reason == CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE) {
                toAbsSignupPresenter(presenter).signupFailed(REASON_BAD_SITES_AND_PROFILE_RESPONSE)
            } else if (params.reason == CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_PARTIAL_ACCOUNT_PERSISTENCE_FAILED) {
                toAbsSignupPresenter(presenter).signupFailed(REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED)
            } else if (params.reason == CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES) {
                toAbsSignupPresenter(presenter).signupFailed(REASON_JOINABLE_SITES_FAILED)
            } else if (params.reason == CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED) {
                toAbsSignupPresenter(presenter).signupFailed(REASON_SITE_CREATION_FAILED)
            } else if (params.reason == CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED) {
                toAbsSignupPresenter(presenter).signupCanceled()
            } else if (params.reason == CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION) {
                toAbsSignupPresenter(presenter).signupCanceledPostPartialAccountCreation()
            }
        }
    }

    /**
     * Entry state that validates the token, fetches profile, products and the matched account, and
     * picks the next state from the kind of match.
     */
    inner class LoadSitesAndProfile : HandleError<LoadSitesAndProfileStateInitParams>(LOAD_SITES_AND_PROFILE_STATE_ID) {

        /**
         * Kept so exit can stop a pending request; otherwise a late result could call transitionTo
         * after the state has been left.
         */
        private var subscription: Subscription? = null

        /**
         * A token that fails validation skips the network call entirely and goes straight to error
         * handling with INVALID_OAUTH_TOKENS, after closing any loading dialog.
         */
        override fun init() {
            if (presenter.validateToken(params.authToken)) {
                loadSitesAndProfile(params, presenter.authConfig.atlassianTenantsType)
            } else {
                closeLoadingDialog()
                startErrorHandling(
                        ValidationError(ValidationError.Type.INVALID_OAUTH_TOKENS, "Could not validate Auth Token."),
                        "Could not parse Aa Token.",
                        AuthTaskId.TOKEN_FLOW)
            }
        }

        /**
         * Retry and resume both rerun init from the start, so each issues a new token check and a
         * new request and stores the new subscription.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        /**
         * Any acknowledged error here, whatever its type, ends signup with the
         * bad-sites-and-profile reason.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_SIGNUP_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE))
        }

        private fun loadSitesAndProfile(params: LoadSitesAndProfileStateInitParams, tenants: AtlassianTenants) {
            // The loading dialog opened here is closed at the start of both the success and the
            // error callback before anything else runs.
            presenter.toggleLoading(R.string.auth_loading, true)

            // The emission is destructured into matched account, profile with sites, and a token;
            // the later transitions use that emitted token, not params.authToken.
            subscription = toAbsSignupPresenter(presenter)
                    .getSitesAndProfileAndMatchedAccount(
                            params.authToken,
                            params.allowChangeOfAccountType,
                            params.fromLogin)
                    .subscribe({ (matchedAccount, profileAndSites, authToken) ->
                        closeLoadingDialog()
                        // The when has one branch per MatchedAccount case imported here; each ends
                        // in exactly one transitionTo.
                        when (matchedAccount) {
                            None -> {
                                // Without any site, a partial account is added first unless the app has no Atlassian tenants.
                                if (profileAndSites.products.isEmpty() || profileAndSites.products[0].workspaces.isEmpty()) {
                                    // Only the first product's workspaces are checked: with
                                    // products [A with no workspaces, B with one], the account
                                    // counts as having no site and goes to AddPartialAccount; with
                                    // NoAtlassianTenants it falls through to CompleteSignup.
                                    if (tenants != AtlassianTenants.NoAtlassianTenants) {
                                        // return@subscribe leaves the success lambda so the
                                        // tracking call and CompleteSignup transition below are
                                        // skipped.
                                        return@subscribe transitionTo(AddPartialAccountStateInitParams(authToken, profileAndSites.remoteId, profileAndSites.profile))
                                    }
                                }

                                toAbsSignupPresenter(presenter).trackNoneAccountMatchedSuccessState()

                                transitionTo(
                                    CompleteSignupStateInitParams(
                                        authToken, profileAndSites.remoteId, profileAndSites.profile, profileAndSites.products, params.fromLogin
                                    )
                                )
                            }
                            is Partial -> {
                                // run makes localId and hasPendingCreationSites refer to the
                                // matched partial account.
                                matchedAccount.account.run {
                                    if (hasPendingCreationSites()) {
                                        // No joinable sites list is passed here, so canceling site
                                        // creation from this path terminates signup instead of
                                        // returning to joining.
                                        transitionTo(StartSiteCreationStateInitParams(localId, profileAndSites.profile))
                                    } else {
                                        transitionTo(LoadJoinableSitesStateInitParams(localId, profileAndSites.profile))
                                    }
                                }
                            }
                            is PartialWithSitesAndToken -> {
                                // Unlike the None branch, fromLogin is not forwarded, so
                                // CompleteSignup gets the default false.
                                toAbsSignupPresenter(presenter).trackPartialTokenAndSitesSuccessState()
                                transitionTo(
                                        CompleteSignupStateInitParams(authToken, profileAndSites.remoteId, profileAndSites.profile, profileAndSites.products)
                                )
                            }
                            is Complete -> transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_ACCOUNT_EXISTS, matchedAccount.account))
                        }
                    }, {throwable ->
                        closeLoadingDialog()
                        // Network and parsing failures go through the shared error handling;
                        // acknowledging them leads to onErrorAcknowledged above.
                        startErrorHandling(throwable, "error while loading sites", AuthTaskId.TOKEN_FLOW)
                    })
        }

        /**
         * super.exit runs before the unsubscribe; the subscription may still be null if init
         * failed token validation.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Starts the presenter's joinable-site step on enter and then waits; all progress out of this
     * state comes back as events to handle.
     */
    inner class LoadJoinableSites : BaseAuthState<LoadJoinableSitesStateInitParams>(false, LOAD_JOINABLE_SITES_STATE_ID) {
        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)

            loadJoinableSites()
        }

        /**
         * super.handle runs first for every event; events not listed here cause no transition.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)

            if (event is LaunchSiteCreation) {
                // Forwards the sites that were offered, so a later cancel in StartSiteCreation can
                // come back here.
                transitionTo(StartSiteCreationStateInitParams(params.accountLocalId, params.profile, event.joinableSites))
            } else if (event == JoinableSitesCanceled || event == SiteJoiningFailed || event == SiteJoiningCanceled ||
                event == SiteJoiningTrackingAbandonedAfterSiteJoining) {
                // Four ways the user leaves joining, including abandoning tracking after joining,
                // all end as a cancel after the partial account was created.
                transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION))
            } else if (event == JoinableSitesFailed) {
                transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES))
            } else if (event is SiteJoined) {
                // After joining, the token is looked up again by local id and the flow restarts at
                // LoadSitesAndProfile with default flags, so the account is matched again with its
                // new site.
                transitionTo(
                    LoadSitesAndProfileStateInitParams(
                        toAbsSignupPresenter(presenter).getAccountToken(params.accountLocalId), params.profile.email
                    )
                )
            } else if (event == SiteJoiningFailedWithPersistenceFailed) {
                transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED))
            }
        }

        private fun loadJoinableSites() {
            // Passes only the local id and profile; the result arrives later as one of the events
            // above.
            toAbsSignupPresenter(presenter).loadJoinableSites(params.accountLocalId, params.profile)
        }
    }

    /**
     * Asks the presenter to start creating a site on enter and reacts to the creation events it
     * sends back.
     */
    inner class StartSiteCreation : BaseAuthState<StartSiteCreationStateInitParams>(true, START_SITE_CREATION_STATE_ID) {
        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)

            startSiteCreation()
        }

        private fun startSiteCreation() {
            toAbsSignupPresenter(presenter).startSiteCreation(params.accountLocalId, params.profile)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)

            // A created site restarts the flow at LoadSitesAndProfile with a token fetched by
            // local id, as with a joined site.
            if (event is SiteCreated) {
                transitionTo(
                    LoadSitesAndProfileStateInitParams(toAbsSignupPresenter(presenter).getAccountToken(params.accountLocalId), params.profile.email)
                )
            } else if (event == SiteCreationCanceled) {
                // Cancel returns to joining only when this state was reached with a non-empty
                // joinable list; otherwise signup ends.
                if (hasJoinableSites()) {
                    transitionTo(LoadJoinableSitesStateInitParams(params.accountLocalId, params.profile))
                } else {
                    transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION))
                }
            } else if (event == SiteCreationFailed) {
                transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED))
            }  else if (event == SiteCreationTrackingAbandonedAfterSiteCreationStarted) {
                transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION))
            }
        }

        private fun hasJoinableSites(): Boolean {
            // A null list gives null == true, which is false, and an empty list gives false, so
            // only one or more sites count.
            return params.joinableSites?.isNotEmpty() == true
        }
    }

    /**
     * Final signup step that finishes account creation with the token, products, profile and
     * remote id and shows a logging-in dialog meanwhile.
     */
    inner class CompleteSignup : HandleError<CompleteSignupStateInitParams>(COMPLETE_SIGNUP_STATE_ID) {

        private var subscription: Subscription? = null

        /**
         * Any acknowledged error here ends signup with the account-persistence reason.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED))
        }

        override fun init() {
            // Uses the logging-in text rather than the generic loading text used by the other
            // states.
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            subscription = presenter.completeAccountCreation(params.authToken, params.products, params.profile, params.accountRemoteId)
                    .subscribe(object : Subscriber<Any?>() {
                        override fun onCompleted() {
                            // The result is handled in onNext.
                        }

                        // Success only closes the dialog; this state makes no transition, so
                        // whatever follows a completed signup happens outside this class.
                        override fun onNext(result: Any?) {
                            closeLoadingDialog()
                        }

                        // Errors close the dialog and start error handling, which can lead to
                        // retryTask rerunning init or to onErrorAcknowledged.
                        override fun onError(error: Throwable) {
                            closeLoadingDialog()
                            startErrorHandling(error, "could not complete signup", AuthTaskId.TOKEN_FLOW)
                        }
                    })
        }

        /**
         * Retry and resume both rerun init, so the whole completion call is issued again.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        /**
         * Unsubscribing after leaving stops late callbacks from closing a dialog or starting error
         * handling for this state.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Stores a partial account for a user with no site, then moves on to joinable sites for it.
     */
    inner class AddPartialAccount : HandleError<AddPartialAccountStateInitParams>(ADD_PARTIAL_ACCOUNT_STATE_ID) {

        private var subscription: Subscription? = null

        /**
         * Both a false result and a thrown error lead here once acknowledged, ending signup with
         * the partial-persistence reason.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(TerminateSignupStateInitParams(TERMINATE_REASON_SIGNUP_FAILED_WITH_PARTIAL_ACCOUNT_PERSISTENCE_FAILED))
        }

        override fun init() {

            presenter.toggleLoading(R.string.auth_loading, true)
            // The call takes the remote id and the auth environment; its Boolean result says
            // whether the partial account was persisted.
            subscription = toAbsSignupPresenter(presenter)
                    .addPartialAccount(params.authToken, params.profile, params.accountRemoteId, presenter.getAuthEnvironment())
                    .subscribe({ success ->
                        closeLoadingDialog()
                        // The local id for the next state is read from the presenter when true
                        // arrives, since these params only hold the remote id.
                        if (success) {
                            transitionTo(LoadJoinableSitesStateInitParams(toAbsSignupPresenter(presenter).accountLocalId, params.profile))
                        } else {
                            // A false result is turned into a PARTIAL_ACCOUNT_PERSISTENCE_FAILED
                            // error so it takes the same error path as a thrown failure.
                            startErrorHandling(ValidationError(ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED), "could not persist account", AuthTaskId.PARTIAL_ACCOUNT_FLOW)
                        }
                    }) { throwable ->
                        closeLoadingDialog()
                        // Both failure paths report under the partial-account task id instead of
                        // the token flow id used by the other states.
                        startErrorHandling(throwable, "could not persist partial account", AuthTaskId.PARTIAL_ACCOUNT_FLOW)
                    }
        }

        /**
         * Retry and resume rerun init, which issues addPartialAccount again with the same token,
         * profile and remote id.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        /**
         * Stops a pending persistence call when the state is left, so its result cannot trigger a
         * transition afterwards.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }
}
