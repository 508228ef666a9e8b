package com.atlassian.android.jira.core.features.deeplink.signup.presentation

import android.app.Activity
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.localauth.AppEntryBasePresenter
import com.atlassian.android.jira.core.common.localauth.AppEntryMvpView
import com.atlassian.android.jira.core.features.login.LoginPresenter
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthDeepLinkResolver
import com.atlassian.mobilekit.module.authentication.AuthLinkType
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import javax.inject.Inject
import rx.Scheduler
import java.util.UUID

/**
 * Entry point to handle signup deep links.
 */
class SignUpDeepLinkHandlerPresenter @Inject constructor(
    private val authenticationDelegate: AuthenticationDelegate,
    private val authApi: AuthApi,
    appLockProvider: AppLockProvider,
    private val anonymousAnalytics: JiraEventTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) : AppEntryBasePresenter<SignUpDeepLinkHandlerPresenter.SignUpDeepLinkHandlerMvpView>() {

    interface SignUpDeepLinkHandlerMvpView : AppEntryMvpView {
        fun launchLoginFlow(
            authenticationDelegate: AuthenticationDelegate,
            siteUrl: String? = null
        )

        fun processInvitation(
            authApi: AuthApi,
            localAccountId: String,
            appLinkData: String,
            requestCode: Int
        )

        fun processVerifyEmail(
            authApi: AuthApi,
            localAccountId: String,
            verifyEmailUrl: String,
            requestCode: Int
        )

        fun processSiteIsReady(
            authApi: AuthApi,
            localAccountId: String,
            siteUrl: String,
            requestCode: Int
        )

        fun finishLoginFlow(
            authenticationDelegate: AuthenticationDelegate,
            completeSignUpLoginData: LoginPresenter.PostAccountManagementLoginData
        )

        fun openLauncher()
        fun openLinkInOtherApp(data: String)
        fun startFlow()
    }

    companion object {
        /**
         * Each code is drawn once when the companion is initialised and stays fixed for the
         * process, so results can be matched to the request that started them.
         */
        val PROCESS_INVITATION_REQUEST_CODE = RequestUtils.nextId()
        val VERIFY_EMAIL_REQUEST_CODE = RequestUtils.nextId()
        val SITE_READY_REQUEST_CODE = RequestUtils.nextId()

        val RQ_START_LOCAL_AUTH = RequestUtils.nextId()
    }

    private lateinit var inviteDeepLinkUrl: String
    private lateinit var siteReadyUrl: String

    override var appEntryGate: LocalAuthAppEntryGate = LocalAuthAppEntryGate(this, appLockProvider)

    /**
     * Initial value only; every handled link replaces it before it is passed to the view.
     */
    private var localAccountId = UUID.randomUUID().toString()

    override fun getMainThreadScheduler(): Scheduler = mainScheduler

    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    override fun onAttachView(view: SignUpDeepLinkHandlerMvpView, fromConfigurationShift: Boolean) {
        super.onAttachView(view, fromConfigurationShift)

        // Local auth is checked only on a fresh attach. A reattach after a configuration change
        // skips it, so the gate does not run again on rotation.
        if (!fromConfigurationShift) {
            appEntryGate.checkLocalAuth()
        }
    }

    override fun startLocalAuth(localAuthApi: LocalAuthModuleApi) {
        view.startLocalAuth(localAuthApi)
    }

    override fun finishFlow() {
        view.finishFlow()
    }

    override fun proceedFlow() {
        view.startFlow()
    }

    fun handleLink(link: String) {
        // The resolved type is asserted non-null, so a null result throws here instead of reaching
        // the ignored branch.
        when (AuthDeepLinkResolver.resolveType(link)!!) {
            AuthLinkType.AUTH_INVITE -> onInvitationLinkReceived(link)
            AuthLinkType.AUTH_VERIFY_EMAIL -> onVerifyEmailReceived(link)
            AuthLinkType.AUTH_SITE_CREATION -> onSiteIsReadyReceived(link)
            AuthLinkType.NOT_AN_AUTH_LINK -> onNotAuthLink(link)
            else -> {
                // ignored
            }
        }
    }

    fun handleSiteCreatedNotification(createdSiteUrl: String) {
        // A site-created notification takes the same path as a site-ready link, with the created
        // site's URL as the link.
        onSiteIsReadyReceived(createdSiteUrl)
    }

    // 1002: account already exists, 1003: process failed
    fun onProcessInvitationResult(resultCode: Int, resultIntent: MobileKitExtras) {
        // Result codes other than these four are ignored and leave the view as it is.
        when (resultCode) {
            Activity.RESULT_OK -> onProcessInvitationSuccessful(resultIntent)
            Activity.RESULT_CANCELED -> onProcessInvitationSignupCanceled()
            1002 -> onProcessInvitationAccountAlreadyExists(
                resultIntent
            )
            1003 -> onProcessInvitationFailed()
        }
    }

    fun onVerifyEmailResult(resultCode: Int, resultIntent: MobileKitExtras) {
        when (resultCode) {
            Activity.RESULT_OK -> onEmailVerificationAccountAvailable(resultIntent)
            Activity.RESULT_CANCELED -> onEmailVerificationCancelled()
            // Here 1002 gives the same login completion as RESULT_OK, because an existing account
            // still leaves the user with an account to log in with.
            1002 -> onEmailVerificationAccountAvailable(resultIntent)
            1003 -> onMobileKitProcessFailed()
        }
    }

    /**
     * Only RESULT_OK, 1002 and 1003 are handled; any other code, including RESULT_CANCELED, does
     * nothing.
     */
    fun onSiteReadyResult(resultCode: Int, resultIntent: MobileKitExtras) {
        when (resultCode) {
            Activity.RESULT_OK -> onSiteReadyAccountAvailable(resultIntent)
            1002 -> onSiteReadyAccountAvailable(resultIntent)
            1003 -> onMobileKitProcessFailed()
        }
    }

    /**
     * Triggered when the SiteReady link is received by the app.
     */
    private fun onSiteIsReadyReceived(siteUrl: String) {
        // Stored before processing starts because onSiteReadyAccountAvailable reads it when the
        // result returns. If a result reaches a presenter that never received the link, the
        // lateinit read throws.
        siteReadyUrl = siteUrl
        // Each handled link gets a fresh local account id, so no two flows share an id.
        localAccountId = UUID.randomUUID().toString()
        view.processSiteIsReady(
            authApi,
            localAccountId,
            siteUrl,
            SITE_READY_REQUEST_CODE
        )
    }

    /**
     * Triggered when the VerifyEmail link is received by the app.
     */
    private fun onVerifyEmailReceived(appLinkData: String) {
        // A fresh id per verify-email link, as with the other link types.
        localAccountId = UUID.randomUUID().toString()
        view.processVerifyEmail(
            authApi,
            localAccountId,
            appLinkData,
            VERIFY_EMAIL_REQUEST_CODE
        )
    }

    /**
     * Triggered when an Invitation link is received by the app.
     */
    private fun onInvitationLinkReceived(appLinkData: String) {
        anonymousAnalytics.trackEvent("invitation.opened")
        // Kept for onProcessInvitationAccountAvailable, which needs the original link after the
        // result comes back. Reading it before any invite link was handled throws.
        inviteDeepLinkUrl = appLinkData
        // A new id for each invitation; the id from a previous flow is discarded.
        localAccountId = UUID.randomUUID().toString()
        view.processInvitation(
            authApi,
            localAccountId,
            appLinkData,
            PROCESS_INVITATION_REQUEST_CODE
        )
    }

    /**
     * Triggered when the data is not an Atlassian SignUp link and the app should open a new flow.
     */
    private fun onNotAuthLink(appLinkData: String) {
        // Links that are not signup links are handed to another app rather than processed here.
        view.openLinkInOtherApp(appLinkData)
    }

    /**
     * Triggered only on a Invite link flow.
     * Triggered if the user cancels the signup process.
     */
    private fun onProcessInvitationSignupCanceled() {
        anonymousAnalytics.trackEvent("invitation.processCancelled")
        view.openLauncher()
    }

    /**
     * Triggered only on a Invite link flow.
     * Triggered when the user subscribes to a new Atlassian Account and
     * the system has received all their data.
     */
    private fun onProcessInvitationSuccessful(resultIntent: MobileKitExtras) {
        anonymousAnalytics.trackEvent("invitation.account.loggedIn")
        onProcessInvitationAccountAvailable(resultIntent)
    }

    /**
     * Triggered only on a Invite link flow.
     * Triggered when the user's email is already being used by an Atlassian Account and
     * the system has received all their data.
     */
    private fun onProcessInvitationAccountAlreadyExists(resultIntent: MobileKitExtras) {
        anonymousAnalytics.trackEvent("invitation.account.alreadyExists")
        onProcessInvitationAccountAvailable(resultIntent)
    }

    /**
     * Triggered only on a Invite link flow.
     * Triggered when the system has received all the user's data
     */
    private fun onProcessInvitationAccountAvailable(resultIntent: MobileKitExtras) {
        view.finishLoginFlow(
            authenticationDelegate,
            LoginPresenter.PostAccountManagementLoginData.InvitedUser(
                resultIntent.getInvitationAccountLocalId()!!,
                inviteDeepLinkUrl
            )
        )
    }

    /**
     * Triggered only on a Invite link flow.
     * Triggered when the signup process has failed.
     */
    private fun onProcessInvitationFailed() {
        // The failure is tracked before falling back to the shared failure handling, which opens
        // the launcher.
        anonymousAnalytics.trackEvent("invitation.processFailed")
        onMobileKitProcessFailed()
    }

    /**
     * Triggered when the signup process has failed.
     */
    private fun onMobileKitProcessFailed() {
        view.openLauncher()
    }

    /**
     * Triggered only on a Verify Email link flow.
     * Triggered when the system has received all the user's data.
     */
    private fun onEmailVerificationAccountAvailable(resultIntent: MobileKitExtras) {
        view.finishLoginFlow(
            authenticationDelegate,
            LoginPresenter.PostAccountManagementLoginData.EmailVerified(
                resultIntent.getVerifyEmailAccountLocalId()!!
            )
        )
    }

    /**
     * Triggered only on a Site Created link flow.
     * Triggered when the system has received all the user's data and the Site info.
     */
    private fun onSiteReadyAccountAvailable(resultIntent: MobileKitExtras) {
        view.finishLoginFlow(
            authenticationDelegate,
            LoginPresenter.PostAccountManagementLoginData.SiteReady(
                resultIntent.getSiteIsReadyAccountLocalId()!!,
                siteReadyUrl
            )
        )
    }

    /**
     * Triggered only on the Verify Email flow.
     * Triggered when the user cancels the signup process
     */
    private fun onEmailVerificationCancelled() {
        view.openLauncher()
    }
}
