/*
 * Suspending Launcher extension that prepares the site-selection auth state on the IO dispatcher,
 * then builds and launches SelectSitesActivity for the given account.
 */
package com.atlassian.mobilekit.module.authentication.v2

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Launcher.startSelectSitesActivity(
    localAccountId: String,
    updateSites: Boolean,
    requestCode: Int,
    auth: MobileKitAuth
) {
    withContext(Dispatchers.IO) { auth.selectSitesAuthState() }
    val intent = SelectSitesActivity
        .createIntent(requireNotNull(context), localAccountId, 1, updateSites)
    launch(intent, requestCode)
}
