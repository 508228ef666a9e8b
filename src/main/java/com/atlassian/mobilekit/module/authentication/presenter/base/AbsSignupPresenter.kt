/*
 * Base presenter for signup flows. It resolves the sites and profile for a token being signed in,
 * matches the result against stored accounts, persists partial accounts, and forwards site
 * creation and site joining outcomes to the signup state machine as events.
 * getSitesAndProfileAndMatchedAccount and addPartialAccount return Singles that deliver on
 * mainScheduler, and each is wrapped in an analytics task start followed by a fail or a success.
 * The site callbacks record an analytics result where they have one, then publish a matching event
 * on the machine returned by getStateMachine. Subclasses supply that machine and the cancel, fail,
 * finish and tracking hooks.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle

import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.MatchedAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

import rx.Single

abstract class AbsSignupPresenter<ViewType : AbsSignupMvpView>(savedInstanceState: Bundle?) :
        AbsAuthPresenter<ViewType>(savedInstanceState) {

    /**
     * Read from the view on each access, so it follows the view's current local account id rather
     * than a stored copy.
     */
    internal val accountLocalId: String
        get() = view.getLocalAccountId()

    /**
     * Throws a NullPointerException if no account has this local id or the account has no token.
     */
    internal fun getAccountToken(accountLocalId: String): AuthToken = authInternal.getAccount(accountLocalId)!!.getAuthToken()!!

    /**
     * Resolves sites and profile for the token and classifies the result. The match is None when
     * no stored account has the response's remote id. Otherwise the stored account is updated and
     * reported as Complete, PartialWithSitesAndToken or Partial. The third element is the token to
     * use afterwards. With replaceTokenIfAccountFound false, the stored tokens are kept unless the
     * account types already match. reloadProfile is passed to the existing-account hook as its
     * partialAccountExists argument.
     */
    internal fun getSitesAndProfileAndMatchedAccount(authToken: AuthToken, replaceTokenIfAccountFound: Boolean = true, reloadProfile: Boolean = false): Single<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>> {
        // Paired with taskFail in doOnError or taskSuccess in doOnSuccess below.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.TOKEN_FLOW)
        return authInternal.getSitesAndProfileForAccountBeingLoggedIn(accountLocalId, authToken, selectedDomain.authEnvironment)
                .toSingle()
                .flatMap {
                val sitesAndProfileResponse = it.first
                // A refreshed token from the response takes precedence; otherwise the caller's
                // token is kept.
                val authToken = it.second ?: authToken
                val match = authInternal.getAccountWithRemoteId(sitesAndProfileResponse.remoteId)

                if (match != null) {
                    // Example: with replaceTokenIfAccountFound false and a new token type that
                    // differs from the stored account's type, this is false, so the stored tokens
                    // and account type are kept.
                    val useNewToken = replaceTokenIfAccountFound || (authToken.getAuthAccountType() == match.accountType)
                    // When the new token is not used, the stored account must have tokens or this
                    // throws.
                    val newTokenMap = if (useNewToken) authToken.toMap() else match.tokens!!
                    val newAuthAccountType = if (useNewToken) authToken.getAuthAccountType() else match.accountType
                    // The update also stores the latest profile and products; a null updated
                    // account fails the Single through the !! below.
                    authInternal.updateAccount(match.localId, newTokenMap, newAuthAccountType, sitesAndProfileResponse.profile, sitesAndProfileResponse.products)
                            .toSingle()
                            .map { updatedAccount -> updatedAccount!! }
                            .map { updatedAccount ->
                                val authToken = updatedAccount.getAuthToken()!!

                                if (updatedAccount.isAccountPartial()) {
                                    // Only the first product's workspaces count. With no products
                                    // the list is empty and the account is reported as Partial.
                                    val sites = if (sitesAndProfileResponse.products.isNotEmpty()) sitesAndProfileResponse.products[0].workspaces else listOf()
                                    if (sites.isNotEmpty()) {
                                        return@map Triple(MatchedAccount.PartialWithSitesAndToken(updatedAccount), sitesAndProfileResponse, authToken)
                                    } else {
                                        return@map Triple(MatchedAccount.Partial(updatedAccount), sitesAndProfileResponse, authToken)
                                    }
                                } else {
                                    return@map Triple(MatchedAccount.Complete(updatedAccount), sitesAndProfileResponse, authToken)
                                }
                            }
                } else {
                    // No stored account matched: nothing is updated, and the existing-account hook
                    // below is skipped.
                    return@flatMap Single.just(Triple(MatchedAccount.None, sitesAndProfileResponse, authToken))
                }
            }
                .doOnError { authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_FLOW, it.message) }
                .doOnSuccess {
                    val match = it.first
                    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.TOKEN_FLOW)

                    // The hook runs before the subscriber receives the value, for every match
                    // other than None.
                    if (match != MatchedAccount.None) {
                        foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(match, reloadProfile)
                    }
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
    }

    /**
     * Persists a partial account under the view's local id, using the token's map and account
     * type. A false result and an error both call trackPersistingPartialAccountFailedEvent, but
     * only an error marks the analytics task failed; a false result records neither success nor
     * fail. Unlike getSitesAndProfileAndMatchedAccount, no subscribeOn is applied here, only
     * delivery on mainScheduler.
     */
    internal fun addPartialAccount(authToken: AuthToken, profile: AuthAccountProfile, parsedAid: String, authEnvironment: AuthEnvironment): Single<Boolean> {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.PARTIAL_ACCOUNT_FLOW)
        return authInternal.addPartialAccount(accountLocalId, authToken.toMap(), profile, parsedAid, authToken.getAuthAccountType(), authEnvironment)
                .doOnError {
                    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.PARTIAL_ACCOUNT_FLOW, it.message)
                    trackPersistingPartialAccountFailedEvent()
                }
            .doOnSuccess {
                if (it) { authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.PARTIAL_ACCOUNT_FLOW) }
                else { trackPersistingPartialAccountFailedEvent() }
            }
            .observeOn(mainScheduler)
    }

    /**
     * Records the failed login with the existing account attached as error metadata, then tells
     * the view. The account must have a remote id or this throws.
     */
    internal open fun signupFailedWithAccountExists(account: AuthAccount) {
        val error = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS)
        error.metaData = account
        authInternal.loginFailed(accountLocalId, error)
        view.signupFailedWithAccountExists(account.localId, account.remoteId!!)
    }

    /**
     * Starts CREATE_SITE_FLOW, which is ended by onSiteCreated, onSiteCreationCanceled,
     * onSiteCreationTrackingAbandonedAfterSiteCreationStarted or onSiteCreationFailed.
     */
    internal fun startSiteCreation(accountLocalId: String, profile: AuthAccountProfile) {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW)
        view.startSiteCreation(accountLocalId, profile, selectedDomain)
    }

    /**
     * Starts JOINABLE_SITES_FLOW. Among the callbacks here, only onSiteJoinedSuccessfully ends it;
     * the other joining callbacks publish events without an analytics result.
     */
    internal fun loadJoinableSites(accountLocalId: String, profile: AuthAccountProfile) {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW)
        view.startJoinableSites(accountLocalId, profile, selectedDomain)
    }

    fun onSiteCreated(authSite: AuthSite) {
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW)
        getStateMachine().publish(AbsSignupStateMachine.Companion.SiteCreated(authSite))
    }

    fun onSiteCreationCanceled() {
        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW, SITE_CREATION_CANCELED)
        getStateMachine().publish(AbsSignupStateMachine.Companion.SiteCreationCanceled)
    }

    fun onSiteCreationTrackingAbandonedAfterSiteCreationStarted() {
        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW, SITE_CREATION_ABANDONED)
        getStateMachine().publish(AbsSignupStateMachine.Companion.SiteCreationTrackingAbandonedAfterSiteCreationStarted)
    }

    fun onSiteCreationFailed() {
        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW, SITE_CREATION_FAILED)
        getStateMachine().publish(AbsSignupStateMachine.Companion.SiteCreationFailed)
    }

    /**
     * Publishes with no analytics step; the joinable sites travel inside the event.
     */
    fun launchSiteCreation(joinableSites: ArrayList<JoinableSiteParcelable>) {
        getStateMachine().publish(AbsSignupStateMachine.Companion.LaunchSiteCreation(joinableSites))
    }

    fun onJoinableSitesCanceled() {
        getStateMachine().publish(AbsSignupStateMachine.Companion.JoinableSitesCanceled)
    }

    fun onSiteJoinedSuccessfully(authSite: AuthSite) {
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW)
        getStateMachine().publish(AbsSignupStateMachine.Companion.SiteJoined(authSite))
    }

    fun siteJoiningFailed() {
        getStateMachine().publish(AbsSignupStateMachine.Companion.SiteJoiningFailed)
    }

    fun siteJoiningCanceled() {
        getStateMachine().publish(AbsSignupStateMachine.Companion.SiteJoiningCanceled)
    }

    fun onSiteJoiningTrackingAbandonedAfterSiteJoined() {
        getStateMachine().publish(AbsSignupStateMachine.Companion.SiteJoiningTrackingAbandonedAfterSiteJoining)
    }

    fun onJoinableSitesFailed() {
       getStateMachine().publish(AbsSignupStateMachine.Companion.JoinableSitesFailed)
    }

    fun siteJoiningFailedWithPersistenceFailed() {
        getStateMachine().publish(AbsSignupStateMachine.Companion.SiteJoiningFailedWithPersistenceFailed)
    }

    /**
     * Narrowed to AbsSignupStateMachine so the site events above can be published on it.
     */
    abstract override fun getStateMachine(): AbsSignupStateMachine

    internal abstract fun signupCanceled()

    internal abstract fun signupCanceledPostPartialAccountCreation()

    internal abstract fun signupFailed(reason: SignupFailedReason)

    /**
     * CompleteSignupSubscriber passes the signup's fromLogin flag as skipApplyingAuthToken.
     */
    internal abstract fun finishSignup(accountRemoteId: String, email: String, skipApplyingAuthToken: Boolean = false)

    /**
     * Called from getSitesAndProfileAndMatchedAccount with its reloadProfile value as
     * partialAccountExists.
     */
    abstract fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(matchedAccount: MatchedAccount, partialAccountExists: Boolean = false)

    internal abstract fun trackNoneAccountMatchedSuccessState()

    internal abstract fun trackPartialTokenAndSitesSuccessState()

    abstract fun trackPersistingPartialAccountFailedEvent()

    internal abstract fun trackCompletionFailState(errorCode: String)

    companion object {
        // Reasons passed to taskFail for CREATE_SITE_FLOW by the matching site creation callbacks.
        private const val SITE_CREATION_ABANDONED = "SITE_CREATION_ABANDONED"
        private const val SITE_CREATION_FAILED = "SITE_CREATION_FAILED"
        private const val SITE_CREATION_CANCELED = "SITE_CREATION_CANCELED"

        // Failure reason given to signupFailed, carrying a numeric error code.
        internal interface SignupFailedReason {
            val errorCode: Int
        }

        // Each constant returns a fixed code from its own getter.
        internal enum class CommonSignupFailureReason : SignupFailedReason {
            REASON_BAD_SITES_AND_PROFILE_RESPONSE {
                override val errorCode: Int
                    get() = 101
            },
            REASON_ACCOUNT_PERSISTENCE_FAILED {
                override val errorCode: Int
                    get() = 103
            },
            REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED {
                override val errorCode: Int
                    get() = 104
            },
            REASON_SITE_CREATION_FAILED {
                override val errorCode: Int
                    get() = 105
            },
            REASON_JOINABLE_SITES_FAILED {
                override val errorCode: Int
                    get() = 106
            }
        }
    }
}
