/*
 * Drives the create-site screen from CreateSiteViewModel. onCreate installs a fragment factory,
 * reads the account id and domain from the intent, restores the view model's state and observes
 * getFlowData; processChange then turns each CreateSiteStep status into a loading toggle, a
 * fragment swap, an error alert, or a result code followed by finish. Form events come back
 * through the CreateSiteParentView methods.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteFragment
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteParentView
import com.atlassian.mobilekit.module.authentication.fragment.SiteCreationProgressFragment
import com.atlassian.mobilekit.module.authentication.repository.createsite.CompleteFlow
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSite
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteErrorType
import com.atlassian.mobilekit.module.authentication.repository.createsite.HideWarning
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowCreateSiteError
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowCreateSiteScreen
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowLoadingConsent
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowSiteNameAvailable
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowSiteNameValidationError
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowSiteNameValidationIdle
import com.atlassian.mobilekit.module.authentication.repository.createsite.TrackSiteCreation
import com.atlassian.mobilekit.module.authentication.repository.createsite.ValidateSiteName
import com.atlassian.mobilekit.module.authentication.viewmodel.CreateSiteViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * The create-site screen: the site name form, the no-site warning and the progress while the new
 * site is made. It reports to its caller with the site creation result codes.
 */
class CreateSiteView : AbsAuthView(), CreateSiteParentView {

