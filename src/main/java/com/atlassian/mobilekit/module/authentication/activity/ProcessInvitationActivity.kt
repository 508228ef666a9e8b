/*
 * Drives an invitation link through OAuth for one local account. The invitation URL from the
 * launching intent goes into ProcessInvitationPresenter, and the presenter calls back through the
 * ProcessInvitationMVPView methods on this activity. startInvitationProcessingForOAuth launches
 * OAuth with OAUTH_INVITE_REQUEST_ID, and onActivityResult turns the OAuth result code back into
 * presenter calls. Each outcome ends in finishProcessInvitationTask, which sets a result intent
 * carrying the local id and, when known, the remote id before finishing. showError turns
 * invitation-specific validation errors into alerts.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationMVPView
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

class ProcessInvitationActivity : AbsAuthActivity<ProcessInvitationMVPView, ProcessInvitationPresenter>(),
    ProcessInvitationMVPView {

    companion object {
        /**
         * Extra key for the invitation URL; createPresenter reads it back and throws if it is
         * missing.
         */
        const val KEY_INVITATION_URL = "KEY_INVITATION_URL"
        /**
         * Request code given to startOAuth, so onActivityResult can pick the OAuth answer out of
         * other results.
         */
        const val OAUTH_INVITE_REQUEST_ID = 6002

        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, invitationURL: String): Intent {
            return Intent(context, ProcessInvitationActivity::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_INVITATION_URL, invitationURL)
            }
        }

        /**
         * Carries the same two extras as createNewIntent but sets no target component, and
         * internal visibility limits it to this module.
         */
        internal fun createNewTestIntent(accountLocalId: String, invitationURL: String): Intent {
            return Intent().apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                putExtra(KEY_INVITATION_URL, invitationURL)
            }
        }
    }

    /**
     * The base class sees every result first; after that, only the invite request code is routed
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OAUTH_INVITE_REQUEST_ID) {
            handleOAuthInviteResult(resultCode, data)
        }
    }

    /**
     * A missing URL extra throws IllegalArgumentException while the presenter is built; the saved
     * bundle is handed on for the presenter to use.
     */
    override fun createPresenter(bundle: Bundle?) =
        ProcessInvitationPresenter(
            invitationUrl = intent.getStringExtra(KEY_INVITATION_URL) ?: throw IllegalArgumentException(),
            bundle = bundle
        )

    /**
     * Each invitation error type maps to its own heading and body; both preferred-site types share
     * one alert, and types not listed fall back to the base class.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) {
        when (errorType) {
            ValidationError.Type.INVITATION_EXPIRED -> {
                showErrorAlert(
                    R.string.auth_expired_invitation_error_heading,
                    getString(R.string.auth_expired_invitation_error_body)
                )
            }

            ValidationError.Type.INVALID_INVITATION -> {
                showErrorAlert(
                    R.string.auth_invalid_invitation_error_heading,
                    getString(R.string.auth_invalid_invitation_error_body)
                )
            }

            ValidationError.Type.LOGIN_DETECTED_DURING_INVITATION_PROCESSING -> {
                showErrorAlert(
                    R.string.auth_login_detected_during_invitation_error_heading,
                    getString(R.string.auth_login_detected_during_invitation_error_body)
                )
            }

            ValidationError.Type.VERIFY_EMAIL_DETECTED_DURING_INVITATION_PROCESSING -> {
                showErrorAlert(
                    R.string.auth_verify_email_detected_during_invitation_error_heading,
                    getString(R.string.auth_verify_email_detected_during_invitation_error_body)
                )
            }

            ValidationError.Type.SIGNUP_DETECTED_DURING_INVITATION_PROCESSING -> {
                showErrorAlert(
                    R.string.auth_invitation_signup_error_heading,
                    getString(R.string.auth_signup_detected_during_invitation_error_body)
                )
            }

            ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
            ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT -> {
                showErrorAlert(
                    R.string.auth_preferred_site_not_available_error_heading,
                    getString(R.string.auth_preferred_site_not_available_error_body)
                )
            }

            ValidationError.Type.INVITE_EMAIL_MISMATCH -> {
                // Unlike the other branches, the body here is passed as a resource id rather than
                // a resolved string, so the other showErrorAlert overload is used.
                showErrorAlert(
                    R.string.auth_login_email_mismatch_heading,
                    R.string.auth_login_email_mismatch_body
                )
            }

            else -> super.showError(productName, errorType)
        }
    }

    /**
     * The presenter talks to this activity directly as its view.
     */
    override fun getMvpView(): ProcessInvitationMVPView = this

    override fun startInvitationProcessingForOAuth(
        authTokenModuleApi: AuthTokenModuleApi,
        environment: AuthEnvironment,
        invitationUri: Uri
    ) {
        // The invitation URI becomes baseUri so OAuth starts from it; the answer returns through
        // onActivityResult under OAUTH_INVITE_REQUEST_ID.
        authTokenModuleApi.startOAuth(Launcher.from(this), environment, OAUTH_INVITE_REQUEST_ID, baseUri = invitationUri)
    }

    override fun finishInvitationProcess(remoteId: String) {
        // Success returns RESULT_OK with the intent's local id and the remote id supplied by the
        // presenter.
        finishProcessInvitationTask(Activity.RESULT_OK, getLocalAccountId(), remoteId)
    }

    override fun invitationProcessCanceled() {
        // No remote id is known on cancel, so the result carries only the local id.
        finishProcessInvitationTask(Activity.RESULT_CANCELED, getLocalAccountId(), null)
    }

    override fun invitationProcessingFailed() {
        // Generic failure result
        finishProcessInvitationTask(1003, getLocalAccountId(), null)
    }

    /**
     * Reports the localId given by the presenter rather than the intent's, so the caller learns
     * which account already exists.
     */
    override fun invitationFailedWithAccountExists(localId: String, remoteId: String) {
        // Account already exists result
        finishProcessInvitationTask(1002, localId, remoteId)
    }

    /**
     * setResult must run before finish so the caller receives the intent; a null remoteId leaves
     * its extra out entirely instead of storing null.
     */
    private fun finishProcessInvitationTask(resultCode: Int, localId: String, remoteId: String?) {
        setResult(resultCode, Intent().apply {
            putExtra("EXTRAS_INVITATION_ACCOUNT_LOCAL_ID", localId)
            remoteId?.let {
                putExtra("EXTRAS_INVITATION_ACCOUNT_REMOTE_ID", remoteId)
            }
        })
        finish()
    }

    /**
     * Maps OAuth result codes to presenter callbacks; any other code is ignored and the activity
     * stays open.
     */
    private fun handleOAuthInviteResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // OAuth succeeded
            4001 -> {
                // A success code with null data takes the failure path, while data lacking the
                // token extra throws.
                data?.run {
                    presenter.onOAuthInviteResult(getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS") ?: throw IllegalArgumentException())
                } ?: presenter.onOAuthInviteFailed()
            }

            // OAuth failed
            4002 ->
                presenter.onOAuthInviteFailed()

            // Activity canceled or OAuth canceled
            Activity.RESULT_CANCELED,
            4003 ->
                presenter.onOAuthInviteCanceled()
            else -> Unit
        }
    }

}
