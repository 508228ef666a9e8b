package com.atlassian.mobilekit.module.authentication.contract

import androidx.activity.result.contract.ActivityResultContract
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Signs an account in through the browser login screen and hands back the account that the
 * login stored, or that it was cancelled or failed.
 */
abstract class OAuthLoginContract : ActivityResultContract<OAuthLoginContract.Input, OAuthLoginContract.Output>() {

    /**
     * Logs in under [accountId] in [environment]; [loginHint] pre-fills the account's email and
     * [authTokenDetails] are the tokens the account held, if any.
     */
    data class Input(
        val accountId: LocalAccountId,
        val environment: AuthEnvironment,
        val loginHint: String?,
        val authTokenDetails: AuthToken?,
    )

    sealed interface Output {
        data object Cancelled : Output
        data class AccountCreated(val authAccount: AuthAccount) : Output
        data object Failed : Output
    }
}
