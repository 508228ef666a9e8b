/*
 * Watches the process lifecycle and asks LocalAuthModuleApi to lock the app when it returns from
 * the background and local auth is required. Calling startMonitor registers the lifecycle
 * callbacks. onStopped marks the app as backgrounded and restarts the auth timeout from the time
 * it came to the foreground. onResume records that time and, after a short delay on the IO
 * dispatcher, starts authentication if needed. A LiveData observer registered at construction
 * clears the background flag once authentication is no longer in progress and the user is
 * authenticated, which stops further prompts until the next stop.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ext

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppLockProvider(
    application: Application,
    val localAuthApi: LocalAuthModuleApi,
    private val extProvider: LocalAuthExtProvider,
    private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) : LifecycleObserver {

    private companion object {
        private const val TAG = "AppLockProvider"
        private const val CHECK_DELAY = 300L
    }

    /**
     * Foreground start time in milliseconds, where 0 means not recorded. It is set in onResume
     * only while wasInBackground is true. For example, after a resume at 1000 following a stop,
     * and a later resume at 5000 after the flag was cleared, restartTimeout still receives 1000.
     * onStopped resets the value to 0.
     */
    private var inForegroundSince = 0L
    /**
     * Starts as true, so the first resume counts as a return from the background.
     */
    private var wasInBackground = true
    init {
        setupObserver()
    }

    // Clears the background flag once local auth is no longer in progress and the user is authenticated.
    private val wasInBackgroundResetter = Observer<Boolean> { inProgress ->
        if (wasInBackground && !inProgress && localAuthApi.isAuthenticated()) {
            wasInBackground = false
            Sawyer.safe.d(TAG, "observer: wasInBackground = $wasInBackground")
        }
    }

    fun startMonitor() {
        Sawyer.safe.d(TAG, "startMonitor")
        // If the observer is added while the process is already resumed, the lifecycle replays the
        // missed events, so onResume runs straight away.
        lifecycle.addObserver(this)
    }

    fun stopMonitor() {
        Sawyer.safe.d(TAG, "stopMonitor")
        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Sawyer.safe.d(TAG, "onResume")
        if (wasInBackground) {
            inForegroundSince = System.currentTimeMillis()
        }
        CoroutineScope(dispatcherProvider.IO).launch {
            delay(CHECK_DELAY)
            startLocalAuthIfRequired()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopped() {
        Sawyer.safe.d(TAG, "onStopped")
        wasInBackground = true
        // While authentication is running the timeout is left alone, but inForegroundSince is
        // still reset below.
        if (!isLocalAuthInProgress()) {
            Sawyer.safe.d(TAG, "Restart the timeout $inForegroundSince")
            restartTimeout(localAuthApi, inForegroundSince)
        }
        inForegroundSince = 0
    }

    fun shouldLocalAuthNow(): Boolean = wasInBackground && isLocalAuthRequired()

    private fun isLocalAuthRequired(): Boolean {
        return extProvider.localAuthEnabled() && // There is a requirement to enforce Local Auth
                localAuthApi.isAvailable() && // There is a LocalAuth setup
                !localAuthApi.isAuthenticated() // The user is not authenticated yet.
    }

    /**
     * A LiveData that has no value yet counts as not in progress.
     */
    internal fun isLocalAuthInProgress(): Boolean = localAuthApi.inProgressStatus.value ?: false

    private fun startLocalAuthIfRequired() {
        if (shouldLocalAuthNow()) {
            Sawyer.safe.d(TAG, "authenticateAndLockDown")
            localAuthApi.authenticateAndLockDown(extProvider.localAuthPromptInfo())
        }
    }

    private fun setupObserver() {
        CoroutineScope(dispatcherProvider.Main).launch {
            try {
                localAuthApi.inProgressStatus.observeForever(wasInBackgroundResetter)
            } catch (e: Throwable) {
                Sawyer.safe.wtf(TAG, e, "Failed to observe LocalAuth InProgress status")
            }
        }
    }

    private fun restartTimeout(localAuthApi: LocalAuthModuleApi, inForegroundSince: Long) {
        CoroutineScope(dispatcherProvider.IO).launch {
            localAuthApi.restartTimeout(inForegroundSince)
        }
    }
}
