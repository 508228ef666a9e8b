/*
 * Opens ProcessPasswordResetView for passwordResetUrl under a new local account id. Like the login
 * flows, it holds newAccountFlowMutex and reads the auth state on the IO dispatcher. It dispatches
 * AddAccount and launches the intent with requestCode only when the id is absent, and otherwise
 * logs and throws a RuntimeException. Unlike the login flows, it tracks no analytics event.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

public suspend fun MobileKitAuth.startPasswordResetFlow(
    localAccountId: String,
    context: Context,
    passwordResetUrl: String,
    launcher: Launcher,
    requestCode: Int
) {
    newAccountFlowMutex.withLock {
    // Mutex is not tied to a thread, so the lock stays held across this dispatcher switch.
    val authState = withContext(Dispatchers.IO) {
        passwordResetAuthState()
    }

    if (!authState.accountsMap().containsKey(localAccountId)) {
        authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
        val intent = ProcessPasswordResetView.createNewIntent(context, localAccountId, passwordResetUrl)
        launcher.launch(intent, requestCode)
    } else {
        val errorMessage =
            String.format(
                Locale.US,
                "Cannot start password reset flow with previously used accountId. [%s]",
                localAccountId
            )
        val error = RuntimeException(errorMessage)
        Sawyer.safe.e("MobileKitAuth", errorMessage)
        throw error
    }
    }
}
