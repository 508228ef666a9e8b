/*
 * Starts the invitation flow for a local account id that the auth state does not yet hold. It
 * reads the state on the IO dispatcher, adds the id as an account, records the inviteApiCalled
 * event and launches the invite screen for the URL with the request code. An id that is already
 * known is logged and rejected with a RuntimeException.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun processInvitation(
  localAccountId: String,
  auth: MobileKitAuth,
  context: Context,
  invitationUrl: String,
  launcher: Launcher,
  requestCode: Int
) {
  val state = withContext(Dispatchers.IO) {
    auth.authStateStore.state
  }
  // The check runs against the snapshot read above, so an id that any of these flows has already
  // added makes the call fail.
  if (!state.accountsMap().containsKey(localAccountId)) {
    auth.authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
    auth.authAnalytics.trackPlatformEvent(GASAuthEvents.inviteApiCalled, hashMapOf())
    val intent = ProcessInviteView.createNewIntent(context, localAccountId, invitationUrl)
    launcher.launch(intent, requestCode)
  } else {
    val error = String.format(
      Locale.US,
      "Cannot start new login flow with previously used accountId. [%s]",
      localAccountId
    )
    val exception = RuntimeException(error)
    Sawyer.safe.e("MobileKitAuth", error)
    throw exception
  }
}
