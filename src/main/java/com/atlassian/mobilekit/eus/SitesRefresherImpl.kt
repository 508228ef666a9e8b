/*
 * Coalesces site-refresh requests per account. The first request, or one arriving at least a
 * minute after the last successful refresh, runs at once. Any other request waits out a ten-second
 * window, and each newer request restarts that window. The mutex serializes every read and write
 * of the shared timing state and of the pending and active job fields.
 */
package com.atlassian.mobilekit.eus

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SitesRefresherImpl(
    private val authApi: AuthApi,
    dispatcherProvider: DispatcherProvider
) : SitesRefresher {

    private val scope = CoroutineScope(dispatcherProvider.io)
    private var refreshJob: Job? = null
    private val activeRefreshes = mutableMapOf<String, Job>()
    /**
     * Zero means no refresh has succeeded yet; it is set only after refreshSites completes without
     * error.
     */
    private var lastRefreshTime: Long = 0
    private val mutex = Mutex()

    companion object {
        private const val TAG = "SitesRefresherImpl"
        private const val DEBOUNCE_WINDOW_MILLIS = 10_000L // 10s
        private const val MIN_REFRESH_INTERVAL_MILLIS = 60_000L // 1minute
    }

    override fun refreshRequired(accountLocalId: String) {
        scope.launch {
            mutex.withLock {
                handleRefreshRequest(accountLocalId)
            }
        }
    }

    private fun handleRefreshRequest(accountLocalId: String) {
        val now = System.currentTimeMillis()
        val timeSinceLastRefresh = now - lastRefreshTime

        // Any pending debounced refresh is dropped, so only the newest request's window survives.
        refreshJob?.cancel()

        if (shouldRefreshImmediately(timeSinceLastRefresh)) {
            refreshSitesAsync(accountLocalId)
        } else {
            scheduleDebouncedRefresh(accountLocalId)
        }
    }

    /**
     * Example: a last success 30,000 ms ago is under 60,000, so the call is debounced for 10 s.
     */
    private fun shouldRefreshImmediately(timeSinceLastRefresh: Long): Boolean =
        lastRefreshTime == 0L || timeSinceLastRefresh >= MIN_REFRESH_INTERVAL_MILLIS

    private fun scheduleDebouncedRefresh(accountLocalId: String) {
        refreshJob = scope.launch {
            delay(DEBOUNCE_WINDOW_MILLIS)
            mutex.withLock { refreshSitesAsync(accountLocalId) }
        }
    }

    private fun refreshSitesAsync(accountLocalId: String) {
        // Skips the refresh when one for the same account is still running, so duplicate requests
        // don't overlap.
        if (activeRefreshes[accountLocalId]?.isActive == true) return
        activeRefreshes[accountLocalId] = scope.launch {
            try {
                authApi.refreshSites(accountLocalId).await()
                mutex.withLock { lastRefreshTime = System.currentTimeMillis() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Sawyer.unsafe.d(
                    TAG,
                    e,
                    "Error while refreshing sites"
                )
            }
        }
    }
}
