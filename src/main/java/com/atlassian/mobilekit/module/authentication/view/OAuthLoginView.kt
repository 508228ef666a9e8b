/*
 * Runs an OAuth login, with optional sign-up, as an activity driven by a view model's stream of
 * login steps. newIntent writes the launch arguments as intent extras. onCreate reads them,
 * restores the view model's saved state and observes the LiveData returned by getFlowData. Each
 * step launches the external OAuth flow or the sign-up screen, toggles the loading indicator,
 * shows an error, or sets a result and finishes. Results of the two launched flows return through
 * onActivityResult and are routed by request code to the view model, which then emits the next
 * step.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.login.FlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.login.LoadSitesAndProfile
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.repository.login.ShowError
import com.atlassian.mobilekit.module.authentication.repository.login.StartLogin
import com.atlassian.mobilekit.module.authentication.repository.login.StartSignUp
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginStep
import com.atlassian.mobilekit.module.authentication.viewmodel.OAuthLoginViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

class OAuthLoginView : AbsAuthView() {

    /**
     * Set by inject, which DiInjector.inject triggers at the start of onCreate; every lifecycle
     * override below dereferences it, so injection must come first.
     */
    private lateinit var viewModel: OAuthLoginViewModel

    /**
     * Local account id from the launch intent; startNativeSignUp asserts it non-null and passes it
     * on to SignUpView.
     */
    @VisibleForTesting
    internal var requestId: String? = null

    @Inject
    fun inject(factory: ViewModelProviderFactory) {
        // A provider scoped to this activity returns the same view model instance across
        // configuration changes, so flow state held there outlives a recreated activity.
        viewModel = ViewModelProvider(this, factory).get(OAuthLoginViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before any use of viewModel further down in onCreate.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity_new_login)

        // A missing local account id throws IllegalArgumentException instead of finishing quietly.
        val requestIdData = intent.getStringExtra(KEY_LOCAL_ACCOUNT_ID) ?: throw IllegalArgumentException("localId Intent is null")
        requestId = requestIdData

        // If KEY_ENV is absent the extra is null, and casting null to the non-null AuthEnvironment
        // throws.
        val env = intent.getSerializableExtra(KEY_ENV) as AuthEnvironment
        val baseUri = intent.getParcelableExtra<Uri?>(KEY_BASE_URI)
        val optParams = intent.getParcelableExtra<OpenIdOptionalParams?>(KEY_OPT_PARAMS)
        val oauthFlowType = intent.getParcelableExtra<OAuthFlowType?>(KEY_OAUTH_FLOW_TYPE)
        // Sign-up defaults to disabled when the extra is missing.
        val signUpEnabled = intent.getBooleanExtra(KEY_SIGNUP_ENABLED, false)

        if (requestId == null) {
            finish()
            return
        }
        // Saved view model state is restored before the flow data is requested; savedInstanceState
        // is null on a fresh launch.
        viewModel.restoreInstanceState(savedInstanceState)

        // LiveData observed with this activity as owner delivers steps only while the activity is
        // started and stops observing once it is destroyed.
        viewModel.getFlowData(requestId!!, signUpEnabled, OAuthLoginData(env, baseUri, oauthFlowType, optParams)).observe(this) {
            processChange(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // View model state is written into the same bundle that restoreInstanceState reads back in
        // onCreate.
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // The view model is told first, then the default handling closes the activity.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**
         * $resultCode is not further processed here; it is passed down into the viewModel.
         */
        when (requestCode) {
            // The request code tells which launched flow is returning; any other code is ignored,
            // and resultCode and data go to the view model unchanged.
            OAUTH_SIGNUP_REQUEST_ID -> viewModel.handleSignUpResult(resultCode, data)
            OAUTH_LOGIN_REQUEST_ID -> viewModel.handleOAuthResult(resultCode, data)
            else -> { /* nothing */ }
        }
    }

    private fun processChange(state: LoginStep) {
        // Drops steps that arrive while the activity is closing, such as after finishLogin has
        // called finish.
        if (isFinishing || isDestroyed) return

        when (val status = state.status) {
            is StartLogin -> {
                startOAuthLogin(state.authTokenModuleApi, status.oauthLoginData)
            }

            is StartSignUp -> {
                startNativeSignUp(status.selectedDomain, status.authToken, status.fromLogin)
            }

            is LoadSitesAndProfile -> {
                toggleLoading(R.string.auth_loading, true)
            }

            is ShowError -> {
                toggleLoading(R.string.auth_loading, false)
                showError(status.productName, status.errorType)
            }

            is FlowCompleted -> {
                toggleLoading(R.string.auth_loading, false)
                finishLogin(status.resultCode, status.accountLocalId, status.accountRemoteId)
            }
            else -> {}
        }
    }

    private fun startOAuthLogin(
        authTokenModuleApi: AuthTokenModuleApi,
        oauthLoginData: OAuthLoginData
    ) {
        // env is asserted non-null here; it comes from the KEY_ENV extra read in onCreate.
        authTokenModuleApi.startOAuth(
            launcher = Launcher.from(this),
            authEnvironment = oauthLoginData.env!!,
            requestCode = OAUTH_LOGIN_REQUEST_ID,
            oauthFlowType = oauthLoginData.oauthFlowType,
            baseUri = oauthLoginData.baseUri,
            optionalParams = oauthLoginData.optParams
        )
        // Reported after the launch call; the outcome arrives later in onActivityResult under
        // OAUTH_LOGIN_REQUEST_ID.
        viewModel.loginStarted()
    }

    private fun startNativeSignUp(selectedDomain: DomainEntry, authToken: AuthToken? = null, fromLogin: Boolean) {
        val localId = requestId!!

        val intent = SignUpView.createNewIntent(
            this,
            localAccountId = localId,
            domain = selectedDomain,
            accountType = AuthAccountType.OAUTH,
            authToken = authToken,
            fromLogin = fromLogin
        )
        // The sign-up outcome returns through onActivityResult under OAUTH_SIGNUP_REQUEST_ID and
        // goes to handleSignUpResult.
        startActivityForResult(intent, OAUTH_SIGNUP_REQUEST_ID)
        viewModel.signUpStarted()
    }

    private fun finishLogin(resultCode: Int, localId: String?, remoteId: String?) {
        val intent = Intent().apply {
            // The caller must read the account ids under these literal keys; either value may be
            // null.
            putExtra("EXTRAS_LOGIN_ACCOUNT_LOCAL_ID", localId)
            putExtra("EXTRAS_LOGIN_ACCOUNT_REMOTE_ID", remoteId)
        }
        // resultCode is passed through unchanged from the FlowCompleted step.
        setResult(resultCode, intent)
        finish()
    }

    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    internal companion object {
        const val KEY_ENV = "KEY_ENV"
        const val KEY_BASE_URI = "KEY_BASE_URI"
        const val KEY_OPT_PARAMS = "KEY_OPT_PARAMS"
        const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"
        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        const val KEY_SIGNUP_ENABLED = "KEY_SIGNUP_ENABLED"

        /**
         * These two codes are how onActivityResult tells the login flow from the sign-up flow, so
         * they must stay distinct.
         */
        private const val OAUTH_LOGIN_REQUEST_ID = 11023
        private const val OAUTH_SIGNUP_REQUEST_ID = 11024

        @JvmStatic
        fun newIntent(
            context: Context,
            env: AuthEnvironment,
            localId: String,
            signupEnabled: Boolean,
            baseUri: Uri? = null,
            oauthFlowType: OAuthFlowType? = null,
            optParams: OpenIdOptionalParams? = null
        ): Intent {
            // Each extra goes under the key onCreate reads; omitted optional arguments are stored
            // as null and read back as null.
            return Intent(context, OAuthLoginView::class.java)
                .putExtra(KEY_ENV, env)
                .putExtra(KEY_BASE_URI, baseUri)
                .putExtra(KEY_OPT_PARAMS, optParams)
                .putExtra(KEY_OAUTH_FLOW_TYPE, oauthFlowType)
                .putExtra(KEY_LOCAL_ACCOUNT_ID, localId)
                .putExtra(KEY_SIGNUP_ENABLED, signupEnabled)
        }
    }
}
