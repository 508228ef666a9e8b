/*
 * Hosts the sign-in screen, with a LoginPresenter making the decisions and this activity carrying
 * them out. It reads the sign-in config and optional OAuth flow type from its launch intent and
 * shows an InitLoginFragment plus an env options dialog. Taps from those fragments go to the
 * presenter, which calls back into view methods to show progress, start OAuth, start native signup
 * or finish. OAuth and signup results return through onActivityResult, keyed by the two request
 * ids, and go to the presenter. helpCta is told of a new screen, cancellations, dismissed errors
 * and successful logins.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.AuthAppearance
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.di.helpCallToActionFactory
import com.atlassian.mobilekit.module.authentication.fragment.EnvOptionsFragment
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment
import com.atlassian.mobilekit.module.authentication.fragment.UserInteractionType
import com.atlassian.mobilekit.module.authentication.fragment.isSurfaceDuo
import com.atlassian.mobilekit.module.authentication.presenter.LoginMvpView
import com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodOption

internal class LoginActivity : AbsAuthActivity<LoginMvpView, LoginPresenter>(), LoginMvpView, InitLoginFragment.InitLoginFragmentParent, EnvOptionsFragment.EnvOptionsFragmentParent {

    /**
     * Built once per activity instance from the activity's fragment manager; the events sent to it
     * are a new screen, cancels, error dismissals and successes.
     */
    private val helpCta = DiInjector.component.helpCallToActionFactory.build(supportFragmentManager)

    companion object {
        private const val TAG = "LoginActivity"
        const val SIGNUP_REQUEST_ID = 1001
        const val OAUTH_LOGIN_REQUEST_ID = 5002

        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        const val KEY_SIGN_IN_CONFIG = "KEY_SIGN_IN_CONFIG"
        const val KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY = "KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY"
        private const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"

        // The flow type may be null, in which case getOAuthFlowType also returns null; the config
        // extra is required because getSignInConfig throws without it.
        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, config: AuthSignInConfig, type: OAuthFlowType?): Intent = Intent(context, LoginActivity::class.java).apply {
            putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
            putExtra(KEY_SIGN_IN_CONFIG, config)
            putExtra(KEY_OAUTH_FLOW_TYPE, type)
        }

        @JvmStatic
        @Suppress("unused")
        fun createNewTestIntent(localAccountId: String, config: AuthSignInConfig): Intent = Intent().apply {
            putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
            putExtra(KEY_SIGN_IN_CONFIG, config)
        }
    }

    override fun createPresenter(savedInstanceState: Bundle?) = LoginPresenter(savedInstanceState)

    override fun onCreated(savedInstanceState: Bundle?) {
        // Runs before the base setup so the window draws behind the system bars, leaving inset
        // handling to the views.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreated(savedInstanceState)

        // Skipped when the activity is recreated from saved state, so a new login screen is
        // reported only once per real entry.
        if (savedInstanceState == null) {
            helpCta.onNewLoginScreen()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SIGNUP_REQUEST_ID) {
            presenter.handleSignupResult(resultCode, data)
            // For signup, only result code 1003 is reported to helpCta as a cancel; the presenter
            // still receives every signup result first.
            if (resultCode == 1003) {
                helpCta.onLoginCancelled()
            }
        } else if (requestCode == OAUTH_LOGIN_REQUEST_ID) {
            presenter.handleOAuthResult(resultCode, data)
            // For OAuth, both RESULT_CANCELED and 4003 are reported as a cancel after the
            // presenter has handled the result.
            if (resultCode == Activity.RESULT_CANCELED || resultCode == 4003) {
                helpCta.onLoginCancelled()
            }
        }
    }

    override fun onDestroy() {
        Sawyer.safe.d(TAG, "destroyed")
        super.onDestroy()
    }

    override fun onLoginClicked() {
        presenter.onLoginClicked()
    }

    override fun onDevSettingsClicked() {
        presenter.onEnvOptionsIconClicked()
    }

    override fun onSignUpClicked() {
        presenter.onSignUpClicked()
    }

    override fun onEnvOptionSelected(envDomainStr: String) {
        presenter.onEnvOptionSelected(envDomainStr)
    }

    // This screen picks its environment through the env options dialog and shows no dev settings or
    // sign-in methods sheet, so these are never called here.
    override fun onEnvOptionSelected(authEnvironment: AuthEnvironment) {}

    override fun onAuthMethodSelected(isSignUp: Boolean, authMethodOption: AuthMethodOption) {}

    override fun onAuthMethodsDismissed() {}

    override fun onUserInteraction(userInteractionType: UserInteractionType) {}

    override fun showInitLoginView() {
        // A null authAppearance falls back to a default AuthAppearance(). The tag
        // "InitLoginFragment" must match the lookups in showLoginProgress, updateSignUpFlag and
        // setEnvIconVisibility.
        val initLoginFrag = InitLoginFragment.newInstance(isSurfaceDuo(this), getSignInConfig().authAppearance ?: AuthAppearance(), getSignInConfig().isSignupEnabled)
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, initLoginFrag, "InitLoginFragment").commit()
    }

    override fun getProductLogo(): Int = presenter.productLogo

    override fun getOnBoardingFrames(): List<OnBoardingFrame> = presenter.getOnBoardingFrames()

    override fun showEnvOptions(items: ArrayList<String>, selectedIndex: Int) {
        // No transaction runs on a finishing or destroyed activity. commitNowAllowingStateLoss
        // executes synchronously, so an old dialog is fully removed before the new one is added,
        // and it does not throw after state is saved.
        if (!isFinishing && !isDestroyed) {
            // Replace any env options dialog that is already shown
            supportFragmentManager.findFragmentByTag("EnvOptionsFragment")?.let {
                supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction().add(EnvOptionsFragment.newInstance(items, selectedIndex), "EnvOptionsFragment").commitNowAllowingStateLoss()
        }
    }

    override fun showLoginProgress(show: Boolean) {
        (supportFragmentManager.findFragmentByTag("InitLoginFragment") as? InitLoginFragment)?.showLoginButtonProgress(show)
    }

    override fun updateSignUpFlag(enabled: Boolean) {
        (supportFragmentManager.findFragmentByTag("InitLoginFragment") as? InitLoginFragment)?.updateSignUpFlag(enabled)
    }

    override fun setEnvIconVisibility(visible: Boolean) {
        (supportFragmentManager.findFragmentByTag("InitLoginFragment") as? InitLoginFragment)?.setDevIconVisibility(visible)
    }

    override fun startOAuthLogin(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment, type: OAuthFlowType?) {
        // The result comes back to onActivityResult under OAUTH_LOGIN_REQUEST_ID.
        authTokenModuleApi.startOAuth(Launcher.from(this), authEnvironment, OAUTH_LOGIN_REQUEST_ID, type)
    }

    override fun finishLogin(resultCode: Int, localId: String, remoteId: String?) {
        // helpCta hears of success only when a remote id is known; the result is set either way.
        if (null != remoteId) helpCta.onLoginSuccess()
        val intent = Intent()
        intent.putExtra("EXTRAS_LOGIN_ACCOUNT_LOCAL_ID", localId)
        intent.putExtra("EXTRAS_LOGIN_ACCOUNT_REMOTE_ID", remoteId)
        setResult(resultCode, intent)
        finish()
    }

    override fun getSignInConfig(): AuthSignInConfig =
        intent.getParcelableExtra(KEY_SIGN_IN_CONFIG) ?: throw IllegalArgumentException()

    override fun getOAuthFlowType(): OAuthFlowType? = intent.getParcelableExtra(KEY_OAUTH_FLOW_TYPE)

    override fun showForcedDialog(forcedDialogMessage: String) {
        showErrorAlert(getString(R.string.auth_log_in), forcedDialogMessage)
    }

    override fun onUserDismissedDialog() {
        super.onUserDismissedDialog()
        helpCta.onErrorAcknowledged()
    }

    override fun getMvpView(): LoginMvpView = this

    override fun startNativeSignup(localAccountId: String, selectedDomain: DomainEntry, accountType: AuthAccountType, token: AuthToken?, inviteSent: Boolean) {
        // The signup result returns under SIGNUP_REQUEST_ID and goes to
        // presenter.handleSignupResult.
        startActivityForResult(SignUpActivity.createNewIntent(this, localAccountId, selectedDomain, accountType, token, inviteSent), SIGNUP_REQUEST_ID)
    }

    override fun onBackPressed() {
        // super is not called, so the presenter alone decides whether back leaves the screen.
        presenter.onBackPressed()
    }
}
