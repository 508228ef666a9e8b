/*
 * Runs the joinable-sites step of sign-in as an activity. It reads the local account id, account
 * profile, selected domain and site-creation flag from the launching intent, hands them to
 * JoinableSitesViewModel, and observes the LiveData of steps it returns. Each step is rendered by
 * swapping fragments, toggling the loading indicator, launching email reverification or device
 * compliance activities, or finishing with a result. Fragment, dialog, back-press and
 * activity-result callbacks are forwarded to the view model, which then emits the next step.
 * Injection must happen before setupView, because the view model only exists once inject has run.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.ui.UserConsentFragment
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSiteParentView
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSitesFragment
import com.atlassian.mobilekit.module.authentication.fragment.SiteJoiningProgressFragment
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.AddJoinSiteToStateStore
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.CancelReverifyEmail
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.CompleteFlow
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinSite
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.LoadJoinableSites
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.ShowComplianceVerification
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.ShowJoinableSitesFlowError
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.ShowJoinableSitesScreen
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.ShowReverifyEmail
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.StartReverifyEmailConsent
import com.atlassian.mobilekit.module.authentication.viewmodel.JoinableSitesViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.JoinableSitesViewModel.JoinableSitesStep
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

/**
 * Implements both parent interfaces so that the hosted JoinableSitesFragment and the
 * UserConsentFragment dialog call back into this activity, which relays every call to the view
 * model.
 */
class JoinableSitesView : AbsAuthView(), JoinableSiteParentView, UserConsentFragment.UserConsentFragmentParent {

    /**
     * Assigned only by inject; touching it before DiInjector.inject runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var joinableSitesViewModel: JoinableSitesViewModel

    /**
     * Holds the "KEY_LOCAL_ACCOUNT_ID" extra; it is non-null once onCreate passes its check, which
     * setupView relies on with requestId!!.
     */
    @VisibleForTesting
    internal var requestId: String? = null

    @Inject
    fun inject(factory: ViewModelProviderFactory) {
        // The provider is scoped to this activity, so the same view model instance is returned
        // after a configuration change and the flow keeps its state.
        joinableSitesViewModel = ViewModelProvider(this, factory)[JoinableSitesViewModel::class]
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before setupView, both of which may need
        // joinableSitesViewModel to be set.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        // A missing account id aborts creation with an exception instead of running the flow
        // without an id.
        requestId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID") ?: throw IllegalArgumentException("localId Intent is null")

        setupView(savedInstanceState)
    }

