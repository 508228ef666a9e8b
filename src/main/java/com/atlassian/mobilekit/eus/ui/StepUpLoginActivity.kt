/*
 * Hosts the step-up re-login screen for one account, driven entirely by the steps a
 * StepUpViewModel emits. The companion start() launches it with a fresh request id and the account
 * as extras. onCreate injects dependencies, restores view-model state and observes the flow data
 * for that request id. processChange maps each step to a UI action: show the Compose prompt,
 * launch the OAuth login, show an error, show a logout progress dialog, or finish. The OAuth
 * result returns through onActivityResult, and the activity hands it back to the view model, which
 * emits the next step.
 */
package com.atlassian.mobilekit.eus.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.eus.EUSProductInfo
import com.atlassian.mobilekit.eus.R
import com.atlassian.mobilekit.eus.di.EUSContainer
import com.atlassian.mobilekit.eus.repo.StartStepUp
import com.atlassian.mobilekit.eus.repo.StartStepUpOAuthLogin
import com.atlassian.mobilekit.eus.repo.StepUpAccountLogoutInitiated
import com.atlassian.mobilekit.eus.repo.StepUpFlowDismissed
import com.atlassian.mobilekit.eus.repo.StepUpOAuthFailure
import com.atlassian.mobilekit.eus.repo.StepUpOAuthStarted
import com.atlassian.mobilekit.eus.repo.StepUpOAuthSuccessful
import com.atlassian.mobilekit.eus.viewmodel.StepUpFlowStep
import com.atlassian.mobilekit.eus.viewmodel.StepUpViewModel
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class StepUpLoginActivity : StepUpBaseActivity() {

    @Inject
    lateinit var authApi: AuthApi

    @Inject
    lateinit var eusProductInfo: EUSProductInfo

    internal lateinit var viewModel: StepUpViewModel
    private lateinit var requestId: String

    @JvmName("inject\$external_user_security_release")
    internal fun inject(stepUpViewModel: Provider<StepUpViewModel>) {
        // The factory just returns the provider's instance, and ViewModelProvider calls it only
        // when no retained StepUpViewModel exists for this activity, so the same view model
        // survives configuration changes.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return stepUpViewModel.get() as T
                }
            }
        ).get(StepUpViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModel and the injected fields are set
        // before anything else uses them; a null component throws here.
        requireNotNull(EUSContainer.component)
            .inject(this)
        super.onCreate(savedInstanceState)

        // The id is put in the extras by start(); launching the activity without it throws.
        requestId = requireNotNull(intent.getStringExtra(KEY_FLOW_REQUEST_ID))

        // Saved state is restored before the observer is attached, so the first step observed
        // already reflects the restored state.
        viewModel.restoreInstanceState(savedInstanceState)
        setupObserver(requestId)
        // Back presses do not finish the activity directly; the view model handles them, and the
        // activity only finishes when a StepUpFlowDismissed or StepUpOAuthSuccessful step arrives.
        onBackPressedDispatcher.addCallback {
            viewModel.handleBackPress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the logout progress dialog that StepUpAccountLogoutInitiated may have shown, so it
        // does not outlive the activity.
        toggleLoading(R.string.step_up_required_logout_progress_dialog, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for the login started in processChange are forwarded; any other request
        // code is ignored.
        when (requestCode) {
            REQUEST_CODE_STEP_UP -> {
                viewModel.handleOAuthResult(resultCode, data)
            }
        }
    }

    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) {
        // Not used
    }

    override fun onUserDismissedDialog() {
        // Ignore
    }

    fun getStepUpAccount(): StepUpAccount {
        return requireNotNull(intent.getParcelableExtra<StepUpAccount>(KEY_STEP_UP_ACCOUNT))
    }

    private fun setupObserver(requestId: String) {
        val stepUpAccount = getStepUpAccount()
        viewModel.getStepUpFlowData(requestId, stepUpAccount).observe(this) {
            // Steps delivered after finish() has been called, or after destruction, are dropped,
            // so no view, dialog or login is started on a dying activity.
            if (!isFinishing && !isDestroyed) {
                processChange(it)
            }
        }
    }

    private fun processChange(step: StepUpFlowStep) {
        when (val flowStatus = step.status) {
            is StartStepUp -> {
                configureView(flowStatus.userEmail)
            }

            is StartStepUpOAuthLogin -> {
                // REQUEST_CODE_STEP_UP routes the login result back to onActivityResult.
                authApi.startNewLoginFlow(
                    Launcher.from(this),
                    flowStatus.localAccountId,
                    flowStatus.authEnvironment,
                    REQUEST_CODE_STEP_UP,
                    null,
                    null,
                    flowStatus.openIdOptionalParams,
                    false
                )
                // Reports the launch to the view model; the StepUpOAuthStarted step that this may
                // produce maps to no action.
                viewModel.stepUpOAuthStarted()
            }

            is StepUpOAuthFailure -> {
                showErrorAlert(
                    title = getString(R.string.step_up_required_oauth_failure_title),
                    message = getString(R.string.step_up_required_oauth_failure_message)
                )
            }

            is StepUpAccountLogoutInitiated -> {
                toggleLoading(R.string.step_up_required_logout_progress_dialog, true)
            }

            // Flow finishing states
            is StepUpOAuthStarted -> Unit
            is StepUpFlowDismissed -> finish()
            is StepUpOAuthSuccessful -> finish()
        }
    }

    private fun configureView(userEmail: String) {
        // A new ComposeView replaces the whole content each time a StartStepUp step arrives.
        val stepUpView = ComposeView(this)
        stepUpView.setContent {
            StepUpComposeView(
                productLogo = eusProductInfo.productLogo,
                userEmail = userEmail,
                primaryButtonClickListener = {
                    viewModel.startStepUpOAuthLogin()
                }
            )
        }
        setContentView(stepUpView)
    }

    companion object {

        private const val KEY_FLOW_REQUEST_ID = "KEY_FLOW_REQUEST_ID"
        private const val KEY_STEP_UP_ACCOUNT = "KEY_STEP_UP_ACCOUNT"
        private const val REQUEST_CODE_STEP_UP = 1102812

        /**
         * Each launch gets a random UUID as its request id. NEW_TASK lets a non-activity context
         * start the activity, and CLEAR_TOP clears any activities above an existing instance in
         * the task.
         */
        internal fun start(launcher: Launcher, stepUpAccount: StepUpAccount) {
            val intent = Intent(launcher.context, StepUpLoginActivity::class.java).apply {
                putExtra(KEY_FLOW_REQUEST_ID, UUID.randomUUID().toString())
                putExtra(KEY_STEP_UP_ACCOUNT, stepUpAccount)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            launcher.launch(intent)
        }
    }
}
