/*
 * Starts the verify email flow for a local account id that the auth state does not yet hold. The
 * state is read on the IO dispatcher, the account is added, the verifyEmailCalled event is tracked
 * and the verify email screen is launched for the URL with the request code.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun processVerifyEmail(
  localAccountId: String,
  auth: MobileKitAuth,
  context: Context,
  verifyEmailUrl: String,
  launcher: Launcher,
  requestCode: Int
) {
  val state = withContext(Dispatchers.IO) {
    auth.authStateStore.state
  }
  if (!state.accountsMap().containsKey(localAccountId)) {
    auth.authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
    auth.authAnalytics.trackPlatformEvent(GASAuthEvents.verifyEmailCalled, hashMapOf())
    val intent = ProcessVerifyEmailView.createNewIntent(context, localAccountId, verifyEmailUrl)
    launcher.launch(intent, requestCode)
  } else {
    // Locale.US keeps the formatting independent of the device locale. The same text is logged
    // under the MobileKitAuth tag and carried by the thrown exception.
    val error = String.format(
      Locale.US,
      "Cannot start new verify email flow with previously used accountId. [%s]",
      localAccountId
    )
    val exception = RuntimeException(error)
    Sawyer.safe.e("MobileKitAuth", error)
    throw exception
  }
}
