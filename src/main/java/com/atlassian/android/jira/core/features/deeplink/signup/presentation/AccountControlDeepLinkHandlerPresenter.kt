/*
 * Routes incoming account-management deep links to the matching view step, then turns the result
 * codes from those steps into either a finished login or a fallback. The link types are
 * invitations, email verification, password reset, site creation, and plain non-auth links.
 * handleLink classifies the link with AuthDeepLinkResolver. Each auth handler creates a fresh
 * localAccountId and asks the view to run the step, passing a request code from the companion
 * object. The view later reports back through the on…Result methods. siteReadyUrl is state shared
 * between receiving a site-ready link and handling its result, so that result has to follow the
 * link on the same instance. The base presenter's local-auth hooks are forwarded to the view.
 */
package com.atlassian.android.jira.core.features.deeplink.signup.presentation

import android.content.Intent

import com.atlassian.android.jira.core.common.localauth.AppEntryBasePresenter
import com.atlassian.android.jira.core.common.localauth.AppEntryMvpView
import com.atlassian.android.jira.core.features.login.LoginPresenter
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthDeepLinkResolver
import com.atlassian.mobilekit.module.authentication.AuthLinkType
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState

import java.util.UUID
import javax.inject.Inject
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AccountControlDeepLinkHandlerPresenter @Inject constructor(
    private val authenticationDelegate: AuthenticationDelegate,
    private val authApi: AuthApi,
    appLockProvider: AppLockProvider,
    dispatcherProvider: DispatcherProvider,
    private val anonymousAnalytics: JiraEventTracker
) : AppEntryBasePresenter<AccountControlDeepLinkHandlerPresenter.AccountControlDeepLinkHandlerMvpView>() {

    /**
     * The gate is built with this presenter as its host, so the local-auth hooks overridden below
     * are what it has to work with.
     */
    override var appEntryGate = LocalAuthAppEntryGate(this, appLockProvider, dispatcherProvider)

    override fun onAttachView(view: AccountControlDeepLinkHandlerMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // The local-auth check runs only on a fresh attach. A configuration change such as
        // rotation reattaches the view without checking again.
        if (!fromConfigChange) appEntryGate.checkLocalAuth()
    }

    override fun startLocalAuth(localAuthApi: LocalAuthModuleApi) = view.startLocalAuth(localAuthApi)

    override fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun getIoThreadScheduler(): Scheduler = Schedulers.io()

    override fun finishFlow() = view.finishFlow()

    override fun proceedFlow() = view.startFlow()

    /**
     * This starts as a random UUID and is replaced by a new one each time an invite, verify-email,
     * password-reset or site-ready link arrives. Each step the view runs therefore gets its own
     * local account id.
     */
    private var localAccountId: String = UUID.randomUUID().toString()
    /**
     * This is only assigned in onSiteIsReadyReceived. If onSiteReadyAccountAvailable runs on an
     * instance that never received a site-ready link, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var siteReadyUrl: String

    interface AccountControlDeepLinkHandlerMvpView : AppEntryMvpView {
        /**
         * siteUrl defaults to null, so callers can launch login without a site.
         */
        fun launchLoginFlow(authenticationDelegate: AuthenticationDelegate, siteUrl: String? = null)
        fun finishLoginFlow(
            authenticationDelegate: AuthenticationDelegate,
            loginData: LoginPresenter.PostAccountManagementLoginData
        )

        fun startFlow()
        fun openLinkInOtherApp(appLinkData: String)
        fun processInvitation(authApi: AuthApi, accountLocalId: String, appLinkData: String, requestCode: Int)
        fun processVerifyEmail(authApi: AuthApi, accountLocalId: String, verifyEmailUrl: String, requestCode: Int)
        fun processSiteIsReady(authApi: AuthApi, accountLocalId: String, siteUrl: String, requestCode: Int)
        fun openLauncher()
        fun processPasswordReset(
            authApi: AuthApi,
            localAccountId: String,
            passwordResetUrl: String,
            requestCode: Int
        )
    }

    /**
     * Handle login type from a dynamic link.
     */
    fun handleLink(appLinkData: String) {
        val linkType = AuthDeepLinkResolver.resolveType(appLinkData)

        // The !! throws a NullPointerException if the resolver returns null. Each of the five link
        // types maps to exactly one handler below.
        when (linkType!!) {
            AuthLinkType.AUTH_INVITE -> onInvitationLinkReceived(appLinkData)
            AuthLinkType.NOT_AN_AUTH_LINK -> onNotAuthLink(appLinkData)
            AuthLinkType.AUTH_VERIFY_EMAIL -> onVerifyEmailReceived(appLinkData)
            AuthLinkType.AUTH_PASSWORD_RESET -> onPasswordResetReceived(appLinkData)
            AuthLinkType.AUTH_SITE_CREATION -> onSiteIsReadyReceived(appLinkData)
        }
    }

    /**
     * A site-created notification reuses the site-ready path, with the notification's launch URL
     * standing in for the link data.
     */
    fun handleSiteCreatedNotification(launchUrl: String) = onSiteIsReadyReceived(launchUrl)

    /**
     * Callback for processing an invitation.
     *
     * @param resultCode See [onVerifyEmailResult] for result codes handling.
     * @param extras See [onVerifyEmailResult] for result codes handling.
     */
    fun onProcessInvitationResult(resultCode: Int, extras: MobileKitExtras) {
        // -1 and 0 match Android's RESULT_OK and RESULT_CANCELED. A success (-1) and an existing
        // account (1002) both end in onProcessInvitationAccountAvailable, each after its own
        // analytics event. Any other code is ignored.
        when (resultCode) {
            -1 -> onProcessInvitationSuccessful(extras)
            0 -> onProcessInvitationSignupCanceled()
            1002 -> onProcessInvitationAccountAlreadyExists(extras)
            1003 -> onProcessInvitationFailed()
            else -> Unit // do nothing
        }
    }

    /**
     * Callback for email verification link.
     *
     * @param resultCode : The **effective** result code that can be one of the following:
     * - -1 (OK): Success, the verified account is available and the login flow is finished with it.
     * - 0 (canceled): The user cancelled the flow, the launcher is opened.
     * - 1002 (account already exists): This actually means success but the user account
     * already exists, so the login flow is finished with it as well.
     * - 1003 (failed): The request has failed, the launcher is opened.
     * @param extras : The extras to use for handling [resultCode]. They are only used if result is
     * 1002 or -1. Otherwise, for 0 and 1003, these values are ignored.
     */
    fun onVerifyEmailResult(resultCode: Int, extras: MobileKitExtras) {
        // Success and "already exists" are handled identically here. Cancellation and failure both
        // end at the launcher.
        when (resultCode) {
            -1 -> onEmailVerificationAccountAvailable(extras)
            0 -> onEmailVerificationCancelled()
            1002 -> onEmailVerificationAccountAvailable(extras)
            1003 -> onMobileKitProcessFailed()
            else -> { // do nothing
            }
        }
    }

    /**
     * Callback for SiteReady link.
     */
    fun onSiteReadyResult(resultCode: Int, extras: MobileKitExtras) {
        // There is no branch for 0, so a cancelled site-ready step falls into else and nothing
        // happens. This differs from the email-verification path, which opens the launcher on
        // cancel.
        when (resultCode) {
            -1 -> onSiteReadyAccountAvailable(extras)
            1002 -> onSiteReadyAccountAvailable(extras)
            1003 -> onMobileKitProcessFailed()
            else -> { // do nothing
            }
        }
    }

    /**
     * Unlike the other result handlers, this one takes the raw Intent. Here both cancel (0) and
     * failure (1003) finish the flow rather than opening the launcher.
     */
    fun onPasswordResetResult(resultCode: Int, data: Intent) {
        when (resultCode) {
            -1 -> onPasswordResetSuccess(data)
            0 -> view.finishFlow()
            1002 -> onPasswordResetSuccess(data)
            1003 -> view.finishFlow()
            else -> {
            }
        }
    }

    private fun onSiteIsReadyReceived(appLinkData: String) {
        // The URL is stored before the view starts the step, so the later result can pair the
        // account id from the extras with this URL.
        siteReadyUrl = appLinkData
        localAccountId = UUID.randomUUID().toString()
        view.processSiteIsReady(authApi, localAccountId, appLinkData, SITE_READY_REQUEST_CODE)
    }

    private fun onVerifyEmailReceived(appLinkData: String) {
        localAccountId = UUID.randomUUID().toString()
        view.processVerifyEmail(authApi, localAccountId, appLinkData, VERIFY_EMAIL_REQUEST_CODE)
    }

    private fun onPasswordResetReceived(appLinkData: String) {
        localAccountId = UUID.randomUUID().toString()
        view.processPasswordReset(authApi, localAccountId, appLinkData, PASSWORD_RESET_REQUEST_CODE)
    }

    private fun onInvitationLinkReceived(appLinkData: String) {
        // The "invitation.opened" event is tracked before processing starts, so it is recorded
        // even if the step later fails or is cancelled.
        anonymousAnalytics.trackEvent("invitation.opened")
        localAccountId = UUID.randomUUID().toString()
        view.processInvitation(authApi, localAccountId, appLinkData, PROCESS_INVITATION_REQUEST_CODE)
    }

    private fun onNotAuthLink(appLinkData: String) {
        // Links the resolver does not recognise as auth links are handed to another app. No
        // account id is generated for them.
        view.openLinkInOtherApp(appLinkData)
    }

    private fun onProcessInvitationSignupCanceled() {
        // A cancelled invitation is tracked as its own event, then the user goes to the launcher,
        // the same place a failure leads.
        anonymousAnalytics.trackEvent("invitation.processCancelled")
        view.openLauncher()
    }

    private fun onProcessInvitationSuccessful(extras: MobileKitExtras) {
        anonymousAnalytics.trackEvent("invitation.account.loggedIn")
        return onProcessInvitationAccountAvailable(extras)
    }

    private fun onProcessInvitationAccountAlreadyExists(extras: MobileKitExtras) {
        anonymousAnalytics.trackEvent("invitation.account.alreadyExists")
        return onProcessInvitationAccountAvailable(extras)
    }

    /**
     * The invitation's account local id is required: the !! throws if the extras lack it. The
     * continue URL is passed through as returned and may be null.
     */
    private fun onProcessInvitationAccountAvailable(extras: MobileKitExtras) = with(view) {
        finishLoginFlow(
            authenticationDelegate,
            LoginPresenter.PostAccountManagementLoginData.InvitedUser(
                extras.getInvitationAccountLocalId()!!,
                extras.getInvitationContinueUrl()
            )
        )
    }

    private fun onProcessInvitationFailed() {
        anonymousAnalytics.trackEvent("invitation.processFailed")
        onMobileKitProcessFailed()
    }

    /**
     * This is the shared fallback for failed invitation, verify-email and site-ready steps. It
     * opens the launcher rather than finishing the flow.
     */
    private fun onMobileKitProcessFailed() = view.openLauncher()

    private fun onEmailVerificationAccountAvailable(extras: MobileKitExtras) = with(view) {
        finishLoginFlow(
            authenticationDelegate,
            LoginPresenter.PostAccountManagementLoginData.EmailVerified(extras.getVerifyEmailAccountLocalId()!!)
        )
    }

    /**
     * Here the site URL comes from the stored siteReadyUrl, not from the extras. Only the account
     * local id is read from the extras.
     */
    private fun onSiteReadyAccountAvailable(extras: MobileKitExtras) = with(view) {
        finishLoginFlow(
            authenticationDelegate,
            LoginPresenter.PostAccountManagementLoginData.SiteReady(extras.getSiteIsReadyAccountLocalId()!!, siteReadyUrl)
        )
    }

    private fun onEmailVerificationCancelled() = view.openLauncher()

    private fun onPasswordResetSuccess(data: Intent) {
        // requireNotNull throws an IllegalArgumentException if the result Intent has no account id
        // extra under this key.
        val account = requireNotNull(data.getStringExtra("EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID"))
        // The account is looked up so its sign-in state can decide between finishing login and
        // logging out.
        val authAccount = authApi.getAuthAccount(account)
        // If account is signed in, there is already a session so we can pass the credentials
        if (authAccount?.authSignInState == AuthSignInState.SIGNED_IN) {
            view.finishLoginFlow(
                authenticationDelegate,
                LoginPresenter.PostAccountManagementLoginData.PasswordReset(account)
            )
        } else { // If not signed in, make sure the user is logged out properly and redirect them to the login flow
            // "PasswordResetSuccess" is passed as the reason string for the logout. finishFlow
            // then ends this flow, without passing any login data to the view.
            authApi.logout(account, "PasswordResetSuccess")
            view.finishFlow()
        }
    }

    companion object {
        /**
         * Each request code is taken from RequestUtils.nextId once, when the companion object is
         * initialised, in declaration order. These values tag the view's steps so their results
         * can be routed to the matching on…Result method.
         */
        val PROCESS_INVITATION_REQUEST_CODE = RequestUtils.nextId()
        val VERIFY_EMAIL_REQUEST_CODE = RequestUtils.nextId()
        val PASSWORD_RESET_REQUEST_CODE = RequestUtils.nextId()
        val SITE_READY_REQUEST_CODE = RequestUtils.nextId()
        val RQ_START_LOCAL_AUTH = RequestUtils.nextId()
    }
}
