/*
 * Starts the LoginView sign-in screen for a new local account id, configured by authSignInConfig
 * and an optional OAuth flow type. While holding newAccountFlowMutex, it reads the auth state on
 * the IO dispatcher. Only when the id is absent does it add an AuthAccount, track loginApiCalled
 * with the localId, and launch the intent with requestCode. An id already in the accounts map is
 * logged and thrown as a RuntimeException before anything is dispatched or launched.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.view.LoginView
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

public suspend fun MobileKitAuth.startLoginFlowWithAccount(
    localAccountId: String,
    context: Context,
    authSignInConfig: AuthSignInConfig,
    oauthFlowType: OAuthFlowType?,
    launcher: Launcher,
    requestCode: Int
) {
    newAccountFlowMutex.withLock {
    val authState = withContext(Dispatchers.IO) {
        newLoginFlowAuthState()
    }

    // The check and AddAccount both run under the mutex, so no other flow holding it can act
    // between them.
    if (!authState.accountsMap().containsKey(localAccountId)) {
        authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
        val map = HashMap<String, String>()
        map["localId"] = localAccountId
        authAnalytics.trackPlatformEvent(GASAuthEvents.loginApiCalled, map)
        val intent = LoginView.createNewIntent(context, localAccountId, authSignInConfig, oauthFlowType)
        launcher.launch(intent, requestCode)
    } else {
        val errorMessage =
            String.format(
                    Locale.US,
                    "Cannot start new login flow with previously used accountId. [%s]",
                    localAccountId
                )
        val error = RuntimeException(errorMessage)
        Sawyer.safe.e("MobileKitAuth", errorMessage)
        throw error
    }
    }
}
