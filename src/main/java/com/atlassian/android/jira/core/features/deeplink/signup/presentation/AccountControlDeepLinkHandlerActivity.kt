/*
 * Acts as the view for AccountControlDeepLinkHandlerPresenter, turning account-control links and
 * site-ready notifications into presenter calls and carrying out the navigation the presenter asks
 * for. handleIntent passes each incoming link or notification to the presenter. The presenter
 * calls back into methods here that start AuthApi or local-auth flows with a request code. Their
 * results return through onActivityResult and are routed back to the presenter by that same code.
 * Each exit through start or finishFlow closes the activity with the transition animation turned
 * off.
 */
package com.atlassian.android.jira.core.features.deeplink.signup.presentation

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableActivity
import com.atlassian.android.jira.core.common.localauth.AppEntryMvpView
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.features.login.LoginPresenter
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.util.openWithAnotherApp
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationResolver
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import dagger.android.AndroidInjection
import javax.inject.Inject
import javax.inject.Provider

internal class AccountControlDeepLinkHandlerActivity :
    PresentableActivity<AccountControlDeepLinkHandlerPresenter.AccountControlDeepLinkHandlerMvpView, AccountControlDeepLinkHandlerPresenter>(),
    AccountControlDeepLinkHandlerPresenter.AccountControlDeepLinkHandlerMvpView {

    /**
     * createPresenter takes its presenter from this provider, so the presenter comes from the
     * injection graph rather than being built here.
     */
    @Inject
    lateinit var presenterProvider: Provider<AccountControlDeepLinkHandlerPresenter>

    override fun getMvpView(): AccountControlDeepLinkHandlerActivity = this

    // No layout is inflated for this activity.
    override val layoutResource: Int = -1

    /**
     * Handles the intent the activity was launched with; intents arriving later go through
     * onNewIntent.
     */
    override fun startFlow() {
        handleIntent(intent)
    }

    override fun startLocalAuth(localAuth: LocalAuthModuleApi) {
        // The RQ_START_LOCAL_AUTH request code routes the outcome to processLocalAuthResult in
        // onActivityResult.
        localAuth.authenticate(
            Launcher.from(this),
            AccountControlDeepLinkHandlerPresenter.RQ_START_LOCAL_AUTH,
            AppEntryMvpView.localAuthPromptInfo
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets presenterProvider before the base class's onCreate
        // runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so the intent property keeps returning the original launch
        // intent while the new one is handled here.
        handleIntent(intent)
    }

    override fun createPresenter(): AccountControlDeepLinkHandlerPresenter =
        presenterProvider.get()

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // The local-auth result is passed on even when data is null, since the presenter only
            // receives the result code.
            AccountControlDeepLinkHandlerPresenter.RQ_START_LOCAL_AUTH -> {
                presenter.processLocalAuthResult(resultCode)
            }
            else -> {
                // For every other request code, a null data intent means nothing is forwarded;
                // request codes not listed below are ignored as well.
                data?.let { intent ->
                    val mobileKitExtras = MobileKitExtras.newInstance(intent)
                    when {
                        requestCode == AccountControlDeepLinkHandlerPresenter.PROCESS_INVITATION_REQUEST_CODE ->
                            presenter.onProcessInvitationResult(resultCode, mobileKitExtras)
                        requestCode == AccountControlDeepLinkHandlerPresenter.VERIFY_EMAIL_REQUEST_CODE ->
                            presenter.onVerifyEmailResult(resultCode, mobileKitExtras)
                        requestCode == AccountControlDeepLinkHandlerPresenter.SITE_READY_REQUEST_CODE ->
                            presenter.onSiteReadyResult(resultCode, mobileKitExtras)
                        // The password-reset case receives the raw result intent, while the three
                        // cases above receive it parsed into MobileKitExtras.
                        requestCode == AccountControlDeepLinkHandlerPresenter.PASSWORD_RESET_REQUEST_CODE ->
                            presenter.onPasswordResetResult(resultCode, intent)
                    }
                }
            }
        }
    }

    override fun processInvitation(
        authApi: AuthApi,
        localAccountId: String,
        appLinkData: String,
        requestCode: Int
    ) {
        // The presenter's request code comes back in onActivityResult and selects
        // onProcessInvitationResult; the verify-email, password-reset and site-ready methods below
        // work the same way with their own codes.
        authApi.processInvitation(
            Launcher.from(this),
            localAccountId,
            appLinkData,
            requestCode
        )
    }

    override fun processVerifyEmail(
        authApi: AuthApi,
        localAccountId: String,
        verifyEmailUrl: String,
        requestCode: Int
    ) {
        authApi.processVerifyEmail(
            Launcher.from(this),
            localAccountId,
            verifyEmailUrl,
            requestCode
        )
    }

    override fun processPasswordReset(
        authApi: AuthApi,
        localAccountId: String,
        passwordResetUrl: String,
        requestCode: Int
    ) {
        authApi.startPasswordReset(
            Launcher.from(this),
            localAccountId,
            passwordResetUrl,
            requestCode
        )
    }

    override fun processSiteIsReady(
        authApi: AuthApi,
        localAccountId: String,
        siteUrl: String,
        requestCode: Int
    ) {
        authApi.processSiteIsReady(
            Launcher.from(this), localAccountId, siteUrl, requestCode
        )
    }

    override fun openLinkInOtherApp(link: String) {

        val uriLink = link.toUri()

        // When openWithAnotherApp returns no intent, nothing is started and this activity stays
        // open.
        openWithAnotherApp(
            uriLink,
            "com.atlassian.android.jira.core.app",
            packageManager
        )?.let(::startActivity)
    }

    override fun launchLoginFlow(delegate: AuthenticationDelegate, siteUrl: String?) {
        val defaultDestination = delegate.requestDefaultPostLoginDestination(
            newAccount = false
        )

        // A null siteUrl reaches the login intent as a null Uri.
        start(
            LoginActivity.getIntentForLogin(
                this,
                defaultDestination,
                false,
                siteUrl?.toUri()
            )
        )
    }

    override fun finishLoginFlow(
        delegate: AuthenticationDelegate,
        postAccountManagementLoginData: LoginPresenter.PostAccountManagementLoginData
    ) {
        // Unlike launchLoginFlow, this requests the post-login destination with clearTaskStack set
        // to true.
        start(
            LoginActivity.getIntentForSignUp(
                this,
                delegate.requestDefaultPostLoginDestination(
                    newAccount = false,
                    clearTaskStack = true
                ),
                postAccountManagementLoginData
            )
        )
    }

    override fun openLauncher() {
        start(LauncherActivity.getIntent(this))
    }

    /**
     * Finishing after starting the next activity removes this one from the back stack, and the
     * zero animations make the switch happen without a transition.
     */
    private fun start(intent: Intent) {
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    override fun finishFlow() {
        // finishAffinity also closes the activities beneath this one in the task that share its
        // affinity.
        finishAffinity()
        overridePendingTransition(0, 0)
    }

    /**
     * The two checks run independently, so one intent that meets both conditions reaches both
     * handleLink and handleSiteCreatedNotification.
     */
    private fun handleIntent(intent: Intent) {
        val data = intent.data
        if (Intent.ACTION_VIEW == intent.action && data != null) {
            presenter.handleLink(data.toString())
        }

        val notification = AuthNotificationType.SiteIsReadyNotification
        if (notification == AuthNotificationResolver.resolveType(intent)) {
            // requireNotNull throws IllegalArgumentException if a site-ready notification intent
            // carries no extras.
            presenter.handleSiteCreatedNotification(
                notification.getSiteIsReadyUrl(requireNotNull(intent.extras))
            )
        }
    }
}
