/*
 * The launch intent and the parsed result are linked only through the local account id extra.
 * parseResult looks that id up through AuthInternalApi, and the stored account's sign-in state
 * takes precedence over the result code.
 */
package com.atlassian.mobilekit.module.authentication.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView
import javax.inject.Provider

/**
 * Opens the login screen for the input's account, with sign-up off. The result is the account
 * once it is signed in; a cancelled screen is [OAuthLoginContract.Output.Cancelled] and any other
 * outcome [OAuthLoginContract.Output.Failed].
 */
class OAuthLoginContractImpl(
    private val authInternal: Provider<AuthInternalApi>,
) : OAuthLoginContract() {

    /**
     * The login hint goes in as an OpenID optional parameter, and the account's local id goes in
     * as a plain string.
     */
    override fun createIntent(context: Context, input: Input): Intent =
        OAuthLoginView.newIntent(
            context = context,
            env = input.environment,
            localId = input.accountId.value,
            signupEnabled = false,
            optParams = OpenIdOptionalParams(loginHint = input.loginHint),
        )

    override fun parseResult(resultCode: Int, intent: Intent?): Output {
        // The AuthInternalApi provider is resolved only when the id extra is present. A missing
        // intent or extra gives a null account without touching the provider.
        val account = intent?.getStringExtra(EXTRA_LOCAL_ACCOUNT_ID)?.let { authInternal.get().getAccount(it) }
        return when {
            // Order matters: a signed-in account wins whatever the result code is. For example,
            // RESULT_CANCELED together with a SIGNED_IN account still yields AccountCreated.
            account != null && account.authSignInState == AuthSignInState.SIGNED_IN -> Output.AccountCreated(account)
            // Reached only when no signed-in account was found. Any other code, including
            // RESULT_OK with no id extra, falls through to Failed.
            resultCode == Activity.RESULT_CANCELED -> Output.Cancelled
            else -> Output.Failed
        }
    }

    private companion object {
        /**
         * Key of the result extra that carries the account's local id.
         */
        const val EXTRA_LOCAL_ACCOUNT_ID = "EXTRAS_LOGIN_ACCOUNT_LOCAL_ID"
    }
}
