/*
 * Hosts the email-verification step of signup. It reads the verify-email URL from its launching
 * intent, hands it to a presenter, and acts as that presenter's view. The presenter asks it to
 * start an OAuth verify flow, whose reply comes back through onActivityResult under
 * OAUTH_VERIFY_REQUEST_ID and is passed back to the presenter. Site-creation and joinable-site
 * results use request codes that this class supplies to its base class. Each finishing callback
 * goes through finishProcessVerifyEmailTask, which returns the local account ID, plus the remote
 * ID when known, to the caller and closes the activity.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailMVPView
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailPresenter
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

class ProcessVerifyEmailActivity : AbsSignupActivity<ProcessVerifyEmailMVPView, ProcessVerifyEmailPresenter>(),
    ProcessVerifyEmailMVPView {

    override fun createPresenter(savedInstanceState: Bundle?): ProcessVerifyEmailPresenter {
        val intent = intent
        // A missing URL extra throws IllegalArgumentException, so the activity has to be started
        // with an intent from createNewIntent, which always sets it.
        val verifyEmailUrl = intent.getStringExtra(KEY_VERIFY_EMAIL_URL) ?: throw IllegalArgumentException()

        return ProcessVerifyEmailPresenter(verifyEmailUrl, savedInstanceState)
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        // Expired and invalid links share one alert, and any type not matched here falls through
        // to the base class. The first two branches pass resolved strings as bodies, while the
        // last two pass resource IDs.
        when (errorType) {
            ValidationError.Type.VERIFY_EMAIL_EXPIRED, ValidationError.Type.INVALID_VERIFY_EMAIL -> showErrorAlert(
                R.string.auth_invalid_or_expired_verify_email_error_heading,
                getString(R.string.auth_invalid_or_expired_verify_email_error_body)
            )

            ValidationError.Type.SIGNUP_DETECTED_DURING_VERIFY_EMAIL_PROCESSING -> showErrorAlert(
                R.string.auth_verify_email_signup_error_heading,
                getString(R.string.auth_signup_detected_during_verify_email_error_body)
            )

            ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED -> {
                showErrorAlert(
                    R.string.auth_verify_email_signup_error_heading,
                    R.string.auth_login_generic_try_again_error_body
                )
            }

            ValidationError.Type.VERIFY_EMAIL_MISMATCH -> {
                showErrorAlert(
                    R.string.auth_login_email_mismatch_heading,
                    R.string.auth_login_email_mismatch_body
                )
            }

            else -> super.showError(productName, errorType)
        }

    }

    override fun getMvpView(): ProcessVerifyEmailMVPView {
        return this
    }

    override fun getStartSiteCreationStartCode(): Int {
        return START_SITE_CREATION_REQUEST_CODE
    }

    override fun getJoinableSitesStartCode(): Int {
        return JOINABLE_SITES_REQUEST_CODE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routing works because the three request codes (1001, 2001, 7002) are distinct, and only
        // codes that match none of them reach super.
        when (requestCode) {
            getStartSiteCreationStartCode() -> {
                handleStartSiteCreationResult(resultCode, data)
            }

            getJoinableSitesStartCode() -> {
                handleJoinableSitesResult(resultCode, data)
            }

            OAUTH_VERIFY_REQUEST_ID -> {
                handleOAuthVerifyEmailResult(resultCode, data)
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun startVerifyEmailProcessingWithOAuth(authTokenModuleApi: AuthTokenModuleApi, verifyUri: Uri) {
        // Starting the flow under OAUTH_VERIFY_REQUEST_ID is what routes its reply to
        // handleOAuthVerifyEmailResult.
        authTokenModuleApi.startVerifyEmail(Launcher.from(this), verifyUri, OAUTH_VERIFY_REQUEST_ID)
    }

    override fun signupFailedWithAccountExists(localId: String, remoteId: String) {
        // Returns the IDs it is given with result code 1002, while signupFailed returns 1003 with
        // no remote ID.
        finishProcessVerifyEmailTask(
            1002,
            localId, remoteId
        )
    }

    override fun signupFailed() {
        finishProcessVerifyEmailTask(
            1003,
            getLocalAccountId(), null
        )
    }

    override fun signupCanceled() {
        // RESULT_CANCELED (0) is also the code a caller gets when an activity finishes without
        // setting a result.
        finishProcessVerifyEmailTask(
            RESULT_CANCELED,
            getLocalAccountId(), null
        )
    }

    override fun finishSignup(accountRemoteId: String) {
        finishProcessVerifyEmailTask(
            RESULT_OK,
            getLocalAccountId(), accountRemoteId
        )
    }

    private fun finishProcessVerifyEmailTask(
        resultCode: Int,
        localAccountId: String,
        remoteAccountId: String?
    ) {
        val data = Intent()
        data.putExtra("EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID", localAccountId)
        // The remote ID extra is written only when non-null, so failure and cancel results carry
        // just the local ID.
        remoteAccountId?.apply { data.putExtra("EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID", remoteAccountId) }

        // setResult must run before finish so that the caller receives this data.
        setResult(resultCode, data)
        finish()
    }

    // 4001: tokens received, 4002: failed, 0 / 4003: canceled
    private fun handleOAuthVerifyEmailResult(resultCode: Int, data: Intent?) {
        // Codes not listed here, such as RESULT_OK (-1), are ignored, and the presenter is not
        // told.
        when (resultCode) {
            0, 4003 -> presenter.onOAuthVerifyCanceled()
            4002 -> presenter.onOAuthVerifyFailed()
            4001 -> {
                // A success code with no data is treated as a failure, but data without the token
                // extra throws IllegalArgumentException.
                if (data == null) {
                    presenter.onOAuthVerifyFailed()
                } else {
                    val token = data.getParcelableExtra<AuthTokenOAuth?>(
                        "KEY_EXTRAS_OAUTH_TOKENS"
                    ) ?: throw IllegalArgumentException()
                    presenter.onOAuthVerifyResult(token)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            verifyEmailUrl: String
        ): Intent {
            val intent = Intent(context, ProcessVerifyEmailActivity::class.java)
            // KEY_LOCAL_ACCOUNT_ID is declared outside this class, and the URL key is read back in
            // createPresenter.
            intent.putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
            intent.putExtra(KEY_VERIFY_EMAIL_URL, verifyEmailUrl)
            return intent
        }

        /**
         * These are passed to the base class through getStartSiteCreationStartCode and
         * getJoinableSitesStartCode, and they must differ from OAUTH_VERIFY_REQUEST_ID for
         * onActivityResult to route correctly.
         */
        const val START_SITE_CREATION_REQUEST_CODE = 1001

        const val JOINABLE_SITES_REQUEST_CODE = 2001

        const val OAUTH_VERIFY_REQUEST_ID = 7002

        const val KEY_VERIFY_EMAIL_URL = "KEY_VERIFY_EMAIL_URL"
    }
}
