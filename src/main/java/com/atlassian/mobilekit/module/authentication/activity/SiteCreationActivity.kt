/*
 * Runs the site creation flow inside one container. It swaps between a site-name form fragment and
 * a progress fragment as a presenter directs. The presenter is built from three launch extras and
 * drives the screen through the MVP view methods here. The form fragment reports user input
 * through the CreateSiteParentView callbacks, which are passed on to the presenter. Fragments are
 * looked up by tag on every call, so a call made while no matching fragment is attached does
 * nothing. The flow ends by setting one of the SiteCreationResult codes and finishing.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.InputMethodManager

import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteFragment
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteParentView
import com.atlassian.mobilekit.module.authentication.fragment.SiteCreationProgressFragment
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityMVPView
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

class SiteCreationActivity : AbsAuthActivity<SiteCreationActivityMVPView, SiteCreationActivityPresenter>(),
    SiteCreationActivityMVPView, CreateSiteParentView {

    /**
     * Posts fragment updates to the main thread for when a fragment's view is not built yet. It is
     * assigned only in onCreated, so a deferred call that arrives before onCreated would hit an
     * uninitialised lateinit property.
     */
    private lateinit var handler: Handler

    /**
     * All three extras are required, and a missing one throws IllegalArgumentException while the
     * presenter is being built. The keys match those written by createNewIntent and
     * createTestIntent.
     */
    override fun createPresenter(savedInstanceState: Bundle?) =
        SiteCreationActivityPresenter(
            savedInstanceState,
            intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID") ?: throw IllegalArgumentException(),
            intent.getParcelableExtra(AUTH_ACCOUNT_PROFILE) ?: throw IllegalArgumentException(),
            intent.getParcelableExtra(SELECTED_DOMAIN) ?: throw IllegalArgumentException(),
        )

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        handler = Handler(mainLooper)
    }

    /**
     * Resolved by tag each time it is read, so it follows the current container contents. It is
     * null once the progress fragment has replaced the form.
     */
    private val createSiteFragment: CreateSiteFragment?
        get() = supportFragmentManager.findFragmentByTag("CreateSiteFragment") as? CreateSiteFragment

    /**
     * Sends a data intent back only when one is given; otherwise only the code is set. Either way
     * the activity finishes, so this has to be the last step of a flow.
     */
    private fun finishSiteCreationProcess(resultCode: Int, intent: Intent? = null) {
        intent?.let { setResult(resultCode, it) } ?: setResult(resultCode)
        finish()
    }

    /**
     * The keyboard is hidden before any alert is shown. Three site creation failures get their own
     * heading and body, and every other type goes to the base handling.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) {
        hideKeyboard()
        return when (errorType) {
            ValidationError.Type.SITE_TRACKING_FAILED -> {
                showErrorAlert(
                    R.string.auth_site_creation_tracking_failed_error_heading,
                    R.string.auth_site_creation_tracking_failed_error_body
                )
            }

            ValidationError.Type.SITE_CREATION_FAILED -> {
                showErrorAlert(
                    R.string.auth_site_creation_failed_error_heading,
                    R.string.auth_site_creation_failed_error_body
                )
            }

            ValidationError.Type.TOO_MANY_REQUESTS -> {
                showErrorAlert(
                    R.string.auth_site_creation_too_many_requests_error_heading,
                    R.string.auth_site_creation_too_many_requests_error_body
                )
            }

            else -> super.showError(productName, errorType)
        }
    }
    private fun hideKeyboard() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the container's window token, so it works whichever fragment fills the container;
        // the flag value 0 asks for no special hide behaviour.
        inputManager.hideSoftInputFromWindow(fragmentContainer.windowToken, 0)
    }

    override fun showSiteValidationInProgressState() {
        // When the fragment is attached but has no view yet, the update is posted to the main
        // looper. It then runs once, after the work already queued there.
        createSiteFragment?.let { fragment ->
            if (fragment.view == null) // fragment view is not created yet, defer the call
                handler.post { fragment.showSiteValidationInProgressState() }
            else
                fragment.showSiteValidationInProgressState()
        }
    }

    /**
     * Follows the same deferral rule as the in-progress state above.
     */
    override fun showSiteValidationIdleState() {
        createSiteFragment?.let { fragment ->
            if (fragment.view == null) // fragment view is not created yet, defer the call
                handler.post { fragment.showSiteValidationIdleState() }
            else
                fragment.showSiteValidationIdleState()
        }
    }
    /**
     * Calls the fragment at once with no deferral, and does nothing when no form fragment is
     * attached.
     */
    override fun showSiteNameAvailableState(siteName: String) {
        createSiteFragment?.showSiteNameAvailableState(siteName)
    }
    /**
     * The error content is a string resource that is resolved here, so the fragment receives
     * finished text.
     */
    override fun showSiteNameValidationError(validationError: SiteNameValidationError) {
        createSiteFragment?.let { fragment ->
            if (fragment.view == null) // fragment view is not created yet, defer the call
                handler.post { fragment.showSiteNameValidationError(getString(validationError.errorContent)) }
            else
                fragment.showSiteNameValidationError(getString(validationError.errorContent))
        }
    }

    /* SiteCreationActivityMVPView methods implementation */
    override fun completeSiteCreation(authSite: AuthSite) {
        // The created site goes back under EXTRAS_AUTH_SITE with code 1001, and callers read it
        // with SiteCreationResult.getAuthSiteInExtras.
        val intent = Intent().apply { putExtra(SiteCreationResult.EXTRAS_AUTH_SITE, authSite) }
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_SUCCESSFUL, intent)
    }

    /**
     * Failure, cancel and abandoned tracking each finish with their own code and no data intent.
     */
    override fun siteCreationFailed() {
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_FAILED)
    }

    override fun siteCreationProcessCanceled() {
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_CANCELED)
    }

    override fun siteCreationTrackingAbandoned() {
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_TRACKING_ABANDONED)
    }

    override fun showSiteCreationTrackingUI(progressUrl: String) {
        // Do not add if already added
        if (supportFragmentManager.findFragmentByTag("SiteCreationProgressFragment") != null)
            return

        // replace removes the form fragment from the container, so createSiteFragment reads null
        // afterwards and the form-state methods do nothing. commitNowAllowingStateLoss applies the
        // change at once, so the tag check above sees it on the next call, and it does not throw
        // if state was already saved.
        val fragment = SiteCreationProgressFragment.getNewInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, "SiteCreationProgressFragment")
            .commitNowAllowingStateLoss()
    }

    override fun showSiteCreationScreen(provisioningDomain: String, productName: String, softwareName: String?) {
        // Do not add if already added
        if (supportFragmentManager.findFragmentByTag("CreateSiteFragment") != null)
            return

        // A null software name falls back to a default string resource.
        val provisioningSoftwareName = softwareName ?: getString(R.string.auth_default_provisioning_software_name)
        // This screen offers no marketing consent, EULA or no-site warning.
        val fragment = CreateSiteFragment(this).apply {
            arguments = CreateSiteFragment.createArguments(provisioningDomain, productName, provisioningSoftwareName, false, false, false, false)
        }
        // Uses the same immediate commit as the progress screen. Because the guard checks by tag,
        // a call while the form is shown leaves it as it is, but a call after the progress screen
        // replaced it adds a fresh form.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, "CreateSiteFragment")
            .commitNowAllowingStateLoss()
    }

    /* CreateSiteParentView methods implementation */
    override fun onNewSiteNameAvailableForValidation(cloudName: String) {
        presenter.onNewSiteNameAvailableForValidation(cloudName)
    }

    override fun onCreateSiteButtonClicked() {
        presenter.onCreateSiteButtonCLicked()
    }

    override fun onCreateSiteCanceled() {
        // Cancelling the form is passed on exactly like a back press, so the presenter decides how
        // the flow ends.
        presenter.onBackPressed()
    }

    // The fragment is started without consent, EULA or warning, so these are never called here.
    override fun onEulaViewed() {}

    override fun onMarketingConsentChanged(isChecked: Boolean) {}

    override fun onMarketingConsentViewed(isChecked: Boolean) {}

    override fun onWarningDismissed(action: CreateSiteParentView.WarningDismissAction) {}

    override fun getMvpView(): SiteCreationActivityMVPView = this

    companion object {
        @JvmStatic
        fun createNewIntent(
            context: Context,
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry
        ): Intent {
            // Writes the three extras that createPresenter requires under the same keys, so an
            // activity started with this intent passes those checks.
            return Intent(context, SiteCreationActivity::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
                putExtra(SELECTED_DOMAIN, domain)
            }
        }

        /** Create site related */
        const val AUTH_ACCOUNT_PROFILE = "AuthAccountProfile"
        const val SELECTED_DOMAIN = "SelectedDomain"
        /**
         * Result codes 1001 to 1004 are returned through setResult, and only the successful one
         * carries a data intent.
         */
        interface SiteCreationResult {
            companion object {
                const val SITE_CREATION_SUCCESSFUL = 1001
                const val SITE_CREATION_CANCELED = 1002
                const val SITE_CREATION_TRACKING_ABANDONED = 1003
                const val SITE_CREATION_FAILED = 1004
                const val EXTRAS_AUTH_SITE = "EXTRAS_AUTH_SITE"
                /**
                 * Throws IllegalArgumentException when the intent holds no site, for example when
                 * it is called on a result other than SITE_CREATION_SUCCESSFUL.
                 */
                fun getAuthSiteInExtras(intent: Intent): AuthSite =
                    intent.getParcelableExtra(SiteCreationResult.EXTRAS_AUTH_SITE) ?: throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun createTestIntent(
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry
        ): Intent {
            // Carries the same extras as createNewIntent, but it is built without a Context and so
            // names no target class.
            return Intent().apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
                putExtra(SELECTED_DOMAIN, domain)
            }
        }
    }
}
