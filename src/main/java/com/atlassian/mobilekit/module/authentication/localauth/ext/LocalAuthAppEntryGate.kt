package com.atlassian.mobilekit.module.authentication.localauth.ext

import android.app.Activity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Utility class holds required logics for App Entry Gate
 *
 * When App Entry Gate is shown, delegate checkLocalAuth and processLocalAuthResult
 *
 * - To delegate App Entry Gate under onResume event
 *
 * ```
 * //In BaseActivity
 * protected lateinit var appEntryGate: LocalAuthAppEntryGate
 * override fun onResume() {
 *      super.onResume()
 *
 *      appEntryGate = LocalAuthAppEntryGate(appEntry = this, appLockProvider = appLockProvider)
 *      appEntryGate.checkLocalAuth()
 * }
 *
 * override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
 *      if (requestCode == LOCAL_AUTH_REQUEST_CODE) appEntryGate.processLocalAuthResult(resultCode)
 * }
 *
 * override fun finishFlow() = finishAffinity()
 * ```
 *
 * - Implemented class must hold this class as a property and handle onActivityResult
 * - Implemented class must implement LocalAuthExtAppEntry interface and its abstract functions
 */
class LocalAuthAppEntryGate(
    private val appEntry: LocalAuthExtAppEntry,
    internal val appLockProvider: AppLockProvider,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val checkLocalAuthDispatcher: CoroutineContext = dispatcherProvider.Main
) {
    //delay before restarting monitoring
    private val restartDelay: Long = 1000

    /**
     * holds separate paths to call start App Lock or start Monitor
     * - If Local Auth in progress, finish the flow
     * - If Local Auth is not needed now, move on to app entry and restart Local Auth Monitoring
     * - If Local Auth is needed now, start App Lock
     */
    fun checkLocalAuth() {
        // A gate already in progress only ends this flow; monitoring is neither stopped nor
        // restarted here.
        when {
            this.appLockProvider.isLocalAuthInProgress() -> terminate()
            else -> {
                //stop monitoring while checking
                this.appLockProvider.stopMonitor()

                // startLocalAuth and proceedFlow run on checkLocalAuthDispatcher (main by
                // default), while shouldLocalAuthNow runs on the io dispatcher.
                CoroutineScope(checkLocalAuthDispatcher).launch {
                    var shouldLocalAuthNow = false
                    withContext(dispatcherProvider.IO) {
                        shouldLocalAuthNow = appLockProvider.shouldLocalAuthNow()
                    }
                    if (shouldLocalAuthNow) appEntry.startLocalAuth(appLockProvider.localAuthApi)
                    else localAuthSucceeded()
                }
            }
        }
    }

    /**
     * Local Auth response is handled here.
     * - resultCode equal Activity.RESULT_OK, move on to continue app flow
     * - else finish app logic
     */
    fun processLocalAuthResult(resultCode: Int) {
        when (resultCode == Activity.RESULT_OK) {
            true -> localAuthSucceeded()
            false -> {
                // On any result other than RESULT_OK the flow is ended, but monitoring is still
                // restarted so later entries are checked again.
                terminate()
                restartMonitoring()
            }
        }
    }

    /**
     * End the current user flow
     */
    private fun terminate() {
        this.appEntry.finishFlow()
    }

    /**
     * Continue user flow, no need to perform more Local Auth
     */
    private fun localAuthSucceeded() {
        // This only schedules the restart, so proceedFlow runs first and startMonitor follows
        // about 1000 ms later.
        this.restartMonitoring()
        this.appEntry.proceedFlow()
    }

    //Restart the monitoring after a short delay
    private fun restartMonitoring() {
        // Each call opens a new scope that is never cancelled, so every call ends in its own
        // startMonitor call.
        CoroutineScope(dispatcherProvider.Main).launch {
            delay(restartDelay)
            appLockProvider.startMonitor()
        }
    }
}
