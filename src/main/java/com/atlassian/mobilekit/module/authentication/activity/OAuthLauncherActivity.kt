/*
 * Runs the OAuth login with no login screen of its own. The caller passes an environment, a local
 * id and an optional base URI, flow type and OpenID params; the presenter is built from the
 * environment and asks this activity to start OAuth. Most of the view callbacks that LoginActivity
 * renders are empty here. OAuth and native signup results come back under private request ids and
 * go to the presenter, which ends the activity through finishLogin with the ids set as the result.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.presenter.LoginMvpView
import com.atlassian.mobilekit.module.authentication.presenter.OAuthLauncherPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType

internal class OAuthLauncherActivity : AbsAuthActivity<LoginMvpView, OAuthLauncherPresenter>(), LoginMvpView {

    /**
     * Both fields are filled from intent extras in onCreated and read only when startOAuthLogin
     * forwards them to startOAuth.
     */
    private var baseUri: Uri? = null
    private var optionalParams: OpenIdOptionalParams? = null

    companion object {
        private const val OAUTH_LOGIN_REQUEST_ID = 11023
        private const val OAUTH_SIGNUP_REQUEST_ID = 11024

        const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"
        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        const val KEY_ENV = "KEY_ENV"
        const val KEY_BASE_URI = "KEY_BASE_URI"
        const val KEY_OPT_PARAMS = "KEY_OPT_PARAMS"

        @JvmStatic
        fun start(launcher: Launcher, env: AuthEnvironment, requestCode: Int, localId: String, baseUri: Uri? = null, type: OAuthFlowType? = null, optionalParams: OpenIdOptionalParams? = null) {
            val intent = Intent(launcher.context, OAuthLauncherActivity::class.java).apply {
                putExtra(KEY_ENV, env)
                putExtra(KEY_BASE_URI, baseUri)
                putExtra(KEY_OPT_PARAMS, optionalParams)
                putExtra(KEY_OAUTH_FLOW_TYPE, type)
                putExtra(KEY_LOCAL_ACCOUNT_ID, localId)
            }
            launcher.launch(intent, requestCode)
        }
    }

    /**
     * KEY_ENV is read as a Serializable and cast to a non-null AuthEnvironment, so starting
     * without it throws here.
     */
    override fun createPresenter(savedInstanceState: Bundle?) = OAuthLauncherPresenter(savedInstanceState, intent.getSerializableExtra(KEY_ENV) as AuthEnvironment)

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        baseUri = intent.getParcelableExtra(KEY_BASE_URI)
        optionalParams = intent.getParcelableExtra(KEY_OPT_PARAMS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Unlike LoginActivity, no help events are reported; both results go straight to the
        // presenter.
        if (requestCode == OAUTH_SIGNUP_REQUEST_ID) {
            presenter.handleSignupResult(resultCode, data)
        } else if (requestCode == OAUTH_LOGIN_REQUEST_ID) {
            presenter.handleOAuthResult(resultCode, data)
        }
    }

    override fun showInitLoginView() {
        // no-op
    }

    override fun setEnvIconVisibility(visible: Boolean) {
        // no-op
    }

    override fun showEnvOptions(items: ArrayList<String>, selectedIndex: Int) {
        // no-op
    }

    override fun updateSignUpFlag(enabled: Boolean) {
        // no-op
    }

    override fun showLoginProgress(show: Boolean) {
        // no-op
    }

    override fun showForcedDialog(forcedDialogMessage: String) {
        // no-op
    }

    override fun startOAuthLogin(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment, type: OAuthFlowType?) {
        authTokenModuleApi.startOAuth(Launcher.from(this), authEnvironment, OAUTH_LOGIN_REQUEST_ID, type, baseUri, optionalParams)
    }

    /**
     * No config extra is passed to this activity, so a default config from an empty builder is
     * returned.
     */
    override fun getSignInConfig(): AuthSignInConfig = AuthSignInConfig.Builder().build()
    override fun getOAuthFlowType(): OAuthFlowType? = intent.getParcelableExtra(KEY_OAUTH_FLOW_TYPE)

    override fun getMvpView(): LoginMvpView = this

    override fun startNativeSignup(localAccountId: String, selectedDomain: DomainEntry, accountType: AuthAccountType, token: AuthToken?, inviteSent: Boolean) {
        startActivityForResult(SignUpActivity.createNewIntent(this, localAccountId, selectedDomain, accountType, token, inviteSent), OAUTH_SIGNUP_REQUEST_ID)
    }

    override fun finishLogin(resultCode: Int, localId: String, remoteId: String?) {
        val intent = Intent()
        intent.putExtra("EXTRAS_LOGIN_ACCOUNT_LOCAL_ID", localId)
        intent.putExtra("EXTRAS_LOGIN_ACCOUNT_REMOTE_ID", remoteId)
        setResult(resultCode, intent)
        finish()
    }

    override fun onBackPressed() {
        // Back cancels the OAuth flow through the presenter instead of calling super.
        presenter.onOAuthLoginCanceled()
    }
}
