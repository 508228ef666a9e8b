/*
 * Runs the login flow. The view is asked to start authentication under a fresh local account id.
 * The result code, or the data from a post-account-management flow, is then turned into an auth
 * account lookup, a workspace choice, account registration and a call to the view with the next
 * destination. The mutable localAccountId is shared state: startLogin, restartLogin and
 * loginCancelled replace it, onAccountAvailable overwrites it, and saveState and restoreState
 * carry it across recreation. A workspace matched from a URL wins, then a lone site, then the
 * first of several; no sites restarts login with an error.
 */
package com.atlassian.android.jira.core.features.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.atlassian.android.common.account.model.Account
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.jira.infrastructure.account.areAllWorkspacesCompassOnly
import com.atlassian.jira.infrastructure.account.getAllWorkspacesDistinctByCloudIdExcludingCompass
import com.atlassian.jira.infrastructure.account.getAllWorkspacesExcludingCompass
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.presentation.base.BasePresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

import okhttp3.HttpUrl.Companion.toHttpUrl
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LoginPresenter(
    private val accountRepository: AccountRepository,
    private val anonymousAnalytics: JiraV3EventTracker,
    private val appPrefs: AppPrefs,
    private val authenticationDelegate: AuthenticationDelegate,
    private val authApi: AuthApi,
    private val loginSettings: LoginSettings,
    private val errorEventLogger: ErrorEventLogger
) : BasePresenter<LoginPresenter.LoginMvpView>() {

    /**
     * Id handed to the view in beginAuthentication; on RESULT_OK the account is read back under
     * this same id, so it must survive recreation through saveState and restoreState.
     */
    private var localAccountId: String = UUID.randomUUID().toString()

    /**
     * showSiteSwitcher is passed on as isNewAccount, which decides the default destination when
     * several sites exist. Branches are checked top to bottom, so the first matching condition
     * wins.
     */
    fun onLoginResult(resultCode: Int, intent: Intent?, showSiteSwitcher: Boolean) {
        when {
            resultCode == Activity.RESULT_OK ->
                onLoginAccountAvailable(localAccountId, showSiteSwitcher)
            // login failed
            resultCode == 1001 -> {
                errorEventLogger.logError("Login error")
                restartLogin(ErrorState.GENERAL_ERROR)
            }
            // login finished with an account id delivered in the result intent
            resultCode == 1002 -> {
                // Throws if the intent is null (requireNotNull) or if it carries no login account
                // id (the !! operator).
                val loginAccountLocalId = MobileKitExtras.newInstance(requireNotNull(intent)).getLoginAccountLocalId()!!
                onLoginAccountAvailable(loginAccountLocalId, showSiteSwitcher)
            }
            // A cancel that carries an intent closes the screen, while a cancel without one starts
            // authentication again, so this branch must stay above the next one.
            resultCode == Activity.RESULT_CANCELED && intent != null -> loginCancelled()
            resultCode == Activity.RESULT_CANCELED -> restartLogin(ErrorState.NONE)
            resultCode == 1003 -> restartLogin(ErrorState.NONE)
            else -> restartLogin(ErrorState.GENERAL_ERROR)
                .also {
                    // A new Throwable is created only to attach a stack trace to the unknown
                    // result code.
                    ErrorEventLogger.logError(
                        Throwable(),
                        "Unexpected auth state. Unknown resultCode $resultCode"
                    )
                }
        }
    }

    fun saveState(state: Bundle) {
        // The same key is read back in restoreState; the two must match.
        state.putString("com.atlassian.android.jira.core.base.LOCAL_ACCOUNT_ID_EXTRA", localAccountId)
    }

    fun restoreState(state: Bundle) {
        // Throws if the bundle lacks the id, so restoreState should only get bundles filled by
        // saveState.
        localAccountId = requireNotNull(state.getString("com.atlassian.android.jira.core.base.LOCAL_ACCOUNT_ID_EXTRA"))
    }

    /**
     * PasswordReset reuses the normal login path with isNewAccount set to true, so forced-instance
     * matching applies to it too.
     */
    fun handleSignUpLoginCompletion(signUpLoginData: PostAccountManagementLoginData) {
        when (signUpLoginData) {
            is PostAccountManagementLoginData.InvitedUser -> onProcessInvitationAccountAvailable(signUpLoginData)
            is PostAccountManagementLoginData.EmailVerified -> onProcessEmailVerifiedAccountAvailable(signUpLoginData)
            is PostAccountManagementLoginData.SiteReady -> onProcessSiteReadyAccountAvailable(signUpLoginData)
            is PostAccountManagementLoginData.PasswordReset -> onLoginAccountAvailable(signUpLoginData.localAccountId, true)
        }
    }

    private fun onProcessInvitationAccountAvailable(signUpLoginData: PostAccountManagementLoginData.InvitedUser) {
        // When no auth account exists for the id, the let block is skipped and neither the view
        // nor login is touched.
        authApi.getAuthAccount(signUpLoginData.localAccountId)?.let { authAccount ->
            onAccountAvailable(
                signUpLoginData.localAccountId,
                authAccount,
                false,
                getMatchingAuthSiteFromContinueUrl(authAccount, signUpLoginData.continueUrl)
            )
        }
    }

    /**
     * Returns the first non-Compass workspace whose site host equals the continue URL's host, or
     * null. A malformed URL is logged and also gives null, which makes onAccountAvailable choose
     * by site count.
     */
    private fun getMatchingAuthSiteFromContinueUrl(
        authAccount: AuthAccount,
        continueUrl: String?
    ): AuthWorkspace? {
        return try {
            val continueUrlURL = URL(continueUrl)
            authAccount.getAllWorkspacesExcludingCompass().find {
                it.isSiteUrlHostSameAs(continueUrlURL)
            }
        } catch (e: MalformedURLException) {
            errorEventLogger.logError(e, "invalid continue url: $continueUrl")
            null
        }
    }

    /**
     * No preselected site, so the choice depends only on how many sites the account has.
     */
    private fun onProcessEmailVerifiedAccountAvailable(signUpLoginData: PostAccountManagementLoginData.EmailVerified) {
        authApi.getAuthAccount(signUpLoginData.localAccountId)?.let { account ->
            onAccountAvailable(signUpLoginData.localAccountId, account)
        }
    }

    /**
     * An unparsable siteReadyUrl quietly gives no match here, unlike a bad continue URL, which is
     * logged.
     */
    private fun onProcessSiteReadyAccountAvailable(signUpLoginData: PostAccountManagementLoginData.SiteReady) {
        authApi.getAuthAccount(signUpLoginData.localAccountId)?.let { account ->
            onAccountAvailable(
                signUpLoginData.localAccountId, account,
                selectedSite = getAuthWorkspaceMatchingUrl(account, signUpLoginData.siteReadyUrl))
        }
    }

    /**
     * The site matched against the forced instance, if any, takes priority over the site-count
     * rules.
     */
    private fun onLoginAccountAvailable(localAccountId: String, isNewAccount: Boolean) {
        authApi.getAuthAccount(localAccountId)?.let { account ->
            onAccountAvailable(
                localAccountId, account, isNewAccount,
                matchForcedInstanceFromSites(account))
        }
    }

    private fun onAccountAvailable(
        localAccountId: String,
        authAccount: AuthAccount,
        isNewAccount: Boolean = false,
        selectedSite: AuthWorkspace? = null
    ) {
        this.localAccountId = localAccountId
        // Workspaces sharing a cloud id count once. Two workspaces with one cloud id give size 1
        // and take the single-site branch with hasSingleSite true.
        val sites = authAccount.getAllWorkspacesDistinctByCloudIdExcludingCompass()
        when {
            // A matched site always completes with isNewAccount false, whatever the caller passed.
            selectedSite != null -> completeLogin(authAccount, selectedSite, false)
            sites.size == 1 -> completeLogin(authAccount, sites.first(), false, true)
            // With several sites the first is registered and isNewAccount is left to the delegate
            // to pick the destination.
            sites.size > 1 -> completeLogin(authAccount, sites.first(), isNewAccount)
            else -> {
                // No usable site. An operational failure event is sent, then login restarts with
                // the Compass-only error when every workspace is Compass, otherwise the general
                // error.
                anonymousAnalytics.trackOperationalEvent(
                    screen = AnalyticsScreenTypes.Unknown,
                    action = AnalyticAction.LoggedIn(
                        (
                            Throwable("Unexpected auth state. No sites for account.")
                        ).analyticErrorType()))

                ErrorEventLogger.logError(Throwable(), "Unexpected auth state. No sites for account.")
                restartLogin(
                    if (authAccount.areAllWorkspacesCompassOnly()) {
                        ErrorState.COMPASS_ONLY_ERROR
                    } else {
                        ErrorState.GENERAL_ERROR
                    }
                )
            }
        }
    }

    private fun completeLogin(
        authAccount: AuthAccount,
        workspace: AuthWorkspace,
        isNewAccount: Boolean,
        hasSingleSite: Boolean = false
    ) {
        // OkHttp's toHttpUrl throws IllegalArgumentException if the workspace URL is not a valid
        // http or https URL.
        val loginHost = workspace.workspaceUrl.toHttpUrl().host
        // True when a forced instance is set and either its host equals the workspace host or its
        // scheme is "jira". With no forced instance it is false.
        val forcedInstance =
            loginSettings.forcedInstance
                ?.run { host == loginHost || "jira" == scheme }
                ?: false
        // The account is registered before analytics and navigation, and the returned Account is
        // what the view receives.
        val account = accountRepository.registerAccount(authAccount, workspace)
        // A forced-instance login is reported as a deeplink login success.
        trackLoginSuccessAnalytics(forcedInstance)
        view.onUserLoggedIn(
            destIntent = if (forcedInstance) {
                loginSettings.destIntent
            } else {
                // Without a matching forced instance, the delegate picks the destination from
                // isNewAccount and hasSingleSite.
                authenticationDelegate.requestDefaultPostLoginDestination(isNewAccount, hasSingleSite)
            },
            account = account
        )
    }

    /**
     * A new id per attempt keeps a retry from reusing the id of the failed attempt.
     */
    private fun restartLogin(errorState: ErrorState) {
        localAccountId = UUID.randomUUID().toString()
        view.beginAuthentication(loginSettings, authApi, localAccountId, errorState)
    }

    /**
     * The id is replaced here too, so a later result cannot be matched to the cancelled attempt.
     */
    private fun loginCancelled() {
        localAccountId = UUID.randomUUID().toString()
        view.finish()
    }

    private fun matchForcedInstanceFromSites(account: AuthAccount): AuthWorkspace? {
        // Falls back to ForceLoginInstance.instance when no forced Uri is set; a null there means
        // no site is preselected.
        val instance = loginSettings.forcedInstance?.toString() ?: ForceLoginInstance.instance
        return getAuthWorkspaceMatchingUrl(account, instance)
    }

    /**
     * Null or unparsable URLs give null. Otherwise the first non-Compass workspace with the same
     * site host is returned.
     */
    private fun getAuthWorkspaceMatchingUrl(account: AuthAccount, url: String?): AuthWorkspace? {
        if (url != null) {
            return account.getAllWorkspacesExcludingCompass().find {
                if (isValidUrl(url)) {
                    it.isSiteUrlHostSameAs(URL(url))
                } else {
                    false
                }
            }
        }
        return null
    }

    /**
     * Only checks that java.net.URL accepts the string; nothing is fetched.
     */
    private fun isValidUrl(instance: String): Boolean {
        return try {
            URL(instance)
            true
        } catch (e: MalformedURLException) {
            false
        }
    }

    /**
     * Sends the stored install referrer, or an empty string when none is stored, then deletes it,
     * so only the first successful login after it was set reports it.
     */
    private fun trackLoginSuccessAnalytics(isFromDeeplink: Boolean) {
        val referrerKey = "referrer"
        val loginTypeKey = "loginType"
        val loginSuccess =
            if (isFromDeeplink) {
                "deeplinkOpenLoginSuccess"
            } else {
                "loginSiteSuccess"
            }
        anonymousAnalytics.trackEvent(
            screen = AnalyticsScreenTypes.Unknown,
            action = AnalyticAction.LoggedIn(),
            attributes = mapOf(
                referrerKey to (appPrefs.installReferrer().get() ?: ""),
                loginTypeKey to loginSuccess))
        if (appPrefs.installReferrer().isSet()) {
            appPrefs.installReferrer().delete()
        }
    }

    /**
     * Schedulers supplied to BasePresenter for main-thread and background work.
     */
    override fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun getIoThreadScheduler(): Scheduler = Schedulers.io()

    /**
     * A forced-out start logs the current account out first, then authentication begins with no
     * error shown.
     */
    fun startLogin() {
        if (loginSettings.isForcedOut) {
            accountRepository.logout()
        }
        localAccountId = UUID.randomUUID().toString()
        view.beginAuthentication(loginSettings, authApi, localAccountId, ErrorState.NONE)
    }

    /**
     * Callbacks the presenter drives: start authentication, close the screen, or hand over the
     * logged-in account and where to go next.
     */
    interface LoginMvpView : MvpView {
        fun beginAuthentication(
            loginSettings: LoginSettings,
            authApi: AuthApi,
            localAccountId: String,
            errorState: ErrorState
        )

        fun finish()

        fun onUserLoggedIn(destIntent: Intent, account: Account)
    }

    /**
     * Creates a [LoginPresenter] for the given [LoginSettings].
     */
    interface Factory {
        /**
         * The logger defaults to the ErrorEventLogger object when the caller supplies none.
         */
        fun newInstance(
            loginSettings: LoginSettings,
            errorEventLogger: ErrorEventLogger = ErrorEventLogger): LoginPresenter
    }

    /**
     * Passed to beginAuthentication so the view knows which error, if any, to show when
     * authentication starts again.
     */
    enum class ErrorState {
        GENERAL_ERROR, COMPASS_ONLY_ERROR, NONE
    }

    /**
     * destIntent is used as the post-login destination only when the forced instance matches the
     * logged-in site.
     */
    data class LoginSettings(
        val destIntent: Intent,
        val forcedInstance: Uri? = null,
        val isForcedOut: Boolean = false,
        val isForcedOutDialog: Boolean = false,
        val isNewAccount: Boolean = false
    )

    /**
     * Data used to finish logging in after a sign up or other account management flow.
     */
    sealed class PostAccountManagementLoginData(open val localAccountId: String) : Serializable {
        /**
         * continueUrl may be null or malformed; either way no site is preselected.
         */
        data class InvitedUser(override val localAccountId: String, val continueUrl: String?) :
            PostAccountManagementLoginData(localAccountId), Serializable

        data class EmailVerified(override val localAccountId: String) :
            PostAccountManagementLoginData(localAccountId), Serializable

        /**
         * siteReadyUrl is matched by host against the account's non-Compass workspaces.
         */
        data class SiteReady(override val localAccountId: String, val siteReadyUrl: String) :
            PostAccountManagementLoginData(localAccountId), Serializable

        /**
         * Completed through the regular login path, with isNewAccount set to true.
         */
        data class PasswordReset(override val localAccountId: String) :
            PostAccountManagementLoginData(localAccountId), Serializable
    }
}
