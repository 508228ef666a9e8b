/*
 * Shows the sites an account can join, lets the user pick one and reports the outcome to its
 * caller as a result code with optional extras. The presenter is built from intent extras written
 * by createNewIntent and drives the flow. It calls back into this activity to swap fragments in
 * fragment_container, to ask for reverify consent, or to start device compliance or email
 * reverification. Those sub-flows come back through onActivityResult or the consent callbacks and
 * are forwarded to the presenter. Each outcome reported to the caller goes through
 * finishSiteJoiningProcess, and AbsSignupActivity.handleJoinableSitesResult decodes the codes.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.ui.UserConsentFragment
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSiteParentView
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSitesFragment
import com.atlassian.mobilekit.module.authentication.fragment.SiteJoiningProgressFragment
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesMVPView
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

/**
 * Acts as parent to both the joinable-sites fragments and the consent dialog, so their callbacks
 * arrive here and are passed on to the presenter.
 */
class JoinableSitesActivity : AbsAuthActivity<JoinableSitesMVPView, JoinableSitesPresenter>(
), JoinableSitesMVPView, JoinableSiteParentView, UserConsentFragment.UserConsentFragmentParent {

    override fun createPresenter(savedInstance: Bundle?): JoinableSitesPresenter {
        // The literal key must match the one createNewIntent writes. If any of the three required
        // extras is missing, presenter creation fails with IllegalArgumentException. savedInstance
        // is passed so the presenter can restore its state.
        val accountId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID") ?: throw IllegalArgumentException()
        val authAccountProfile = intent.getParcelableExtra<AuthAccountProfile>(AUTH_ACCOUNT_PROFILE) ?: throw IllegalArgumentException()
        val domainEntry = intent.getParcelableExtra<DomainEntry>(SELECTED_DOMAIN) ?: throw IllegalArgumentException()
        return JoinableSitesPresenter(savedInstance, accountId, authAccountProfile, domainEntry)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only two compliance result codes reach the presenter; any other result code for this
            // request leaves it untouched.
            COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE -> when (resultCode) {
                1190 -> presenter.complianceVerificationSuccess()
                1191 -> presenter.complianceVerificationCanceled()
            }
            // Any result for the reverify request, whatever its resultCode, is reported as
            // reverifyCanceled(false).
            OAUTH_REVERIFY_REQUEST_ID -> presenter.reverifyCanceled(false)
        }
        // The base class still sees every result, including those already handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getMvpView(): JoinableSitesMVPView = this

    /**
     * Only the two site-joining error types get dedicated alerts; every other type falls back to
     * the base class handling.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) = when (errorType) {
        ValidationError.Type.JOIN_SITE_FAILED -> showErrorAlert(R.string.auth_site_join_failed_error_heading, R.string.auth_site_join_failed_error_body)
        ValidationError.Type.JOIN_SITE_TRACKING_FAILED -> showErrorAlert(R.string.auth_site_joining_tracking_failed_error_heading, R.string.auth_site_joining_tracking_failed_error_body)
        else -> super.showError(productName, errorType)
    }

    override fun onJoinSiteButtonClicked(siteSelected: JoinableSiteSelection) {
        presenter.joinSiteButtonClicked(siteSelected)
    }

    override fun trackSiteSelected() {
        presenter.trackSiteSelected()
    }

    override fun updateJoinableSites(joinableSites: List<JoinableSiteParcelable>) {
        findJoinableSitesFragment()?.updateJoinableSitesData(joinableSites)
    }

    override fun showJoinableSitesScreen(joinableSites: ArrayList<JoinableSiteParcelable>) {
        // A fragment manager restores fragments after recreation, and this can also be called more
        // than once. Skipping here keeps the existing list, and later data goes through
        // updateJoinableSites instead.
        if (supportFragmentManager.findFragmentByTag("JoinableSitesFragment") != null) {
            // JoinableSitesFragment is already present.
            return
        }
        // If the extra is absent, the create-site option defaults to shown.
        val canCreateNewSite = intent.getBooleanExtra(CAN_CREATE_NEW_SITE, true)
        val joinableSitesFragment = JoinableSitesFragment.getNewInstance(joinableSites, canCreateNewSite)
        // This commit is asynchronous and allowed after state is saved. Right after it,
        // findJoinableSitesFragment can still return null, and in that case updateJoinableSites
        // does nothing.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, joinableSitesFragment, "JoinableSitesFragment").commitAllowingStateLoss()
    }

    /**
     * The safe cast yields null both when no fragment has this tag and when the tagged fragment
     * has another type.
     */
    private fun findJoinableSitesFragment() = supportFragmentManager.findFragmentByTag("JoinableSitesFragment") as? JoinableSitesFragment?

    override fun showSiteJoininingProgressUI() {
        if (supportFragmentManager.findFragmentByTag("SiteJoiningProgressFragment") != null) {
            return
        }

        val joinableSiteProgressFragment = SiteJoiningProgressFragment.getNewInstance()
        // The progress fragment replaces the list. commitNow applies the swap before this method
        // returns, unlike the list's deferred commit.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, joinableSiteProgressFragment, "SiteJoiningProgressFragment").commitNowAllowingStateLoss()
    }

    override fun showReverifyConsent() {
        val title = getString(R.string.auth_reverify_email_title)
        val message = getString(R.string.auth_reverify_email_message)
        // This id is what the three consent callbacks compare against, so dialogs with other ids
        // are ignored.
        showConsentAlert(CONSENT_ID_REVERIFY_EMAIL, title, message)
    }

    override fun startComplianceVerification(deviceComplianceModuleApi: DeviceComplianceModuleApi, accountId: String, environment: DeviceComplianceEnvironment, authHeaders: Map<String, String>) {
        // The outcome returns through onActivityResult under
        // COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE.
        deviceComplianceModuleApi.verifyCompliance(Launcher.from(this), accountId, COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE, environment, authHeaders)
    }

    /**
     * For example, cancelJoinableSites finishes with 5002 and no Intent, while completeSiteJoining
     * finishes with 5004 plus an Intent carrying the AuthSite.
     */
    private fun finishSiteJoiningProcess(resultCode: Int, data: Intent? = null) {
        data?.let {
            setResult(resultCode, it)
        } ?: setResult(resultCode)
        finish()
    }

    override fun transitionToSiteCreationScreen() {
        presenter.transitionToSiteCreationScreen()
    }

    /**
     * With a list, the caller receives it under EXTRA_JOINABLE_SITES. With null, the same result
     * code is sent with no data at all.
     */
    override fun launchSiteCreationScreen(joinableSites: ArrayList<JoinableSiteParcelable>?) {
        joinableSites?.let {
            val data = Intent()
            data.putExtra(JoinableSitesResult.EXTRA_JOINABLE_SITES, it)
            finishSiteJoiningProcess(JoinableSitesResult.CREATE_SITE_BUTTON_CLICKED, data)
        } ?: finishSiteJoiningProcess(JoinableSitesResult.CREATE_SITE_BUTTON_CLICKED)
    }

    override fun onJoinableSitesCanceled() {
        // Cancelling from the fragment goes through the presenter's back handling rather than
        // finishing this activity directly.
        presenter.onBackPressed()
    }

    override fun showReverifyUI(authTokenModuleApi: AuthTokenModuleApi, aaId: String, authEnvironment: AuthEnvironment) {
        // Whatever the reverify flow returns comes back through onActivityResult under
        // OAUTH_REVERIFY_REQUEST_ID.
        authTokenModuleApi.startEmailReverification(Launcher.from(this), aaId, authEnvironment, OAUTH_REVERIFY_REQUEST_ID)
    }

    override fun completeSiteJoining(authSite: AuthSite) {
        val data = Intent()
        data.putExtra(JoinableSitesResult.EXTRAS_AUTH_SITE, authSite)
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_SUCCESSFUL, data)
    }

    override fun cancelJoinableSites() {
        finishSiteJoiningProcess(JoinableSitesResult.JOINABLE_SITES_CANCELED)
    }

    override fun siteJoiningFailed() {
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_FAILED)
    }

    override fun siteJoiningTrackingAbandoned() {
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_TRACKING_ABANDONED)
    }

    override fun siteJoiningCanceled() {
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_CANCELED)
    }

    override fun joinableSitesFailed() {
        finishSiteJoiningProcess(JoinableSitesResult.JOINABLE_SITES_FAILED)
    }

    override fun siteJoiningFailedWithPersistenceFailed() {
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_FAILED_WITH_PERSISTENCE_FAILED)
    }

    override fun onConsentPositiveButtonClicked(id: String) {
        if (id == CONSENT_ID_REVERIFY_EMAIL) {
            presenter.userConsentReceivedForReverify()
        }
    }

    override fun onConsentNegativeButtonClicked(id: String) {
        // Pressing the negative button and dismissing the dialog are treated alike, both as a
        // reverify cancel without an argument.
        if (id == CONSENT_ID_REVERIFY_EMAIL) {
            presenter.reverifyCanceled()
        }
    }

    override fun onConsentUserDismissedDialog(id: String) {
        if (id == CONSENT_ID_REVERIFY_EMAIL) {
            presenter.reverifyCanceled()
        }
    }

    companion object {
        const val CONSENT_ID_REVERIFY_EMAIL = "CONSENT_ID_REVERIFY_EMAIL"
        const val SELECTED_DOMAIN = "SelectedDomain"
        const val AUTH_ACCOUNT_PROFILE = "AuthAccountProfile"
        const val CAN_CREATE_NEW_SITE = "canCreateNewSite"
        /**
         * Both request codes are matched in onActivityResult to tell the compliance and reverify
         * results apart.
         */
        const val COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE = 13130
        internal const val OAUTH_REVERIFY_REQUEST_ID = 9002

        /**
         * Writes exactly the extras that createPresenter and showJoinableSitesScreen read, using
         * the same keys.
         */
        fun createNewIntent(context: Context, accountLocalId: String, authAccountProfile: AuthAccountProfile, domain: DomainEntry, canCreateNewSite: Boolean): Intent {
            val intent = Intent(context, JoinableSitesActivity::class.java)
            intent.putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
            intent.putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
            intent.putExtra(SELECTED_DOMAIN, domain)
            intent.putExtra(CAN_CREATE_NEW_SITE, canCreateNewSite)
            return intent
        }

        /**
         * Builds an Intent with no target component and always allows site creation.
         */
        internal fun createTestIntent(accountLocalId: String, authAccountProfile: AuthAccountProfile, domain: DomainEntry): Intent {
            val intent = Intent()
            intent.putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
            intent.putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
            intent.putExtra(SELECTED_DOMAIN, domain)
            intent.putExtra(CAN_CREATE_NEW_SITE, true)
            return intent
        }

        /**
         * These result codes and extra keys form the contract shared with AbsSignupActivity, which
         * switches on them when this activity finishes.
         */
        interface JoinableSitesResult {
            companion object {
                const val CREATE_SITE_BUTTON_CLICKED = 5001
                const val EXTRA_JOINABLE_SITES = "EXTRA_JOINABLE_SITE"
                const val EXTRAS_AUTH_SITE = "EXTRAS_AUTH_SITE"
                const val JOINABLE_SITES_CANCELED = 5002
                const val JOINABLE_SITES_FAILED = 5003
                const val SITE_JOINING_SUCCESSFUL = 5004
                const val SITE_JOINING_CANCELED = 5005
                const val SITE_JOINING_FAILED = 5006
                const val SITE_JOINING_FAILED_WITH_PERSISTENCE_FAILED = 5007
                const val SITE_JOINING_TRACKING_ABANDONED = 5008

                fun getJoinableSites(intent: Intent): ArrayList<JoinableSiteParcelable> {
                    // Throws IllegalArgumentException when the list extra is missing, which
                    // happens when launchSiteCreationScreen was given null.
                    return intent.getParcelableArrayListExtra(EXTRA_JOINABLE_SITES) ?: throw IllegalArgumentException()
                }

                fun getAuthSite(intent: Intent): AuthSite {
                    // Throws IllegalArgumentException when no AuthSite was stored under
                    // EXTRAS_AUTH_SITE.
                    return intent.getParcelableExtra(EXTRAS_AUTH_SITE) ?: throw IllegalArgumentException()
                }
            }
        }
    }
}
