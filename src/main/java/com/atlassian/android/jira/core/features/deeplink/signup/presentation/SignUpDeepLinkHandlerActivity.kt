/*
 * Receives sign-up deep links and site-ready notifications, hands them to the presenter, and
 * carries out the presenter's requests. handleIntent runs for the first intent through startFlow
 * and for later ones through onNewIntent. The presenter asks the view to start AuthApi or
 * local-auth flows under request codes; their results come back through onActivityResult and are
 * routed to the matching presenter method by code. Leaving happens either by starting the next
 * screen and finishing this one, or by closing the whole affinity, in both cases with no
 * transition animation.
 */
package com.atlassian.android.jira.core.features.deeplink.signup.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableActivity
import com.atlassian.android.jira.core.common.internal.util.openWithAnotherApp
import com.atlassian.android.jira.core.common.localauth.AppEntryMvpView
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.features.login.LoginPresenter
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationResolver
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi

import dagger.android.AndroidInjection

import javax.inject.Inject
import javax.inject.Provider

class SignUpDeepLinkHandlerActivity : PresentableActivity<SignUpDeepLinkHandlerPresenter.SignUpDeepLinkHandlerMvpView, SignUpDeepLinkHandlerPresenter>(),
    SignUpDeepLinkHandlerPresenter.SignUpDeepLinkHandlerMvpView {

    @Inject
    lateinit var presenterProvider: Provider<SignUpDeepLinkHandlerPresenter>

    override val layoutResource: Int = -1

    override fun getMvpView(): SignUpDeepLinkHandlerActivity = this

    override fun startFlow() {
        handleIntent(intent)
    }

    override fun startLocalAuth(localAuth: LocalAuthModuleApi) {
        localAuth.authenticate(
            Launcher.from(this),
            SignUpDeepLinkHandlerPresenter.RQ_START_LOCAL_AUTH,
            AppEntryMvpView.localAuthPromptInfo
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is assigned before
        // base-class setup can call createPresenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun createPresenter(): SignUpDeepLinkHandlerPresenter = presenterProvider.get()

    /**
     * requestCode is ignored; the error and its retry action go straight to errorDelegate.
     */
    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The local-auth result is checked before the null-data test, so it reaches the presenter
        // even when no data intent comes back.
        if (requestCode == SignUpDeepLinkHandlerPresenter.RQ_START_LOCAL_AUTH) {
            presenter.processLocalAuthResult(resultCode)
            return
        }

        // The other flows need the returned extras; a null data intent or an unknown request code
        // is dropped without notice.
        if (data == null) return

        val extras = MobileKitExtras.newInstance(data)
        when (requestCode) {
            SignUpDeepLinkHandlerPresenter.PROCESS_INVITATION_REQUEST_CODE -> presenter.onProcessInvitationResult(resultCode, extras)
            SignUpDeepLinkHandlerPresenter.VERIFY_EMAIL_REQUEST_CODE -> presenter.onVerifyEmailResult(resultCode, extras)
            SignUpDeepLinkHandlerPresenter.SITE_READY_REQUEST_CODE -> presenter.onSiteReadyResult(resultCode, extras)
        }
    }

    override fun processInvitation(authApi: AuthApi, localAccountId: String, appLinkData: String, requestCode: Int) {
        authApi.processInvitation(Launcher.from(this), localAccountId, appLinkData, requestCode)
    }

    override fun processVerifyEmail(authApi: AuthApi, localAccountId: String, verifyEmailUrl: String, requestCode: Int) {
        authApi.processVerifyEmail(Launcher.from(this), localAccountId, verifyEmailUrl, requestCode)
    }

    override fun processSiteIsReady(authApi: AuthApi, localAccountId: String, siteUrl: String, requestCode: Int) {
        authApi.processSiteIsReady(Launcher.from(this), localAccountId, siteUrl, requestCode)
    }

    override fun openLinkInOtherApp(link: String) {
        val parsedUri = Uri.parse(link)
        // Nothing starts when openWithAnotherApp returns null.
        openWithAnotherApp(parsedUri, packageName, packageManager)?.let(::startActivity)
    }

    override fun launchLoginFlow(delegate: AuthenticationDelegate, siteUrl: String?) {
        LoginActivity.getIntentForLogin(
            this,
            delegate.requestDefaultPostLoginDestination(false),
            false,
            siteUrl?.let { Uri.parse(it) }
        ).let(::start)
    }

    override fun finishLoginFlow(delegate: AuthenticationDelegate, completeSignUpLoginData: LoginPresenter.PostAccountManagementLoginData) {
        LoginActivity.getIntentForSignUp(
            this,
            delegate.requestDefaultPostLoginDestination(false, true),
            completeSignUpLoginData
        ).let(::start)
    }

    override fun openLauncher() {
        start(LauncherActivity.getIntent(this))
    }

    private fun start(intent: Intent) {
        startActivity(intent)
        // Finishing right after startActivity takes this screen off the back stack;
        // overridePendingTransition(0, 0) turns off the switch animation.
        finish()
        overridePendingTransition(0, 0)
    }

    override fun finishFlow() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        finishAffinity()
        overridePendingTransition(0, 0)
    }

    private fun handleIntent(intent: Intent) {
        val data = intent.data
        // The link check and the notification check are independent, so one intent can trigger
        // both presenter calls.
        if (Intent.ACTION_VIEW == intent.action && data != null) {
            presenter.handleLink(data.toString())
        }

        val notification = AuthNotificationType.SiteIsReadyNotification
        if (notification == AuthNotificationResolver.resolveType(intent)) {
            // requireNotNull throws IllegalArgumentException if a site-ready notification intent
            // carries no extras.
            presenter.handleSiteCreatedNotification(notification.getSiteIsReadyUrl(requireNotNull(intent.extras)))
        }
    }
}
