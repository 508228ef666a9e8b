/*
 * Processes a password reset link through OAuth, building on the signup base activity. The reset
 * URL from the launching intent goes into ProcessPasswordResetPresenter.
 * startPasswordResetProcessingWithOAuth launches the reset with OAUTH_PASSWORD_RESET_REQUEST_ID,
 * and onActivityResult routes that result to the presenter. Site creation and joinable-sites
 * results go to base-class handlers under this activity's own codes. Signup outcomes from the
 * presenter end in finishPasswordResetTask, which sets a result intent and finishes.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.ProcessPasswordResetMVPView
import com.atlassian.mobilekit.module.authentication.presenter.ProcessPasswordResetPresenter
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

class ProcessPasswordResetActivity : AbsSignupActivity<ProcessPasswordResetMVPView, ProcessPasswordResetPresenter>(), ProcessPasswordResetMVPView {

    companion object {
        const val KEY_PASSWORD_RESET_URL = "KEY_PASSWORD_RESET_URL"
        const val OAUTH_PASSWORD_RESET_REQUEST_ID = 6700
        /**
         * The two getters below return this code and the next, so the base-class result handlers
         * match these values.
         */
        const val SITE_CREATION_REQUEST_CODE = 6001
        const val JOINABLE_SITES_REQUEST_CODE = 6002

        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, passwordResetUrl: String): Intent {
            return Intent(context, ProcessPasswordResetActivity::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_PASSWORD_RESET_URL, passwordResetUrl)
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException with this message when the launching intent
     * lacks the reset URL.
     */
    override fun createPresenter(bundle: Bundle?) =
        ProcessPasswordResetPresenter(
            passwordResetUrl = requireNotNull(intent.getStringExtra(KEY_PASSWORD_RESET_URL)) { "Intent should contain password reset url" },
            savedInstanceState = bundle
        )

    /**
     * Only the two reset-specific error types get custom alerts here; every other type goes to the
     * base class.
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
                showErrorAlert(R.string.auth_password_reset_generic_error_heading, R.string.auth_login_generic_try_again_error_body)
            }

            else -> super.showError(productName, errorType)
        }
    }

    /**
     * Site creation and joinable-sites results are matched first through the getter codes, then
     * the password reset code; super runs last, after these handlers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            getStartSiteCreationStartCode() -> handleStartSiteCreationResult(resultCode, data)
            getJoinableSitesStartCode() -> handleJoinableSitesResult(resultCode, data)
        }
        when (requestCode) {
            OAUTH_PASSWORD_RESET_REQUEST_ID -> handlePasswordResetResult(resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getMvpView(): ProcessPasswordResetMVPView = this
    override fun getStartSiteCreationStartCode(): Int = SITE_CREATION_REQUEST_CODE
    override fun getJoinableSitesStartCode(): Int = JOINABLE_SITES_REQUEST_CODE

    /**
     * Results come back under OAUTH_PASSWORD_RESET_REQUEST_ID and reach handlePasswordResetResult.
     */
    override fun startPasswordResetProcessingWithOAuth(authTokenModuleApi: AuthTokenModuleApi, passwordResetUri: Uri) {
        authTokenModuleApi.startPasswordReset(
            Launcher.from(this),
            passwordResetUrl = passwordResetUri,
            requestCode = OAUTH_PASSWORD_RESET_REQUEST_ID
        )
    }

    /**
     * Reports the presenter's localId, not the intent's, along with the remote id of the existing
     * account.
     */
    override fun signupFailedWithAccountExists(localId: String, remoteId: String) {
        // Account already exists result
        finishPasswordResetTask(1002, localId, remoteId)
    }

    override fun signupFailed() {
        // Generic failure result
        finishPasswordResetTask(1003, getLocalAccountId(), null)
    }

    override fun signupCanceled() {
        finishPasswordResetTask(Activity.RESULT_CANCELED, getLocalAccountId(), null)
    }

    override fun finishSignup(accountRemoteId: String) {
        finishPasswordResetTask(Activity.RESULT_OK, getLocalAccountId(), accountRemoteId)
    }

    /**
     * setResult precedes finish so the caller gets the intent; the remote id extra is added only
     * when remoteId is non-null.
     */
    private fun finishPasswordResetTask(resultCode: Int, localId: String, remoteId: String?) {
        setResult(resultCode, Intent().apply {
            putExtra("EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID", localId)
            remoteId?.let {
                putExtra("EXTRAS_PASSWORD_RESET_ACCOUNT_REMOTE_ID", remoteId)
            }
        })
        finish()
    }

    /**
     * Same mapping as the invitation flow: success, failure and cancel codes call presenter
     * methods, and other codes do nothing.
     */
    private fun handlePasswordResetResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // OAuth succeeded
            4001 -> {
                // Null data on a success code is reported as a failure; data without the token
                // extra throws with a message.
                data?.run {
                    presenter.onOAuthPasswordResetResult(getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS") ?: throw IllegalArgumentException("Invalid data from OAuth"))
                } ?: presenter.onOAuthPasswordResetFailed()
            }

            // OAuth failed
            4002 ->
                presenter.onOAuthPasswordResetFailed()

            // Activity canceled or OAuth canceled
            Activity.RESULT_CANCELED,
            4003 ->
                presenter.onOAuthPasswordResetCanceled()

            else -> Unit
        }
    }
}
