/*
 * Runs the signup flow as the view of a SignupActivityPresenter built from the launching intent's
 * domain, account type, optional token and from-login flag. When the presenter asks for OAuth
 * signup, the activity launches it for result under OAUTH_SIGNUP_REQUEST_ID and passes the outcome
 * back to the presenter. Site-creation and joinable-site results go to base-class handlers. Each
 * finishing callback goes through finishProcessSignupTask, which sets one of the SignupResult
 * codes along with the account IDs and closes the activity. Callers decode the returned intent
 * with SignupResult.getLocalId and getRemoteId.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityMvpView
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

class SignUpActivity : AbsSignupActivity<SignupActivityMvpView, SignupActivityPresenter>(),
    SignupActivityMvpView {

    override fun createPresenter(savedInstanceState: Bundle?): SignupActivityPresenter {
        val intent = intent
        // The domain is required, and a missing one throws IllegalArgumentException. A missing
        // account type also fails, because the cast is to a non-null type. The token may be absent
        // and stays null, and the from-login flag defaults to false.
        val domainEntry = intent.getParcelableExtra<DomainEntry?>(KEY_DOMAIN) ?: throw IllegalArgumentException()
        val accountType = intent.getSerializableExtra(KEY_AUTH_ACCOUNT_TYPE) as AuthAccountType
        val signupFromLogin = intent.getBooleanExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, false)
        val authToken = intent.getParcelableExtra<AuthToken>(KEY_AUTH_TOKEN)

        return SignupActivityPresenter(savedInstanceState, domainEntry, accountType, signupFromLogin, authToken)
    }

    override fun getMvpView(): SignupActivityMvpView {
        return this
    }

    override fun getStartSiteCreationStartCode(): Int {
        return START_SITE_CREATION_REQUEST_CODE
    }

    override fun getJoinableSitesStartCode(): Int {
        return JOINABLE_SITES_REQUEST_CODE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unlike in the verify-email activity, super.onActivityResult runs for every request code,
        // including the ones handled here. The OAuth check sits outside the when, but codes 5001,
        // 6001 and 8002 are distinct, so at most one handler runs.
        when (requestCode) {
            START_SITE_CREATION_REQUEST_CODE -> {
                handleStartSiteCreationResult(resultCode, data)
            }

            JOINABLE_SITES_REQUEST_CODE -> {
                handleJoinableSitesResult(resultCode, data)
            }

        }
        if (requestCode == OAUTH_SIGNUP_REQUEST_ID) {
            handleOAuthSignupResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun signupFailedWithAccountExists(localId: String, remoteId: String) {
        // Returns code 1004 with getLocalAccountId() and the existing account's remoteId, so
        // getRemoteId succeeds on this result.
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS, getLocalAccountId(), remoteId)
    }

    override fun signupFailed() {
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_PROCESS_FAILED, getLocalAccountId(), null)
    }

    override fun signupFailedPostPartialAccountCreation() {
        // The post-partial-creation variants return their own codes (1006 here, 1005 for cancel)
        // so that callers can tell them apart from a plain failure or cancel. Neither of them
        // includes a remote ID.
        finishProcessSignupTask(
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION,
            getLocalAccountId(),
            null
        )
    }

    override fun signupCanceled() {
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED, getLocalAccountId(), null)
    }

    override fun signupCanceledPostPartialAccountCreation() {
        finishProcessSignupTask(
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION,
            getLocalAccountId(),
            null
        )
    }

    override fun finishSignup(accountRemoteId: String) {
        // This is the only success path, and it sets both IDs, so the caller can read each of them
        // from the result.
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL, getLocalAccountId(), accountRemoteId)
    }

    override fun showSignupWithOAuthView(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment) {
        // Launching under OAUTH_SIGNUP_REQUEST_ID lets onActivityResult route the reply to
        // handleOAuthSignupResult.
        authTokenModuleApi.startSignup(Launcher.from(this), null, null, authEnvironment, OAUTH_SIGNUP_REQUEST_ID)
    }

    private fun finishProcessSignupTask(
        resultCode: Int,
        localAccountId: String,
        remoteAccountId: String?,
        serializedState: String? = null
    ) {
        val data = Intent()
        data.putExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID, localAccountId)
        // The remote ID extra is added only when non-null, so only codes 1001 and 1004 carry it.
        remoteAccountId?.apply { data.putExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID, remoteAccountId) }

        setResult(resultCode, data)
        // setResult must come before finish so that the caller receives the data.
        finish()
    }

    // 4001: tokens received, 4002: failed, 0 / 4003: canceled
    private fun handleOAuthSignupResult(resultCode: Int, data: Intent?) {
        // Codes not listed here, including RESULT_OK (-1), leave the presenter unnotified.
        when (resultCode) {
            0, 4003 -> presenter.onOAuthSignupCanceled()
            4002 -> presenter.onOAuthSignupFailed()
            4001 -> {
                // Missing data on a success code counts as a failure, while data without the token
                // extra throws IllegalArgumentException.
                if (data == null) {
                    presenter.onOAuthSignupFailed()
                } else {
                    val token = data.getParcelableExtra<AuthTokenOAuth?>(
                        "KEY_EXTRAS_OAUTH_TOKENS"
                    ) ?: throw IllegalArgumentException()
                    presenter.onOAuthSignupResult(token)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            domain: DomainEntry,
            accountType: AuthAccountType,
            token: AuthToken? = null,
            signupFromLogin: Boolean
        ): Intent {
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
            intent.putExtra(KEY_DOMAIN, domain)
            intent.putExtra(KEY_AUTH_ACCOUNT_TYPE, accountType)
            // A null token is still written as an extra, and createPresenter reads it back as
            // null.
            intent.putExtra(KEY_AUTH_TOKEN, token)
            intent.putExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, signupFromLogin)

            return intent
        }

        /**
         * These request codes are distinct from each other and from OAUTH_SIGNUP_REQUEST_ID, so
         * the checks in onActivityResult never overlap.
         */
        const val START_SITE_CREATION_REQUEST_CODE = 5001

        const val JOINABLE_SITES_REQUEST_CODE = 6001

        const val OAUTH_SIGNUP_REQUEST_ID = 8002

        const val KEY_AUTH_ACCOUNT_TYPE = "KEY_AUTH_ACCOUNT_TYPE"

        const val KEY_DOMAIN = "KEY_DOMAIN"

        const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"

        const val KEY_SIGNUP_FLOW_FROM_LOGIN = "KEY_SIGNUP_FLOW_FROM_LOGIN"

        /**
         * This is the result contract shared with callers. Codes 1001 to 1006 are used as activity
         * result codes, and the extras and getters below decode the returned intent.
         */
        interface SignupResult {

            companion object {
                const val RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL: Int = 1001
                const val RESULT_CODE_SIGNUP_PROCESS_FAILED: Int = 1002
                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED: Int = 1003
                const val RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS: Int = 1004
                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION: Int = 1005
                const val RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION: Int = 1006

                const val EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID = "EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID"

                const val EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID = "EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID"

                /**
                 * Throws IllegalArgumentException when the extra is missing. Every result set by
                 * finishProcessSignupTask includes it, because the local ID parameter there is
                 * non-null.
                 */
                fun getLocalId(intent: Intent): String {
                    return intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID) ?: throw IllegalArgumentException()
                }

                /**
                 * Only SUCCESSFUL (1001) and ACCOUNT_ALREADY_EXISTS (1004) results carry the
                 * remote ID. For example, calling this on a CANCELED (1003) result throws
                 * IllegalArgumentException.
                 */
                fun getRemoteId(intent: Intent): String {
                    return intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID) ?: throw IllegalArgumentException()
                }
            }
        }
    }
}
