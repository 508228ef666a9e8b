/*
 * Runs a signup flow for an activity. The presenter owns a signup state machine and, when a view
 * attaches, either starts the machine or resumes it from the saved bundle. It turns the machine's
 * callbacks into analytics events and view calls. OAuth results coming back from the view are
 * forwarded to the machine as events. Which analytics task id is used depends on whether the flow
 * was entered from login.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import javax.inject.Inject

/**
 * A non-null authToken makes a fresh flow go straight to loading sites and profile. Without a
 * token, an OAUTH account type starts the OAuth signup. Any other type without a token starts
 * nothing.
 */
open class SignupActivityPresenter(
    savedInstance: Bundle?,
    inputDomain: DomainEntry,
    private val accountType: AuthAccountType,
    private val fromLogin: Boolean = false,
    private val authToken: AuthToken? = null
) :
    AbsSignupPresenter<SignupActivityMvpView>(savedInstance) {

    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    /**
     * Built while the presenter is still being constructed and handed this presenter. It must stay
     * declared above the init block: Kotlin runs initializers in declaration order, so the init
     * block would otherwise see a null field.
     */
    private val stateMachine = SignupStateMachine(this)

    init {
        stateMachine.init()
        setSelectedEnvDomain(inputDomain.domainSuffix)
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun getStateMachine(): SignupStateMachine {
        return stateMachine
    }

    /**
     * Analytics properties are refreshed on every attach. The machine is only started or resumed
     * when the view was not restored, so a restored view keeps the flow already in progress.
     */
    override fun onAttachView(view: SignupActivityMvpView, viewRestored: Boolean) {
        super.onAttachView(view, viewRestored)
        updateAnalytics(accountType.eventPropertiesForAnalytics())
        if (!viewRestored) {
            if (savedInstance == null) {
                authAnalytics.trackEvent(GASAuthEvents.processSignupStarted)

                if (authToken != null) {
                    // The token path is checked first, so an OAUTH account type that also has a
                    // token still loads sites and profile. fromLogin is passed on so the machine
                    // knows the flow came from login.
                    stateMachine.start(AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams(authToken, "", fromLogin = fromLogin))
                } else if (accountType == AuthAccountType.OAUTH) {
                    stateMachine.start(SignupStateMachine.Companion.SignupStateInitParams.StartSignupWithOAuthStateInitParams())
                }
            } else {
                // The account named by the view's local id is restored before the machine resumes.
                // The restored event is tracked only when this call returns true.
                if (authInternal.restoreAccountIfNotAvailable(view.getLocalAccountId())) {
                    authAnalytics.trackEvent(GASAuthEvents.processSignupAccountRestored)
                }
                stateMachine.resume(savedInstance)
            }
        }
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupStorageFailed)
    }

    /**
     * Only a Complete match produces events; any other match is ignored here. Analytics properties
     * switch to the existing account's type, and each event carries the already-logged-in flag.
     */
    override fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(account: MatchedAccount, isLogin: Boolean) {
        if (account is MatchedAccount.Complete) {
            val existingAccount = account.account
            updateAnalytics(existingAccount.accountType.eventPropertiesForAnalytics())
            val accountAlreadyLoggedInMap = mapOf("account_already_loggedIn" to true)
            val localAccountId = existingAccount.localId
            val signupCompleteEvent = GASAuthEvents.getProcessSignupCompleteEventForAccountId(localAccountId)
            val loginCompleteEvent = GASAuthEvents.getLoginCompleteEventForAccountId(localAccountId)
            val authEvent = if (isLogin) GASAuthEvents.loginSuccess else GASAuthEvents.processSignupSuccessful
            val authCompleteEvent = if (isLogin) loginCompleteEvent else signupCompleteEvent

            authAnalytics.trackEvent(authEvent, accountAlreadyLoggedInMap)
            authAnalytics.taskSuccess(authTaskId)
            authAnalytics.trackEvent(
                authCompleteEvent,
                AtlassianAccountId(
                    identifier = existingAccount.remoteId ?: "",
                    email = existingAccount.userProfile?.email ?: ""
                ),
                accountAlreadyLoggedInMap
            )
        }
    }

    override fun trackPersistingPartialAccountFailedEvent() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupPartialAccountStorageFailed)
    }

    /**
     * Every failure records its error code and fails the current task with the reason's string
     * form. Then the view is told which kind of failure to show.
     */
    override fun signupFailed(reason: AbsSignupPresenter.Companion.SignupFailedReason) {
        val errorCode = mapOf("error_code" to reason.errorCode)
        authAnalytics.trackEvent(GASAuthEvents.processSignupFailed, errorCode)
        authAnalytics.taskFail(authTaskId, reason.toString())
        when (reason) {
            // These three reasons are shown with the post-partial-account failure view. Every
            // other reason uses the plain failure view.
            AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED,
            AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_SITE_CREATION_FAILED,
            AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED
            -> view.signupFailedPostPartialAccountCreation()
            else
            -> view.signupFailed()
        }
    }

    override fun trackCompletionFailState(message: String) {
        authAnalytics.taskFail(authTaskId, message)
    }

    override fun trackNoneAccountMatchedSuccessState() {
        authAnalytics.taskSuccess(authTaskId)
    }

    override fun trackPartialTokenAndSitesSuccessState() {
        authAnalytics.taskSuccess(authTaskId)
    }

    /**
     * The complete event is keyed by the view's local account id, while the remote id and email
     * come from the parameters.
     */
    override fun finishSignup(accountRemoteId: String, email: String, isLogin: Boolean) {
        updateAnalytics(accountType.eventPropertiesForAnalytics())

        val localAccountId = view.getLocalAccountId()

        val defaultProcessSignupCompleteEvent = GASAuthEvents.getProcessSignupCompleteEventForAccountId(localAccountId)
        val defaultLoginCompleteEvent = GASAuthEvents.getLoginCompleteEventForAccountId(localAccountId)
        val authEvent = if (isLogin) GASAuthEvents.loginSuccess else GASAuthEvents.processSignupSuccessful
        val authCompleteEvent = if (isLogin) defaultLoginCompleteEvent else defaultProcessSignupCompleteEvent

        //Send analytics events
        accountStatsReporter.report()
        authAnalytics.trackEvent(authEvent)
        authAnalytics.trackEvent(authCompleteEvent, AtlassianAccountId(identifier = accountRemoteId, email = email))
        view.finishSignup(accountRemoteId)
    }

    override fun signupCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)
        authAnalytics.taskFail(authTaskId, SIGNUP_CANCELED)
        view.signupCanceled()
    }

    override fun signupCanceledPostPartialAccountCreation() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)
        authAnalytics.taskFail(authTaskId, SIGNUP_CANCELED)
        view.signupCanceledPostPartialAccountCreation()
    }

    override fun signupFailedWithAccountExists(account: AuthAccount) {
        // Throws if the account has no remote id.
        view.signupFailedWithAccountExists(account.localId, account.remoteId!!)
    }

    /**
     * Starts the SIGNUP_FLOW task explicitly, rather than through authTaskId. The view gets the
     * token module and the auth environment of the domain selected in init.
     */
    open fun showSignupWithOAuthView() {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.SIGNUP_FLOW)
        view.showSignupWithOAuthView(authTokenModuleApi, this.selectedDomain.authEnvironment)
    }

    fun onOAuthSignupResult(tokens: AuthTokenOAuth) {
        stateMachine.publish(
            SignupStateMachine.Companion.SignupSMEvent.OAuthSignupResultAvailable(tokens)
        )
    }

    fun onOAuthSignupFailed() {
        // The task is marked failed before the failure event reaches the state machine.
        authAnalytics.taskFail(authTaskId, SIGNUP_FAILED)
        stateMachine.publish(SignupStateMachine.Companion.SignupSMEvent.OAuthSignupFailed)
    }

    fun onOAuthSignupCanceled() {
        stateMachine.publish(SignupStateMachine.Companion.SignupSMEvent.OAuthSignupCanceled)
    }

    /**
     * Computed on each access: LOGIN_FLOW when the flow came from login, otherwise SIGNUP_FLOW.
     */
    private val authTaskId: GASAuthEvents.AuthTaskId
        get() = if (fromLogin) GASAuthEvents.AuthTaskId.LOGIN_FLOW else GASAuthEvents.AuthTaskId.SIGNUP_FLOW

    companion object {
        const val TAG = "SignupActivityPresenter"
        /**
         * Used as the failure message passed to taskFail for cancellation and OAuth failure.
         */
        private const val SIGNUP_CANCELED = "SIGNUP_CANCELED"
        private const val SIGNUP_FAILED = "SIGNUP_FAILED"
    }
}
