/*
 * Starts the site-is-ready email flow: it reads the auth state on the IO dispatcher, and for a
 * local account id not yet in it, adds that account and launches the email screen with the URL and
 * request code. A known id is logged and rejected with a RuntimeException, and unlike the other
 * two flows no analytics event is sent.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.view.SiteIsReadyEmailView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun processSiteIsReady(
  localAccountId: String,
  auth: MobileKitAuth,
  context: Context,
  siteIsReadyUrl: String,
  launcher: Launcher,
  requestCode: Int
) {
  val state = withContext(Dispatchers.IO) {
    auth.authStateStore.state
  }
  if (!state.accountsMap().containsKey(localAccountId)) {
    // The id is registered before the launch, so a repeat call with it takes the else branch.
    auth.authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
    val intent = SiteIsReadyEmailView.createNewIntent(context, localAccountId, siteIsReadyUrl)
    launcher.launch(intent, requestCode)
  } else {
    val error = String.format(
      Locale.US,
      "Cannot start new site creation email flow with previously used accountId. [%s]",
      localAccountId
    )
    val exception = RuntimeException(error)
    Sawyer.safe.e("MobileKitAuth", error)
    throw exception
  }
}
