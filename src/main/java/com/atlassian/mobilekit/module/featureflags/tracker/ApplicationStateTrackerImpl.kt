package com.atlassian.mobilekit.module.featureflags.tracker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Service checking [ProcessLifecycleOwner] state and notifying about
 * its change. It sets current state when initialized,
 * if needed and notify listeners about state change.
 */
internal class ApplicationStateTrackerImpl(
    private val callback: ((ApplicationState) -> Unit)? = null
) : ApplicationStateTracker,
    DefaultLifecycleObserver {
    private val lifecycle = ProcessLifecycleOwner.get().lifecycle
    /**
     * Set from the current process lifecycle. A tracker created while the app is visible therefore
     * starts as FOREGROUND without waiting for onStart.
     */
    private var state: ApplicationState =
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ApplicationState.FOREGROUND
        } else {
            ApplicationState.BACKGROUND
        }

    init {
        // The process lifecycle takes observers only on the main thread, and a client may be made
        // on another.
        Handler(Looper.getMainLooper()).post { lifecycle.addObserver(this) }
    }

    override val applicationState: ApplicationState
        get() = state

    override fun onStop(owner: LifecycleOwner) {
        // Skips repeats, so an event that matches the current state, including the initial one,
        // fires no callback.
        if (state != ApplicationState.BACKGROUND) {
            state = ApplicationState.BACKGROUND
            callback?.invoke(ApplicationState.BACKGROUND)
            Sawyer.safe.d("FeatureFlagClient", "Application in background")
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (state != ApplicationState.FOREGROUND) {
            state = ApplicationState.FOREGROUND
            callback?.invoke(ApplicationState.FOREGROUND)
            Sawyer.safe.d("FeatureFlagClient", "Application in foreground")
        }
    }
}
