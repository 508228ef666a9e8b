/*
 * Reports the Play Store install referrer once per install. It hands the referrer to every
 * injected referrer BroadcastReceiver as if it came in a referrer broadcast. It skips all work
 * once a stored flag is set. Otherwise it connects through the client wrapper, reads the referrer
 * URL, and wraps it in an intent under the REFERRER extra. Each receiver's onReceive is then
 * called directly with the application as context. The flag is then set, and the connection is
 * always ended once it was opened.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent

import com.atlassian.android.jira.core.base.di.qualifier.broadcastreceiver.ReferrerReceiver
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import dagger.Lazy
import javax.inject.Inject

private const val TAG = "JiraReferrerUseCase"

/**
 * This use case will initialize Play Store Install Referrer API,
 * connect the client and retrieve then report the referrer to callbacks
 */
class JiraReferrerUseCase @Inject constructor(
    private val application: Application,
    private val prefs: AppPrefs,
    private val clientWrapper: Lazy<InstallReferrerClientWrapper>,
    @ReferrerReceiver private val referrerReceivers: Lazy<Set<@JvmSuppressWildcards BroadcastReceiver>>
) {

    suspend fun execute() {
        // The stored flag makes repeat runs a no-op after a referrer has been delivered.
        if (prefs.installReferrerLoaded().get()) return

        // dagger.Lazy returns the same wrapper on each get, so connect and endConnection act on
        // one client. When the connection fails, nothing is ended and the flag stays unset, so a
        // later run tries again.
        if (clientWrapper.get().connect()) {
            try {
                // A null result leaves the flag unset, so the next execute retries.
                clientWrapper.get().getInstallReferrer()?.let { responseData ->
                    val referrerUrl = responseData.installReferrer
                    Sawyer.safe.d(TAG, "referrerUrl: %s", referrerUrl)

                    // The intent mirrors the Play Store install-referrer broadcast, so receivers
                    // written for that broadcast can read the referrer from the REFERRER extra.
                    val referrerIntent = Intent(INSTALL_REFERRER_ACTION).apply {
                        putExtra(REFERRER, referrerUrl)
                    }

                    // Receivers run synchronously on the calling coroutine's thread, in the set's
                    // iteration order.
                    referrerReceivers.get().forEach { receiver ->
                        receiver.onReceive(application, referrerIntent)
                    }

                    // Set only after every receiver has run. If a receiver throws, the flag stays
                    // unset and delivery is retried on a later run.
                    prefs.installReferrerLoaded().set(true)
                }
            } finally {
                // Runs whether reading or delivery succeeded or threw, so the connection opened
                // above is always released.
                clientWrapper.get().endConnection()
            }
        }
    }

    companion object {
        private const val INSTALL_REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER"
        /**
         * Extra key under which the referrer URL is placed in the intent given to receivers.
         */
        const val REFERRER = "referrer"
    }
}
