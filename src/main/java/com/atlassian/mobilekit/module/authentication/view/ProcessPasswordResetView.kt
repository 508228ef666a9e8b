/*
 * Runs the password-reset step of login as an Activity. It reads the reset URL and account id from
 * its launch intent, asks ProcessPasswordResetViewModel for a stream of LoginStep values, and
 * reacts to each one in processChange. A StartPasswordResetHandlingWithOAuth status hands the URL
 * to the token module. That module's outcome comes back through onActivityResult under
 * OAUTH_PASSWORD_RESET_REQUEST_ID and is passed to the view model, which emits the next steps. A
 * FlowCompleted step returns the account ids to the caller and closes the screen.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.repository.login.FlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.login.StartPasswordResetHandlingWithOAuth
import com.atlassian.mobilekit.module.authentication.repository.login.ValidatePasswordReset
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginStep
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessPasswordResetViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

class ProcessPasswordResetView : LoginView() {
    companion object {
        /**
         * Public so callers can build the launch intent themselves, but createNewIntent fills both
         * extras at once.
         */
        const val KEY_PASSWORD_RESET_URL = "KEY_PASSWORD_RESET_URL"
        /**
         * Request code for the OAuth reset launch, checked in onActivityResult to route the result
         * back here instead of to the base class.
         */
        internal const val OAUTH_PASSWORD_RESET_REQUEST_ID = 6700

        /**
         * @param context the current [Context].
         * @param localAccountId the local identifier for the account.
         * @param passwordResetUrl the password reset url to use for resetting the user's password.
         * @return an intent to start [ProcessPasswordResetView] with all required extras
         * attached.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            passwordResetUrl: String
        ): Intent =
            Intent(context, ProcessPasswordResetView::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_PASSWORD_RESET_URL, passwordResetUrl)
            }
    }

    /**
     * Re-read from the intent on every access. requireNotNull throws IllegalArgumentException when
     * the extra is absent, so a launch without it fails in setupViewModel.
     */
    private val passwordResetUrl: String
        get() = requireNotNull(intent.getStringExtra(KEY_PASSWORD_RESET_URL))

    /**
     * Casts on each access, so it is valid only after inject(factory) has assigned viewModel.
     */
    private val processPasswordResetViewModel: ProcessPasswordResetViewModel
        get() = viewModel as ProcessPasswordResetViewModel

    @Inject
    internal lateinit var authInternal: AuthInternalApi

    @Throws(IllegalArgumentException::class)
    override fun setupViewModel(savedInstanceState: Bundle?) {
        // Both values are read before restoring state, so a missing extra or null requestId throws
        // before any observer is attached.
        val resetUrl = passwordResetUrl
        val localAccountId = requireNotNull(requestId)
        viewModel.restoreInstanceState(savedInstanceState)
        // Observing with this Activity as lifecycle owner delivers steps only while it is active
        // and drops the observer on destroy.
        processPasswordResetViewModel.getFlowData(localAccountId, resetUrl)
            .observe(this) { step -> processChange(step) }
    }

    override fun inject() = DiInjector.inject(this)

    override fun inject(factory: ViewModelProviderFactory) {
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(ProcessPasswordResetViewModel::class)
    }

    override fun processChange(step: LoginStep) {
        when (val status = step.status) {
            // manage view changes according to status
            is ValidatePasswordReset -> toggleLoading(R.string.auth_validating_password_reset, true)
            is StartPasswordResetHandlingWithOAuth -> {
                toggleLoading(R.string.auth_validating_password_reset, false)
                // The URL is parsed again from the intent extra rather than taken from the status
                // object.
                authInternal.authTokenModuleApi
                    .startPasswordReset(
                        Launcher.from(this),
                        Uri.parse(passwordResetUrl),
                        OAUTH_PASSWORD_RESET_REQUEST_ID
                    )
                // Tells the view model the external flow has been launched; it follows the launch
                // call so the view model only learns of it once the launch has been requested.
                processPasswordResetViewModel.onPasswordResetStarted()
            }
            is FlowCompleted -> {
                toggleLoading(R.string.auth_loading, false)
                finishPasswordReset(status.resultCode, status.accountLocalId, status.accountRemoteId)
            }
            else -> super.processChange(step)
        }
    }

    /**
     * Only the two reset-specific error types get dedicated alerts; every other type falls back to
     * the base handling.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) {
        when (errorType) {
            ValidationError.Type.PASSWORD_RESET_INVALID -> {
                showErrorAlert(
                    R.string.auth_password_reset_invalid_error_heading,
                    getString(R.string.auth_password_reset_invalid_error_body)
                )
            }
            ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED -> {
                showErrorAlert(
                    R.string.auth_password_reset_generic_error_heading,
                    R.string.auth_password_reset_generic_error_heading
                )
            }
            else -> super.showError(productName, errorType)
        }
    }

    /**
     * Both ids go into the result intent even when null, so the caller reads null for a missing
     * id.
     */
    private fun finishPasswordReset(
        resultCode: Int,
        localAccountId: String?,
        remoteAccountId: String?
    ) {
        setResult(
            resultCode, Intent().apply {
                putExtra("EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID", localAccountId)
                putExtra("EXTRAS_PASSWORD_RESET_ACCOUNT_REMOTE_ID", remoteAccountId)
            }
        )
        finish()
    }

    /**
     * Results for other request codes fall through to the base class unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OAUTH_PASSWORD_RESET_REQUEST_ID) {
            handlePasswordResetResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handlePasswordResetResult(resultCode: Int, data: Intent?) {
        // Result codes other than those listed are ignored, leaving the view model waiting.
        when (resultCode) {
            // OAuth flow succeeded, tokens are in the result
            4001 -> {
                // A null intent counts as a failure, but an intent without the token extra throws
                // IllegalArgumentException instead.
                data?.let {
                    processPasswordResetViewModel.onOAuthPasswordResetResult(
                        it.getParcelableExtra<AuthTokenOAuth>(
                            "KEY_EXTRAS_OAUTH_TOKENS"
                        ) ?: throw IllegalArgumentException("Invalid data from OAuth")
                    )
                } ?: processPasswordResetViewModel.onOAuthPasswordResetFailed()
            }
            // OAuth flow failed
            4002 -> {
                processPasswordResetViewModel.onOAuthPasswordResetFailed()
            }
            // 4003 and a plain Activity cancel are both treated as the user cancelling.
            4003,
            Activity.RESULT_CANCELED -> {
                processPasswordResetViewModel.onOAuthPasswordResetCanceled()
            }
        }
    }
}
