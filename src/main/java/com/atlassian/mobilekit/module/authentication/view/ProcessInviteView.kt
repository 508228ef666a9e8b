/*
 * Activity that takes a user through accepting an invitation. On create it reads a local account
 * id and an invitation URL from its launch intent. It then observes the view model's stream of
 * ProcessInviteStep values and renders each one: a progress indicator, an OAuth launch, an error
 * alert, or the final result. OAuth runs in another screen started with request code 6002, and
 * onActivityResult maps that screen's result codes back onto view model callbacks. On completion
 * it returns an intent with the account ids and finishes.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessCompleteInviteFlow
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteFlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteLoadSitesAndProfile
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteOAuth
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteOAuthStarted
import com.atlassian.mobilekit.module.authentication.repository.invite.ShowProcessInviteError
import com.atlassian.mobilekit.module.authentication.repository.invite.ValidateInvitation
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessInviteStep
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessInviteViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory

/**
 * Process invitation View
 */
class ProcessInviteView : AbsAuthView() {

    private lateinit var viewModel: ProcessInviteViewModel
    internal lateinit var requestId: String

    fun inject(factory: ViewModelProviderFactory) {
        // Must run before onCreate reaches setupViewModel, because viewModel is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, factory).get(ProcessInviteViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and setupViewModel, so viewModel is set before
        // anything below reads it.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity_new_login)
        // A launch intent without this extra makes the activity throw during creation.
        // createNewIntent always sets it.
        requestId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID")
                ?: throw IllegalArgumentException("localId Intent is null")
        setupViewModel(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes into the same bundle the activity saves. setupViewModel restores
        // from it before asking for the flow data.
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Results for any other request code go only to the superclass.
        if (requestCode == OAUTH_INVITE_REQUEST_ID) {
            when (resultCode) {
                // 4001 counts as success only when a result intent is present. A present intent
                // without the token extra throws instead of reporting failure. Unlisted codes such
                // as RESULT_OK (-1) fall through with no callback.
                4001 -> {
                    if (result != null) {
                        val authTokenOAuth: AuthTokenOAuth =
                            result.getParcelableExtra("KEY_EXTRAS_OAUTH_TOKENS")
                                ?: throw IllegalArgumentException("Invalid data from OAuth")
                        val authToken = AuthToken(authTokenOAuth)
                        viewModel.onOAuthInviteSuccess(authToken)
                    } else {
                        viewModel.onOAuthInviteFailed()
                    }
                }
                // A user cancel and 4003 are both reported as a cancellation, not a failure.
                Activity.RESULT_CANCELED, 4003 -> viewModel.onOAuthInviteCanceled()
                4002 -> viewModel.onOAuthInviteFailed()
            }
        }
    }

    override fun onBackPressed() {
        // The view model is told before the superclass handles the back press.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    private fun setupViewModel(savedInstanceState: Bundle?) {
        viewModel.restoreInstanceState(savedInstanceState)
        val flowData = viewModel.getFlowData(
            requestId,
            intent.getStringExtra(KEY_INVITATION_URL)!!
        )
        // The observer is bound to this activity's lifecycle, so steps arrive only while it is
        // started.
        flowData.observe(
            this,
            Observer { processChange(it) }
        )
    }

    private fun processChange(step: ProcessInviteStep) {
        // Drops steps that arrive after finish(), for example once finishProcessInviteTask has
        // run, so no dialog or launch targets a closing activity.
        if (isFinishing || isDestroyed) {
            return
        }

        when (step.status) {
            is ValidateInvitation -> showProgress(true)

            // Nothing is rendered here, since the OAuth screen launched in the ProcessInviteOAuth
            // branch is in front.
            ProcessInviteOAuthStarted -> {
            }

            is ProcessInviteOAuth -> {
                showProgress(false)
                step.authTokenModuleApi.startOAuth(
                    Launcher.from(this),
                    step.status.environment,
                    OAUTH_INVITE_REQUEST_ID,
                    baseUri = step.status.invitationUri
                )
                // Reported right after the launch, so the view model can record that OAuth is
                // already under way.
                viewModel.oauthStarted()
            }

            is ShowProcessInviteError -> {
                showProgress(false)
                showError(step.status.productName, step.status.error)
            }

            ProcessCompleteInviteFlow,
            is ProcessInviteLoadSitesAndProfile -> {
                // Both steps show the same logging-in message.
                toggleLoading(R.string.auth_logging_u_in, true)
            }

            is ProcessInviteFlowCompleted -> {
                toggleLoading(R.string.auth_logging_u_in, false)
                // The result code comes from the step unchanged and becomes this activity's result
                // code.
                finishProcessInviteTask(
                    step.status.resultCode,
                    step.status.accountLocalId,
                    step.status.accountRemoteId,
                    step.status.continueUrl
                )
            }
        }
    }

    fun showError(
        productName: String,
        error: ValidationError
    ) {
        // Four invitation-specific error types get their own alerts. Every other type goes to the
        // base handler, which receives only the product name and the type.
        when (error.errorType) {
            ValidationError.Type.INVITATION_EXPIRED -> {
                showErrorAlert(
                    R.string.auth_expired_invitation_error_heading,
                    getString(
                        R.string.auth_expired_invitation_error_body
                    )
                )
            }
            ValidationError.Type.INVALID_INVITATION -> {
                showErrorAlert(
                    R.string.auth_invalid_invitation_error_heading,
                    getString(
                        R.string.auth_invalid_invitation_error_body
                    )
                )
            }
            ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT, ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT -> {
                showErrorAlert(
                    R.string.auth_preferred_site_not_available_error_heading,
                    getString(
                        R.string.auth_preferred_site_not_available_error_body
                    )
                )
            }
            // Only this alert formats its body with data from the error, inserting error.html into
            // the string.
            ValidationError.Type.INVITE_EMAIL_MISMATCH -> {
                showErrorAlert(
                    R.string.auth_login_email_mismatch_heading,
                    getString(
                        R.string.auth_login_email_mismatch_body,
                        error.html
                    )
                )
            }
            else -> super.showError(productName, error.errorType)
        }
    }

    private fun showProgress(show: Boolean) {
        // Uses the validating-invitation text, not the logging-in text used in the later steps.
        toggleLoading(R.string.auth_validating_invitation, show)
    }

    private fun finishProcessInviteTask(
        resultCode: Int,
        localId: String?,
        remoteId: String?,
        continueUrl: String?
    ) {
        val intent = Intent()
        // The local id is always put, even when it is null. The remote id and continue URL are
        // added only when non-null, so a caller must check for those two keys before reading them.
        intent.putExtra("EXTRAS_INVITATION_ACCOUNT_LOCAL_ID", localId)
        if (remoteId != null) {
            intent.putExtra("EXTRAS_INVITATION_ACCOUNT_REMOTE_ID", remoteId)
        }
        if (continueUrl != null) {
            intent.putExtra("EXTRAS_INVITATION_CONTINUE_URL", continueUrl)
        }
        setResult(resultCode, intent)
        finish()
    }

    companion object {

        const val KEY_INVITATION_URL = "KEY_INVITATION_URL"

        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, invitationURL: String): Intent {
            return Intent(context, ProcessInviteView::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_INVITATION_URL, invitationURL)
            }
        }

        /**
         * Builds the launch extras without a target component, for tests.
         */
        internal fun createNewTestIntent(accountLocalId: String, invitationURL: String): Intent {
            // Without a component this intent cannot start the activity by itself. It only carries
            // the same two extras.
            return Intent().apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                putExtra(KEY_INVITATION_URL, invitationURL)
            }
        }

        /**
         * Passed to startOAuth and matched in onActivityResult, so these two must stay the same
         * value.
         */
        const val OAUTH_INVITE_REQUEST_ID = 6002
    }
}