    private fun setupView(savedInstanceState: Bundle?) {
        // Restores saved state before getFlowData is called, so the step LiveData is requested
        // with that state in place.
        joinableSitesViewModel.restoreInstanceState(savedInstanceState)

        // A missing profile or domain extra throws; a missing CAN_CREATE_NEW_SITE extra defaults
        // to true.
        val joinableSitesStep = joinableSitesViewModel.getFlowData(
            requestId!!,
            intent.getParcelableExtra(AUTH_ACCOUNT_PROFILE) ?: throw IllegalArgumentException("authProfile Intent is null"),
            intent.getParcelableExtra(SELECTED_DOMAIN) ?: throw IllegalArgumentException("selectedDomain Intent is null"),
            intent.getBooleanExtra(CAN_CREATE_NEW_SITE, true)
        )

        // The observer follows this activity's lifecycle; a null step would crash on the !!
        // unwrap.
        joinableSitesStep.observe(this, Observer { step: JoinableSitesStep? -> processChange(step!!) })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state into outState before the base class saves the rest.
        joinableSitesViewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        // The view model is paused before the base class and resumed after it.
        joinableSitesViewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        joinableSitesViewModel.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result for OAUTH_REVERIFY_REQUEST_ID is reported as reverifyCanceled(false),
        // whatever its resultCode. For the compliance request only result codes 1190 and 1191
        // reach the view model; any other code is ignored. Every result is still passed to super
        // afterwards.
        when (requestCode) {
            OAUTH_REVERIFY_REQUEST_ID -> joinableSitesViewModel.reverifyCanceled(false)
            COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE -> {

                if (resultCode == 1190) {
                    joinableSitesViewModel.complianceVerificationCompleted()
                } else if (resultCode == 1191) {
                    joinableSitesViewModel.complianceVerificationCanceled()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Cancels the flow in the view model first, then lets the default handling close the
        // activity.
        onJoinableSitesCanceled()
        super.onBackPressed()
    }

    override fun onErrorAcknowledged() {
        joinableSitesViewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        joinableSitesViewModel.retryFailedOperation()
    }

    override fun onJoinSiteButtonClicked(siteSelected: JoinableSiteSelection) {
        joinableSitesViewModel.joinSiteButtonClicked(siteSelected)
    }

    override fun transitionToSiteCreationScreen() {
        joinableSitesViewModel.launchSiteCreationScreen()
    }

    override fun onJoinableSitesCanceled() {
        // Passes the fixed code 5002 to the view model; the same path runs for a fragment cancel
        // and for back press.
        joinableSitesViewModel.cancelJoinableSitesFlow(5002)
    }

    override fun trackSiteSelected() {
        joinableSitesViewModel.trackSiteSelected()
    }

    override fun onConsentPositiveButtonClicked(id: String) {
        // The consent callbacks act only on the reverify-email dialog's id; dismissing that dialog
        // is handled the same way as pressing its negative button.
        if (id == CONSENT_ID_REVERIFY_EMAIL) {
            joinableSitesViewModel.userConsentReceivedForReverify()
        }
    }

    override fun onConsentNegativeButtonClicked(id: String) {
        if (id == CONSENT_ID_REVERIFY_EMAIL) {
            joinableSitesViewModel.reverifyCanceled()
        }
    }

    override fun onConsentUserDismissedDialog(id: String) {
        if (id == CONSENT_ID_REVERIFY_EMAIL) {
            joinableSitesViewModel.reverifyCanceled()
        }
    }

    private fun processChange(step: JoinableSitesStep) {
        // Steps that arrive while the activity is finishing or destroyed are dropped, so no
        // fragment transaction or launch runs on a dead activity.
        if (isFinishing || isDestroyed) {
            return
        }

        // Maps each status type to one UI action. Loading is shown only for LoadJoinableSites and
        // hidden for most others, while ShowReverifyEmail, StartReverifyEmailConsent,
        // CancelReverifyEmail and ShowComplianceVerification leave it unchanged. Status types not
        // listed fall through to the empty else.
        when (val joinableSitesScreenStatus = step.status) {
            is LoadJoinableSites -> toggleLoading(R.string.auth_loading, true)
            is ShowJoinableSitesScreen -> {
                toggleLoading(R.string.auth_loading, false)
                setupJoinableSitesView(joinableSitesScreenStatus.joinableSitesList, joinableSitesScreenStatus.canCreateNewSite)
            }
            is AddJoinSiteToStateStore -> toggleLoading(R.string.auth_loading, false)
            is JoinSite -> {
                toggleLoading(R.string.auth_loading, false)
                showSiteJoiningProgressUI()
            }
            is ShowReverifyEmail -> showReVerifyConsentAlert()
            is StartReverifyEmailConsent -> {
                // Starts reverification with OAUTH_REVERIFY_REQUEST_ID, so its result comes back
                // through onActivityResult, then tells the view model that the launch happened.
                val authTokenModuleApi = step.authTokenModuleApi
                val launcher = Launcher.from(this)
                authTokenModuleApi.startEmailReverification(launcher, joinableSitesScreenStatus.aaId,
                    joinableSitesScreenStatus.selectedDomain.authEnvironment, OAUTH_REVERIFY_REQUEST_ID)
                joinableSitesViewModel.startedReverifyEmailConsent()
            }
            is CancelReverifyEmail -> joinableSitesViewModel.cancelReverifyEmailFlow()
            is ShowJoinableSitesFlowError -> {
                toggleLoading(R.string.auth_loading, false)
                showError(joinableSitesScreenStatus.productName, joinableSitesScreenStatus.validationErrorType)
            }
            is CompleteFlow -> {
                toggleLoading(R.string.auth_loading, false)
                // CompleteFlow must carry a non-null resultCode; null throws here.
                finishFlow(joinableSitesScreenStatus.resultCode!!, joinableSitesScreenStatus.joinableSitesList)
            }
            is ShowComplianceVerification -> {
                // The compliance activity is launched with
                // COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE, and its outcome is read in
                // onActivityResult.
                val deviceComplianceModuleApi = step.deviceComplianceModuleApi
                startComplianceVerification(deviceComplianceModuleApi, joinableSitesScreenStatus.remoteAccountId,
                    joinableSitesScreenStatus.complianceEnvironment, joinableSitesScreenStatus.authenticationHeaders)
            }
            else -> {}
        }
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        // Three of the four join errors reuse the tracking-failed heading and differ only in body
        // text. Every other error type gets the base class's handling.
        when (errorType) {
            ValidationError.Type.JOIN_SITE_TRACKING_FAILED -> showErrorAlert(R.string.auth_site_joining_tracking_failed_error_heading,
                R.string.auth_site_joining_tracking_failed_error_body)
            ValidationError.Type.JOIN_SITE_FAILED -> showErrorAlert(R.string.auth_site_join_failed_error_heading,
                R.string.auth_site_join_failed_error_body)
            ValidationError.Type.JOIN_SITE_PRECONDITION_FAILED -> showErrorAlert(R.string.auth_site_joining_tracking_failed_error_heading,
                R.string.auth_site_join_failed_precondition_error_body)
            ValidationError.Type.JOIN_SITE_LICENSES_EXCEEDED -> showErrorAlert(R.string.auth_site_joining_tracking_failed_error_heading,
                R.string.auth_site_join_failed_licenses_exceeded_body)
            else -> super.showError(productName, errorType)
        }
    }

    private fun setupJoinableSitesView(joinableSitesList: List<JoinableSiteParcelable>, canCreateNewSite: Boolean) {
        // Checking the tag makes this idempotent: a repeated ShowJoinableSitesScreen step, for
        // example after re-observing on rotation, does not rebuild the list.
        // commitAllowingStateLoss lets the swap go through even after state has been saved.
        if (supportFragmentManager.findFragmentByTag("JoinableSitesFragment") != null) {
            return // already set
        }
        // The list is copied into an ArrayList because getNewInstance takes that type.
        val joinableSitesFragment = JoinableSitesFragment.getNewInstance(ArrayList(joinableSitesList), canCreateNewSite)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, joinableSitesFragment, "JoinableSitesFragment")
            .commitAllowingStateLoss()
    }

    private fun showSiteJoiningProgressUI() {
        // Same tag guard as the list screen, so repeated JoinSite steps show a single progress
        // fragment.
        if (supportFragmentManager.findFragmentByTag("SiteJoiningProgressFragment") != null) {
            return // already set
        }
        val progressFragment = SiteJoiningProgressFragment.getNewInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, progressFragment, "SiteJoiningProgressFragment")
            .commitAllowingStateLoss()
    }

    private fun showReVerifyConsentAlert() {
        if (isFinishing) {
            return
        }
        // Any existing consent dialog is removed synchronously with commitNow before the new one
        // is added, so at most one dialog holds the "UserConsentFragment" tag.
        val userConsentFragment = supportFragmentManager.findFragmentByTag("UserConsentFragment") as UserConsentFragment?
        if (userConsentFragment != null) {
            supportFragmentManager.beginTransaction().remove(userConsentFragment).commitNowAllowingStateLoss()
        }
        val title = getString(R.string.auth_reverify_email_title)
        val message = getString(R.string.auth_reverify_email_message)
        val positiveButtonText = getString(R.string.auth_continue)
        val negativeButtonText = getString(R.string.auth_cancel)
        val fragment = UserConsentFragment.newInstance(CONSENT_ID_REVERIFY_EMAIL, title, message, positiveButtonText, negativeButtonText)
        supportFragmentManager.beginTransaction().add(fragment, "UserConsentFragment").commitAllowingStateLoss()
    }

    private fun finishFlow(resultCode: Int, joinableSitesList: List<JoinableSiteParcelable>) {
        val intent = Intent()
        // The sites are copied into an ArrayList so they can be stored as a parcelable list extra
        // for the caller.
        intent.putExtra("EXTRA_JOINABLE_SITE", ArrayList(joinableSitesList))
        finishSiteJoiningProcess(resultCode, intent)
    }

    private fun startComplianceVerification(
        deviceComplianceModuleApi: DeviceComplianceModuleApi,
        accountId: String,
        environment: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>
    ) {
        // Uses the same launcher pattern as reverification, so the outcome comes back through
        // onActivityResult with this request code.
        deviceComplianceModuleApi.verifyCompliance(
            Launcher.from(this),
            accountId,
            COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE,
            environment,
            authHeaders
        )
        joinableSitesViewModel.startedComplianceVerification()
    }

    private fun finishSiteJoiningProcess(resultCode: Int, data: Intent? = null) {
        // With data, the caller gets both the code and the extras; without it, only the code.
        // Either way the activity then finishes.
        if (data != null) {
            setResult(resultCode, data)
        } else {
            setResult(resultCode)
        }
        finish()
    }

    companion object {
        /**
         * Extra keys shared by createNewIntent, createTestIntent and setupView; the account id key
         * is written as a separate literal in each of them.
         */
        const val AUTH_ACCOUNT_PROFILE = "AuthAccountProfile"
        const val SELECTED_DOMAIN = "SelectedDomain"
        const val CAN_CREATE_NEW_SITE = "canCreateNewSite"
        const val CONSENT_ID_REVERIFY_EMAIL = "CONSENT_ID_REVERIFY_EMAIL"
        /**
         * The two request codes must stay distinct, because onActivityResult tells the
         * reverification and compliance results apart only by these values.
         */
        const val OAUTH_REVERIFY_REQUEST_ID = 9002

        const val COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE = 13130

        /**
         * Creates a new intent to sign in or signup the user.
         *
         * @param context the application context
         * @param accountLocalId local account ID generated by the account module
         * @param authAccountProfile the [AuthAccountProfile] to be updated
         * @param domain Users email domain
         * @param canCreateNewSite Whether the site creation option should be shown. This is determined by the presence of a cloud entitlement for this user.
         * @return a new intent to sign in or signup the user
         */
        fun createNewIntent(
            context: Context,
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry,
            canCreateNewSite: Boolean
        ): Intent {
            // An explicit component intent. Every extra that setupView and onCreate require is set
            // here, so an intent built this way passes their checks.
            val intent = Intent(context, JoinableSitesView::class.java)
            intent.putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
            intent.putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
            intent.putExtra(SELECTED_DOMAIN, domain)
            intent.putExtra(CAN_CREATE_NEW_SITE, canCreateNewSite)
            return intent
        }

        /**
         * Creates a new intent to create new site and just to use in test cases
         *
         * @param accountLocalId local account ID generated by the account module
         * @param authAccountProfile the [AuthAccountProfile] to be updated
         * @param domain Users email domain
         * @param canCreateNewSite Whether the site creation option should be shown. This is determined by the presence of a cloud entitlement for this user.
         * @return a new intent to sign in or signup the user
         */
        @VisibleForTesting
        fun createTestIntent(
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry,
            canCreateNewSite: Boolean
        ): Intent {
            // Carries the same extras but no target component, so it cannot start the activity by
            // itself and must be handed to it directly by test code.
            val intent = Intent()
            intent.putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
            intent.putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
            intent.putExtra(SELECTED_DOMAIN, domain)
            intent.putExtra(CAN_CREATE_NEW_SITE, canCreateNewSite)
            return intent
        }
    }
}