    /**
     * Set only by inject; reading it before inject has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CreateSiteViewModel

    @JvmName("inject\$auth_android_release")
    @Inject
    internal fun inject(viewModelProvider: Provider<CreateSiteViewModel>) {
        // The factory ignores modelClass and returns a new instance from viewModelProvider, but
        // ViewModelProvider only calls it when this activity's ViewModelStore holds no
        // CreateSiteViewModel yet, so a configuration change keeps the existing view model.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // The cast holds because this factory is only asked for CreateSiteViewModel, on
                // the line below.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
            }
        )[CreateSiteViewModel::class.java]
    }

    /**
     * Looked up by tag on every read, so it is null before showCreateSiteScreen adds the form and
     * after the progress fragment replaces it; status branches that use it then do nothing.
     */
    private val createSiteFragment: CreateSiteFragment?
        get() = supportFragmentManager.findFragmentByTag(CreateSiteFragment.TAG) as? CreateSiteFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        DiInjector.inject(this)
        // The form fragment takes this screen as its parent, so a restored one is built here too.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == CreateSiteFragment::class.java.name) {
                    CreateSiteFragment(this@CreateSiteView)
                } else {
                    // Other classes, such as the progress fragment, use the default reflective
                    // construction.
                    super.instantiate(classLoader, className)
                }
        }
        // super.onCreate restores saved fragments, which is why the fragment factory is set before
        // this call; set afterwards, a restored CreateSiteFragment would be built by the default
        // factory instead.
        super.onCreate(savedInstanceState)
        // requireNotNull throws IllegalArgumentException with the given message when an extra is
        // missing, so the screen cannot start without both values that createNewIntent puts in.
        val requestId = requireNotNull(intent.getStringExtra(KEY_LOCAL_ACCOUNT_ID)) { "localId Intent is null" }
        val domain: DomainEntry = requireNotNull(intent.getParcelableExtra(KEY_SELECTED_DOMAIN)) { "selectedDomain Intent is null" }
        // Called before getFlowData so saved state is already in the view model when the flow is
        // requested.
        viewModel.restoreInstanceState(savedInstanceState)
        viewModel.getFlowData(requestId, domain, intent.getBooleanExtra(KEY_SHOW_WARNING, false))
            .observe(this) { step -> processChange(step) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * The view model hears onPause before the activity's own pause work and onResume after the
     * activity's resume work.
     */
    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onCreateSiteCanceled()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    private fun processChange(step: CreateSiteViewModel.CreateSiteStep) {
        // Statuses arriving while the activity is finishing or destroyed are dropped, so no
        // fragment transaction or dialog starts on a dying window.
        if (isFinishing || isDestroyed) {
            return
        }
        // Form statuses, HideWarning through ShowSiteNameAvailable, reach the form through the
        // safe call and are skipped when it is not shown; CreateSite and TrackSiteCreation use the
        // site-creation loading text, the rest the generic one.
        when (val status = step.status) {
            is ShowLoadingConsent -> toggleLoading(R.string.auth_loading, true)
            is ShowCreateSiteScreen -> {
                toggleLoading(R.string.auth_loading, false)
                showCreateSiteScreen(status)
            }
            is HideWarning -> createSiteFragment?.hideWarning()
            is ValidateSiteName -> createSiteFragment?.showSiteValidationInProgressState()
            is ShowSiteNameValidationIdle -> createSiteFragment?.showSiteValidationIdleState()
            is ShowSiteNameValidationError ->
                createSiteFragment?.showSiteNameValidationError(getString(status.error.errorContent))
            is ShowSiteNameAvailable -> createSiteFragment?.showSiteNameAvailableState(status.siteName)
            is CreateSite -> toggleLoading(R.string.auth_create_site_loading_state, true)
            is TrackSiteCreation -> {
                toggleLoading(R.string.auth_create_site_loading_state, false)
                showSiteCreationProgress()
            }
            is ShowCreateSiteError -> {
                toggleLoading(R.string.auth_loading, false)
                showError(status.productName, status.errorMessageType)
            }
            is CompleteFlow -> {
                toggleLoading(R.string.auth_loading, false)
                // setResult must come before finish for the code to reach the caller.
                setResult(resultCodeOf(status))
                finish()
            }
        }
    }

    private fun showCreateSiteScreen(status: ShowCreateSiteScreen) {
        // Adds the form only once: if a fragment with its tag already exists, for example one
        // restored after recreation, a repeated ShowCreateSiteScreen leaves it in place.
        if (createSiteFragment != null) {
            return
        }
        val fragment = CreateSiteFragment(this).apply {
            // A null provisioningSoftwareName becomes the auth_default_provisioning_software_name
            // string; isOptInChecked feeds localeRequiresMarketingCommunicationOptIn and
            // requiresMarketingConsent feeds showEula.
            arguments = CreateSiteFragment.createArguments(
                provisioningDomain = status.domain,
                productName = status.productName,
                softwareName = status.provisioningSoftwareName
                    ?: getString(R.string.auth_default_provisioning_software_name),
                localeRequiresMarketingCommunicationOptIn = status.isOptInChecked,
                usersChoiceOnMarketingCommunicationOptIn = status.usersChoiceOnMarketingCommunicationOptIn,
                showEula = status.requiresMarketingConsent,
                showWarning = status.requiresNoSiteWarning,
            )
        }
        // commitNowAllowingStateLoss applies the replace at once, so createSiteFragment finds the
        // form for the next status, and does not throw after state is saved, at the cost of the
        // change being lost if the activity is then recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, CreateSiteFragment.TAG)
            .commitNowAllowingStateLoss()
    }

    private fun showSiteCreationProgress() {
        if (supportFragmentManager.findFragmentByTag(PROGRESS_FRAGMENT_TAG) != null) {
            return
        }
        // The keyboard is closed because the form is about to be replaced.
        hideKeyboard()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SiteCreationProgressFragment.getNewInstance(), PROGRESS_FRAGMENT_TAG)
            .commitNowAllowingStateLoss()
    }

    /**
     * Three site-creation error types get their own alerts; any other type falls back to the base
     * screen's handling.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) {
        hideKeyboard()
        when (errorType) {
            ValidationError.Type.SITE_TRACKING_FAILED -> showErrorAlert(
                R.string.auth_site_creation_tracking_failed_error_heading,
                R.string.auth_site_creation_tracking_failed_error_body
            )
            ValidationError.Type.SITE_CREATION_FAILED -> showErrorAlert(
                R.string.auth_site_creation_failed_error_heading,
                R.string.auth_site_creation_failed_error_body
            )
            ValidationError.Type.TOO_MANY_REQUESTS -> showErrorAlert(
                R.string.auth_site_creation_too_many_requests_error_heading,
                R.string.auth_site_creation_too_many_requests_error_body
            )
            else -> super.showError(productName, errorType)
        }
    }

    private fun hideKeyboard() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Example: isSuccess true gives SITE_CREATION_SUCCESSFUL (1001) whatever errorType is; false
     * with TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED gives
     * SITE_CREATION_FAILED (1004); false with a null errorType gives SITE_CREATION_CANCELED
     * (1002).
     */
    private fun resultCodeOf(status: CompleteFlow): Int = when {
        status.isSuccess -> SITE_CREATION_SUCCESSFUL
        else -> when (status.errorType) {
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED ->
                SITE_CREATION_TRACKING_ABANDONED
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED,
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED ->
                SITE_CREATION_FAILED
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED, null -> SITE_CREATION_CANCELED
        }
    }

    /* CreateSiteParentView */
    override fun onNewSiteNameAvailableForValidation(cloudName: String) {
        // Each CreateSiteParentView callback from here on hands its arguments to the view model
        // unchanged, keeping no state in the activity.
        viewModel.validateSiteName(cloudName)
    }

    override fun onCreateSiteButtonClicked() {
        viewModel.onCreateSiteClicked()
    }

    /**
     * Also reached from onBackPressed, so back and a cancel in the form take the same path.
     */
    override fun onCreateSiteCanceled() {
        viewModel.onCreateSiteCanceled()
    }

    override fun onEulaViewed() {
        viewModel.onEulaViewed()
    }

    override fun onMarketingConsentChanged(isChecked: Boolean) {
        viewModel.onMarketingConsentChanged(isChecked)
    }

    override fun onMarketingConsentViewed(isChecked: Boolean) {
        viewModel.onMarketingConsentViewed(isChecked)
    }

    override fun onWarningDismissed(action: CreateSiteParentView.WarningDismissAction) {
        viewModel.onWarningDismissed(action)
    }

    companion object {
        private const val KEY_SELECTED_DOMAIN = "SelectedDomain"
        private const val KEY_SHOW_WARNING = "ShowWarning"
        private const val PROGRESS_FRAGMENT_TAG = "SiteCreationProgressFragment"

        /** The result codes the signing-up screens read back. */
        const val SITE_CREATION_SUCCESSFUL = 1001
        const val SITE_CREATION_CANCELED = 1002
        const val SITE_CREATION_TRACKING_ABANDONED = 1003
        const val SITE_CREATION_FAILED = 1004

        /**
         * Both the account id and the domain it puts in are required by onCreate.
         */
        fun createNewIntent(
            context: Context,
            accountLocalId: String,
            domain: DomainEntry,
            showWarning: Boolean
        ): Intent = Intent(context, CreateSiteView::class.java)
            .putExtra(KEY_LOCAL_ACCOUNT_ID, accountLocalId)
            .putExtra(KEY_SELECTED_DOMAIN, domain)
            .putExtra(KEY_SHOW_WARNING, showWarning)
    }
}
