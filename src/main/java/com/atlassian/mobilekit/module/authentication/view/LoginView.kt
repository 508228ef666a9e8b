/*
 * An Android activity that runs the login screen by rendering steps emitted by LoginViewModel.
 * onCreate injects dependencies, reads the local account id and sign-in config from the launching
 * intent, then subscribes to the view model's flow data. Each LoginStep goes through
 * processChange, which updates the InitLoginFragment, launches an OAuth, social or sign-up
 * activity, or finishes with a result. Results from launched activities return through
 * onActivityResult and are routed to the view model by request code. User actions from the
 * fragment arrive through the InitLoginFragmentParent callbacks and are forwarded to the view
 * model, while the help call-to-action is told about new screens, cancellations, acknowledged
 * errors and successful logins.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.AuthAppearance
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.di.ProductLogo
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment
import com.atlassian.mobilekit.module.authentication.fragment.UserInteractionType
import com.atlassian.mobilekit.module.authentication.fragment.isSurfaceDuo
import com.atlassian.mobilekit.module.authentication.help.HelpCallToAction
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowStatus
import com.atlassian.mobilekit.module.authentication.repository.login.ContinueWithSocialOption
import com.atlassian.mobilekit.module.authentication.repository.login.FlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.login.Initial
import com.atlassian.mobilekit.module.authentication.repository.login.LoadSitesAndProfile
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.repository.login.ShowAuthMethods
import com.atlassian.mobilekit.module.authentication.repository.login.ShowDevSettings
import com.atlassian.mobilekit.module.authentication.repository.login.ShowError
import com.atlassian.mobilekit.module.authentication.repository.login.StartLogin
import com.atlassian.mobilekit.module.authentication.repository.login.StartSignUp
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodOption
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginStep
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory

@Suppress("TooManyFunctions")
open class LoginView : AbsAuthView(), InitLoginFragment.InitLoginFragmentParent {

    /**
     * Set in onCreate from the KEY_LOCAL_ACCOUNT_ID extra; loadView and startNativeSignUp
     * dereference it with !!, so they rely on onCreate having run first.
     */
    internal var requestId: String? = null

    /**
     * Assigned by inject(factory); every method below that touches it assumes that assignment
     * happened before setupViewModel.
     */
    internal lateinit var viewModel: LoginViewModel

    /**
     * Built lazily on first use, so the factory it calls must already be injected; reading it
     * earlier fails on the uninitialized lateinit field.
     */
    private val helpCta: HelpCallToAction by lazy {
        helpCallToActionFactory.build(supportFragmentManager)
    }

    internal lateinit var helpCallToActionFactory: HelpCallToActionFactory

    /**
     * Drawable resource id handed to the fragment through getProductLogo; it stays 0 until
     * injection sets it.
     */
    @setparam:ProductLogo
    @set:JvmName("setProductLogo\$auth_android_release")
    internal var productLogo: Int = 0

    /**
     * Returned as-is from getOnBoardingFrames for the fragment to display.
     */
    internal lateinit var valuePropAssets: List<@JvmSuppressWildcards OnBoardingFrame>

    /**
     * ViewModelProvider scopes the view model to this activity, so the same instance and its flow
     * survive configuration changes.
     */
    open fun inject(factory: ViewModelProviderFactory) {
        viewModel = ViewModelProvider(this, factory)[LoginViewModel::class]
    }

    open fun inject() {
        DiInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set when fragments
        // restored by super.onCreate call back into this activity.
        inject()
        if (isSurfaceDuo(this)) {
            // On a Surface Duo the window is allowed to draw behind the system bars; this is set
            // before the content is created.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        super.onCreate(savedInstanceState)
        // A launch intent without this extra crashes activity creation instead of leaving
        // requestId null.
        requestId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID") ?: throw IllegalArgumentException("localId Intent is null")
        setupViewModel(savedInstanceState)
    }

    protected open fun setupViewModel(savedInstanceState: Bundle?) {
        // The flow type extra may be absent, as with createNewTestIntent, in which case
        // OAuthLoginData receives null.
        loadView(savedInstanceState, intent.getParcelableExtra(KEY_OAUTH_FLOW_TYPE))

        // A null bundle means a fresh start rather than a recreation, so a rotation does not
        // report a second new login screen.
        if (savedInstanceState == null) {
            helpCta.onNewLoginScreen()
        }
        // Every back press goes to the view model, and this enabled callback stops the dispatcher
        // from finishing the activity by default.
        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressed()
        }
    }

    private fun loadView(savedInstanceState: Bundle?, oauthFlowType: OAuthFlowType?) {
        // State is restored before getFlowData so the flow is built from the restored state rather
        // than from scratch.
        viewModel.restoreInstanceState(savedInstanceState)
        // Observing with the activity as lifecycle owner delivers steps only while the activity is
        // at least started, and the observer is removed on destroy.
        viewModel.getFlowData(requestId!!, getSignInConfig(), OAuthLoginData(oauthFlowType = oauthFlowType)).observe(this) { flow ->
            processChange(flow)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its own state into the same bundle that restoreInstanceState reads
        // on recreation.
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than the three below get only the base-class handling.
        when (requestCode) {
            SIGNUP_REQUEST_ID -> {
                viewModel.handleSignUpResult(resultCode, data)
                // Result code reported when sign-up was cancelled
                if (resultCode == 1003) {
                    helpCta.onLoginCancelled()
                }
            }
            // OAuth and social logins share one result handler because both are launched through
            // AuthTokenModuleApi.
            OAUTH_LOGIN_REQUEST_ID, SOCIAL_LOGIN_REQUEST_ID -> {
                viewModel.handleOAuthResult(resultCode, data)
                // 4003 is the result code reported when the OAuth flow was cancelled
                if (resultCode == Activity.RESULT_CANCELED || resultCode == 4003) {
                    helpCta.onLoginCancelled()
                }
            }
        }
    }

    /**
     * Read from the intent on every call; a missing config throws rather than returning null.
     */
    private fun getSignInConfig() = intent.getParcelableExtra<AuthSignInConfig>(KEY_SIGN_IN_CONFIG) ?: throw IllegalArgumentException("signInConfig Intent is null")

    internal open fun processChange(step: LoginStep) {
        // Steps that arrive while the activity is closing are dropped, so no fragment transactions
        // or launches run on a dying activity.
        if (isFinishing || isDestroyed) return
        // Runs for every step, so the dev icon appears once the fragment exists and the network
        // flag is true; nothing here ever hides it again.
        setUIForDevSettingsIfRequired(isInAtlassianNetwork = step.isInAtlassianNetwork)
        when (val status = step.status) {
            is Initial -> showInitLoginView(status.forceDialogMessage, status.signUpCurrentStatus, step.isInAtlassianNetwork)
            is StartLogin -> startOAuthLogin(step.authTokenModuleApi, status.oauthLoginData)
            is StartSignUp -> startNativeSignUp(status.selectedDomain, status.authToken, status.fromLogin)
            is ShowDevSettings -> showDevSettings(status.selectedEnvironment)
            is LoadSitesAndProfile -> toggleLoading(R.string.auth_loading, show = true)
            is ShowError -> {
                // ShowError and FlowCompleted both clear the loading indicator that
                // LoadSitesAndProfile turned on.
                toggleLoading(R.string.auth_loading, show = false)
                showError(status.productName, status.errorType)
            }
            is FlowCompleted -> {
                toggleLoading(R.string.auth_loading, show = false)
                finishLogin(status.resultCode, status.accountLocalId, status.accountRemoteId)
            }
            is ShowAuthMethods -> showAuthMethods(status.authMethods, status.isSignUp)
            is ContinueWithSocialOption -> continueWithSocialOption(
                step.authTokenModuleApi,
                status.status,
                status.environment
            )
            else -> {}
        }
    }

    private fun showInitLoginView(
        forceDialogMessage: String?,
        signupEnabledCurrentStatus: Boolean,
        isInAtlassianNetwork: Boolean
    ) {
        // The fragment is added only once; a later Initial step, or one after recreation when the
        // fragment was restored, adds no duplicate and shows no forced dialog again.
        if (getInitialFragmentIfPresent() == null) {
            InitLoginFragment.newInstance(
                isSurfaceDuo(this),
                getSignInConfig().authAppearance ?: AuthAppearance(),
                signupEnabledCurrentStatus
            ).also {
                // The new fragment is passed directly because commit is asynchronous and a tag
                // lookup would not find it yet.
                setUIForDevSettingsIfRequired(it, isInAtlassianNetwork)
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, it, InitLoginFragment::class.java.simpleName)
                    .commit()
            }
            if (forceDialogMessage != null) {
                showErrorAlert(getString(R.string.auth_log_in), forceDialogMessage)
            }
        }
    }

    private fun setUIForDevSettingsIfRequired(
        fragment: InitLoginFragment? = null,
        isInAtlassianNetwork: Boolean
    ) {
        // With no fragment passed and none found by tag, nothing happens.
        val loginFragment = fragment ?: getInitialFragmentIfPresent()
        loginFragment?.apply {
            if (isInAtlassianNetwork) {
                setDevIconVisibility(true)
            }
        }
    }

    private fun getInitialFragmentIfPresent(): InitLoginFragment? {
        return supportFragmentManager.findFragmentByTag(
            InitLoginFragment::class.java.simpleName
        ) as? InitLoginFragment
    }

    private fun startOAuthLogin(
        authTokenModuleApi: AuthTokenModuleApi,
        oauthLoginData: OAuthLoginData
    ) {
        // env is unwrapped with !!, so a StartLogin step without an environment throws; the
        // request code routes the result to handleOAuthResult.
        authTokenModuleApi.startOAuth(
            Launcher.from(this),
            oauthLoginData.env!!,
            OAUTH_LOGIN_REQUEST_ID,
            oauthLoginData.oauthFlowType,
            oauthLoginData.baseUri,
            oauthLoginData.optParams
        )
        // The view model is told after startOAuth has been called, so it can move past the
        // StartLogin status.
        viewModel.loginStarted()
    }

    private fun startNativeSignUp(
        selectedDomain: DomainEntry,
        authToken: AuthToken? = null,
        fromLogin: Boolean
    ) {
        // The sign-up activity always receives the OAUTH account type, and its result returns
        // under SIGNUP_REQUEST_ID to handleSignUpResult.
        startActivityForResult(
            SignUpView.createNewIntent(
                this,
                requestId!!,
                selectedDomain,
                AuthAccountType.OAUTH,
                authToken,
                fromLogin
            ),
            SIGNUP_REQUEST_ID
        )
        viewModel.signUpStarted()
    }

    private fun continueWithSocialOption(
        authTokenModuleApi: AuthTokenModuleApi,
        socialOption: OAuthSocialOption,
        environment: AuthEnvironment
    ) {
        // SOCIAL_LOGIN_REQUEST_ID sends this flow's result to the same handler as an OAuth login.
        authTokenModuleApi.continueWith(
            Launcher.from(this),
            socialOption,
            environment,
            SOCIAL_LOGIN_REQUEST_ID
        )
        viewModel.socialFlowStarted()
    }

    private fun showDevSettings(selectedEnvironment: AuthEnvironment) {
        // When no fragment is present nothing is shown, yet the view model is still told the
        // settings were displayed.
        getInitialFragmentIfPresent()?.showDevSettings(selectedEnvironment)
        viewModel.devSettingsDisplayed()
    }

    private fun finishLogin(resultCode: Int, localId: String?, remoteId: String?) {
        val data = Intent()
        // A login success is reported only when a remote account id exists; both extras are put
        // into the result even when null.
        if (remoteId != null) {
            helpCta.onLoginSuccess()
        }
        data.putExtra("EXTRAS_LOGIN_ACCOUNT_LOCAL_ID", localId)
        data.putExtra("EXTRAS_LOGIN_ACCOUNT_REMOTE_ID", remoteId)
        // The result code comes from the view model unchanged, and finish returns it with the ids
        // to the caller.
        setResult(resultCode, data)
        finish()
    }

    private fun showAuthMethods(authMethods: List<OAuthSocialOption>, isSignUp: Boolean) {
        // The bottom sheet is shown only if the initial fragment is present.
        getInitialFragmentIfPresent()?.showAuthMethodBottomSheet(authMethods, isSignUp)
    }

    override fun onLoginClicked() {
        viewModel.loginButtonClicked()
    }

    override fun onDevSettingsClicked() {
        viewModel.devSettingsButtonClicked()
    }

    override fun onSignUpClicked() {
        viewModel.signUpButtonClicked()
    }

    override fun getProductLogo(): Int = productLogo

    override fun getOnBoardingFrames(): List<OnBoardingFrame> = valuePropAssets

    override fun onAuthMethodsDismissed() {
        viewModel.authMethodDismissed()
    }

    override fun onAuthMethodSelected(isSignUp: Boolean, authMethodOption: AuthMethodOption) {
        viewModel.authMethodSelected(isSignUp, authMethodOption)
    }

    override fun onUserInteraction(userInteractionType: UserInteractionType) {
        viewModel.onUserInteraction(userInteractionType)
    }

    override fun onEnvOptionSelected(authEnvironment: AuthEnvironment) {
        viewModel.envOptionSelected(authEnvironment)
    }

    override fun onErrorAcknowledged() {
        // The view model is notified first, then the help call-to-action.
        viewModel.onErrorAcknowledged()
        helpCta.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    companion object {
        private const val TAG = "LoginView"
        const val KEY_SIGN_IN_CONFIG = "KEY_SIGN_IN_CONFIG"
        /**
         * These three codes must stay distinct because onActivityResult chooses a handler by
         * matching them.
         */
        const val SIGNUP_REQUEST_ID = 1001
        const val OAUTH_LOGIN_REQUEST_ID = 5002
        const val SOCIAL_LOGIN_REQUEST_ID = 5003

        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, config: AuthSignInConfig, oauthFlowType: OAuthFlowType?): Intent {
            val intent = Intent(context, LoginView::class.java)
            intent.putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
            intent.putExtra(KEY_SIGN_IN_CONFIG, config)
            intent.putExtra(KEY_OAUTH_FLOW_TYPE, oauthFlowType)
            return intent
        }

        @JvmStatic
        fun createNewTestIntent(localAccountId: String, config: AuthSignInConfig): Intent {
            val intent = Intent()
            intent.putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
            intent.putExtra(KEY_SIGN_IN_CONFIG, config)
            return intent
        }

        private const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"
    }
}
