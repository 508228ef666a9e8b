/*
 * An activity that takes a site-creation email link, shows progress while the link is processed,
 * and returns the outcome to the caller. Callers build the launch intent with createNewIntent,
 * which stores a local account id and the link URL as extras. onCreate runs dependency injection
 * before anything else, restores view-model state, and then observes the flow data built from both
 * extras. Each emitted step becomes a loading message, an error alert, or a finished activity with
 * a result code and account ids.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.repository.siteisready.CompletionStatus
import com.atlassian.mobilekit.module.authentication.repository.siteisready.FinalisingAccountCreation
import com.atlassian.mobilekit.module.authentication.repository.siteisready.LoadSitesAndProfiles
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyComplete
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyError
import com.atlassian.mobilekit.module.authentication.repository.siteisready.ValidateSiteIsReadyEmail
import com.atlassian.mobilekit.module.authentication.viewmodel.SiteIsReadyEmailViewModel

import java.net.URI

import javax.inject.Provider

class SiteIsReadyEmailView : AbsAuthView() {
    /**
     * Reading this before inject has assigned it throws UninitializedPropertyAccessException, so
     * every use has to come after the injection step in onCreate.
     */
    private lateinit var viewModel: SiteIsReadyEmailViewModel

    @JvmName("inject\$auth_android_release")
    internal fun inject(createSiteViewModelProvider: Provider<SiteIsReadyEmailViewModel>) {
        // Factory that hands out the injected view model instance
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always returns the provider's instance, so the
            // unchecked cast holds only because get below asks for SiteIsReadyEmailViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                createSiteViewModelProvider.get() as T
        }).get(
            SiteIsReadyEmailViewModel::class.java
        )
    }

    /**
     * The extra is read again on every access, and requireNotNull throws IllegalArgumentException
     * if the launching intent did not include it.
     */
    private val siteCreationEmailUrl
        get() = requireNotNull(intent.getStringExtra(KEY_SITE_CREATION_EMAIL_URL))

    private val hostName: String
        get() = URI.create(siteCreationEmailUrl).host

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that viewModel is set before the rest of onCreate uses it.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)

        // State is restored before getFlowData is called, so the flow data is built after any
        // saved state has been handed back.
        viewModel.restoreInstanceState(savedInstanceState)

        val flowData =
            viewModel.getFlowData(
                requireNotNull(intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID")),
                siteCreationEmailUrl
            )

        // Observing with the activity as lifecycle owner delivers steps only while it is active
        // and stops delivery once it is destroyed.
        flowData.observe(this) { step -> handleStateChange(step) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after the base class has written its own state into the same bundle.
        viewModel.onSaveInstanceState(outState)
    }

    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    override fun showError(
        productName: String,
        errorType: ValidationError.Type
    ) {
        // Hides the loading indicator before any alert is shown, including in the fallback branch.
        toggleLoading(R.string.auth_loading, false)

        when (errorType) {
            ValidationError.Type.SITE_CREATION_INVALID_LINK -> {
                showErrorAlert(
                    R.string.auth_site_creation_link_error,
                    getString(R.string.auth_site_creation_email_error_body)
                )
            }

            ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT -> {
                showErrorAlert(
                    R.string.auth_site_creation_no_matching_account,
                    getString(R.string.auth_site_creation_no_matching_account_body)
                )
            }

            // Both failures share one title and one body, and the body is formatted with the
            // link's host name.
            ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED,
            ValidationError.Type.SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE -> {
                showErrorAlert(
                    R.string.auth_site_creation_new_site_not_created,
                    getString(R.string.auth_site_creation_new_site_not_created_body, hostName)
                )
            }

            // Uses the same title as the not-created case but a different body, again formatted
            // with the host name.
            ValidationError.Type.NO_SITES -> {
                showErrorAlert(
                    R.string.auth_site_creation_new_site_not_created,
                    getString(R.string.auth_site_creation_no_site_available_body, hostName)
                )
            }

            else -> {
                // Any error type not listed above falls back to the base view's handling.
                super.showError(productName, errorType)
            }
        }
    }

    private fun handleStateChange(siteIsReadyStep: SiteIsReadyEmailViewModel.SiteIsReadyStep) {
        when (siteIsReadyStep.status) {
            ValidateSiteIsReadyEmail -> {
                toggleLoading(
                    R.string.auth_validating_site_creation_email,
                    true
                )
            }
            is LoadSitesAndProfiles -> {
                toggleLoading(R.string.auth_loading, true)
            }
            is FinalisingAccountCreation -> {
                toggleLoading(
                    R.string.auth_logging_u_in,
                    true
                )
            }
            is SiteIsReadyError -> {
                showError(
                    siteIsReadyStep.status.productName,
                    errorType = siteIsReadyStep.status.errorType
                )
            }
            is SiteIsReadyComplete -> {
                // Completion leaves the screen, so no later step is shown after this one.
                finishSiteCreation(
                    siteIsReadyStep.status.status,
                    siteIsReadyStep.status.localId,
                    siteIsReadyStep.status.remoteId
                )
            }
        }
    }

    private fun finishSiteCreation(
        completionStatus: CompletionStatus,
        localId: String,
        remoteId: String?
    ) {
        toggleLoading(R.string.auth_loading, false)
        val resultCode = resultCodeFromStatus(completionStatus)
        val resultIntent =
            Intent().putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID", localId).apply {
                // The remote id extra is added only when it is non-null, so callers must treat a
                // missing extra as "no remote id".
                remoteId?.let { putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID", remoteId) }
            }
        // The result is set before finish so that the caller receives it.
        setResult(resultCode, resultIntent)
        finish()
    }

    /**
     * For example, SUCCESS maps to Activity.RESULT_OK (-1), TERMINATED maps to 1003 and
     * ERROR_ACCOUNT_EXISTS maps to 1002.
     */
    private fun resultCodeFromStatus(completionStatus: CompletionStatus): Int =
        when (completionStatus) {
            CompletionStatus.SUCCESS -> Activity.RESULT_OK
            CompletionStatus.TERMINATED -> 1003
            CompletionStatus.ERROR_ACCOUNT_EXISTS -> 1002
        }

    companion object {
        const val KEY_SITE_CREATION_EMAIL_URL = "KEY_SITE_CREATION_EMAIL_URL"

        /**
         * The extra keys written here must match the keys onCreate reads; otherwise requireNotNull
         * fails there.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            siteCreationEmailUrl: String
        ): Intent =
            Intent(
                context,
                SiteIsReadyEmailView::class.java
            )
                .putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                .putExtra(KEY_SITE_CREATION_EMAIL_URL, siteCreationEmailUrl)
    }
}
