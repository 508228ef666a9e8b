/*
 * Runs the login screen as the view half of a presenter pair. createPresenter builds LoginSettings
 * from the launching intent (destination intent, optional forced instance URI, authentication
 * flags) and hands them to the injected factory. onPostCreate asks the presenter to start a login
 * or to finish a sign-up, unless an earlier flow already began. The presenter calls back into
 * beginAuthentication, which launches the auth flow with a request code. The result returns
 * through onActivityResult to the presenter, which calls onUserLoggedIn on success. loginStarted
 * survives recreation through the saved-state bundle, so the flow is not launched twice.
 */
package com.atlassian.android.jira.core.features.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableActivity
import com.atlassian.jira.feature.widget.issue.counter.widget.refreshAppWidget
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationInfo
import com.atlassian.jira.infrastructure.account.startActivityWithAccount
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * An interface between the user and the login service.
 *
 * @see [AuthApi]
 */
class LoginActivity : PresentableActivity<LoginPresenter.LoginMvpView, LoginPresenter>(),
    LoginPresenter.LoginMvpView {

    @Inject
    lateinit var presenterFactory: LoginPresenter.Factory

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    override fun getMvpView(): LoginActivity = this
    override val layoutResource: Int = -1

    /**
     * Becomes true once beginAuthentication launches a flow, is saved in onSaveInstanceState and
     * is read back in onCreated.
     */
    private var loginStarted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class's onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        // On a fresh launch the bundle is null, so the flag stays false and onPostCreate starts a
        // flow.
        loginStarted = savedInstanceState != null && savedInstanceState.getBoolean(LOGIN_STARTED_EXTRA)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (!loginStarted) {
            // A missing or wrongly typed extra becomes null through as?, which falls back to a
            // plain login.
            when (val signUpLoginData = intent.getSerializableExtra(COMPLETE_SIGN_UP_LOGIN_DATA_EXTRA) as? LoginPresenter.PostAccountManagementLoginData) {
                null -> presenter.startLogin()
                else -> presenter.handleSignUpLoginCompletion(signUpLoginData)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest one; onPostCreate
        // does not run again for it.
        setIntent(intent)
    }

    override fun createPresenter(): LoginPresenter = run {
        val authenticationInfo: AuthenticationInfo = AuthenticationDelegate.processIntent(intent)
        // The destination extra is required, and a missing one throws here; both companion
        // factories always add it.
        val destinationIntent = intent.getParcelableExtra<Parcelable>(INTENT_EXTRA)!! as Intent
        // Null when absent, for example on intents from getIntentForSignUp.
        val forcedInstance = intent.getParcelableExtra<Parcelable>(FORCED_INSTANCE_EXTRA) as Uri?
        val loginSettings = LoginPresenter.LoginSettings(
            destinationIntent,
            forcedInstance,
            authenticationInfo.isForcedOut,
            authenticationInfo.isShowForcedOutDialog,
            authenticationInfo.isNewAccount
        )

        presenterFactory.newInstance(loginSettings, errorEventLogger)
    }

    override fun onUserLoggedIn(destIntent: Intent, account: Account) {
        startActivityWithAccount(destIntent, account)
        finish()

        // hide the transition animation
        overridePendingTransition(0, 0)
        refreshAppWidget(errorEventLogger)
    }

    override fun beginAuthentication(
        loginSettings: LoginPresenter.LoginSettings,
        authApi: AuthApi,
        localAccountId: String,
        errorState: LoginPresenter.ErrorState
    ) {

        // Passes true unless the settings mark a new account.
        val loginFlowBuilder = AuthSignInConfig.Builder(!loginSettings.isNewAccount)
            .apply {
                // Only one message is set, in priority order. For example, a forced-out dialog
                // with GENERAL_ERROR still shows the unauthorized message. With neither flag nor a
                // listed error, no message is set.
                if (loginSettings.isForcedOutDialog) {
                    setForcedDialogMessage(resources.getString(R.string.error_unauthorized_single_account))
                } else if (errorState == LoginPresenter.ErrorState.GENERAL_ERROR) {
                    setForcedDialogMessage(resources.getString(R.string.login_general_error))
                } else if (errorState == LoginPresenter.ErrorState.COMPASS_ONLY_ERROR) {
                    setForcedDialogMessage(resources.getString(R.string.login_compass_only_error))
                }
            }
        // Set before launching, so a state save while the external flow is showing records it and
        // recreation skips onPostCreate's start.
        loginStarted = true

        // New accounts use request code 2 and other logins use 1; onActivityResult sends both to
        // the same presenter call.
        authApi.startNewLoginFlow(Launcher.from(this), localAccountId, loginFlowBuilder.build(), null, if (loginSettings.isNewAccount) NEW_ACCOUNT_REQUEST else LOGIN_REQUEST)
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results for any other request code are left to the superclass only.
            LOGIN_REQUEST, NEW_ACCOUNT_REQUEST -> presenter.onLoginResult(resultCode, data, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LOGIN_STARTED_EXTRA, loginStarted)
        // The presenter writes its own state into the same bundle and reads it back in
        // onRestoreInstanceState.
        presenter.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.restoreState(savedInstanceState)
    }

    companion object {

        private const val LOGIN_REQUEST = 1
        /**
         * Equals 2, kept distinct from LOGIN_REQUEST.
         */
        private const val NEW_ACCOUNT_REQUEST = LOGIN_REQUEST + 1

        private const val INTENT_EXTRA = "com.atlassian.android.jira.core.base.INTENT_EXTRA"

        private const val FORCED_INSTANCE_EXTRA = "com.atlassian.android.jira.core.base.FORCED_INSTANCE_EXTRA"

        private const val LOGIN_STARTED_EXTRA = "com.atlassian.android.jira.core.base.LOGIN_STARTED_EXTRA"

        private const val GSL_ENABLED_EXTRA = "com.atlassian.android.jira.core.base.GSL_ENABLED_EXTRA"

        private const val COMPLETE_SIGN_UP_LOGIN_DATA_EXTRA = "com.atlassian.android.jira.core.base.COMPLETE_SIGN_UP_LOGIN_DATA_EXTRA"

        /**
         * Carries no sign-up data, so onPostCreate takes the startLogin path.
         */
        fun getIntentForLogin(
            src: Context,
            destinationPostLogin: Intent,
            gslEnabled: Boolean = false,
            forcedInstance: Uri? = null
        ): Intent = Intent(src, LoginActivity::class.java)
            .putExtra(INTENT_EXTRA, destinationPostLogin)
            .putExtra(FORCED_INSTANCE_EXTRA, forcedInstance)
            .putExtra(GSL_ENABLED_EXTRA, gslEnabled)

        fun getIntentForSignUp(
            src: Context,
            destinationPostLogin: Intent,
            completeSignUpLoginData: LoginPresenter.PostAccountManagementLoginData
        ): Intent {
            // The sign-up data sends onPostCreate down the completion path. CLEAR_TOP removes
            // activities above an existing LoginActivity in the task.
            return Intent(src, LoginActivity::class.java)
                .putExtra(INTENT_EXTRA, destinationPostLogin)
                .putExtra(COMPLETE_SIGN_UP_LOGIN_DATA_EXTRA, completeSignUpLoginData)
                .putExtra(GSL_ENABLED_EXTRA, false)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
