/*
 * Starts an OAuth login screen for a local account id chosen by the caller, but only if the auth
 * state does not already hold that id. While holding newAccountFlowMutex it reads the state on the
 * IO dispatcher. A new id is added to the store, tracked as directLoginApiCalled with its localId,
 * and launched through an OAuthLoginView intent. A known id ends in a logged RuntimeException.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.net.Uri
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The direct login, login-with-account and password reset flows all lock this, so one flow's id
 * check and AddAccount cannot interleave with another's; it is not reentrant.
 */
internal val newAccountFlowMutex = Mutex()

public suspend fun MobileKitAuth.startDirectLoginFlow(
    localAccountId: String,
    launcher: Launcher,
    authEnvironment: AuthEnvironment,
    signupEnabled: Boolean,
    baseUri: Uri?,
    oauthFlowType: OAuthFlowType?,
    openIdOptionalParams: OpenIdOptionalParams?,
    requestCode: Int
) {
    newAccountFlowMutex.withLock {
    val authState = withContext(Dispatchers.IO) {
        directLoginAuthState()
    }
    if (!authState.accountsMap().containsKey(localAccountId)) {
        authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
        val map = HashMap<String, String>()
        map["localId"] = localAccountId
        authAnalytics.trackPlatformEvent(GASAuthEvents.directLoginApiCalled, map)
        // requireNotNull throws IllegalArgumentException when the launcher has no context, after
        // the account has already been dispatched.
        val intent =
            OAuthLoginView.newIntent(
                requireNotNull(launcher.context),
                authEnvironment,
                localAccountId,
                signupEnabled,
                baseUri,
                oauthFlowType,
                openIdOptionalParams
            )
        launcher.launch(intent, requestCode)
    } else {
        val errorMessage =
            String.format(
                Locale.US,
                "Cannot start new login flow with previously used accountId. [%s]",
                localAccountId
            )
        val error = RuntimeException(errorMessage)
        // Logged before throwing so the message is recorded even if the caller catches the
        // exception.
        Sawyer.safe.e("MobileKitAuth", errorMessage)
        throw error
    }
    }
}
