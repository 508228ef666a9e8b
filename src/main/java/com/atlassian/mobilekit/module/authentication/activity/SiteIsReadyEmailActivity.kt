/*
 * Finishes the emailed site-ready step: the site URL given at launch goes to a presenter, which
 * reports one of three outcomes or an error. Each outcome sets a result code and an intent that
 * carries a local account id, plus the remote id when one is known, and then finishes. Error
 * alerts about the new site name the site's host, which is taken from the same URL.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailMVPView
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

import java.net.URI

class SiteIsReadyEmailActivity : AbsAuthActivity<SiteIsReadyEmailMVPView, SiteIsReadyEmailPresenter>(),
    SiteIsReadyEmailMVPView {

    /**
     * Read from the intent on every access, so a missing URL throws IllegalArgumentException,
     * including from inside createPresenter.
     */
    private val siteUrl: String
        get() = intent.getStringExtra(KEY_SITE_CREATION_EMAIL_URL) ?: throw IllegalArgumentException()

    /**
     * URI.create throws IllegalArgumentException for a string that is not a valid URI.
     */
    private val siteHostName: String
        get() = URI.create(siteUrl).host

    override fun getMvpView(): SiteIsReadyEmailMVPView = this

    override fun createPresenter(savedInstanceState: Bundle?) =
        SiteIsReadyEmailPresenter(siteUrl, savedInstanceState)

    /* SiteIsReadyEmailMVPView methods */
    override fun accountAlreadyExists(authAccount: AuthAccount) {
        // An existing account is returned with code 1002 and that account's own local and remote
        // ids rather than the value from getLocalAccountId.
        finishSiteCreationProcessing(1002, authAccount.localId, authAccount.remoteId)
    }

    override fun siteCreationEmailVerificationSuccessful(remoteId: String) {
        // RESULT_OK is -1, so success stays apart from the custom codes 1002 and 1003.
        finishSiteCreationProcessing(RESULT_OK, getLocalAccountId(), remoteId)
    }

    override fun siteCreationEmailVerificationTerminated() {
        // Termination returns only the local id, because a null remote id leaves that extra out.
        finishSiteCreationProcessing(1003, getLocalAccountId(), null)
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        // Two failure types share one alert. The last three alerts put the site host into the
        // body, so a URL that cannot be parsed throws while the alert is being built.
        return when (errorType) {
            ValidationError.Type.SITE_CREATION_INVALID_LINK ->
                showErrorAlert(
                    R.string.auth_site_creation_link_error,
                    getString(R.string.auth_site_creation_email_error_body)
                )

            ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT ->
                showErrorAlert(
                    R.string.auth_site_creation_no_matching_account,
                    getString(R.string.auth_site_creation_no_matching_account_body)
                )

            ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED,
            ValidationError.Type.SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE ->
                showErrorAlert(
                    R.string.auth_site_creation_new_site_not_created,
                    getString(R.string.auth_site_creation_new_site_not_created_body, siteHostName)
                )

            ValidationError.Type.NO_SITES ->
                showErrorAlert(
                    R.string.auth_site_creation_new_site_not_created,
                    getString(R.string.auth_site_creation_no_site_available_body, siteHostName)
                )

            else -> super.showError(productName, errorType)
        }
    }

    /**
     * The remote-id extra is left out rather than stored as null, so a receiver can test for it
     * with hasExtra.
     */
    private fun finishSiteCreationProcessing(resultCode: Int, localAccountId: String, remoteAccountId: String?) {
        val intent = Intent().apply {
            putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID", localAccountId)
            remoteAccountId?.let { putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID", it) }
        }
        setResult(resultCode, intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, siteCreationEmailUrl: String): Intent {
            // The URL is stored under the same key that siteUrl reads back.
            return Intent(context, SiteIsReadyEmailActivity::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_SITE_CREATION_EMAIL_URL, siteCreationEmailUrl)
            }
        }

        const val KEY_SITE_CREATION_EMAIL_URL = "KEY_SITE_CREATION_EMAIL_URL"
    }
}
