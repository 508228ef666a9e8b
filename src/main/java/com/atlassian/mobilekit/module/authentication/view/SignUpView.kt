/*
 * Runs the sign-up flow as an activity: it reads its launch extras, gets a view model, and
 * observes a stream of SignUpStep values, reacting to each status by toggling the loading
 * indicator, launching OAuth sign-up, joinable-sites or site-creation screens, showing an error,
 * or finishing with a result. Screens it launches report back through onActivityResult, which
 * routes each result to the view model by request code. Injection must happen before
 * super.onCreate, and the view model restores saved state before flow data is requested.
 * SignupResult holds the result codes and extra keys a caller uses to read the outcome.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.signup.ShowSignUpError
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpLoadSitesAndProfile
import com.atlassian.mobilekit.module.authentication.repository.signup.StartJoinableSites
import com.atlassian.mobilekit.module.authentication.repository.signup.StartSignUpOAuth
import com.atlassian.mobilekit.module.authentication.repository.signup.StartSiteCreation
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.viewmodel.SignUpStep
import com.atlassian.mobilekit.module.authentication.viewmodel.SignUpViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory

open class SignUpView : AbsSignUpView() {
    /**
     * Assigned by inject(factory). It must be set before setupViewModel or onSaveInstanceState
     * runs, or the lateinit access throws.
     */
    internal open lateinit var viewModel: SignUpViewModel

    @VisibleForTesting
    internal lateinit var requestId: String

    companion object {
        /**
         * Request codes let onActivityResult tell which launched screen returned. The OAuth one is
         * also passed to startSignup.
         */
        const val START_SITE_CREATION_REQUEST_CODE = 5001
        const val JOINABLE_SITES_REQUEST_CODE = 6001
        const val OAUTH_SIGNUP_REQUEST_ID = 8002

        /**
         * Extra keys shared by the intent builders and setupViewModel. The local account id key is
         * written as a literal instead.
         */
        const val KEY_DOMAIN = "KEY_DOMAIN"
        const val KEY_AUTH_ACCOUNT_TYPE = "KEY_AUTH_ACCOUNT_TYPE"
        const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
        const val KEY_SIGNUP_FLOW_FROM_LOGIN = "KEY_SIGNUP_FLOW_FROM_LOGIN"

        /**
         * Builds an explicit intent carrying every extra that onCreate and setupViewModel read. A
         * null authToken leaves getParcelableExtra returning null later.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            domain: DomainEntry,
            accountType: AuthAccountType,
            authToken: AuthToken? = null,
            fromLogin: Boolean,
        ): Intent {
            return Intent(context, SignUpView::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_DOMAIN, domain)
                putExtra(KEY_AUTH_ACCOUNT_TYPE, accountType)
                putExtra(KEY_AUTH_TOKEN, authToken)
                putExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, fromLogin)
            }
        }

        /**
         * Same extras as createNewIntent but with no target component. The token is a String and
         * fromLogin defaults to false.
         */
        @JvmStatic
        fun createNewTestIntent(
            localAccountId: String,
            domain: DomainEntry,
            accountType: AuthAccountType,
            token: String? = null,
            fromLogin: Boolean = false,
        ): Intent {
            return Intent().apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_DOMAIN, domain)
                putExtra(KEY_AUTH_ACCOUNT_TYPE, accountType)
                putExtra(KEY_AUTH_TOKEN, token)
                putExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, fromLogin)
            }
        }

        /**
         * Keys and result codes written by finishProcessSignupTask through setResult.
         */
        interface SignupResult {

            companion object {
                const val EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID = "EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID"
                const val EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID = "EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID"

                const val RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL = 1001
                const val RESULT_CODE_SIGNUP_PROCESS_FAILED = 1002
                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED = 1003
                const val RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS = 1004

                /**
                 * Further codes, distinct from 1001 to 1004, so a caller can tell these outcomes
                 * apart.
                 */
                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION = 1005
                const val RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION = 1006

                /**
                 * Throws IllegalArgumentException when the extra is absent.
                 * finishProcessSignupTask always writes it.
                 */
                fun getLocalId(intent: Intent): String =
                    requireNotNull(intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID))
                {
                    "localId Intent is null"
                }

                /**
                 * The remote id is only written when it is non-null, so this throws for results
                 * that carried none.
                 */
                fun getRemoteId(intent: Intent): String =
                    requireNotNull(intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID))
                    {
                        "remoteId Intent is null"
                    }
            }
        }
    }

    open fun inject(factory: ViewModelProviderFactory) {
        // Scopes the view model to this activity, so the same instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this, factory).get(SignUpViewModel::class)
    }

    open fun inject() {
        DiInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModel is available to setupViewModel and to any later
        // state save.
        inject()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity_new_login)

        // The elvis throws, so launching without this extra crashes the activity instead of
        // finishing it.
        requestId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID")
            ?: throw IllegalArgumentException("localId Intent is null")

        if (requestId == null) {
            finish()
            return
        }

        setupViewModel(savedInstanceState)
    }

    override fun getJoinableSitesStartCode(): Int {
        return JOINABLE_SITES_REQUEST_CODE
    }

    override fun getStartSiteCreationStartCode(): Int {
        return START_SITE_CREATION_REQUEST_CODE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state first, so restoreInstanceState in setupViewModel can
        // read it after recreation.
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Site-creation and joinable-sites codes are mutually exclusive. The OAuth code is checked
        // separately, and super always runs last.
        if (requestCode == getStartSiteCreationStartCode()) {
            viewModel.handleStartSiteCreationResult(resultCode, data)
        } else if (requestCode == getJoinableSitesStartCode()) {
            viewModel.handleJoinableSitesResult(resultCode, data)
        }

        if (requestCode == OAUTH_SIGNUP_REQUEST_ID) {
            viewModel.handleOAuthSignUpResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    open fun setupViewModel(savedInstanceState: Bundle?) {
        // Restores saved state before the flow data is requested, so the observed steps start from
        // that state.
        viewModel.restoreInstanceState(savedInstanceState)
        // A missing domain throws IllegalArgumentException and a missing account type fails on the
        // !! cast. The token may be null and fromLogin defaults to false. Observing with this
        // activity as the lifecycle owner stops delivery once it is destroyed.
        viewModel.getFlowData(
            requestId,
            intent.getParcelableExtra(KEY_DOMAIN)
                ?: throw IllegalArgumentException("domain key is null"),
            intent.getSerializableExtra(KEY_AUTH_ACCOUNT_TYPE)!! as AuthAccountType,
            intent.getParcelableExtra(KEY_AUTH_TOKEN),
            intent.getBooleanExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, false)
        ).observe(this) {
            // A null emission throws here.
            processChange(it!!)
        }
    }

    fun createViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this)
    }

    internal open fun processChange(step: SignUpStep) {
        // Skips every step once the activity is finishing or destroyed, so no screen is launched
        // and no result is set after that point.
        if (!isFinishing && !isDestroyed) {
            when (val status = step.status) {
                is StartSignUpOAuth -> {
                    showSignUpWithOAuthView(step.authTokenModuleApi, status.authEnvironment)
                    // Each launch is reported back to the view model, here and in the two other
                    // launch branches.
                    viewModel.signUpStarted()
                }
                is SignUpLoadSitesAndProfile -> toggleLoading(R.string.auth_loading, true)
                is StartJoinableSites -> {
                    toggleLoading(R.string.auth_loading, false)
                    startJoinableSites(status.accountLocalId, status.profile, status.selectedDomain)
                    viewModel.joinableSitesStarted()
                }
                is StartSiteCreation -> {
                    toggleLoading(R.string.auth_loading, false)
                    startSiteCreation(status.accountLocalId, status.selectedDomain, status.showWarning)
                    viewModel.siteCreationStarted()
                }
                is ShowSignUpError -> {
                    toggleLoading(R.string.auth_loading, false)
                    // Shows the error only. Retry and acknowledgement come back through
                    // retryFailedOperation and onErrorAcknowledged.
                    showError(status.productName, status.error.errorType)
                }
                is SignUpFlowCompleted -> {
                    toggleLoading(R.string.auth_loading, false)
                    // Passes the view model's result code and ids straight to the caller.
                    finishProcessSignupTask(status.resultCode, status.accountLocalId, status.accountRemoteId)
                }
                else -> {}
            }
        }
    }

    private fun showSignUpWithOAuthView(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment) {
        // Starts sign-up with this activity as the launcher, two null arguments and the OAuth
        // request code, so the outcome arrives in onActivityResult.
        authTokenModuleApi.startSignup(
            Launcher.from(this),
            null,
            null,
            authEnvironment,
            OAUTH_SIGNUP_REQUEST_ID
        )
        viewModel.signUpStarted()
    }

    private fun finishProcessSignupTask(resultCode: Int, localId: String, remoteId: String?) {
        // The local id is always included. The remote id is added only when present, which
        // getRemoteId relies on.
        val data = Intent()
        data.putExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID, localId)
        if (remoteId != null) {
            data.putExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID, remoteId)
        }
        setResult(resultCode, data)
        // Closes the activity so the caller receives the result just set.
        finish()
    }
}
