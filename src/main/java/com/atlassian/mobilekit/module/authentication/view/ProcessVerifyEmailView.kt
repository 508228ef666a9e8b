/*
 * Runs the email-verification step of sign-up as an Activity. It reads the verify URL from its
 * launch intent and feeds it, with requestId, to ProcessVerifyEmailViewModel, then renders each
 * emitted SignUpStep in processChange. A StartVerifyEmail status launches the token module's
 * verify flow under OAUTH_VERIFY_REQUEST_ID. The raw result from that flow goes straight to the
 * view model, which decides the following steps. A SignUpFlowCompleted step returns the account
 * ids to the caller and finishes, and ShowSignUpError maps specific validation errors to alerts.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.repository.signup.ShowSignUpError
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.signup.StartVerifyEmail
import com.atlassian.mobilekit.module.authentication.repository.signup.ValidateVerifyEmail
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessVerifyEmailViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.SignUpStep
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory

class ProcessVerifyEmailView : SignUpView() {
    companion object {
        const val KEY_VERIFY_EMAIL_URL = "KEY_VERIFY_EMAIL_URL"
        /**
         * Returned through getStartSiteCreationStartCode so the base class can tag that launch;
         * 2001 plays the same role for joinable sites.
         */
        const val START_SITE_CREATION_REQUEST_CODE = 1001
        const val JOINABLE_SITES_REQUEST_CODE = 2001
        internal const val OAUTH_VERIFY_REQUEST_ID = 7002

        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            verifyEmailUrl: String
        ): Intent =
            Intent(context, ProcessVerifyEmailView::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_VERIFY_EMAIL_URL, verifyEmailUrl)
            }
    }

    /**
     * The cast runs once on first use and is then cached, so viewModel must already be set by
     * inject(factory) before anything touches this property.
     */
    private val processVerifyEmailViewModel by lazy { viewModel as ProcessVerifyEmailViewModel }

    override fun inject(factory: ViewModelProviderFactory) {
        this.viewModel = ViewModelProvider(
            this,
            factory
        ).get(ProcessVerifyEmailViewModel::class)
    }

    override fun onBackPressed() {
        // The view model is told first, while the Activity is still intact, before super handles
        // the back press.
        processVerifyEmailViewModel.onBackPressed()
        super.onBackPressed()
    }

    override fun inject() = DiInjector.inject(this)

    override fun setupViewModel(savedInstanceState: Bundle?) {
        viewModel.restoreInstanceState(savedInstanceState)
        // requireNotNull fails with the message "verifyUrl Intent is null" when the extra is
        // missing, before observation starts.
        processVerifyEmailViewModel.getFlowData(
            requestId, requireNotNull(
                intent.getStringExtra(
                    KEY_VERIFY_EMAIL_URL
                )
            ) { "verifyUrl Intent is null" }
        )
            .observe(this) { step ->
                processChange(step)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OAUTH_VERIFY_REQUEST_ID) {
            // The view model receives the raw result code and intent and interprets them itself,
            // unlike the password-reset screen, which decodes them in the Activity.
            processVerifyEmailViewModel.handleOAuthSignUpResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * This is an overload taking the full ValidationError rather than an override, because the
     * email-mismatch alert needs error.html as its format argument.
     */
    fun showError(productName: String, error: ValidationError) {
        when (error.errorType) {
            ValidationError.Type.INVALID_VERIFY_EMAIL -> {
                showErrorAlert(
                    R.string.auth_invalid_or_expired_verify_email_error_heading,
                    getString(R.string.auth_invalid_or_expired_verify_email_error_body)
                )
            }
            ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED -> {
                showErrorAlert(
                    R.string.auth_verify_email_signup_error_heading,
                    R.string.auth_login_generic_try_again_error_body
                )
            }
            ValidationError.Type.VERIFY_EMAIL_MISMATCH -> {
                showErrorAlert(
                    R.string.auth_login_email_mismatch_heading,
                    getString(R.string.auth_login_email_mismatch_body, error.html)
                )
            }
            else -> super.showError(productName, error.errorType)
        }
    }

    override fun processChange(step: SignUpStep) {
        // Steps that arrive while the Activity is finishing or already destroyed are dropped, so
        // no dialogs or launches are attempted on a dead window.
        if (!isFinishing && !isDestroyed) {
            when (val status = step.status) {
                is ValidateVerifyEmail -> toggleLoading(R.string.auth_validating_verify_email, true)
                is StartVerifyEmail -> {
                    toggleLoading(R.string.auth_loading, false)
                    startVerifyEmail(step.authTokenModuleApi, status.verifyEmailUri)
                    // Signals the launch only after startVerifyEmail returns, so the view model
                    // learns of it once the launch has been requested.
                    processVerifyEmailViewModel.verifyEmailStarted()
                }
                is ShowSignUpError -> {
                    toggleLoading(R.string.auth_loading, false)
                    showError(status.productName, status.error)
                }
                is SignUpFlowCompleted -> {
                    toggleLoading(R.string.auth_loading, false)
                    finishProcessVerifyEmailTask(status.resultCode, status.accountLocalId, status.accountRemoteId)
                }
                else -> super.processChange(step)
            }
        }
    }

    /**
     * The token module API comes from the emitted step rather than an injected field, so whichever
     * instance the view model supplied is used.
     */
    private fun startVerifyEmail(authApi: AuthTokenModuleApi, uri: Uri) {
        authApi.startVerifyEmail(
            Launcher.from(this),
            uri,
            OAUTH_VERIFY_REQUEST_ID
        )
    }

    private fun finishProcessVerifyEmailTask(
        resultCode: Int,
        localAccountId: String?,
        remoteAccountId: String?
    ) {
        val data = Intent()
        data.putExtra("EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID", localAccountId)
        // The local id is always written, even when null, but the remote id is added only when
        // present. A caller reading it with getStringExtra gets null in both cases.
        remoteAccountId?.let {
            data.putExtra("EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID", it)
        }
        setResult(resultCode, data)
        finish()
    }

    /**
     * Both getters hand the base class this screen's request codes, so the results it receives can
     * be told apart.
     */
    override fun getJoinableSitesStartCode() = JOINABLE_SITES_REQUEST_CODE

    override fun getStartSiteCreationStartCode() = START_SITE_CREATION_REQUEST_CODE
}
