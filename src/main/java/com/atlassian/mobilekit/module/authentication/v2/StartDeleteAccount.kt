package com.atlassian.mobilekit.module.authentication.v2

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startDeleteAccount(
  launcher: Launcher,
  requestCode: Int,
  localId: String,
  auth: MobileKitAuth
) {
  // State is read on the IO dispatcher before launching; the result is not used.
  withContext(Dispatchers.IO) {
    auth.authStateStore.state
  }

  // Unlike the process flows, no account is added and the id is not checked. The event is tracked
  // only after the launch call returns.
  DeleteAccountActivity.start(launcher, requestCode, localId)
  auth.authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountApiCalled, hashMapOf())
}
